package kiwi.myapplication.keepprocesslivedemo;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/** One of the keep-alive pair: binds its partner and starts it again when the binding is lost. */
public abstract class KeepAliveService extends Service {

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            startService(new Intent(KeepAliveService.this, partner()));
            bindOther();
        }
    };

    /** The other service of the pair. */
    abstract Class<? extends KeepAliveService> partner();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindOther();
        return START_STICKY;
    }

    void bindOther() {
        bindService(new Intent(this, partner()), connection, Context.BIND_IMPORTANT);
    }
}
