/*
 * Reacts to the billing connection result by starting purchase-history queries. The setup result
 * goes through the UI executor to queryPurchaseHistory. On an OK response, that method creates one
 * PurchaseHistoryHandler for INAPP and one for SUBS, registers each with the shared
 * BillingClientHolder, and hands each query to the worker executor. Each handler later unregisters
 * itself, so the holder can close the connection after the last response is handled.
 */
package billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;

import java.util.Arrays;
import java.util.concurrent.Executor;

import annotations.NonNull;
import annotations.UiThread;
import annotations.VisibleForTesting;
import annotations.WorkerThread;

public class BillingConnectionListener implements BillingClientStateListener {

    @NonNull
    public final i_2 provider;
    @NonNull
    public final Executor uiExecutor;
    @NonNull
    public final Executor workerExecutor;
    @NonNull
    public final BillingClient billingClient;
    @NonNull
    public final j_2 cacheProvider;
    @NonNull
    public final BillingClientHolder holder;

    @UiThread
    @Override
    public void onBillingSetupFinished(@NonNull final BillingResult billingResult) {
        // The setup result is handled on uiExecutor, not on the thread that delivered the
        // callback.
        uiExecutor.execute(new billingcore.BillingTask(0) {
            @Override
            public void run() throws Throwable {
                queryPurchaseHistory(billingResult);
            }
        });
    }

    @UiThread
    @Override
    public void onBillingServiceDisconnected() {
    }

    @WorkerThread
    public final void queryPurchaseHistory(@NonNull BillingResult billingResult) throws Throwable {
        // Any response code other than OK sends no query and registers nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (final String type : Arrays.asList(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
                final PurchaseHistoryHandler historyHandler = new PurchaseHistoryHandler(
                        provider, uiExecutor, workerExecutor, billingClient, cacheProvider, type, holder, new billingcore.BillingCallback(0)
                );
                // The handler is registered before the query is dispatched, so the pending set
                // already counts it when its response, or the not-ready branch below, unregisters
                // it.
                holder.register(historyHandler);
                workerExecutor.execute(new billingcore.BillingTask(0) {
                    @Override
                    public void run() {
                        // If the client is not ready, the history query is skipped. The handler is
                        // unregistered on uiExecutor, which ends the connection if it was the last
                        // pending one.
                        if (billingClient.isReady()) {
                            billingClient.queryPurchaseHistoryAsync(type, historyHandler);
                        } else {
                            uiExecutor.execute(new billingcore.BillingTask(0) {
                                @Override
                                public void run() {
                                    holder.unregister(historyHandler);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @VisibleForTesting
    public BillingConnectionListener(@NonNull i_2 provider,
                              @NonNull Executor uiExecutor,
                              @NonNull Executor workerExecutor,
                              @NonNull BillingClient billingClient,
                              @NonNull j_2 cacheProvider,
                              @NonNull BillingClientHolder holder) {
        this.provider = provider;
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.billingClient = billingClient;
        this.cacheProvider = cacheProvider;
        this.holder = holder;
    }
}
