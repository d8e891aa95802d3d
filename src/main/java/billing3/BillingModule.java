/*
 * Holds the context, executors and storage objects that the billing classes share, and starts a
 * billing session when b() is called. a(i_2) stores the object that b() later passes to
 * BillingConnectionListener as its provider; b() does nothing until it has been set. Each b() call
 * builds a new BillingClient on the worker executor and connects it with a fresh
 * BillingClientHolder. It passes this module as the j_2 whose e(), f() and d() the handlers call
 * to reach cacheStorage, settings and dataProvider.
 */
package billing3;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.l_2;
import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.o_2;

import java.util.concurrent.Executor;

import annotations.NonNull;
import annotations.Nullable2;
import annotations.WorkerThread;

public class BillingModule implements k_2, j_2 {

    @NonNull
    public final Context context;
    @NonNull
    public final Executor uiExecutor;
    @NonNull
    public final Executor workerExecutor;
    @NonNull
    public final l_2 cacheStorage;
    @NonNull
    public final o_2 settings;
    @NonNull
    public final m_2 dataProvider;
    /**
     * Set only through a(i_2). It stays null until then, and b() skips its work while it is null.
     */
    @Nullable2
    public i_2 cache;

    public BillingModule(@NonNull Context context,
                         @NonNull Executor uiExecutor,
                         @NonNull Executor workerExecutor,
                         @NonNull l_2 cacheStorage,
                         @NonNull o_2 settings,
                         @NonNull m_2 dataProvider) {
        this.context = context;
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.cacheStorage = cacheStorage;
        this.settings = settings;
        this.dataProvider = dataProvider;
    }

    @NonNull
    @Override
    public Executor a() {
        return this.uiExecutor;
    }

    @NonNull
    @Override
    public Executor c() {
        return workerExecutor;
    }

    @NonNull
    @Override
    public l_2 e() {
        return cacheStorage;
    }

    @NonNull
    @Override
    public o_2 f() {
        return settings;
    }

    /**
     * Synchronized setter. Passing null makes later b() calls do nothing.
     */
    @Override
    public synchronized void a(@Nullable2 i_2 cache) {
        this.cache = cache;
    }

    @WorkerThread
    @Override
    public void b() {
        // Read once into a local, so the task uses the value seen here even if a() replaces it
        // before the worker runs.
        final i_2 provider = this.cache;
        if (provider != null) {
            workerExecutor.execute(new billingcore.BillingTask(0) {
                @Override
                public void run() {
                    // A new client is built on every call. Purchase updates go to a listener that
                    // ignores them.
                    final BillingClient billingClient = BillingClient.newBuilder(context)
                            .setListener(new PurchasesUpdatedStub(0))
                            .enablePendingPurchases()
                            .build();
                    // The connection result arrives at BillingConnectionListener. The holder
                    // created here is shared by every handler that works with this client.
                    billingClient.startConnection(
                            new BillingConnectionListener(
                                    provider, uiExecutor, workerExecutor, billingClient, BillingModule.this, new BillingClientHolder(billingClient)
                            )
                    );
                }
            });
        }
    }

    @NonNull
    @Override
    public m_2 d() {
        return dataProvider;
    }
}
