/*
 * Defines an IntentService that passes TAG to its superclass as the worker name; each delivered
 * intent reaches the empty onHandleIntent.
 */
package com.huawei.ott.controller.base;

import android.app.IntentService;
import android.content.Intent;

public class GcmService extends IntentService {
    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    public GcmService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
