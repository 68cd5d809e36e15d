package unnamed;

import com.mineto.GDPRStatusCheckListener;

/**
 * Callback for the GDPR status check, tied to its AdConfigManager owner.
 */
class GdprStatusListener implements GDPRStatusCheckListener {
    final AdConfigManager owner;

    GdprStatusListener(AdConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void checked(boolean isGDPR) {
    }
}
