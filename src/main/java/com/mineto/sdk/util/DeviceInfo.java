/*
 * Builds the User-Agent as "Android <release>; <model>; <package>" from Build fields and the host
 * app's package name.
 */
package com.mineto.sdk.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {

    /** The User-Agent of the SDK's requests: system, device and app. */
    public static String getUserAgent(Context context) {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + context.getPackageName();
    }
}
