/*
 * Cache that passes 1 as AdCache's last constructor argument and whose requestAd sends a direct-ad
 * network request for a zone.
 */
package ir.syvotra.app;

import android.content.Context;
import android.util.Log;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.SdkPlatformEnum;
import ir.syvotra.app.network.remote.AdRequester;

public final class DirectAdCache extends AdCache {

    public String logTag = "DirectRepositoryManager";

    public DirectAdCache(Context context, String zoneId, CacheSize cacheSize) {
        super(context, zoneId, cacheSize, 1);
    }

    @Override
    public final void requestAd(AdRequest requestParam) {
        Logger.logInfo(logTag, "request ad ...");

        // A missing request falls back to a direct ad for this cache's zone on the Syvotra
        // platform.
        if (requestParam == null) {
            String message = "requestParam is null: Creating requestParam with global zoneId:" + zoneId;
            Logger.logWarningWithTag(logTag, message);
            requestParam = new AdRequest(zoneId, AdTypeEnum.DIRECT_AD, null, null,
                    SdkPlatformEnum.SYVOTRA, null, null);
        }

        Logger.logInfo(logTag, "request ad: zoneId" + requestParam.zoneId);


        // Resets AdRequestState before sending, then wires the reply path. AdRequester delivers to
        // a DirectAdResponseListener, which wraps a DirectAdLoader holding an AdRequestCallback
        // that points back at this cache.
        Context requestContext = context;
        AdRequestCallback callback = new AdRequestCallback(this);
        Logger.writeLog(false, Log.INFO, Logger.buildTag("AdManager"), "request direct ad ...", null);
        AdRequestState.init();
        DirectAdLoader loader = new DirectAdLoader(requestContext, callback);
        // Only the zone id, platform, keywords and language of the request are sent; its other
        // fields are not passed on here.
        AdRequester.requestDirectAd(
                requestParam.zoneId,
                requestParam.platform,
                requestParam.keywords,
                requestParam.language,
                requestContext,
                new DirectAdResponseListener(loader)
        );

    }
}
