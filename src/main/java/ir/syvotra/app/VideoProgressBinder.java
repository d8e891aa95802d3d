/*
 * Pairs a video controls overlay with a native video ad progress listener as a NativeAdCallback;
 * it stores both and defines no behaviour of its own.
 */
package ir.syvotra.app;

import ir.syvotra.app.nativeads.SyvotraNativeVideoAdProgressListener;

public final class VideoProgressBinder implements NativeAdCallback {

    public final VideoControlsOverlay holder;
    public final SyvotraNativeVideoAdProgressListener progressListener;

    public VideoProgressBinder(final VideoControlsOverlay holder,
                               final SyvotraNativeVideoAdProgressListener progressListener) {
        this.holder = holder;
        this.progressListener = progressListener;
    }
}
