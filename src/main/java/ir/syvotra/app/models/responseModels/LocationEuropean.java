package ir.syvotra.app.models.responseModels;

import com.google.gson.annotations.SerializedName;

/** Whether the device is in a European location, as the ad server tells. */
public class LocationEuropean {
    @SerializedName("isEuropean")
    private boolean european;

    public boolean isEuropean() {
        return european;
    }
}
