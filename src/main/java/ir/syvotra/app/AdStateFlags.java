/*
 * Holds four boolean state flags, all false at construction, on a BaseSerializable built with 0.
 */
package ir.syvotra.app;

public final class AdStateFlags extends BaseSerializable {

    public boolean bannerDisplayed;
    public boolean finishedLoading;
    public boolean playableReady;
    public boolean modalOk;

    public AdStateFlags() {
        super(0);
        bannerDisplayed = false;
        finishedLoading = false;
        playableReady = false;
        modalOk = false;
    }
}
