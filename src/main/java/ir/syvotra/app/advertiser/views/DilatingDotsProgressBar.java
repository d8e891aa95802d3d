/*
 * Draws a row of white filled dots whose count and radius come from the style config. It also
 * keeps flags its callers read. showNow and hideNow set the running and dismissed flags, then run
 * the show or hide runnable directly on the calling thread. startAnimations and stopAnimations
 * flip the animate flag and ask for a redraw.
 */
package ir.syvotra.app.advertiser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ir.syvotra.app.HideProgressRunnable;
import ir.syvotra.app.ShowProgressRunnable;
import ir.syvotra.app.ViewStyleConfig;

/**
 * The ad video's buffering indicator: a row of dots shown while the video buffers (written from
 * its callers; the config gives the dot count and radius).
 */
public class DilatingDotsProgressBar extends View {
    public boolean dismissed;
    public boolean isRunning;
    public boolean shouldAnimate;
    public long startTime = -1L;
    private final int dotCount;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr, ViewStyleConfig config) {
        super(context, attrs, defStyleAttr);
        dotCount = config.count;
        radius = config.textSize;
        paint.setColor(Color.WHITE);
    }

    public void showNow() {
        dismissed = false;
        isRunning = true;
        new ShowProgressRunnable(this).run();
    }

    public void hideNow() {
        dismissed = true;
        new HideProgressRunnable(this).run();
    }

    public void startAnimations() {
        shouldAnimate = true;
        invalidate();
    }

    public void stopAnimations() {
        shouldAnimate = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // size is one dot's diameter; each dot takes a diameter and a diameter-wide gap follows
        // all but the last, so the width is size × (2 × count − 1), e.g. radius 5 with 3 dots
        // gives 10 × 5 = 50 plus padding.
        int size = (int) (radius * 2);
        setMeasuredDimension(resolveSize(size * (dotCount * 2 - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < dotCount; i++) {
            // Centres sit four radii apart, one diameter of gap between dots, which matches the
            // width measured above.
            canvas.drawCircle(getPaddingLeft() + radius + i * radius * 4, cy, radius, paint);
        }
    }
}
