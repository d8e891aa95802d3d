/*
 * Empty marker interface with no methods, so implementing it adds no behavior.
 */
package ir.syvotra.app;

public interface AdCallbackMarker {
}
