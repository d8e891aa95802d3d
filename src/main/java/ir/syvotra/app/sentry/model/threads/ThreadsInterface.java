/*
 * Holds one thread's entry for a JSON event: an id, a name, crashed and current flags, and a
 * nested stack trace. It is built with a chained Builder and written by Gson under the keys in
 * @SerializedName.
 */
package ir.syvotra.app.sentry.model.threads;

import com.google.gson.annotations.SerializedName;

import ir.syvotra.app.sentry.model.stacktrace.StackTraceInterface;

/**
 * Thread entry of a Sentry event.
 */
public class ThreadsInterface {
    @SerializedName("id")         private String id;
    @SerializedName("crashed")    private boolean crashed;
    @SerializedName("current")    private boolean current;
    @SerializedName("name")       private String  name;
    @SerializedName("stacktrace") private StackTraceInterface stacktrace;

    /**
     * Takes the builder's values at build time. The stack trace object is kept by reference, so it
     * is serialized as it stands when the entry is written.
     */
    private ThreadsInterface(Builder builder) {
        id         = builder.id;
        crashed    = builder.crashed;
        current    = builder.current;
        name       = builder.name;
        stacktrace = builder.stacktrace;
    }

    /**
     * Flags left unset stay false, and id, name and stacktrace stay null.
     */
    public static class Builder {
        private String id;
        private boolean crashed;
        private boolean current;
        private String  name;
        private StackTraceInterface stacktrace;

        public ThreadsInterface build() {
            return new ThreadsInterface(this);
        }

        public Builder setCrashed(boolean crashed) {
            this.crashed = crashed;
            return this;
        }

        public Builder setCurrent(boolean current) {
            this.current = current;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStacktrace(StackTraceInterface stacktrace) {
            this.stacktrace = stacktrace;
            return this;
        }
    }
}
