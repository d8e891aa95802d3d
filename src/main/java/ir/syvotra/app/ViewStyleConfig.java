/*
 * Mutable holder of display and playback options with public boxed fields, so callers can
 * overwrite any value, including with null. Both constructors set the same defaults, and the
 * second takes the text size from the caller.
 */
package ir.syvotra.app;

public final class ViewStyleConfig {

    public Integer count;
    public Integer minCount;

    public Float textSize;
    public Float lineSpacing;
    public Integer backgroundColor;
    public Float cornerRadius;
    public Float shadowRadius;
    public Integer defaultIndex;
    public Integer maxWidth;
    public Long timeoutMillis;
    public Boolean skippable;
    public Boolean autoPlay;
    public Boolean muted;
    public Boolean closeable;

    public ViewStyleConfig() {
        // Same default values as the constructor below.
        this.backgroundColor = 587202559;
        this.count = 3;
        this.minCount = 3;
        this.textSize = 12.0F;
        this.lineSpacing = 1.4F;
        this.cornerRadius = 3.0F;
        this.shadowRadius = 6.0F;
        this.defaultIndex = -1;
        this.timeoutMillis = -1L;
        this.skippable = true;
        this.autoPlay = false;
        this.muted = false;
        this.maxWidth = 800;
        this.closeable = true;
    }

    public ViewStyleConfig(Float textSize) {
        this.backgroundColor = 587202559;
        this.count = 3;
        this.minCount = 3;
        // A null argument falls back to the 12.0 default.
        this.textSize = textSize == null ? Float.valueOf(12.0F) : textSize;
        this.lineSpacing = 1.4F;
        this.cornerRadius = 3.0F;
        this.shadowRadius = 6.0F;
        this.defaultIndex = -1;
        this.timeoutMillis = -1L;
        this.skippable = true;
        this.autoPlay = false;
        this.muted = false;
        this.maxWidth = 800;
        this.closeable = true;
    }
}
