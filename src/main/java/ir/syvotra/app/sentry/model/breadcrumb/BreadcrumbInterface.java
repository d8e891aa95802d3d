/*
 * Wraps a list of breadcrumb records so that Gson emits an object whose single values key holds
 * the array, rather than a bare array. The list is kept by reference, not copied.
 */
package ir.syvotra.app.sentry.model.breadcrumb;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreadcrumbInterface {

    @SerializedName("values")
    private List<BreadcrumbModel> values;

    private BreadcrumbInterface(Builder builder) {
        values = builder.values;
    }

    public static class Builder {

        private List<BreadcrumbModel> values;

        private Builder() {
        }

        public BreadcrumbInterface build() {
            return new BreadcrumbInterface(this);
        }

        public Builder setValues(List<BreadcrumbModel> values) {
            this.values = values;
            return this;
        }
    }
}
