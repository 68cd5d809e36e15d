/*
 * Forwards a group expand on the junk-files list to the adapter's toggleGroup with the same
 * position, matching the collapse listener.
 */
package unnamed;

import android.widget.ExpandableListView;

import kiwi.myapplication.core.activity.JunkFilesNewActivity;

public class JunkFilesNewGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final JunkFilesNewActivity activity;

    public JunkFilesNewGroupExpandListener(JunkFilesNewActivity activity){

        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

        JunkFilesNewActivity.getAdapter(activity).toggleGroup(groupPosition);

    }
}
