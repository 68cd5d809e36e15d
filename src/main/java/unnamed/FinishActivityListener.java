/*
 * Closes the guide screen on click by finishing the GuidActivity passed to the constructor, and
 * does nothing else.
 */
package unnamed;

import android.view.View;

import com.android.notificationlibrary.GuidActivity;

public class FinishActivityListener implements View.OnClickListener {

    final GuidActivity activity;

    public FinishActivityListener(GuidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
