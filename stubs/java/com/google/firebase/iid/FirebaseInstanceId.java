// Stand-in for Firebase Instance ID (Google's push service cannot be reached here): this install's push token, the one FirebaseMessaging hands out.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        try {
            return Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            return null;
        }
    }
}
