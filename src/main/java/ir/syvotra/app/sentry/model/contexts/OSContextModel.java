/*
 * Describes the operating system for an event as strings plus one rooted flag, written by Gson
 * under the key on each field and placed in the contexts object under os.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class OSContextModel {

    @SerializedName("name")
    private String name;

    @SerializedName("version")
    private String version;

    @SerializedName("build")
    private String build;

    @SerializedName("kernel_version")
    private String kernelVersion;

    /**
     * A primitive boolean, so it is written as false when setRooted is never called.
     */
    @SerializedName("rooted")
    private boolean rooted;

    /**
     * The raw description is kept alongside the separate name, version, build and kernel fields.
     * Nothing here parses one into the others, so the caller sets each of them.
     */
    @SerializedName("raw_description")
    private String rawDescription;

    private OSContextModel(Builder builder) {
        name = builder.name;
        version = builder.version;
        build = builder.build;
        kernelVersion = builder.kernelVersion;
        rooted = builder.rooted;
        rawDescription = builder.rawDescription;
    }

    public static class Builder {

        private String name;
        private String version;
        private String build;
        private String kernelVersion;
        private boolean rooted;
        private String rawDescription;

        public OSContextModel build() {
            return new OSContextModel(this);
        }

        public Builder setBuild(String build) {
            this.build = build;
            return this;
        }

        public Builder setKernelVersion(String kernelVersion) {
            this.kernelVersion = kernelVersion;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setRawDescription(String rawDescription) {
            this.rawDescription = rawDescription;
            return this;
        }

        public Builder setRooted(boolean rooted) {
            this.rooted = rooted;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
