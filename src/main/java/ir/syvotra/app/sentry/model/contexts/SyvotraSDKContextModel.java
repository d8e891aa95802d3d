/*
 * Describes the SDK itself inside an error report: version name and code, build type, plugin
 * version and platform, each under its snake_case key. Values are gathered on the Builder and
 * copied into the model by build(). The private constructor and the lack of setters leave a built
 * model unchangeable.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

/** The SDK's own context in an error report. */
public class SyvotraSDKContextModel {
    @SerializedName("sdk_version_name")
    private String sdkVersionName;

    /**
     * Boxed, so an unset version code stays null rather than 0.
     */
    @SerializedName("sdk_version_code")
    private Integer sdkVersionCode;

    @SerializedName("sdk_build_type")
    private String sdkBuildType;

    @SerializedName("sdk_plugin_version")
    private String sdkPluginVersion;

    @SerializedName("sdk_platform")
    private String sdkPlatform;

    private SyvotraSDKContextModel(Builder builder) {
        sdkVersionName = builder.sdkVersionName;
        sdkVersionCode = builder.sdkVersionCode;
        sdkBuildType = builder.sdkBuildType;
        sdkPluginVersion = builder.sdkPluginVersion;
        sdkPlatform = builder.sdkPlatform;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public Integer getSdkVersionCode() {
        return sdkVersionCode;
    }

    public String getSdkBuildType() {
        return sdkBuildType;
    }

    public String getSdkPluginVersion() {
        return sdkPluginVersion;
    }

    public String getSdkPlatform() {
        return sdkPlatform;
    }

    /**
     * The builder keeps its values after build(), so it can make further models, and its setters
     * return this for chaining. For example, new Builder().setSdkVersionCode(12).build() gives a
     * model with code 12 and every other field null.
     */
    public static class Builder {
        private String sdkVersionName;
        private Integer sdkVersionCode;
        private String sdkBuildType;
        private String sdkPluginVersion;
        private String sdkPlatform;

        /**
         * Every field is a String or an Integer, so later setter calls on the builder never alter
         * a model that is already built.
         */
        public SyvotraSDKContextModel build() {
            return new SyvotraSDKContextModel(this);
        }

        public Builder setSdkVersionName(String sdkVersionName) {
            this.sdkVersionName = sdkVersionName;
            return this;
        }

        public Builder setSdkVersionCode(Integer sdkVersionCode) {
            this.sdkVersionCode = sdkVersionCode;
            return this;
        }

        public Builder setSdkBuildType(String sdkBuildType) {
            this.sdkBuildType = sdkBuildType;
            return this;
        }

        public Builder setSdkPluginVersion(String sdkPluginVersion) {
            this.sdkPluginVersion = sdkPluginVersion;
            return this;
        }

        public Builder setSdkPlatform(String sdkPlatform) {
            this.sdkPlatform = sdkPlatform;
            return this;
        }
    }
}
