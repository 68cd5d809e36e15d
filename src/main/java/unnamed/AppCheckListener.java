/*
 * Records a row's checkbox changes in its AppListAdapter: the checked state by position, and the
 * package name added to or removed from the selected set. Events that belong to a recycled row are
 * ignored.
 */
package unnamed;

import android.widget.CompoundButton;

import kiwi.myapplication.model.manager.bean.AppInfo;

class AppCheckListener implements CompoundButton.OnCheckedChangeListener {

    final int position;
    final AppInfo appInfo;
    final AppListAdapter adapter;


    AppCheckListener(AppListAdapter adapter, int position, AppInfo app) {
        this.adapter = adapter;
        this.position = position;
        this.appInfo = app;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The box's tag is the row position last bound by getView, while position is fixed when
        // the listener is created. If a box recycled from row 2 is rebound to row 9, setChecked
        // fires this old listener with tag 9, the check fails, and row 2's state stays as it was.
        int pos = (int) compoundButton.getTag();
        if (pos == position) {
            adapter.checkedStates.put((Integer) compoundButton.getTag(), isChecked);
            if (isChecked) {
                adapter.selectedPackages.add(appInfo.getPackageName());
                LogUtil.logInfo("demo", "忽略:" + appInfo.getPackageName());
            } else {
                adapter.selectedPackages.remove(appInfo.getPackageName());
                LogUtil.logInfo("demo", "取消 忽略:" + appInfo.getPackageName());
            }
        }
    }
}
