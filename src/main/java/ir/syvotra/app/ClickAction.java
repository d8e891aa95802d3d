/*
 * Single-method callback interface; implementers supply onDone, which takes no arguments and
 * returns nothing.
 */
package ir.syvotra.app;

public interface ClickAction {
    void onDone();
}
