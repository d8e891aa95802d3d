/*
 * Draws a stroked ring split into a finished arc, starting at the top and running clockwise, and
 * an unfinished arc for the rest. setProgress clamps its value to 0–100 and asks for a redraw.
 */
package ir.syvotra.app.advertiser.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ir.syvotra.app.AdConfig;

/**
 * The ad video's round progress: a ring filled by the played share (written from its callers;
 * the config carries finished colour, stroke widths and unfinished colour).
 */
public class DonutProgress extends View {
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private final int max = 100;

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr, AdConfig config) {
        super(context, attrs, defStyleAttr);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setColor(config.adHeight);
        finishedPaint.setStrokeWidth(config.latitude);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setColor(config.timeoutMillis);
        unfinishedPaint.setStrokeWidth(config.longitude);
    }

    public void setProgress(int progress) {
        // Clamped so 130 becomes 100 and −5 becomes 0, keeping the sweep within one full turn.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = finishedPaint.getStrokeWidth();
        // The oval is inset by the finished stroke width on every side so the stroke stays inside
        // the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // With progress 25 the sweep is 90°: the unfinished arc starts at 0° (three o'clock) and
        // runs 270°, and the finished arc runs from −90° (twelve o'clock) for 90°.
        float sweep = 360f * progress / max;
        canvas.drawArc(bounds, -90f + sweep, 360f - sweep, false, unfinishedPaint);
        canvas.drawArc(bounds, -90f, sweep, false, finishedPaint);
    }
}
