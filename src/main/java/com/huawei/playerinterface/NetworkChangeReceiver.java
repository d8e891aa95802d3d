/*
 * Broadcast receiver that, on each connectivity-change broadcast, classifies the current network
 * as none, Wi-Fi or a mobile generation, and posts message 300 with that type in arg1 to the
 * handler. Its static helpers share state: isConnected(Context) stores the ConnectivityManager in
 * connMgr, which the typed check and getMobileNet then read. The typed check stores the matched
 * network's state in mobileState, and getMobileNet requires it. The checks therefore must run in
 * this order: general connectivity, then Wi-Fi or mobile, then getMobileNet. last_wifi_ssid
 * suppresses repeat messages while the receiver stays on the same Wi-Fi.
 */
package com.huawei.playerinterface;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.dmpbase.PlayerLog;

public class NetworkChangeReceiver extends BroadcastReceiver
{

    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();
    
    private static final String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    
    /**
     * Static and shared by all instances; replaced on every isConnected(Context) call.
     */
    private static ConnectivityManager connMgr = null;
    
    /**
     * Holds the state of the last network matched by the typed check; getMobileNet is only reached
     * after the mobile check matched, so it then holds that network's state.
     */
    private static NetworkInfo.State mobileState = null;
    
    public static final int NETWORN_NONE = 0;
    
    public static final int NETWORN_2G = 1;
    
    public static final int NETWORN_3G = 2;
    
    public static final int NETWORN_LTE = 3;
    
    public static final int NETWORN_5G = 4;
    
    public static final int NETWORN_WIFI = 5;
    
    public static final int NETWORN_OTHER = 6;
    
    private int currentNetType = NETWORN_NONE;
    
    /**
     * "" means no Wi-Fi is recorded. It is reset on disconnect or on a switch to mobile, so
     * reconnecting to the same SSID is reported again.
     */
    private String last_wifi_ssid = "";
    
    private Handler handler;
    
    public NetworkChangeReceiver(Context context, Handler handler)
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
            return;
        }
        
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
        {
            PlayerLog.i(TAG, "onReceive action is null.");
            return;
        }
        
        String action = intent.getAction();

        PlayerLog.i(TAG, "onReceive action=" + action);
        if (NET_CHANGE_ACTION.equals(action))
        {
            // Must run before the typed checks because it stores connMgr, which they use.
            if (!isConnected(context))
            {
                PlayerLog.i(TAG, "Network Unavailable.");
                currentNetType = NETWORN_NONE;
                last_wifi_ssid = "";
            }
            else
            {
                if (isWifiConnected(context))
                {
                    PlayerLog.i(TAG, "Wifi network available.");
                    WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                    String thisWifiName = wifiInfo.getSSID();

                    // For example, the first Wi-Fi broadcast compares "" with the SSID and sends a
                    // message; a second broadcast on the same SSID returns here without one.
                    if (last_wifi_ssid.equals(thisWifiName))
                    {
                        return;
                    }
                    last_wifi_ssid = thisWifiName;
                    currentNetType = NETWORN_WIFI;
                }
                else if (isMobileConnected(context))
                {
                    // If the network is connected but neither Wi-Fi nor mobile, neither branch
                    // runs, and the previous currentNetType is sent again below.
                    PlayerLog.i(TAG, "Only mobile network available.");
                    currentNetType = getMobileNet();
                    last_wifi_ssid = "";
                }
            }
            // All network constants are 0 to 6, so every connectivity broadcast that reaches this
            // point sends a message.
            if (currentNetType >= 0)
            {
                Message msg = handler.obtainMessage();
                msg.what = 300;
                msg.arg1 = currentNetType;
                handler.sendMessage(msg);
            }
        }
    }

    // relies on connMgr having been set by isConnected(Context)
    private static boolean isConnected(Context context, int type)
    {
        return isConnected(connMgr, type);
    }
    
    private static boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);
        
        connMgr = connectivityManager;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null) && (activeNetworkInfo.isConnected());
    }
    
    private static boolean isMobileConnected(Context context)
    {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }
    
    /**
     * Scans all networks and stops at the first connected one of the requested type, recording its
     * state for getMobileNet.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isConnected(ConnectivityManager connectivityManager, int type)
    {
        Network[] networks = connectivityManager.getAllNetworks();
        
        for (Network network : networks)
        {
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && info.getType() == type && info.isConnected())
            {
                mobileState = info.getState();
                return true;
            }
        }
        return false;
    }
    
    private static boolean isWifiConnected(Context context)
    {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }
    
    /**
     * Reads the subtype of the active network from connMgr, not of the network the typed check
     * matched. For example, an LTE subtype gives NETWORN_LTE (3), and unlisted subtypes or a
     * missing state give NETWORN_OTHER.
     */
    private int getMobileNet()
    {
        int mobileNet = NETWORN_OTHER;
        // Both statics are normally set by the earlier checks in onReceive; if either is null the
        // result stays NETWORN_OTHER.
        if ((mobileState != null) && (connMgr != null))
        {
            NetworkInfo mobileInfo = connMgr.getActiveNetworkInfo();
            // A mobile state other than CONNECTED or CONNECTING also leaves the result as
            // NETWORN_OTHER.
            if ((mobileInfo != null)
                && ((mobileState == NetworkInfo.State.CONNECTED) || (mobileState == NetworkInfo.State.CONNECTING)))
            {
                switch (mobileInfo.getSubtype())
                {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        mobileNet = NETWORN_LTE;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        mobileNet = NETWORN_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        mobileNet = NETWORN_2G;
                        break;
                    default:
                }
            }
        }
        return mobileNet;
    }
    
}
