/*
 * Serializable holder for two asset URLs that Gson fills from JSON keys named the same as the
 * fields; values can be set through the constructor or changed later through the setters.
 */
package ir.syvotra.app.models.responseModels.subModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SspAssetModel implements Serializable {

    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("playVideoIconUrl")
    private String playVideoIconUrl;

    /**
     * Stores both URLs exactly as given; nothing rejects null.
     */
    public SspAssetModel(String logoUrl, String playVideoIconUrl) {
        this.logoUrl = logoUrl;
        this.playVideoIconUrl = playVideoIconUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPlayVideoIconUrl() {
        return playVideoIconUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPlayVideoIconUrl(String playVideoIconUrl) {
        this.playVideoIconUrl = playVideoIconUrl;
    }
}
