/*
 * Lists the given package names under their app labels and shrinks the list as each one is
 * handled. The result starts as RESULT_UNHANDLED and becomes RESULT_OK only when handleItem
 * empties the list, which also finishes the screen; the caller reads this in onActivityResult. An
 * Ignore button stores its package and then hands its row's position to a VirusCompleteCallback;
 * tapping a row opens VirusItemActivity for that package.
 */
package kiwi.myapplication.core.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.core.MainCoreActivity;
import unnamed.StringSetStore;
import unnamed.VirusCompleteBackClickListener;
import unnamed.VirusCompleteCallback;

/**
 * The apps with risky permissions found by the scan. A row opens the app's permissions
 * (VirusItemActivity); Ignore keeps the app out of later scans. The result is 10 while any app is
 * left, RESULT_OK once all are handled.
 */
public class VirusCompleteActivity extends AppBaseActivity {
    public static final int RESULT_UNHANDLED = 10;

    public interface OnItemHandledListener {
        void onItemHandled();
    }

    private ArrayList<String> apps;
    private ArrayAdapter<String> adapter;

    /**
     * With a fragment the result goes back to that fragment; otherwise it goes to the activity.
     */
    public static void startForResult(Fragment fragment, Activity activity, ArrayList<String> apps, int requestCode) {
        Intent intent = new Intent(activity, VirusCompleteActivity.class).putStringArrayListExtra("apps", apps);
        if (fragment == null) { // ScanSaverCompleteActivity asks itself
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static String getEventSource(VirusCompleteActivity activity) {
        return activity.pageName;
    }

    /**
     * Removes by position and redraws; the removal that empties the list reports RESULT_OK and
     * closes. Example: three apps each handled at position 0; the third call empties the list and
     * finishes.
     */
    public static void handleItem(VirusCompleteActivity activity, int position) {
        activity.apps.remove(position);
        activity.adapter.notifyDataSetChanged();
        if (activity.apps.isEmpty()) {
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Opens home only when the activity count is at most one, so leaving this screen does not end
     * with no app screen behind it.
     */
    public static void handleBack(VirusCompleteActivity activity) {
        if (activity.getActivityManager().getActivityCount() <= 1) {
            MainCoreActivity.start(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_complete);
        // Set first, so leaving any way other than emptying the list reports this code.
        setResult(RESULT_UNHANDLED);
        // Copied, so removals here never change the list the caller passed in.
        apps = new ArrayList<>(getIntent().getStringArrayListExtra("apps"));
        findViewById(R.id.virus_complete_back).setOnClickListener(new VirusCompleteBackClickListener(this));
        final PackageManager pm = getPackageManager();
        // The adapter is built on apps itself, so handleItem's removals show once
        // notifyDataSetChanged runs.
        adapter = new ArrayAdapter<String>(this, R.layout.virus_complete_item, R.id.virus_complete_name, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                final String pkg = getItem(position);
                // Looks up the label every time a row is drawn.
                try {
                    ((TextView) row.findViewById(R.id.virus_complete_name))
                            .setText(pm.getApplicationInfo(pkg, 0).loadLabel(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    // The package name stays.
                }
                // Made at draw time with the row's current position, so a recycled row always acts
                // on the position it now shows.
                final OnItemHandledListener handled = new VirusCompleteCallback(VirusCompleteActivity.this, position);
                row.findViewById(R.id.virus_complete_ignore).setOnClickListener(v -> {
                    // The package goes into the shared ignore set before its row is removed.
                    StringSetStore.add(VirusCompleteActivity.this, "SP_DANGER_APP_IGNORE_LIST", pkg);
                    handled.onItemHandled();
                });
                return row;
            }
        };
        ListView list = findViewById(R.id.virus_complete_list);
        list.setAdapter(adapter);
        // Reads apps when the row is tapped, so the package matches the row even after earlier
        // removals.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, VirusItemActivity.class).putExtra("package", apps.get(position))));
    }
}
