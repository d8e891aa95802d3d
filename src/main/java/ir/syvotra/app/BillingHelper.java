/*
 * Reads the purchases that an app store's billing service reports for this app. connect binds the
 * service that bindAction names inside storePackage. queryItems may run only once billingService
 * is set and setupDone is true. It turns each purchase JSON into a PurchaseData stamped with the
 * store and the item type. Failures surface as SyvotraException with an IabResult code, which
 * getResponseCodeMessage can turn into text.
 */
package ir.syvotra.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One app store's in-app billing client: binds the store's billing service and reads the purchases
 * it reports (written from its callers).
 */
public final class BillingHelper {
    public final String store;
    public final String bindAction;
    public final String storePackage;
    public final Context context;
    public IInAppBillingService billingService;
    public boolean setupDone;

    public BillingHelper(String store, String bindAction, String storePackage, Context context) {
        this.store = store;
        this.bindAction = bindAction;
        this.storePackage = storePackage;
        this.context = context;
    }

    public void connect() {
        Intent intent = new Intent(bindAction);
        intent.setPackage(storePackage);
        context.bindService(intent, new BillingServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    /** The purchases of one item type ("inapp" or "subs") the store reports for this app. */
    public ItemListResponse queryItems(String itemType) throws SyvotraException {
        // Before setup finishes, the call fails with code 3, which getResponseCodeMessage reads as
        // "Billing Unavailable".
        if (!setupDone || billingService == null) {
            throw new SyvotraException(new IabResult(3, ""), null);
        }
        ItemListResponse result = new ItemListResponse();
        try {
            // Passes 3 as the billing API version and no continuation token.
            Bundle bundle = billingService.getPurchases(3, context.getPackageName(), itemType, null);
            int code = bundle.getInt("RESPONSE_CODE");
            // Any non-zero store code is thrown as it came; for example, 7 reads as "Item Already
            // Owned".
            if (code != 0) throw new SyvotraException(new IabResult(code, ""), null);
            ArrayList<String> list = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            if (list != null) {
                for (String json : list) {
                    PurchaseInfo info = new Gson().fromJson(json, PurchaseInfo.class);
                    info.store = store;
                    info.type = itemType;
                    result.items.add(new PurchaseData(info));
                }
            }
        } catch (RemoteException e) {
            // A failing service call maps to code -1001, and the RemoteException is kept as the
            // cause.
            throw new SyvotraException(new IabResult(-1001, ""), e);
        }
        return result;
    }

    public static String getResponseCodeMessage(int code) {
        switch (code) {
            case 0: return "OK";
            case 1: return "User Canceled";
            case 3: return "Billing Unavailable";
            case 4: return "Item unavailable";
            case 5: return "Developer Error";
            case 6: return "Error";
            case 7: return "Item Already Owned";
            case 8: return "Item not owned";
            case -1001: return "Remote exception during initialization";
            // Codes without a case, such as 2, read as "Unknown".
            default: return "Unknown";
        }
    }
}
