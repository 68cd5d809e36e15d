package kiwi.myapplication.core.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import kiwi.myapplication.R;
import kiwi.myapplication.model.manager.bean.AppInfo;
import unnamed.ScanTask;

/**
 * A confirm dialog: image, title, text, cancel and confirm. Confirm does what the row asks (by its
 * request code: 3 stops the browsers, 4 clears the clipboard, 5 stops the running apps), then answers 11.
 */
public class DialogActivity extends AppBaseActivity {
    public static final int RESULT_CONFIRM = 11;

    public static void startForResult(Fragment fragment, Activity activity, int requestCode, int imgRes,
                                      String title, String content, String cancel, String confirm) {
        Intent intent = new Intent(activity, DialogActivity.class).putExtra("img", imgRes).putExtra("title", title)
                .putExtra("content", content).putExtra("cancel", cancel).putExtra("confirm", confirm).putExtra("request", requestCode);
        if (fragment == null) { // ScanSaverCompleteActivity asks itself
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.dialog_img)).setImageResource(intent.getIntExtra("img", 0));
        ((TextView) findViewById(R.id.dialog_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.dialog_content)).setText(intent.getStringExtra("content"));
        TextView cancel = findViewById(R.id.dialog_cancel);
        cancel.setText(intent.getStringExtra("cancel"));
        cancel.setOnClickListener(v -> finish());
        TextView confirm = findViewById(R.id.dialog_confirm);
        confirm.setText(intent.getStringExtra("confirm"));
        confirm.setOnClickListener(v -> {
            int request = intent.getIntExtra("request", 0);
            if (request == 3) {
                for (ResolveInfo browser : ScanTask.browsers(getPackageManager())) {
                    PhoneBoostActivity.stopApp(this, browser.activityInfo.packageName);
                }
            } else if (request == 4) {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).clearPrimaryClip();
            } else if (request == 5) {
                for (AppInfo app : PhoneBoostActivity.loadRunningApps(this)) {
                    PhoneBoostActivity.stopApp(this, app.getPackageName());
                }
            }
            setResult(RESULT_CONFIRM);
            finish();
        });
    }
}
