package ir.syvotra.app;

/**
 * Single-method callback for completion.
 */
public interface Callback2 {
    void onDone();
}
