/*
 * Shows a DilatingDotsProgressBar and starts its animation unless the bar was dismissed before
 * this runs. startTime records the moment the bar becomes visible.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;

public final class ShowProgressRunnable implements Runnable {
    public final DilatingDotsProgressBar progressBar;

    public ShowProgressRunnable(DilatingDotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        if (!this.progressBar.dismissed) {
            this.progressBar.startTime = System.currentTimeMillis();
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.startAnimations();
        }
    }
}
