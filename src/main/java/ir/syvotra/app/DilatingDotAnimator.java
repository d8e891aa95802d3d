/*
 * Animator listener that copies each animated value into the drawable's color on every frame.
 */
package ir.syvotra.app;

import android.animation.ValueAnimator;

import ir.syvotra.app.advertiser.views.DilatingDotDrawable;

public final class DilatingDotAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final DilatingDotDrawable drawable;

    public DilatingDotAnimator(DilatingDotDrawable dilatingDotDrawable) {
        this.drawable = dilatingDotDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires the animator to produce Integer values; any other type throws
        // ClassCastException.
        this.drawable.setColor(((Integer) animator.getAnimatedValue()).intValue());
    }
}
