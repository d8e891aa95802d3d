/*
 * Groups the per-event context objects (device, os, runtime, app, state and the SDK context) into
 * one JSON object keyed by the SerializedName values, so the event payload can hold them all in
 * its contexts field. Each part is built separately by its own builder and handed in whole. Unset
 * parts stay null, and under Gson's default settings their keys are left out.
 */
package ir.syvotra.app.sentry.model.contexts;

import com.google.gson.annotations.SerializedName;

public class ContextsInterface {

    @SerializedName("device")
    private DeviceContextModel device;

    @SerializedName("os")
    private OSContextModel os;

    @SerializedName("runtime")
    private RuntimeContextModel runtime;

    @SerializedName("app")
    private AppContextModel app;

    /**
     * StateContextModel writes its own content under another state key, so the JSON nests as
     * contexts.state.state, with type and value inside.
     */
    @SerializedName("state")
    private StateContextModel state;

    /**
     * The field name and the wire key differ here: the JSON uses "syvotra_sdk".
     */
    @SerializedName("syvotra_sdk")
    private SyvotraSDKContextModel syvotraSDK;

    private ContextsInterface(Builder builder) {
        device = builder.device;
        os = builder.os;
        runtime = builder.runtime;
        app = builder.app;
        state = builder.state;
        syvotraSDK = builder.syvotraSDK;
    }

    public static class Builder {

        private DeviceContextModel device;
        private OSContextModel os;
        private RuntimeContextModel runtime;
        private AppContextModel app;
        private StateContextModel state;
        private SyvotraSDKContextModel syvotraSDK;

        public ContextsInterface build() {
            return new ContextsInterface(this);
        }

        public Builder setApp(AppContextModel app) {
            this.app = app;
            return this;
        }

        public Builder setDevice(DeviceContextModel device) {
            this.device = device;
            return this;
        }

        public Builder setOs(OSContextModel os) {
            this.os = os;
            return this;
        }

        public Builder setRuntime(RuntimeContextModel runtime) {
            this.runtime = runtime;
            return this;
        }

        public Builder setState(StateContextModel state) {
            this.state = state;
            return this;
        }

        public Builder setSyvotraSDK(SyvotraSDKContextModel syvotraSDK) {
            this.syvotraSDK = syvotraSDK;
            return this;
        }
    }
}
