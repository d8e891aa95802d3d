/*
 * Runnable that reports an already-shown ad through the listener's onError; with a null listener,
 * running it does nothing.
 */
package ir.syvotra.app;

public final class AdAlreadyShownRunnable implements Runnable {
    public final SyvotraAdShowListener listener;

    public AdAlreadyShownRunnable(SyvotraAdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onError("Ad is already shown.");
        }
    }
}
