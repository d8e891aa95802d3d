package ir.syvotra.app;

import android.content.Context;

/**
 * Values live only in this object. Its debug flag does not affect Syvotra.setDebugMode or
 * logging.
 */
@Deprecated
public class SyvotraConfiguration implements NoProguard {
    private boolean isDebugMode;

    @Deprecated
    public SyvotraConfiguration(Context context) {
        // The context is not read.
        this.isDebugMode = false;
    }

    @Deprecated
    public boolean getDebugMode() {
        return this.isDebugMode;
    }

    @Deprecated
    public void setDebugMode(boolean enabled) {
        this.isDebugMode = enabled;
    }

    /**
     * Both bandwidth setters do nothing.
     */
    @Deprecated
    public void setMaxAllowedBandwidthUsage(int max) {
    }

    @Deprecated
    public void setMaxAllowedBandwidthUsagePercentage(int max) {
    }
}
