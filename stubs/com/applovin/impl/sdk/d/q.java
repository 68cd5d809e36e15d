/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk.d;

import android.os.Handler;
import android.os.Looper;

/** The task manager: runs a task of a kind after a delay (here on the main looper). */
public class q {
    public enum a {
        MEDIATION_TIMEOUT
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Runnable task, a kind, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
