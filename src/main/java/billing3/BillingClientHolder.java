/*
 * Tracks the listener objects still waiting on a billing response for one BillingClient, and ends
 * that client's connection once none are left. Callers register a task before they send an
 * asynchronous request, and unregister it once its result is handled. The end-connection step is
 * posted to the handler rather than run inline.
 */
package billing3;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

import annotations.NonNull;
import annotations.WorkerThread;

public class BillingClientHolder {

    @NonNull
    public final BillingClient billingClient;
    public final Set<Object> pendingTasks;
    @NonNull
    public final Handler handler;

    public BillingClientHolder(@NonNull BillingClient billingClient) {
        this(billingClient, new Handler(Looper.getMainLooper()));
    }

    public BillingClientHolder(@NonNull BillingClient billingClient,
                        @NonNull Handler handler) {
        this.billingClient = billingClient;
        this.pendingTasks = new HashSet<Object>();
        this.handler = handler;
    }

    @WorkerThread
    public void register(@NonNull Object task) {
        this.pendingTasks.add(task);
    }

    // closes the connection once no request is pending anymore
    @WorkerThread
    public void unregister(@NonNull Object task) {
        this.pendingTasks.remove(task);
        // For example, registering A and B and then unregistering A leaves size 1, so nothing
        // happens. Unregistering B then leaves 0 and posts the task. Removing an object that was
        // never registered also posts the task if the set is then empty.
        if (this.pendingTasks.size() == 0) {
            this.handler.post(new EndConnectionTask(this));
        }
    }
}
