package ir.syvotra.app;

/** A zone cache told when its images are ready, and when to drop what it holds. */
public interface AdLoadCallback {
    void notifyReady();

    void resetCache();
}
