/*
 * Carries a small set of tag values that Gson writes under the key on each field. It is built once
 * through the nested Builder and then passed whole to the event payload builder's setTags.
 */
package ir.syvotra.app.sentry.model;

import com.google.gson.annotations.SerializedName;

public class TagsModel {

    @SerializedName("app_id")
    private String appId;

    /**
     * As a primitive int this field is never null, so Gson still writes app_target as 0 when
     * setAppTarget is never called.
     */
    @SerializedName("app_target")
    private int appTarget;

    @SerializedName("brand")
    private String brand;

    /**
     * The field names drop the syvotra_ prefix that appears in the JSON keys.
     */
    @SerializedName("syvotra_sdk_platform")
    private String sdkPlatform;

    @SerializedName("syvotra_sdk_version")
    private String sdkVersion;

    private TagsModel(Builder builder) {
        appId = builder.appId;
        appTarget = builder.appTarget;
        brand = builder.brand;
        sdkPlatform = builder.sdkPlatform;
        sdkVersion = builder.sdkVersion;
    }

    public static class Builder {

        private String appId;
        private int appTarget;
        private String brand;
        private String sdkPlatform;
        private String sdkVersion;

        public TagsModel build() {
            return new TagsModel(this);
        }

        public Builder setAppID(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppTarget(int appTarget) {
            this.appTarget = appTarget;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setSdkPlatform(String sdkPlatform) {
            this.sdkPlatform = sdkPlatform;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }
    }
}
