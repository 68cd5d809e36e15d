/*
 * Looks up the package named in the intent along with its requested permissions, and shows its
 * label and icon. Only permissions that PermissionDescriptions describes are listed, in the order
 * the app requests them.
 */
package kiwi.myapplication.core.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kiwi.myapplication.R;
import unnamed.PermissionDescriptions;
import unnamed.PermissionListAdapter;
import unnamed.VirusItemBackClickListener;

/** One app's risky permissions, each with what it allows. */
public class VirusItemActivity extends AppBaseActivity {

    public static String getEventSource(VirusItemActivity activity) {
        return activity.pageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_item);
        findViewById(R.id.virus_item_back).setOnClickListener(new VirusItemBackClickListener(this));
        PackageManager pm = getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(getIntent().getStringExtra("package"), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or removed package closes the screen at once, and return keeps the rest
            // of setup from running without info.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.virus_item_name)).setText(info.applicationInfo.loadLabel(pm));
        ((ImageView) findViewById(R.id.virus_item_icon)).setImageDrawable(info.applicationInfo.loadIcon(pm));
        List<String> risky = new ArrayList<>();
        // An app that requests no permissions has null here; it is treated as an empty array and
        // gives an empty list.
        for (String permission : info.requestedPermissions == null ? new String[0] : info.requestedPermissions) {
            // Having an entry in the description map is what makes a permission risky here; every
            // other permission is dropped.
            if (PermissionDescriptions.getDescriptions().containsKey(permission)) {
                risky.add(permission);
            }
        }
        ((ListView) findViewById(R.id.virus_item_list)).setAdapter(new PermissionListAdapter(this, risky));
    }
}
