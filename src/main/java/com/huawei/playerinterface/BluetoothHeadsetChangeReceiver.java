/*
 * Broadcast receiver that tracks Bluetooth headset connection state. It updates currStatus from
 * ACTION_CONNECTION_STATE_CHANGED broadcasts, and a static method separately queries the adapter
 * for the current headset profile state. The handler passed to the constructor is only logged and
 * null-checked, and broadcasts are ignored while it is null.
 */
package com.huawei.playerinterface;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.dmpbase.PlayerLog;

public class BluetoothHeadsetChangeReceiver extends BroadcastReceiver
{
    
    private static final String TAG = BluetoothHeadsetChangeReceiver.class.getSimpleName();
    
    private Handler handler;
    
    /**
     * Starts as STATUS_UNKOWN and is only ever overwritten with the connected or disconnected
     * status.
     */
    private int currStatus = STATUS_UNKOWN;
    
    public static final int STATUS_DISCONNCTED = 0;
    
    public static final int STATUS_CONNCTED = 1;
    
    public static final int STATUS_UNKOWN = -1;

    public BluetoothHeadsetChangeReceiver(Context context, Handler handler)
    {
        this.handler = handler;
        PlayerLog.i(TAG, "create finished");
        PlayerLog.i(TAG, "into " + this + " context:" + context + " handle:" + handler);
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (handler == null)
        {
            PlayerLog.i(TAG, "onReceive bluetooth headset, handler is null");
            return;
        }
        
        String action = intent.getAction();

        PlayerLog.i(TAG, "onReceive bluetooth headset, action:" + action);
        
        
        // Stays -1 for other actions and for intermediate states such as STATE_CONNECTING, so the
        // check below leaves currStatus unchanged in those cases.
        int status = -1;

        if (TextUtils.equals(action,BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
        {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            PlayerLog.i(TAG, "onReceive bluetooth headset state:" + state);
            if (state == BluetoothProfile.STATE_DISCONNECTED)
            {
                status = STATUS_DISCONNCTED;
                PlayerLog.d(TAG,"STATUS_DISCONNCTED");

            }
            else if (state == BluetoothProfile.STATE_CONNECTED)
            {
                status = STATUS_CONNCTED;
                PlayerLog.d(TAG,"STATUS_CONNCTED");
            }
        }

        if (status > STATUS_UNKOWN)
        {
            currStatus = status;
        }

        return;
    }

    /**
     * Does not read currStatus; it asks the default adapter directly. It reports disconnected when
     * there is no adapter, when the adapter is off, or when the headset profile is in any state
     * other than connected.
     */
    public static int getBluetoothHeadsetConnectStatus()
    {
        int status = STATUS_DISCONNCTED;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (null == bluetoothAdapter || !bluetoothAdapter.isEnabled())
        {
            status = STATUS_DISCONNCTED;
            PlayerLog.i(TAG, "BluetoothAdapter unenable");
            return status;
        }
        if (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED)
        {
            status = STATUS_CONNCTED;
        }
        else
        {
            status = STATUS_DISCONNCTED;
        }

        return status;
    }
}
