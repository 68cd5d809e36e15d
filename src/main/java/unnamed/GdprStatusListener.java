package unnamed;

import com.mineto.GDPRStatusCheckListener;

/**
 * Callback for the GDPR status check, tied to its AdManager2 owner.
 */
class GdprStatusListener implements GDPRStatusCheckListener {
    final AdManager2 owner;

    GdprStatusListener(AdManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void checked(boolean isGDPR) {
    }
}
