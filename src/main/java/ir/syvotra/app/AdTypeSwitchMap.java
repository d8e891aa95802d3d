/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package ir.syvotra.app;

public abstract class AdTypeSwitchMap {
}
