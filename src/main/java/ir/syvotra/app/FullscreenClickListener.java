/*
 * Click handler that opens the overlay's native video ad in fullscreen, passing the player's
 * context and the ad's suggestion to the player's fullscreen method.
 */
package ir.syvotra.app;

import android.content.Context;
import android.view.View;

import ir.syvotra.app.models.syvotraModel.SyvotraNativeVideoAdModel;

public final class FullscreenClickListener implements View.OnClickListener {
    public final VideoControlsOverlay holder;

    @Override
    public void onClick(View view) {
        if (holder.player != null) {

            Context ctx = holder.player.getContext();
            SyvotraNativeVideoAdModel ad = holder.adModel;

            // A tap is ignored when no ad model is attached yet or the context is missing.
            if (ad != null && ctx != null) {
                holder.player.fullscreenVideo(ctx, ad.getAdSuggestion());
            }
        }
    }

    public FullscreenClickListener(VideoControlsOverlay holder) {
        this.holder = holder;
    }
}
