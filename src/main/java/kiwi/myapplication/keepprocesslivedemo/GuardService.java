package kiwi.myapplication.keepprocesslivedemo;

import android.content.Intent;
import android.os.IBinder;

import unnamed.GuardServiceStub;

/** Keeps StepService alive (KeepAliveService); it runs in its own process. */
public class GuardService extends KeepAliveService {

    @Override
    Class<? extends KeepAliveService> partner() {
        return StepService.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new GuardServiceStub(this);
    }
}
