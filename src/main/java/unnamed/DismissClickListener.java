/*
 * Dismisses the ad screen on click by calling AdActivity.dismiss for the stored activity, rather
 * than finishing it directly.
 */
package unnamed;

import android.view.View;

import com.android.notificationlibrary.AdActivity;

public class DismissClickListener implements View.OnClickListener {

    final AdActivity activity;

    public DismissClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdActivity.dismiss(activity);
    }

}
