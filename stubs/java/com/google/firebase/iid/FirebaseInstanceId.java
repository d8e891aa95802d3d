// Stand-in for Firebase Instance ID (Google's push service cannot be reached here): this install's push token, the one FirebaseMessaging hands out.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        return token.isSuccessful() ? token.getResult() : null;
    }
}
