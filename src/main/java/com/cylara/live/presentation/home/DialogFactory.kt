/*
 * Creates a new LiveHomeChannelView on every call instead of reusing one.
 */
package com.cylara.live.presentation.home

import app.injection.LiveHomeChannelView

object DialogFactory : () -> LiveHomeChannelView {

    override fun invoke(): LiveHomeChannelView {
        return LiveHomeChannelView()
    }
}
