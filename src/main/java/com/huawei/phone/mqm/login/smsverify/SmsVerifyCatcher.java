/*
 * Registers a broadcast receiver for SMS_RECEIVED between onStart and onStop and rebuilds each
 * incoming message from its PDUs. When the sender passes the optional filter, the full text goes
 * to OnSmsCatchListener. onStart and onStop must come in pairs, since unregistering a receiver
 * that is not registered throws IllegalArgumentException.
 */
package com.huawei.phone.mqm.login.smsverify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Listens for incoming SMS while its screen is started and hands the body of a message from the
 * filtered sender to the listener (the OTP screen reads its code from it).
 */
public class SmsVerifyCatcher {

    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private final Activity activity;
    private final OnSmsCatchListener<String> listener;
    private String phoneNumberFilter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // A broadcast with no extras or no "pdus" array is ignored.
            Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
            if (pdus == null) {
                return;
            }
            StringBuilder body = new StringBuilder();
            String sender = null;
            // A long SMS arrives as several PDUs; their bodies are joined in order, and the sender
            // kept is that of the last PDU.
            for (Object pdu : pdus) {
                // "format" gives the PDU encoding (3gpp or 3gpp2) that the platform needs to parse
                // it.
                SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"));
                sender = message.getOriginatingAddress();
                body.append(message.getMessageBody());
            }
            // With no filter any sender passes; with one, the address must equal it exactly, so
            // the same number written with and without a country prefix does not match.
            if (phoneNumberFilter == null || phoneNumberFilter.equals(sender)) {
                listener.onSmsCatch(body.toString());
            }
        }
    };

    public SmsVerifyCatcher(Activity activity, OnSmsCatchListener<String> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Null accepts messages from any sender.
     */
    public void setPhoneNumberFilter(String phoneNumber) {
        this.phoneNumberFilter = phoneNumber;
    }

    public void onStart() {
        activity.registerReceiver(receiver, new IntentFilter(SMS_RECEIVED));
    }

    public void onStop() {
        activity.unregisterReceiver(receiver);
    }
}
