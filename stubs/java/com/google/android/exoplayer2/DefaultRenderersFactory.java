// Stand-in for the media library's DefaultRenderersFactory (not served): the default decoders (none decode here).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
