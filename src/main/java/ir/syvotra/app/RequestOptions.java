/*
 * Mutable serializable state for a video ad request: duration, progress, pause position, video
 * URI, and flags for completion and display.
 */
package ir.syvotra.app;

public final class RequestOptions extends BaseSerializable {

    public Integer videoDuration;
    public Integer doneSeconds;
    public Integer donePercentage;
    public Boolean showDialog = null;
    public boolean seenCompletely = false;
    public boolean paused = false;
    public int pausedPosition = 0;
    public String videoUri = null;
    public boolean shownOnce = false;

    public RequestOptions() {
        super(0);
    }
}
