/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package ir.syvotra.app;

public abstract class AdBaseStub {
}
