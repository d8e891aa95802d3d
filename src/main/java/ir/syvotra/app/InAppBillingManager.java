/*
 * Detects whether in-app billing through installed store apps is possible and, if so, keeps one
 * BillingHelper per usable store. The constructor runs setup in a fixed order. checkBillingSupport
 * sets billingSupported, registerStores fills billingServices and storeFound, and connectStores
 * connects each helper. Only when a store was found is the shared lifecycle callback object
 * created and registered on the Application. Afterwards, dispatchBillingTask queues work on one
 * background thread, and isCooldownExpired reads and clears per-SKU timestamps in
 * lastRequestTimes.
 */
package ir.syvotra.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.content.ContextCompat;

public final class InAppBillingManager {
    public Context context;
    /**
     * Keyed by SKU; each value is read as a Long millisecond time and compared against the current
     * Date time.
     */
    public HashMap lastRequestTimes;
    /**
     * A single-thread executor runs dispatched tasks one at a time, in the order they were
     * submitted.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean billingSupported = false;
    /**
     * Maps a store key to its BillingHelper; only stores accepted by registerStores are present.
     */
    public HashMap billingServices;
    public boolean storeFound = false;

    /**
     * Maps a store key to the permission that store's billing uses and reports whether this app
     * currently holds it.
     */
    public final boolean hasBillingPermission(String store) {
        String perm;
        switch (store) {
            case "BAZAAR": {
                perm = "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR";
                break;
            }
            case "MYKET": {
                perm = "ir.mservices.market.BILLING";
                break;
            }
            default: {
                perm = "";
            }
        }

        return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isMarketInstleled() {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo("ir.mservices.market", 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public final boolean isBazaarInstalled() {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo("com.farsitel.bazaar", 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Billing counts as supported only when the billing service stub class is available and the
     * payment permission is held. The permission is checked through PermissionChecker and then
     * again through checkCallingOrSelfPermission, where 0 is PERMISSION_GRANTED.
     */
    public final void checkBillingSupport() {


        boolean b = SyvotraUtils.isClassAvailable("com.android.vending.billing.IInAppBillingService$Stub");

        if (b) {
            if (PermissionChecker.hasPermission(context, "com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR")) {
                int responseCode = this.context.checkCallingOrSelfPermission("com.farsitel.bazaar.permission.PAY_THROUGH_BAZAAR");

                if (responseCode == 0) {
                    this.billingSupported = true;
                }
            }
        }
    }

    public final void createLifecycleCallbacks() {
        if (billingSupported) {
            activityLifecycleCallbacks = new ActivityTimingCallbacks(this);
        }
    }

    /**
     * A store is registered only when its app is installed and its billing permission is granted.
     * Either store alone sets storeFound, so setup continues with just one of them.
     */
    public final void registerStores() {

        if (isBazaarInstalled() && hasBillingPermission("BAZAAR")) {
            BillingHelper bazaar = new BillingHelper("BAZAAR", "ir.cafebazaar.pardakht.InAppBillingService.BIND", "com.farsitel.bazaar", context);

            billingServices.put("BAZAAR", bazaar);
            storeFound = true;
        }

        if (isMarketInstleled() && hasBillingPermission("MYKET")) {
            BillingHelper myket = new BillingHelper("MYKET", "ir.mservices.market.InAppBillingService.BIND", "ir.mservices.market", context);
            billingServices.put("MYKET", myket);
            storeFound = true;
        }
    }

    /**
     * Connects each registered helper and skips absent keys, so nothing happens when
     * registerStores found no store.
     */
    public final void connectStores() {

        if (billingServices.containsKey("BAZAAR")) {
            BillingHelper bazaar = (BillingHelper) billingServices.get("BAZAAR");
            bazaar.connect();
        }
        if (billingServices.containsKey("MYKET")) {
            BillingHelper myket = (BillingHelper) billingServices.get("MYKET");
            myket.connect();
        }

    }

    public InAppBillingManager(Application application) {
        context = application.getApplicationContext();

        lastRequestTimes = new HashMap();
        billingServices = new HashMap();

        checkBillingSupport();
        // Every later step depends on billingSupported, and lifecycle callbacks are installed only
        // when at least one store was registered.
        if (billingSupported) {

            registerStores();
            connectStores();
            if (storeFound) {
                createLifecycleCallbacks();
                registerLifecycleCallbacks(application);
            }
        }
    }

    public final void registerLifecycleCallbacks(Application application) {
        if (billingSupported) {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    public final void handleStoreMessage(String message) {
    }

    /**
     * With no stored time, this returns false. Otherwise it removes the entry and returns true
     * when more than 5000 ms have passed; a time stored at 1000 and checked at 7000 differs by
     * 6000, so the result is true. Because the entry is removed, a second check returns false
     * until a new time is stored.
     */
    public static boolean isCooldownExpired(InAppBillingManager manager, String sku) {
        Long lastTime = ((Long) manager.lastRequestTimes.get(sku));

        if (lastTime == null) return false;


        Date currentTime = new Date();
        long difference = currentTime.getTime() - lastTime;

        manager.lastRequestTimes.remove(sku);

        return difference > 5000;
    }

    /**
     * Unknown store keys are ignored; a known store's helper is wrapped in InAppRequestRunnable
     * and queued on the single executor thread.
     */
    public static void dispatchBillingTask(InAppBillingManager manager, String store) {
        if (manager.billingServices.containsKey(store)) {
            BillingHelper service = (BillingHelper) manager.billingServices.get(store);
            InAppRequestRunnable runnable = new InAppRequestRunnable(manager, service);
            manager.executor.execute(runnable);
        }
    }

    /**
     * Static, so the field is shared by all instances, and each manager that reaches
     * createLifecycleCallbacks replaces the object.
     */
    public static ActivityTimingCallbacks activityLifecycleCallbacks;
}
