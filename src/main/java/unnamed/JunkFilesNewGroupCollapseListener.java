/*
 * Forwards a group collapse on the junk-files list to the adapter's toggleGroup with the same
 * position, as the expand listener does for expands.
 */
package unnamed;

import android.widget.ExpandableListView;

import kiwi.myapplication.core.activity.JunkFilesNewActivity;

public class JunkFilesNewGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    final JunkFilesNewActivity activity;

    public JunkFilesNewGroupCollapseListener(JunkFilesNewActivity activity){

        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {

        JunkFilesNewActivity.getAdapter(activity).toggleGroup(groupPosition);

    }
}
