/*
 * Watches battery-changed broadcasts and, when a reading has a non-positive level or scale, sends
 * a message with what 100, arg1 110 and arg2 0 to the handler. checkPowerBattery registers the
 * receiver once. unregPowerBroadcastReceiver removes it and clears the state, so checking can
 * start again. Both need a non-null context to register or unregister anything.
 */
package com.huawei.playerinterface.outputblocking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.huawei.dmpbase.PlayerLog;

public class PowerCheck {
    
    private static final String TAG = "PowerCheck";

    private BroadcastReceiver receiver = null;
    
    private boolean hasRegPowerBroadcastReceiver = false;
    
    private Handler handler;
    
    private Context context;
    
    public PowerCheck(Context context, Handler handle) {
        this.handler = handle;
        this.context = context;
        PlayerLog.i(TAG, "create finished");
        PlayerLog.i(TAG, "into " + this +
                " context:" + context + " handle:" + handle);
    }
    
    /**
     * Packs the three codes into a new Message; with a null handler the report is dropped.
     */
    private void onError(int what, int arg1, int arg2) {
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        if (null != handler) {
            handler.sendMessage(message);
        }
    }
    
    public void checkPowerBattery() {
        // The flag stops repeated calls from registering a second receiver while one is active.
        if (!hasRegPowerBroadcastReceiver) {
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                        // Missing extras default to level 0 and scale 100, so an intent without a
                        // level still gives level 0 and triggers the error below.
                        int level = intent.getIntExtra("level", 0);
                        int scale = intent.getIntExtra("scale", 100);
                        PlayerLog.i(TAG, "BatteryReceiver:" + intent.getAction() + " level:" + level + " scale:" + scale);
                        if (level <= 0 || scale <= 0) {
                            // no usable battery reading: report output blocking as a fatal error
                            onError(100, 110, 0);
                        }
                    }
                }
            };
            PlayerLog.i(TAG, "openOutPutBlocking registerReceiver " + 
                    "hasRegPowerBroadcastReceiver:" + hasRegPowerBroadcastReceiver + ",receiver:" + receiver);
            // With a null context the receiver is built but not registered and the flag stays
            // false, so the next call builds a new one.
            if (null != context) {
                // Battery-changed is a sticky broadcast, so onReceive also runs with the last
                // known battery state soon after registering.
                context.registerReceiver(receiver, filter);
                hasRegPowerBroadcastReceiver = true;
            }
        }
    }
    
    public void unregPowerBroadcastReceiver() {
        // A null receiver means checkPowerBattery never built one or it was already removed, so
        // there is nothing to unregister.
        if (null == receiver) {
            return;
        }
        if (null != context) {
            context.unregisterReceiver(receiver);
            // Clearing the receiver and the flag lets a later checkPowerBattery call register
            // again.
            receiver = null;
            hasRegPowerBroadcastReceiver = false;
            PlayerLog.i(TAG, "unregPowerBroadcastReceiver hasRegPowerBroadcastReceiver:" + hasRegPowerBroadcastReceiver);
        }
    }
}
