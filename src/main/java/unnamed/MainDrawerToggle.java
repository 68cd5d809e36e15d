/*
 * Drawer toggle for the main screen. After the base class handles a drawer that has finished
 * opening or closing, it asks the main activity to rebuild its options menu.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import kiwi.myapplication.core.activity.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    /**
     * activity gets the menu invalidation, while hostActivity is what the base toggle is built with.
     */
    public MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes){
        // The base toggle receives hostActivity, not activity, so the two may differ. Menu
        // invalidation goes only to activity.
        super(hostActivity, drawerLayout, toolbar, openRes, closeRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, so menu items
        // can match the drawer's new state.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
    }
}
