/*
 * Process-wide singleton that runs the app-list tasks one at a time, in order, on one background
 * thread and sends the result to a single registered listener. scanInstalledApps and loadAppList
 * each queue a runnable. loadAppNames and addEntry are the shared helpers those runnables use to
 * read the saved names and order the list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InstalledAppsManager {
    /**
     * volatile together with the locked second null check in getInstance means only one instance
     * is created and other threads see it fully built.
     */
    private static volatile InstalledAppsManager instance;
    /**
     * Static but assigned in the constructor, so it exists only after getInstance first builds the
     * instance.
     */
    private static Executor executor;

    public interface OnAppsLoadedListener {
        void onAppsLoaded(ArrayList<AppItem> appItems);
    }

    /**
     * AppListLoader reads this on the executor thread without a lock; setting a new listener
     * replaces the previous one.
     */
    OnAppsLoadedListener listener;

    private InstalledAppsManager() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static ArrayList<String> loadAppNames(SharedPreferences sharedPreferences) {
        ArrayList<String> allNames = new ArrayList<>();
        String appname = sharedPreferences.getString("appname", "aa,aa");
        // split drops trailing empty strings, so "a,b," gives two names, while an empty stored
        // string gives one empty name.
        String[] appnames = appname.split(",");
        for (int i = 0; i < appnames.length; i++) {
            allNames.add(appnames[i]);
        }
        return allNames;
    }

    public static InstalledAppsManager getInstance() {
        if (instance == null) {
            synchronized (InstalledAppsManager.class) {
                if (instance == null) {
                    instance = new InstalledAppsManager();
                }
            }
        }
        return instance;
    }

    static void addEntry(ArrayList<String> selectedNames, AppItem appItem, ArrayList<AppItem> adapterItems) {
        // Selected items are inserted at index 0, so they come first but in reverse order of
        // discovery: selected A then B gives [B, A, ...]. Unselected items are appended in order.
        if (selectedNames.contains(appItem.packageName)) {
            appItem.selected = true;
            adapterItems.add(0, appItem);
            Logger.debug(appItem.packageName + "----" + appItem.selected);
        } else {
            appItem.selected = false;
            adapterItems.add(appItem);
            Logger.debug(appItem.packageName + "----" + appItem.selected);
        }
    }

    /**
     * 第一次开启app,应用数据进行还原
     */
    public void scanInstalledApps(final Context context) {
        executor.execute(new FirstStartAppScanner(this, context));
    }

    public void setListener(OnAppsLoadedListener onAppsLoadedListener) {
        this.listener = onAppsLoadedListener;
    }

    public void loadAppList(final Context context) {
        executor.execute(new AppListLoader(this, context));
    }
}
