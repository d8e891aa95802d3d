package com.huawei.remoteplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The player service (declared in the manifest in the ":player" process). ClientBinder binds to
 * it and drives its players through the ServiceBinder's binder.
 */
public class RemoteService extends Service {
    private ServiceBinder serviceBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceBinder = new ServiceBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceBinder.getBinder();
    }

    @Override
    public void onDestroy() {
        serviceBinder.releaseBinder();
        super.onDestroy();
    }
}
