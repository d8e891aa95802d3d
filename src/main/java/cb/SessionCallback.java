package cb;

import android.os.Handler;
import android.os.Looper;

/** Posts listener callbacks to the main thread. */
public final class SessionCallback {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private SessionCallback() {
    }

    public static void post(Runnable callback) {
        main.post(callback);
    }
}
