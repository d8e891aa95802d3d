/*
 * Holds the list of exceptions of an error report under the values key, and is built only through
 * Builder.
 */
package ir.syvotra.app.sentry.model.exception;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The error report's exception block. */
public class ExceptionInterface {
    @SerializedName("values")
    private List<ExceptionModel> values;

    private ExceptionInterface(Builder builder) {
        // The list is stored as given, not copied, so changes made to it after build() show in the
        // model.
        values = builder.values;
    }

    public List<ExceptionModel> getValues() {
        return values;
    }

    public static class Builder {
        private List<ExceptionModel> values;

        public ExceptionInterface build() {
            return new ExceptionInterface(this);
        }

        public Builder setValues(List<ExceptionModel> values) {
            this.values = values;
            return this;
        }
    }
}
