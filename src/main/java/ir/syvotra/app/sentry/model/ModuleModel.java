package ir.syvotra.app.sentry.model;

import com.google.gson.annotations.SerializedName;

/** A module (name and version) of an error report. */
public class ModuleModel {
    @SerializedName("name")
    private String name;

    @SerializedName("version")
    private String version;

    private ModuleModel(Builder builder) {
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

        public ModuleModel build() {
            return new ModuleModel(this);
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
