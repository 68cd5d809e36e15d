/*
 * Click listener with an empty body. Attaching it makes a view clickable, so taps are consumed
 * with no effect.
 */
package unnamed;

import android.view.View;

import kiwi.myapplication.core.activity.QuitActivity;

public class QuitNoopClickListener implements View.OnClickListener {

    final QuitActivity activity;

    public QuitNoopClickListener(QuitActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
