/*
 * Restarts the dots progress bar's animations each time an animation ends, giving a repeating loop
 * for as long as the bar reports it should still animate.
 */
package ir.syvotra.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;

public final class DotsProgressAnimatorListener extends AnimatorListenerAdapter {
    public final DilatingDotsProgressBar progressBar;

    public DotsProgressAnimatorListener(DilatingDotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without this check the loop would keep restarting after the bar is told to stop.
        if (progressBar.shouldAnimate()) {
            progressBar.startAnimations();
        }
    }
}
