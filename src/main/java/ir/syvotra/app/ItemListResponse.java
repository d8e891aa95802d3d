/*
 * Gson model mapping the JSON items array to PurchaseData objects, starting as an empty list.
 */
package ir.syvotra.app;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ItemListResponse {
    @SerializedName(value = "items")
    public List<PurchaseData> items = new ArrayList<>();

}
