/*
 * Draws a text watermark holding the user id over the parent view, in a TextView added to the
 * parent's own parent. start attaches the view, begins a cycle and picks a random position;
 * updateFingerPrint, called repeatedly by the owner, shows the text for the first duration seconds
 * of each interval and moves it when a new interval begins; stop hides and detaches it.
 * setFingerPrintsetProperties writes one value into the shared style or parameter object, then
 * refreashParam reapplies text, size, colors and opacity.
 */
package com.huawei.playerinterface.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.popupwindow.HAMessageStyle;

import java.util.Random;

/**
 * Shows the user id as a watermark over the video: every interval seconds it appears at a random
 * place for duration seconds. The owner calls updateFingerPrint on each tick of its loop.
 */
public class HAFingerPrint {
    private final View parent;
    private final HAMessageStyle style;
    private final FingerPrintPara para;
    private final TextView textView;
    private final Random random = new Random();
    private boolean running = false;
    /**
     * elapsedRealtime at the start of the current interval, reset by start and at each interval
     * rollover.
     */
    private long cycleStart = 0;

    public HAFingerPrint(Context context, View parent, HAMessageStyle style, FingerPrintPara para) {
        this.parent = parent;
        this.style = style;
        this.para = para;
        this.textView = new TextView(context);
        this.textView.setVisibility(View.GONE);
    }

    /** Applies the current style and text to the watermark view. */
    public void refreashParam() {
        textView.setText(para.getFingerPrintUserID());
        textView.setTextSize(style.getSTYLE_FONTSIZE());
        if (style.getSTYLE_FONTCOLOR() != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad color set through properties fails here.
            textView.setTextColor(Color.parseColor(style.getSTYLE_FONTCOLOR()));
        }
        if (style.getSTYLE_BKCOLOR() != null) {
            textView.setBackgroundColor(Color.parseColor(style.getSTYLE_BKCOLOR()));
        }
        // Opacity is a percentage: 100 gives alpha 1.0, 50 gives 0.5.
        textView.setAlpha(style.getSTYLE_OPACITY() / 100f);
    }

    public void setFingerPrintsetProperties(HASetParam type, Object value) {
        switch (type) {
            case FINGER_PRINT:
                para.setFingerPrintEnable((Integer) value);
                break;
            case FINGER_PRINT_CONTENT:
                para.setFingerPrintUserID((String) value);
                break;
            case FINGER_PRINT_FONTCOLOR:
                style.setSTYLE_FONTCOLOR((String) value);
                break;
            case FINGER_PRINT_BKCOLOR:
                style.setSTYLE_BKCOLOR((String) value);
                break;
            case FINGER_PRINT_FONTSIZE:
                style.setSTYLE_FONTSIZE((Integer) value);
                break;
            case FINGER_PRINT_OPACITY:
                style.setSTYLE_OPACITY((Integer) value);
                break;
            case FINGER_PRINT_DURATION:
                // Parsed from toString so that a numeric value of any boxed type, an Integer 3 or
                // a Float 2.5, becomes a float.
                para.setFingerPrintDuration(Float.valueOf(value.toString()));
                break;
            case FINGER_PRINT_INTERVAL:
                para.setFingerPrintInterval((Integer) value);
                break;
            default:
                return;
        }
        refreashParam();
    }

    public void start() {
        // The watermark is a sibling of the parent view, so it is added only when the parent sits
        // in a ViewGroup and only if not yet attached; a second start adds nothing more.
        if (textView.getParent() == null && parent.getParent() instanceof ViewGroup) {
            ((ViewGroup) parent.getParent()).addView(textView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        running = true;
        cycleStart = SystemClock.elapsedRealtime();
        placeRandomly();
    }

    public void stop() {
        running = false;
        textView.setVisibility(View.GONE);
        if (textView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textView.getParent()).removeView(textView);
        }
    }

    /** Shows the watermark during the first duration seconds of each interval. */
    public void updateFingerPrint() {
        if (!running || para.getFingerPrintEnable() != 1) {
            textView.setVisibility(View.GONE);
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - cycleStart;
        long interval = para.getFingerPrintInterval() * 1000L;
        // An interval of 0 or less never rolls over, so the text shows only during the first
        // duration seconds after start. Example: interval 10 and duration 3 show the text from 0
        // to 3 s, hide it from 3 to 10 s, then move it and show it again.
        if (interval > 0 && elapsed >= interval) {
            cycleStart = SystemClock.elapsedRealtime();
            elapsed = 0;
            placeRandomly();
        }
        textView.setVisibility(elapsed < para.getFingerPrintDuration() * 1000f ? View.VISIBLE : View.GONE);
    }

    public void onParentViewChange() {
        placeRandomly();
    }

    private void placeRandomly() {
        // Offsets fall within the top-left half of the parent in each direction; Math.max keeps
        // the bound at least 1, since nextInt throws on 0, which a width or height of 0 or 1 would
        // give.
        textView.setX(parent.getLeft() + random.nextInt(Math.max(1, parent.getWidth() / 2)));
        textView.setY(parent.getTop() + random.nextInt(Math.max(1, parent.getHeight() / 2)));
    }
}
