/*
 * Combines SKU details with history records and currently owned purchases into
 * BillingDetailsRecord objects. The details response goes to the UI executor. There,
 * processSkuDetails queries current purchases of the same type, builds one record per returned SKU
 * that also appears in historyMap, and hands the list to the object from cacheProvider.d(). It
 * then calls onComplete, which PurchaseHistoryHandler uses to update its cache. The handler is
 * unregistered from the shared holder only afterwards, so the connection stays open for the
 * purchases query.
 */
package billing3;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.yandex.metrica.impl.ob.b3_2;
import com.yandex.metrica.impl.ob.j_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import annotations.NonNull;
import annotations.Nullable2;
import annotations.UiThread;
import annotations.WorkerThread;

public class SkuDetailsHandler implements SkuDetailsResponseListener {

    @NonNull
    public final String skuType;
    @NonNull
    public final Executor uiExecutor;
    @NonNull
    public final BillingClient billingClient;
    @NonNull
    public final j_2 cacheProvider;
    @NonNull
    public final Callable<Void> onComplete;
    @NonNull
    public final BillingClientHolder holder;
    @NonNull
    public final Map<String, billingcore.PurchaseRecord> historyMap;

    @UiThread
    @Override
    public void onSkuDetailsResponse(@NonNull final BillingResult billingResult,
                                     @Nullable2 final List<SkuDetails> skuDetails) {
        uiExecutor.execute(new billingcore.BillingTask(0) {
            @Override
            public void run() throws Throwable {
                processSkuDetails(billingResult, skuDetails);
                // If processSkuDetails throws, this unregister is skipped.
                holder.unregister(SkuDetailsHandler.this);
            }
        });
    }


    @WorkerThread
    public final void processSkuDetails(@NonNull BillingResult billingResult,
                                   @Nullable2 List<SkuDetails> skuDetails) throws Throwable {
        // A non-OK code or a null or empty list produces no records and skips onComplete.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null && !skuDetails.isEmpty()) {
            final Map<String, Purchase> purchaseMap = queryPurchasesMap();
            final List<billingcore.BillingDetailsRecord> records = new ArrayList<billingcore.BillingDetailsRecord>();
            for (SkuDetails skuDetail : skuDetails) {
                // Details for a sku absent from historyMap are dropped, because each record needs
                // the token and time from history.
                billingcore.PurchaseRecord historyRecord = historyMap.get(skuDetail.getSku());
                String sku = skuDetail.getSku();
                // This is null when no current purchase matches the sku; buildRecord then uses
                // defaults.
                Purchase purchase = purchaseMap.get(sku);
                if (historyRecord != null) {
                    records.add(buildRecord(skuDetail, historyRecord, purchase));
                }
            }
            ((b3_2) cacheProvider.d()).a(records);
            // Runs only after the records have been handed on, so the cache update follows the
            // details step.
            onComplete.call();
        }
    }

    @NonNull
    public final Map<String, Purchase> queryPurchasesMap() {
        final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();
        // A synchronous query on the client. A non-OK code or a null list yields an empty map, and
        // every record is then built without a purchase.
        final Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
        List<Purchase> purchases = result.getPurchasesList();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (final Purchase purchase : purchases) {
                // A later purchase with the same sku replaces an earlier one.
                purchaseMap.put(purchase.getSku(), purchase);
            }
        }
        return purchaseMap;
    }

    @NonNull
    public final billingcore.BillingDetailsRecord buildRecord(@NonNull final SkuDetails skuDetail,
                                                @NonNull final billingcore.PurchaseRecord historyRecord,
                                                @Nullable2 final Purchase purchase) {
        // Price, currency and subscription period come from the details, and token and purchase
        // time from history. Signature, auto-renew and JSON come from the current purchase;
        // without one they fall back to "", false and "{}".
        return new billingcore.BillingDetailsRecord(
                com.yandex.metrica.impl.ob.b_2.d(skuDetail.getType()),
                skuDetail.getSku(),
                1,
                skuDetail.getPriceAmountMicros(),
                skuDetail.getPriceCurrencyCode(),
                getIntroPriceMicros(skuDetail),
                getBillingPeriod(skuDetail),
                getIntroCycles(skuDetail),
                billingcore.BillingPeriod.parse(skuDetail.getSubscriptionPeriod()),
                purchase != null ? purchase.getSignature() : "",
                historyRecord.purchaseToken,
                historyRecord.purchaseTime,
                purchase != null ? purchase.isAutoRenewing() : false,
                purchase != null ? purchase.getOriginalJson() : "{}"
        );
    }

    public final long getIntroPriceMicros(@NonNull SkuDetails skuDetails) {
        long introPriceMicros = 0;
        // A free trial takes precedence. A trial of "P1W" gives 0; an empty trial period gives the
        // introductory price in micros.
        if (skuDetails.getFreeTrialPeriod().isEmpty()) {
            introPriceMicros = skuDetails.getIntroductoryPriceAmountMicros();
        }
        return introPriceMicros;
    }

    public final billingcore.BillingPeriod getBillingPeriod(@NonNull SkuDetails skuDetails) {
        // Parses the trial period when there is one, and otherwise the introductory price period.
        return skuDetails.getFreeTrialPeriod().isEmpty() ? billingcore.BillingPeriod.parse(skuDetails.getIntroductoryPricePeriod()) : billingcore.BillingPeriod.parse(skuDetails.getFreeTrialPeriod());
    }

    public final int getIntroCycles(@NonNull SkuDetails details) {
        int introCycles = 0;
        // Any free trial counts as exactly one intro cycle (see the else branch).
        if(details.getFreeTrialPeriod().isEmpty()){
            try {
                // Any Throwable from the direct call, including linkage errors, falls through to
                // the reflective lookup.
                introCycles = details.getIntroductoryPriceCycles();
            } catch (Throwable e) {
                // older library versions return the cycle count as a string
                try {
                    Class<? extends SkuDetails> cls = details.getClass();
                    Method method = cls.getMethod("getIntroductoryPriceCycles");
                    // A non-String result or an unparsable value throws inside the try and leaves
                    // 0. A result of "2" gives 2.
                    String message = (String) method.invoke(details);
                    if(message !=null){
                        introCycles = Integer.parseInt(message);
                    }
                } catch (Throwable ignored) {
                    //ignore
                }
            }
        } else {
            introCycles = 1;
        }

        return introCycles;
    }


    public SkuDetailsHandler(@NonNull String skuType,
                      @NonNull Executor uiExecutor,
                      @NonNull BillingClient billingClient,
                      @NonNull j_2 cacheProvider,
                      @NonNull Callable<Void> onComplete,
                      @NonNull Map<String, billingcore.PurchaseRecord> historyMap,
                      @NonNull BillingClientHolder holder) {
        this.skuType = skuType;
        this.uiExecutor = uiExecutor;
        this.billingClient = billingClient;
        this.cacheProvider = cacheProvider;
        this.onComplete = onComplete;
        this.historyMap = historyMap;
        this.holder = holder;
    }
}
