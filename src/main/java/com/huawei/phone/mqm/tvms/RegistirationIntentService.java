/*
 * Fetches a Google Cloud Messaging registration token in the background and saves it through
 * SharedPreferenceUtil. onHandleIntent runs on the IntentService worker thread, so the blocking
 * token request stays off the main thread. Any failure is logged, and no token is stored.
 */
package com.huawei.phone.mqm.tvms;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.huawei.ott.controller.profile.SharedPreferenceUtil;
import com.huawei.ott.utils.DebugLog;
import com.cylara.R;

public class RegistirationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {
        "global"
    };

    public RegistirationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(this);

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            DebugLog.debug("MTN_TVMS", "GCM Registration Token request is being sended");
            // The sender ID comes from a string resource, and the scope is the GCM instance-ID
            // scope.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            DebugLog.debug("MTN_TVMS", "GCM Registration Token received");
            SharedPreferenceUtil.getInstance().setGcmRegistrationToken(token);

        } catch (Exception e) {
            DebugLog.error("MTN_TVMS", "Failed to complete token refresh " + e);
        }
    }


}
