/*
 * Chooses how to show a popup from the keyguard state at the moment of the call: a child fragment
 * transaction into the container, or a DialogFragment on the parent's child manager.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Shows a popup of a screen: over the locked keyguard inside the screen's own window (in the given
 * container), else as a dialog.
 */
public class DialogHelper {
    public static void show(Fragment parent, Class<? extends DialogFragment> dialog,
            Class<? extends DialogFragment> window, String tag, View container) {
        if (KeyguardUtils.isKeyguardLocked(parent.getContext())) {
            // Both paths use the same tag in the child fragment manager, so the popup can be found
            // by that tag either way.
            parent.getChildFragmentManager().beginTransaction()
                    .replace(container.getId(), Fragment.instantiate(parent.getContext(), window.getName()), tag).commit();
        } else {
            ((DialogFragment) Fragment.instantiate(parent.getContext(), dialog.getName())).show(parent.getChildFragmentManager(), tag);
        }
    }
}
