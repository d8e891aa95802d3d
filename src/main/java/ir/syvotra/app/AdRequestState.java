package ir.syvotra.app;

/** When the last direct ad request started. */
final class AdRequestState {
    static volatile long lastRequestTime;

    private AdRequestState() {
    }

    static void init() {
        lastRequestTime = System.currentTimeMillis();
    }
}
