package kiwi.myapplication.keepprocesslivedemo;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import unnamed.ServiceHolder;

/** One of the keep-alive pair: binds GuardService and starts it again when the binding is lost. */
public class StepService extends Service {

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            startService(new Intent(StepService.this, GuardService.class));
            bindOther();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindOther();
        return START_STICKY;
    }

    void bindOther() {
        bindService(new Intent(this, GuardService.class), connection, Context.BIND_IMPORTANT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceHolder(this);
    }
}
