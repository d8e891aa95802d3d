/*
 * Stops the service when any broadcast with the action "com.mqm.flushBroad" arrives, through
 * onReciveLogout, which subclasses may override. The receiver is registered in onCreate and
 * unregistered in onDestroy. Subclasses also get a shared SessionService instance.
 */
package com.huawei.phone.mqm.heartbeat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.huawei.ott.model.http.SessionService;

import roboguice.service.RoboService;

public abstract class BaseHeartbeatService extends RoboService {
    /**
     * 服务类 Session管理
     */
    protected SessionService sessionService = SessionService.getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; HeartBeatService overrides this to hand out its handler.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration happens on every create, so every onCreate must be matched by the
        // unregister in onDestroy.
        initFlushStackBroadcast();
    }

    public void onReciveLogout()
    {
       // 停掉服务
       stopSelf();
    }

    private FlushStackBroadcast flushBroad = null;
    /**
     * Keeps the receiver in flushBroad so onDestroy can unregister the same instance.
     */
    private void initFlushStackBroadcast(){
        flushBroad = new FlushStackBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mqm.flushBroad");
        registerReceiver(flushBroad, filter);
    }

    class FlushStackBroadcast extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            onReciveLogout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(flushBroad);
    }
}
