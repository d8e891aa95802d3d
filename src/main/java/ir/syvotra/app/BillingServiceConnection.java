/*
 * Connects the in-app billing service to the shared BillingHelper. On connect it stores the
 * service interface and sets setupDone only after in-app billing reports itself supported. On
 * disconnect it clears both fields. Callers should check setupDone before using billingService,
 * because only a successful check raises it.
 */
package ir.syvotra.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingHelper billing;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        String packageName;

        this.billing.billingService = IInAppBillingService.Stub.asInterface(service);
        packageName = this.billing.context.getPackageName();

        try {
            // The check uses API version 3 for this package; any nonzero response returns early,
            // leaving setupDone as it was.
            if (this.billing.billingService.isBillingSupported(3, packageName, "inapp") != 0) {
                return;
            }

            // Subscription support is queried, but the result does not change the setup state
            this.billing.billingService.isBillingSupported(3, packageName, "subs");

            this.billing.setupDone = true;

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.billing.billingService = null;
        this.billing.setupDone = false;

    }

    public BillingServiceConnection(BillingHelper billing) {
        this.billing = billing;
    }
}
