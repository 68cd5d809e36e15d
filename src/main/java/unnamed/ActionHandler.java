package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a callback for each broadcast action it was given, while registered.
 */
public class ActionHandler extends BroadcastReceiver {
    public interface Callback {
        boolean onAction();
    }

    private final Map<String, Callback> callbacks = new HashMap<>();

    public ActionHandler on(String action, Callback callback) {
        callbacks.put(action, callback);
        return this;
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : callbacks.keySet()) {
            filter.addAction(action);
        }
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Callback callback = callbacks.get(intent.getAction());
        if (callback != null) {
            callback.onAction();
        }
    }
}
