/*
 * Holds an error report's ordered frames under the frames key, and Builder is the only way to make
 * one.
 */
package ir.syvotra.app.sentry.model.stacktrace;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The frames of an error report. */
public class StackTraceInterface {
    @SerializedName("frames")
    private List<StackFrameModel> frames;

    private StackTraceInterface(Builder builder) {
        // The list is kept as given, not copied, so adding frames to it later changes the built
        // model.
        frames = builder.frames;
    }

    public List<StackFrameModel> getFrames() {
        return frames;
    }

    public static class Builder {
        private List<StackFrameModel> frames;

        public StackTraceInterface build() {
            return new StackTraceInterface(this);
        }

        public Builder setFrames(List<StackFrameModel> frames) {
            this.frames = frames;
            return this;
        }
    }
}
