package com.huawei.remoteplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that runs the players for the app's processes (bound by ClientBinder); its binder
 * is ServiceBinder's.
 */
public class RemoteService extends Service {

    private ServiceBinder serviceBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceBinder = new ServiceBinder(getApplicationContext());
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
