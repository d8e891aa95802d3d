/*
 * Carries a breadcrumb's request url, method and status code under the keys Gson writes. It is
 * made only through Builder, and a built model has no setters.
 */
package ir.syvotra.app.sentry.model.breadcrumb;

import com.google.gson.annotations.SerializedName;

/** The data of a breadcrumb. */
public class BreadcrumbDataModel {
    @SerializedName("url")
    private String url;

    @SerializedName("method")
    private String method;

    /**
     * Boxed, so an unset status stays null instead of turning into 0.
     */
    @SerializedName("status_code")
    private Integer statusCode;

    private BreadcrumbDataModel(Builder builder) {
        url = builder.url;
        method = builder.method;
        statusCode = builder.statusCode;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public static class Builder {
        private String url;
        private String method;
        private Integer statusCode;

        /**
         * One builder can make several models, and each build() takes the field values the builder
         * holds at that moment.
         */
        public BreadcrumbDataModel build() {
            return new BreadcrumbDataModel(this);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setStatusCode(Integer statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    }
}
