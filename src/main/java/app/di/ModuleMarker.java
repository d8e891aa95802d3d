package app.di;

import scopes.ModuleScope;

/**
 * Marker interface.
 */
@ModuleScope
public interface ModuleMarker {
}
