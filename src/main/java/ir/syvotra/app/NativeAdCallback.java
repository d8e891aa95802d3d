/*
 * Empty interface that VideoProgressBinder implements; it declares no methods.
 */
package ir.syvotra.app;

public interface NativeAdCallback {
}
