/*
 * Holds in-app billing data as two string-keyed maps, SKU details and purchase info, under fixed
 * Gson field names.
 */
package ir.syvotra.app;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class InAppBillingState {
	
	@SerializedName("mSkuMap")
	public Map<String, InAppSkuDetails> skuMap = new HashMap<String, InAppSkuDetails>();
	
	@SerializedName("mPurchaseMap")
	public Map<String, PurchaseInfo> purchaseMap = new HashMap<String, PurchaseInfo>();
}
