/*
 * Counts the running app processes, via ActivityManager, that do not belong to this app.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class MemoryUtils {

    /** The running app processes other than this app's: what a boost would free. */
    public static int getMemoryCount(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        int count = 0;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matching by prefix also skips this app's extra processes, whose names begin with
                // the package name. A null list from the system counts as 0.
                if (!process.processName.startsWith(context.getPackageName())) {
                    count++;
                }
            }
        }
        return count;
    }
}
