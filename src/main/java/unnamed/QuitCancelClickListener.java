/*
 * Closes only this quit screen when its cancel control is tapped. Nothing else in the task is
 * finished.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.QuitActivity;

public class QuitCancelClickListener implements View.OnClickListener {

    final QuitActivity activity;

    public QuitCancelClickListener(QuitActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
