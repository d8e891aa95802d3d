/*
 * Turns a purchase-history response for one product type into PurchaseRecord entries and writes
 * them to the object returned by cacheProvider.e(). The response goes to the UI executor, where
 * processHistory builds a map keyed by sku and passes it through cacheProvider.f().a(...) to get a
 * second map. It then updates the cache at once, or first queries SKU details through a
 * SkuDetailsHandler whose completion callback performs the same update. The handler stays
 * registered with the shared holder until its response has been processed.
 */
package billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.yandex.metrica.impl.ob.i_2;
import com.yandex.metrica.impl.ob.j_2;
import com.yandex.metrica.impl.ob.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import annotations.NonNull;
import annotations.Nullable2;
import annotations.UiThread;
import annotations.VisibleForTesting;
import annotations.WorkerThread;

public class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {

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
    public final String skuType;
    @NonNull
    public final BillingClientHolder holder;
    @NonNull
    public final billingcore.BillingCallback callback;

    @UiThread
    @Override
    public void onPurchaseHistoryResponse(@NonNull final BillingResult billingResult,
                                          @Nullable2 final List<PurchaseHistoryRecord> records) {
        uiExecutor.execute(new billingcore.BillingTask(0) {
            @Override
            public void run() throws Throwable {
                processHistory(billingResult, records);
                // Unregistering after processHistory means a SkuDetailsHandler registered inside
                // it keeps the pending set non-empty and the connection open. If processHistory
                // throws, this line never runs.
                holder.unregister(PurchaseHistoryHandler.this);
            }
        });
    }


    @WorkerThread
    public final void processHistory(@NonNull BillingResult billingResult,
                                @Nullable2 List<PurchaseHistoryRecord> records) throws Throwable {
        // A non-OK response or a null list leaves the cache untouched.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && records != null) {
            final Map<String, billingcore.PurchaseRecord> recordMap = toRecordMap(records);
            final Map<String, billingcore.PurchaseRecord> deduplicateRecordMap = cacheProvider.f().a(provider, recordMap, cacheProvider.e());
            // With an empty second map, no details are requested and updateCache runs immediately,
            // so no record gets the current check time.
            if (deduplicateRecordMap.isEmpty()) {
                updateCache(recordMap, deduplicateRecordMap);
            } else {
                // The cache update waits for the details. SkuDetailsHandler runs this callback
                // only after an OK, non-empty details response.
                querySkuDetails(deduplicateRecordMap, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        updateCache(recordMap, deduplicateRecordMap);
                        return null;
                    }
                });
            }
        }
    }

    @NonNull
    public final Map<String, billingcore.PurchaseRecord> toRecordMap(@NonNull List<PurchaseHistoryRecord> records) {
        final Map<String, billingcore.PurchaseRecord> recordMap = new HashMap<String, billingcore.PurchaseRecord>();
        for (PurchaseHistoryRecord record : records) {
            // The product type comes from this handler's skuType, so it is the same for every
            // record.
            final billingcore.ProductType productType = com.yandex.metrica.impl.ob.b_2.d(skuType);
            final String sku = record.getSku();
            final String purchaseToken = record.getPurchaseToken();
            final long purchaseTime = record.getPurchaseTime();
            // Keyed by sku: two history records for sku "x" leave only the later one in list
            // order.
            recordMap.put(sku, new billingcore.PurchaseRecord(productType, sku, purchaseToken, purchaseTime, 0));
        }
        return recordMap;
    }

    @VisibleForTesting
    public void updateCache(@NonNull Map<String, billingcore.PurchaseRecord> recordMap, @NonNull Map<String, billingcore.PurchaseRecord> deduplicateRecordMap) {
        final l_2 cache = cacheProvider.e();
        // One timestamp is shared by every record marked in this pass.
        final long now = System.currentTimeMillis();
        for (billingcore.PurchaseRecord record : recordMap.values()) {
            if (deduplicateRecordMap.containsKey(record.sku)) {
                // установка текущего времени проверки
                record.lastCheckTime = now;
            } else {
                // восстановление времени проверки из кэша
                billingcore.PurchaseRecord cacheRecord = cache.a(record.sku);
                if (cacheRecord != null) {
                    record.lastCheckTime = cacheRecord.lastCheckTime;
                }
            }
        }
        // The whole map is written only after each record's check time is settled, including
        // records that are not in the second map.
        cache.a(recordMap);
        // The closing call runs only for INAPP, and only when cache.a() returns false.
        if (!cache.a() && BillingClient.SkuType.INAPP.equals(skuType)) {
            cache.b();
        }
    }

    public final void querySkuDetails(@NonNull Map<String, billingcore.PurchaseRecord> deduplicateRecordMap,
                                 @NonNull Callable<Void> onComplete) {
        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(new ArrayList<String>(deduplicateRecordMap.keySet()))
                .build();
        final SkuDetailsHandler handler = new SkuDetailsHandler(
                skuType, uiExecutor, billingClient, cacheProvider, onComplete, deduplicateRecordMap, holder
        );
        // Registered before the worker task is queued, so the pending count includes this handler
        // before any path can unregister it.
        holder.register(handler);
        workerExecutor.execute(new billingcore.BillingTask(0) {
            @Override
            public void run() throws Throwable {
                // When the client is not ready, no details query is sent and the handler is
                // unregistered. onComplete never runs, so the cache for this type is not updated.
                if (billingClient.isReady()) {
                    billingClient.querySkuDetailsAsync(params, handler);
                } else {
                    uiExecutor.execute(new billingcore.BillingTask(0) {
                        @Override
                        public void run() {
                            holder.unregister(handler);
                        }
                    });
                }
            }
        });
    }

    @VisibleForTesting
    public PurchaseHistoryHandler(@NonNull i_2 provider,
                           @NonNull Executor uiExecutor,
                           @NonNull Executor workerExecutor,
                           @NonNull BillingClient billingClient,
                           @NonNull j_2 cacheProvider,
                           @NonNull String skuType,
                           @NonNull BillingClientHolder holder,
                           @NonNull billingcore.BillingCallback callback) {
        this.provider = provider;
        this.uiExecutor = uiExecutor;
        this.workerExecutor = workerExecutor;
        this.billingClient = billingClient;
        this.cacheProvider = cacheProvider;
        this.skuType = skuType;
        this.holder = holder;
        this.callback = callback;
    }
}
