/*
 * Adds two image URLs to the native creative fields Gson fills, one for portrait and one for
 * landscape; either stays null if its key is missing.
 */
package ir.syvotra.app.models.creatives;

import com.google.gson.annotations.SerializedName;

/** The creative of a native banner: its images for each orientation. */
public abstract class NativeBannerCreativeModel extends NativeBaseCreativeModel {
    @SerializedName("portraitStaticImageUrl")
    private String portraitStaticImageUrl;
    @SerializedName("landscapeStaticImageUrl")
    private String landscapeStaticImageUrl;

    public String getPortraitStaticImageUrl() {
        return portraitStaticImageUrl;
    }

    public String getLandscapeStaticImageUrl() {
        return landscapeStaticImageUrl;
    }
}
