package kiwi.myapplication.core.activity;

/** The scan saver's danger list. So far only the row-button listener that DangerListAdapter calls. */
public class ScanSaverCompleteActivity extends AppBaseActivity {

    public interface OnDangerItemClickListener {
        void onEnableProtect(int position);

        void onIgnore(int position);

        void onUninstall(int position);
    }
}
