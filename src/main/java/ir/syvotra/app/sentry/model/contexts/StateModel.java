/*
 * Pairs a type string with a value object, written by Gson under type and value, and forms the
 * innermost object at contexts.state.state. Either one left unset stays null.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class StateModel {

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private StateValueModel value;

    private StateModel(Builder builder) {
        type = builder.type;
        value = builder.value;
    }

    public static class Builder {

        private String type;
        private StateValueModel value;

        public StateModel build() {
            return new StateModel(this);
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setValue(StateValueModel value) {
            this.value = value;
            return this;
        }
    }
}
