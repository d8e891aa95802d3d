/*
 * Returns ViewDimens.toPixels applied to the dialog and the unchanged interpolated time.
 */
package ir.syvotra.app;

public abstract class AnimationUtils {
    public static float interpolate(VideoAdDialog videoAdDialog, float interpolatedTime) {
        return ViewDimens.toPixels(videoAdDialog, interpolatedTime);
    }
}
