// Stand-in for the media library's RenderersFactory (not served): makes the decoders of a player.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
