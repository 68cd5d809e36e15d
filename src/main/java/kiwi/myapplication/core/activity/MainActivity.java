/*
 * Sets up the toolbar and the drawer toggle, then wires three drawer entries to their screens
 * through entry.
 */
package kiwi.myapplication.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import kiwi.myapplication.R;
import unnamed.MainDrawerToggle;
import unnamed.MainNavigationClickListener;

/**
 * The home screen's frame: toolbar and the drawer with Settings, About us and Feedback.
 */
public class MainActivity extends AppBaseActivity {

    private DrawerLayout drawerLayout;

    public static DrawerLayout getDrawerLayout(MainActivity activity) {
        return activity.drawerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        MainDrawerToggle toggle = new MainDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState is called after the listener is added, so the toolbar icon matches the
        // drawer's current open or closed state.
        toggle.syncState();
        toolbar.setNavigationOnClickListener(new MainNavigationClickListener(this));
        entry(R.id.drawer_settings, SettingsActivity.class);
        entry(R.id.drawer_about_us, AboutUsActivity.class);
        entry(R.id.drawer_feedback, FeedbackActivity.class);
    }

    /** A view of the screen that opens another screen. */
    protected void entry(int viewId, final Class<?> screen) {
        // Each click opens a new instance of the screen class. The view must exist in
        // activity_main, or findViewById returns null and this line throws.
        findViewById(viewId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
