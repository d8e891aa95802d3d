/*
 * Holds the optional last_message value of an error report. The private constructor leaves Builder
 * as the only way to make one, and a value never set stays null.
 */
package ir.syvotra.app.sentry.model;

import com.google.gson.annotations.SerializedName;

/** Free extra values of an error report. */
public class ExtraModel {
    @SerializedName("last_message")
    private String lastMessage;

    private ExtraModel(Builder builder) {
        lastMessage = builder.lastMessage;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public static class Builder {
        private String lastMessage;

        public ExtraModel build() {
            return new ExtraModel(this);
        }

        public Builder setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }
    }
}
