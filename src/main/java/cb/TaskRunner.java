/*
 * Moves Runnables between threads using two shared statics: a cached pool that reuses idle threads
 * and adds threads without limit, and a Handler on the main looper.
 */
package cb;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on a background thread or on the main thread. */
public final class TaskRunner {
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs before this returns; anywhere else it is queued and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else main.post(task);
    }
}
