/*
 * Gson-serializable copy of a purchase record. The constructor takes each value from a
 * PurchaseInfo, and the SerializedName annotations fix the JSON keys, so renaming a Java field
 * does not change the serialized output.
 */
package ir.syvotra.app;

import com.google.gson.annotations.SerializedName;

public final class PurchaseData {
    @SerializedName("productId")
    private String productId;

    @SerializedName("purchaseTime")
    private long purchaseTime;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("developerPayload")
    private String developerPayload;

    @SerializedName("store")
    private String store;

    @SerializedName("purchaseState")
    private int purchaseState;

    @SerializedName("price")
    private String price;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("packageName")
    private String packageName;

    /**
     * trackingData must be non-null; values are read once here, so later changes to the
     * PurchaseInfo fields are not reflected in this object.
     */
    public PurchaseData(PurchaseInfo trackingData) {
        this.productId = trackingData.productId;
        this.purchaseTime = trackingData.purchaseTime;
        this.purchaseToken = trackingData.purchaseToken;
        this.developerPayload = trackingData.developerPayload;
        this.store = trackingData.store;
        this.purchaseState = trackingData.purchaseState;
        this.price = trackingData.price;
        this.title = trackingData.title;
        this.type = trackingData.type;
        this.packageName = trackingData.packageName;
    }
}
