/*
 * Abstract base class with no state; its only member is a public no-argument constructor.
 */
package ir.syvotra.app;

public abstract class AbstractEmptyBase {
    public AbstractEmptyBase() {
    }
}
