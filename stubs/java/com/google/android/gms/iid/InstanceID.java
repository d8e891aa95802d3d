// Plain stand-in for GCM's InstanceID: no push service here, so it hands out a local token kept per app.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static InstanceID instance;
    private final String id = UUID.randomUUID().toString();

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        return id + ":" + authorizedEntity;
    }
}
