/*
 * Serializable request body pairing a purchase list with user extra info, which Gson writes under
 * "purchaseList" and "userExtraInfo".
 */
package ir.syvotra.app.models.requestModels;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.models.requestModels.userExtraInfo.UserExtraInfo;
import ir.syvotra.app.ItemListResponse;

import java.io.Serializable;

public class IabInventoryModel implements Serializable {

    @SerializedName("purchaseList")
    private ItemListResponse purchaseList;

    @SerializedName("userExtraInfo")
    private UserExtraInfo userExtraInfo;

    //region getter
    public ItemListResponse getPurchaseList() {
        return purchaseList;
    }

    public UserExtraInfo getUserExtraInfo() {
        return userExtraInfo;
    }
    //endregion

    //region setter
    public void setData(ItemListResponse purchaseList) {
        this.purchaseList = purchaseList;
    }

    public void setUserExtraInfo(UserExtraInfo userExtraInfo) {
        this.userExtraInfo = userExtraInfo;
    }
    //endregion
}
