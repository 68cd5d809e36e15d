/* Stand-in for the AppLovin SDK (see README): the members the app calls. */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinConfirmationActivity extends Activity {
}
