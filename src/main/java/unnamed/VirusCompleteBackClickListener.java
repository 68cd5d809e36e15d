/*
 * Back image of the virus result screen: it records a tracking event tagged with the screen's
 * event source, lets handleBack run, and only then finishes the activity.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.VirusCompleteActivity;

public class VirusCompleteBackClickListener implements View.OnClickListener {
    final VirusCompleteActivity activity;

    public VirusCompleteBackClickListener(VirusCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventTracker.getInstance()
                .trackEvent(this.activity, VirusCompleteActivity.getEventSource(this.activity),
                        "VIRUS_RESULT_BACK_IMAGE_CLICK");
        VirusCompleteActivity.handleBack(activity);
        activity.finish();
    }
}
