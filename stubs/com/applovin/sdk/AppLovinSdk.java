/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
