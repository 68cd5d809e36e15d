/*
 * Closes only this quit screen when its close control is tapped, the same as the cancel listener.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.QuitActivity;

public class QuitCloseClickListener implements View.OnClickListener {

    final QuitActivity activity;

    public QuitCloseClickListener(QuitActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
