package ir.syvotra.app;

import androidx.annotation.NonNull;

public final class InAppRequestRunnable implements Runnable {

    public final InAppBillingManager billingManager;

    public BillingHelper billingClient;
    public String itemType;

    public InAppRequestRunnable(@NonNull final InAppBillingManager billingManager, @NonNull final BillingHelper billingClient) {
        this.billingManager = billingManager;
        this.billingClient = billingClient;
        // Defaults to "inapp". The field is public, so it can be changed before run().
        this.itemType = "inapp";
    }

    @Override
    public void run() {
        try {
            // Only SyvotraException is caught. Any other exception reaches whoever runs this.
            billingClient.queryItems(itemType);
        } catch(SyvotraException e) {
            // the failure message is read but not reported any further
            final String message = e.details.message;
        }
    }
}
