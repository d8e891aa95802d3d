/*
 * Stops a dotted progress bar: resets its start time to -1 and its running flag, hides it with
 * GONE so it takes no layout space, then stops its animations.
 */
package ir.syvotra.app;

import android.view.View;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;

public final class HideProgressRunnable implements Runnable {
    public final DilatingDotsProgressBar progressBar;

    public HideProgressRunnable(DilatingDotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        progressBar.startTime = -1L;
        progressBar.isRunning = false;
        progressBar.setVisibility(View.GONE);
        progressBar.stopAnimations();
    }
}
