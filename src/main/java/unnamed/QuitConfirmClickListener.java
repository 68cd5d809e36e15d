/*
 * Confirms quitting: finishes this quit screen, then also finishes the activity returned by
 * QuitActivity.getInstance(), if one is set.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.QuitActivity;

public class QuitConfirmClickListener implements View.OnClickListener {

    final QuitActivity activity;

    public QuitConfirmClickListener(QuitActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

        if (QuitActivity.getInstance() != null) {
            QuitActivity.getInstance().finish();

        }
    }
}
