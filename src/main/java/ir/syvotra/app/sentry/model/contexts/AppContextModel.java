/*
 * Describes the running application as a group of string values that Gson writes under the
 * snake_case key on each field. It is built once through the nested Builder and placed in the
 * contexts object under its app key. Every field is a String and nothing is validated or converted
 * here, so start time, version and build number must arrive already formatted by the caller.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class AppContextModel {

    @SerializedName("app_start_time")
    private String appStartTime;

    @SerializedName("device_app_hash")
    private String deviceAppHash;

    @SerializedName("build_type")
    private String buildType;

    @SerializedName("app_identifier")
    private String appIdentifier;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("app_build")
    private String appBuild;

    /**
     * Copies every builder field in one step, and the result has no setters, so changing app
     * details later means building a new instance.
     */
    private AppContextModel(Builder builder) {
        appStartTime = builder.appStartTime;
        deviceAppHash = builder.deviceAppHash;
        buildType = builder.buildType;
        appIdentifier = builder.appIdentifier;
        appName = builder.appName;
        appVersion = builder.appVersion;
        appBuild = builder.appBuild;
    }

    public static class Builder {

        private String appStartTime;
        private String deviceAppHash;
        private String buildType;
        private String appIdentifier;
        private String appName;
        private String appVersion;
        private String appBuild;

        /**
         * The builder may be reused after this call, since each build takes a snapshot of the
         * strings set so far.
         */
        public AppContextModel build() {
            return new AppContextModel(this);
        }

        public Builder setAppBuild(String appBuild) {
            this.appBuild = appBuild;
            return this;
        }

        public Builder setAppIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppStartTime(String appStartTime) {
            this.appStartTime = appStartTime;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setBuildType(String buildType) {
            this.buildType = buildType;
            return this;
        }

        public Builder setDeviceAppHash(String deviceAppHash) {
            this.deviceAppHash = deviceAppHash;
            return this;
        }
    }
}
