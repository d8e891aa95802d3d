/*
 * Names the reporting SDK with a name and a version string, both copied from the Builder by
 * build().
 */
package ir.syvotra.app.sentry.model.sdk;

import com.google.gson.annotations.SerializedName;

/** The error report's SDK block: name and version. */
public class SDKInterface {
    @SerializedName("name")
    private String name;

    @SerializedName("version")
    private String version;

    /**
     * Protected rather than private, so a subclass such as ModuleModel can pass a Builder up;
     * Builder.build() itself always returns a plain SDKInterface.
     */
    protected SDKInterface(Builder builder) {
        name = builder.name;
        version = builder.version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public static class Builder {
        private String name;
        private String version;

        public SDKInterface build() {
            return new SDKInterface(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
