/*
 * Takes no action when the broadcast arrives.
 */
package kiwi.myapplication.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the launcher's callback once the shortcut is pinned (ShortcutCreator). */
public class SystemLuncherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
