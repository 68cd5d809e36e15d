/*
 * Closes the confirmation dialog and then finishes the AppLovinConfirmationActivity that showed
 * it, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.applovin.adview.AppLovinConfirmationActivity;

public class AppLovinDialogDismissListener implements DialogInterface.OnClickListener {
    final AppLovinConfirmationActivity activity;

    public AppLovinDialogDismissListener(AppLovinConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
