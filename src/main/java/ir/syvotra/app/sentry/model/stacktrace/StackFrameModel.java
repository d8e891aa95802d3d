/*
 * Describes one stack frame of an error report: file, function, line number, module and whether
 * the frame lies in the app, under the keys Gson writes. It is made only through Builder. The
 * builder keeps its values, so one builder can make many frames that differ by one setter call.
 */
package ir.syvotra.app.sentry.model.stacktrace;

import com.google.gson.annotations.SerializedName;

/** One stack frame of an error report. */
public class StackFrameModel {
    @SerializedName("filename")
    private String filename;

    @SerializedName("function")
    private String function;

    /**
     * A primitive, so an unset line number is 0, not null, and it is still written.
     */
    @SerializedName("lineno")
    private int lineno;

    @SerializedName("module")
    private String module;

    /**
     * Also a primitive, so a frame never marked with setInApp(true) reports false.
     */
    @SerializedName("in_app")
    private boolean inApp;

    private StackFrameModel(Builder builder) {
        filename = builder.filename;
        function = builder.function;
        lineno = builder.lineno;
        module = builder.module;
        inApp = builder.inApp;
    }

    public String getFilename() {
        return filename;
    }

    public String getFunction() {
        return function;
    }

    public int getLineno() {
        return lineno;
    }

    public String getModule() {
        return module;
    }

    public boolean isInApp() {
        return inApp;
    }

    public static class Builder {
        private String filename;
        private String function;
        private int lineno;
        private String module;
        private boolean inApp;

        public StackFrameModel build() {
            return new StackFrameModel(this);
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder setFunction(String function) {
            this.function = function;
            return this;
        }

        public Builder setLineno(int lineno) {
            this.lineno = lineno;
            return this;
        }

        public Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public Builder setInApp(boolean inApp) {
            this.inApp = inApp;
            return this;
        }
    }
}
