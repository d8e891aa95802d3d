/*
 * Ends the holder's billing connection when run; BillingClientHolder posts it to its handler once
 * no request is pending.
 */
package billing3;

public class EndConnectionTask extends billingcore.BillingTask {

    public final BillingClientHolder holder;

    @Override
    public void run() {
        holder.billingClient.endConnection();
    }

    public EndConnectionTask(BillingClientHolder holder) {
        super(0);
        this.holder = holder;
    }
}
