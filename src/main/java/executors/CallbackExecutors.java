package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for network callbacks. */
public final class CallbackExecutors {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private CallbackExecutors() {
    }

    /** Runs callbacks on the main thread. */
    public static Executor mainExecutor() {
        return main::post;
    }
}
