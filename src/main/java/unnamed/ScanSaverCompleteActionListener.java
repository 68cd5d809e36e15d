/*
 * Handles the three actions offered on rows of the scan result's danger list. Each action logs a
 * tag and sends a tracking event labelled with the activity's event source, then acts on the row
 * at the given position. Enabling protection removes the row and records the setting. Ignoring
 * remembers the row's subtitle and removes the row. Uninstalling hands that subtitle to
 * AppUninstaller and leaves the row in place.
 */
package unnamed;

import kiwi.myapplication.core.activity.ScanSaverCompleteActivity;

public class ScanSaverCompleteActionListener implements ScanSaverCompleteActivity.OnDangerItemClickListener {
    final ScanSaverCompleteActivity activity;

    public ScanSaverCompleteActionListener(ScanSaverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnableProtect(int position) {
        LogUtil.logTagged("demo", "real_protect_enable_button");
        EventTracker.getInstance().trackEvent(this.activity, ScanSaverCompleteActivity.getEventSource(this.activity),
                "SCAN_RESULT_FRAGMENT_REAL_PROTECT_ITEM_ENABLE_CLICK");
        ScanSaverCompleteActivity.removeItem(this.activity, position);
        // The preference is stored as on, and the protect counter is reset to zero after the row
        // is gone.
        AppPrefs.setProtect(this.activity, true);
        ScanSaverCompleteActivity.setProtectCount(this.activity, 0);
    }

    @Override
    public void onIgnore(int position) {
        EventTracker.getInstance()
                .trackEvent(this.activity, ScanSaverCompleteActivity.getEventSource(this.activity),
                        "SCAN_RESULT_FRAGMENT_VIRUS_ITEM_IGNORE_CLICK");
        LogUtil.logTagged("demo", "virus_ignore_button");

        // The package is read before removeItem, because after removal the position points at another
        // row.
        String pkg = ScanSaverCompleteActivity.getDangerItems(this.activity).get(position).getSubTitle();
        ScanSaverCompleteActivity.addIgnoredItem(this.activity, pkg);
        ScanSaverCompleteActivity.removeItem(this.activity, position);
        ScanSaverCompleteActivity.refreshDangerList(this.activity);
    }

    @Override
    public void onUninstall(int position) {
        LogUtil.logTagged("demo", "virus_uninstall_button");
        EventTracker.getInstance()
                .trackEvent(this.activity, ScanSaverCompleteActivity.getEventSource(this.activity),
                        "SCAN_RESULT_FRAGMENT_VIRUS_ITEM_UNINSTALL_CLICK");
        // Unlike the other two actions, this one neither removes the row nor refreshes the list.
        String pkg = ScanSaverCompleteActivity.getDangerItems(this.activity).get(position).getSubTitle();

        AppUninstaller.uninstall(this.activity, pkg, 1);
    }
}
