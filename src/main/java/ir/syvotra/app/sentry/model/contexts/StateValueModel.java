/*
 * Wraps one state string of an error report's state context. It is made only through Builder, has
 * no setters after build(), and a state never set stays null.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

/** The value of a state context entry. */
public class StateValueModel {
    @SerializedName("state")
    private String state;

    private StateValueModel(Builder builder) {
        state = builder.state;
    }

    public String getState() {
        return state;
    }

    public static class Builder {
        private String state;

        public StateValueModel build() {
            return new StateValueModel(this);
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }
    }
}
