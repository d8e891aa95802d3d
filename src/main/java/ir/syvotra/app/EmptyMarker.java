package ir.syvotra.app;

/**
 * Marker interface without members
 */
public interface EmptyMarker {
}
