/*
 * Marker interface with no methods; an implementing class gains only the type.
 */
package ir.syvotra.app;

public interface AdMarkerInterface {}
