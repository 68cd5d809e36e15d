package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells AdConfigManager which activity shows. */
class AdActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final AdConfigManager owner;

    AdActivityLifecycleListener(AdConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        owner.setActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
