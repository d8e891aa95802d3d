/*
 * Wraps a single state model so that Gson writes it under a state key, giving the inner level of
 * the contexts.state.state nesting.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class StateContextModel {

    @SerializedName("state")
    private StateModel stateModel;

    private StateContextModel(Builder builder) {
        stateModel = builder.stateModel;
    }

    public static class Builder {

        private StateModel stateModel;

        public StateContextModel build() {
            return new StateContextModel(this);
        }

        public Builder setStateModel(StateModel stateModel) {
            this.stateModel = stateModel;
            return this;
        }
    }
}
