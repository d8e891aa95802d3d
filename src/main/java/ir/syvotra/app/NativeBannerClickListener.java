/*
 * Handles a click on a native banner. It logs the click and, if the manager's current ad wrapper
 * validates, reports click and done, opens the ad's intent and notifies the show listener when one
 * is set. Clicks on an invalid ad are only logged.
 */
package ir.syvotra.app;

import android.util.Log;
import android.view.View;

import ir.syvotra.app.nativeads.SyvotraNativeBannerViewManager;

public final class NativeBannerClickListener implements View.OnClickListener {
    public final SyvotraNativeBannerViewManager viewManager;

    public final void onClick(View view) {
        Logger.writeLog(true, Log.INFO, Logger.buildTag("NativeBannerViewManager"), "ad click", null);
        if (viewManager.validateAdWrapper(this.viewManager.adWrapper)) {
            viewManager.adWrapper.getAdSuggestion().reportAdIsClick(viewManager.context);
            viewManager.adWrapper.getAdSuggestion().reportAdIsDone(viewManager.context);
            viewManager.openIntent(this.viewManager.adWrapper);
            if (viewManager.getNativeAdShowListener() != null) {
                viewManager.getNativeAdShowListener().onAdClicked();
            }
        }
    }

    public NativeBannerClickListener(SyvotraNativeBannerViewManager viewManager) {
        super();
        this.viewManager = viewManager;
    }
}
