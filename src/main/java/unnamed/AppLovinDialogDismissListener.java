package unnamed;

import android.content.DialogInterface;

import com.applovin.adview.AppLovinConfirmationActivity;

public class AppLovinDialogDismissListener implements DialogInterface.OnClickListener {
    final AppLovinConfirmationActivity activity;

    public AppLovinDialogDismissListener(AppLovinConfirmationActivity appType) {
        this.activity = appType;
    }

    /**
     * Whichever button is pressed, the dialog is dismissed and the hosting activity finished.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
