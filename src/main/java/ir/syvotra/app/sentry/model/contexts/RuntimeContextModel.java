/*
 * Describes the runtime for an event by name, version and a raw description string, all written by
 * Gson under the key on each field and placed in the contexts object under runtime. The strings
 * are stored as given, and unset ones stay null.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class RuntimeContextModel {

    @SerializedName("name")
    private String name;

    @SerializedName("version")
    private String version;

    @SerializedName("raw_description")
    private String rawDescription;

    private RuntimeContextModel(Builder builder) {
        name = builder.name;
        version = builder.version;
        rawDescription = builder.rawDescription;
    }

    public static class Builder {

        private String name;
        private String version;
        private String rawDescription;

        /**
         * Each call builds a fresh snapshot of the three strings.
         */
        public RuntimeContextModel build() {
            return new RuntimeContextModel(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setRawDescription(String rawDescription) {
            this.rawDescription = rawDescription;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
