/*
 * Gives the BillingClient builder a purchases-updated listener that ignores every update;
 * BillingModule uses the int constructor, whose argument is ignored.
 */
package billing3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import annotations.NonNull;
import annotations.Nullable2;
import annotations.UiThread;

public class PurchasesUpdatedStub implements PurchasesUpdatedListener {

    public PurchasesUpdatedStub() {
    }

    @UiThread
    public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                   @Nullable2 List<Purchase> purchases) {
    }

    public PurchasesUpdatedStub(int unused) {
    }
}
