/*
 * Describes one exception of an error report: its type, its value text and a StackTraceInterface
 * of frames, written under type, value and stacktrace. It is made only through Builder, whose
 * build() copies the three references it holds at that moment.
 */
package ir.syvotra.app.sentry.model.exception;

import com.google.gson.annotations.SerializedName;
import ir.syvotra.app.sentry.model.stacktrace.StackTraceInterface;

/** One exception of an error report: type, message and frames. */
public class ExceptionModel {
    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    /**
     * Only the reference is kept, so the frames list inside the stack trace stays shared with
     * whoever built it.
     */
    @SerializedName("stacktrace")
    private StackTraceInterface stacktrace;

    private ExceptionModel(Builder builder) {
        type = builder.type;
        value = builder.value;
        stacktrace = builder.stacktrace;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public StackTraceInterface getStacktrace() {
        return stacktrace;
    }

    public static class Builder {
        private String type;
        private String value;
        private StackTraceInterface stacktrace;

        public ExceptionModel build() {
            return new ExceptionModel(this);
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setStacktrace(StackTraceInterface stacktrace) {
            this.stacktrace = stacktrace;
            return this;
        }
    }
}
