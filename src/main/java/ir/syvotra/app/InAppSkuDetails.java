/*
 * Parses one SKU JSON string into fields and keeps the raw JSON for toString and for Gson
 * serialization under fixed names.
 */
package ir.syvotra.app;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppSkuDetails {
	
	@SerializedName("mItemType")
	public String itemType = "inapp";
	
	@SerializedName("mSku")
	public String sku;
	
	@SerializedName("mType")
	public String type;
	
	@SerializedName("mPrice")
	public String price;
	
	@SerializedName("mTitle")
	public String title;
	
	@SerializedName("mDescription")
	public String description;
	
	@SerializedName("mJson")
	public String json;
	
	public InAppSkuDetails(String json) throws JSONException {
		this.json = json;
		JSONObject jo = new JSONObject(this.json);
		// Missing keys yield optString's default instead of an exception; only JSON that fails to
		// parse throws JSONException.
		this.sku = jo.optString("productId");
		this.type = jo.optString("type");
		this.price = jo.optString("price");
		this.title = jo.optString("title");
		this.description = jo.optString("description");
	}
	
	@Override
	public final String toString() {
		return "SyvotraSkuDetails:" + json;
	}
}
