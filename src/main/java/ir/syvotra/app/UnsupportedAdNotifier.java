/*
 * Runnable that reports an unsupported-ad-type error to the show listener when it runs; with a
 * null listener it does nothing.
 */
package ir.syvotra.app;

public final class UnsupportedAdNotifier implements Runnable {
    public final SyvotraAdShowListener listener;

    public UnsupportedAdNotifier(SyvotraAdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError("This type of ad is not supported with this version of sdk.");
        }
    }
}
