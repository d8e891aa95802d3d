/*
 * Restarts the dots progress bar's animations each time a run ends, for as long as the bar reports
 * it should keep animating, so the animation loops.
 */
package ir.syvotra.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ir.syvotra.app.advertiser.views.DilatingDotsProgressBar;

public final class DotsAnimatorListener extends AnimatorListenerAdapter {
    public final DilatingDotsProgressBar progressBar;

    public DotsAnimatorListener(final DilatingDotsProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.progressBar.shouldAnimate())
            this.progressBar.startAnimations();
    }
}
