/*
 * Describes one breadcrumb entry, built through the nested Builder and collected into the list
 * that the breadcrumb wrapper serializes under its values key. All fields are reference types, so
 * any left unset stay null and, under Gson's default settings, are dropped.
 */
package ir.syvotra.app.sentry.model.breadcrumb;

import com.google.gson.annotations.SerializedName;

public class BreadcrumbModel {

    @SerializedName("type")
    private String type;

    @SerializedName("category")
    private String category;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private BreadcrumbDataModel data;

    /**
     * Timestamp and level are plain strings passed through unchanged, with no format checked or
     * converted here, so the caller supplies them in their final form.
     */
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("level")
    private String level;

    private BreadcrumbModel(Builder builder) {
        type = builder.type;
        category = builder.category;
        message = builder.message;
        data = builder.data;
        timestamp = builder.timestamp;
        level = builder.level;
    }

    public static class Builder {

        private String type;
        private String category;
        private String message;
        private BreadcrumbDataModel data;
        private String timestamp;
        private String level;

        /**
         * Each call gives a fresh entry from the current values, so a builder reused for several
         * breadcrumbs carries over any field that was not set again.
         */
        public BreadcrumbModel build() {
            return new BreadcrumbModel(this);
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setData(BreadcrumbDataModel data) {
            this.data = data;
            return this;
        }

        public Builder setLevel(String level) {
            this.level = level;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
