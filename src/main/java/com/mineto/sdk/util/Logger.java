/*
 * Static log wrapper under one tag. log prints only while debug is set; logError and logException
 * always print, at error and warning level.
 */
package com.mineto.sdk.util;

import android.util.Log;

/** The SDK's log: messages only in debug mode (MinetoSDK.setAdDebugModel), errors always. */
public class Logger {

    private static final String TAG = "Mineto";

    /**
     * Public and mutable; false by default, so debug messages are dropped until something sets it.
     */
    public static boolean debug;

    public static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "exception", throwable);
    }
}
