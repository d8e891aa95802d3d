package ir.syvotra.app;

/** One purchase as a store's billing service reports it (written from its callers). */
public final class PurchaseInfo {
    public String productId;
    public long purchaseTime;
    public String purchaseToken;
    public String developerPayload;
    public String store;
    public int purchaseState;
    public String price;
    public String title;
    public String type;
    public String packageName;
}
