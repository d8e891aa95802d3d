package com.huawei.playerinterface.outputblocking;

import android.content.Context;
import android.media.MediaRouter;
import android.os.Handler;

/**
 * Watches the media routes while playing: hasOutputDisplay tells whether video goes to an
 * external (presentation) display (asked when the player checks its output).
 */
public class MediaRouterCallback extends MediaRouter.SimpleCallback {

    private final MediaRouter router;

    private final Handler handler;

    public MediaRouterCallback(Context context, Handler handler) {
        this.router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        this.handler = handler;
        if (router != null) {
            router.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, this);
        }
    }

    public boolean hasOutputDisplay() {
        if (router == null) {
            return false;
        }
        MediaRouter.RouteInfo route = router.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        return route != null && route.getPresentationDisplay() != null;
    }

    /** Stops watching. */
    public void release() {
        if (router != null) {
            router.removeCallback(this);
        }
    }
}
