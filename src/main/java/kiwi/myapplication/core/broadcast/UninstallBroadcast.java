/*
 * Keeps at most one receiver per context in a weak map, so register and unregister are matched by
 * context alone. register first drops any earlier receiver for the context; unregister must be
 * called with the same context before it is destroyed.
 */
package kiwi.myapplication.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

/** Tells its listener which package was removed (an update is no removal). One listener a context. */
public class UninstallBroadcast extends BroadcastReceiver {

    public interface OnUninstallListener {
        void onPackageRemoved(String pkg);
    }

    /**
     * Weak keys let a context be collected even if it was never unregistered; its entry goes with
     * it.
     */
    private static final Map<Context, UninstallBroadcast> REGISTERED = new WeakHashMap<>();

    private final OnUninstallListener listener;

    private UninstallBroadcast(OnUninstallListener listener) {
        this.listener = listener;
    }

    public static void register(Context context, OnUninstallListener listener) {
        // Replaces rather than adds, so registering twice never delivers a removal twice.
        unregister(context);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI as data, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        UninstallBroadcast receiver = new UninstallBroadcast(listener);
        REGISTERED.put(context, receiver);
        context.registerReceiver(receiver, filter);
    }

    public static void unregister(Context context) {
        UninstallBroadcast receiver = REGISTERED.remove(context);
        // Unregistering a context that has no receiver does nothing.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An update also sends a removal, with EXTRA_REPLACING set; those are skipped.
        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            listener.onPackageRemoved(intent.getData().getSchemeSpecificPart());
        }
    }
}
