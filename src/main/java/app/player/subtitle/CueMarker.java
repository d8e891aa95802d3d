/*
 * Declares no methods; only the Media3 UnstableApi annotation is attached.
 */
package app.player.subtitle;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public interface CueMarker {
}
