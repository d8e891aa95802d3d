/*
 * Empty interface with no members, marked as unstable Media3 API.
 */
package app.player.config;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public interface Marker {
}
