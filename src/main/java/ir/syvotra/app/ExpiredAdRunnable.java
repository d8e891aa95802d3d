/*
 * Tells a show listener that the ad is expired or invalid; with a null listener, a run does
 * nothing.
 */
package ir.syvotra.app;

public final class ExpiredAdRunnable implements Runnable {
    public final SyvotraAdShowListener listener;

    public ExpiredAdRunnable(SyvotraAdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener != null) {
            listener.onError("Ad is Expired/Invalid.");
        }
    }
}
