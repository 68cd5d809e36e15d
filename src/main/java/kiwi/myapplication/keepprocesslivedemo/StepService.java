package kiwi.myapplication.keepprocesslivedemo;

import android.content.Intent;
import android.os.IBinder;

import unnamed.ServiceHolder;

/** Keeps GuardService alive (KeepAliveService). */
public class StepService extends KeepAliveService {

    @Override
    Class<? extends KeepAliveService> partner() {
        return GuardService.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceHolder(this);
    }
}
