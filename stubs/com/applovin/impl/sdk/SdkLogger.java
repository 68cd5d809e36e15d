/* Stand-in for the AppLovin SDK (see README): the members the app calls; internal names kept. */
package com.applovin.impl.sdk;

import android.util.Log;

/** The SDK's logger: a debug line, and two kinds of error lines. */
public class SdkLogger {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }

    public void c(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }
}
