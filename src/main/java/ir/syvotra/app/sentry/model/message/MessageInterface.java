/*
 * Carries the message text of an error report under the message key. It is made only through
 * Builder, cannot be changed once built, and is null when setMessage was never called.
 */
package ir.syvotra.app.sentry.model.message;

import com.google.gson.annotations.SerializedName;

/** The error report's message block. */
public class MessageInterface {
    @SerializedName("message")
    private String message;

    private MessageInterface(Builder builder) {
        message = builder.message;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private String message;

        public MessageInterface build() {
            return new MessageInterface(this);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
