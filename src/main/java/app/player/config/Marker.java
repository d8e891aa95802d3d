package app.player.config;

import s4.V_2;

/**
 * Marker interface with no members; it carries only the V_2 annotation.
 */
@V_2
public interface Marker {
}
