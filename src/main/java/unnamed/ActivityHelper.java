package unnamed;

import android.app.Activity;
import android.content.Intent;

import kiwi.myapplication.core.activity.core.MainCoreActivity;

/** Brings screens back after the language changed: they read it again when created. */
public class ActivityHelper {

    public static void recreateActivity(Activity activity) {
        activity.recreate();
    }

    /** Home in a fresh task: the screens behind are gone and open anew. */
    public static void restartTask(Activity activity) {
        activity.startActivity(new Intent(activity, MainCoreActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
