package com.huawei.playerinterface.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.popupwindow.HAMessageStyle;

import java.util.Random;

/**
 * The fingerprint over the video: the user id shown for a while (duration, s) at a random place
 * of the parent view, every interval (s), while enabled. updateFingerPrint is called on each tick
 * of the display loop.
 */
public class HAFingerPrint {

    private final View parent;
    private final HAMessageStyle style;
    private final FingerPrintPara para;
    private final TextView text;
    private final PopupWindow window;
    private final Random random = new Random();

    private boolean started = false;
    private long shownAt = -1;
    private long hiddenAt = 0;

    public HAFingerPrint(Context context, View parent, HAMessageStyle style, FingerPrintPara para) {
        this.parent = parent;
        this.style = style;
        this.para = para;
        text = new TextView(context);
        window = new PopupWindow(text, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setTouchable(false);
    }

    /** Applies the current style and user id to the text. */
    public void refreashParam() {
        text.setText(para.getFingerPrintUserID());
        if (style.getSTYLE_FONTSIZE() > 0) {
            text.setTextSize(style.getSTYLE_FONTSIZE());
        }
        text.setTextColor(parseColor(style.getSTYLE_FONTCOLOR(), Color.WHITE));
        text.setBackgroundColor(parseColor(style.getSTYLE_BKCOLOR(), Color.TRANSPARENT));
        if (style.getSTYLE_OPACITY() > 0) {
            text.setAlpha(Math.min(100, style.getSTYLE_OPACITY()) / 100f);
        }
    }

    private static int parseColor(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public void setFingerPrintsetProperties(HASetParam type, Object value) {
        switch (type) {
            case FINGER_PRINT:
                para.setFingerPrintEnable((Integer) value);
                break;
            case FINGER_PRINT_CONTENT:
                para.setFingerPrintUserID((String) value);
                break;
            case FINGER_PRINT_DURATION:
                para.setFingerPrintDuration(((Number) value).floatValue());
                break;
            case FINGER_PRINT_INTERVAL:
                para.setFingerPrintInterval((Integer) value);
                break;
            case FINGER_PRINT_FONTSIZE:
                style.setSTYLE_FONTSIZE((Integer) value);
                break;
            case FINGER_PRINT_FONTCOLOR:
                style.setSTYLE_FONTCOLOR((String) value);
                break;
            case FINGER_PRINT_BKCOLOR:
                style.setSTYLE_BKCOLOR((String) value);
                break;
            case FINGER_PRINT_OPACITY:
                style.setSTYLE_OPACITY((Integer) value);
                break;
            default:
                return;
        }
        refreashParam();
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        hide();
    }

    /** The parent moved or changed size: the text is placed again at its next showing. */
    public void onParentViewChange() {
        hide();
    }

    public void updateFingerPrint() {
        long now = SystemClock.elapsedRealtime();
        boolean enabled = started && para.getFingerPrintEnable() == 1 && parent.getWindowToken() != null;
        if (!enabled) {
            hide();
            return;
        }
        if (shownAt >= 0) {
            if (now - shownAt >= (long) (para.getFingerPrintDuration() * 1000)) {
                hide();
            }
        } else if (now - hiddenAt >= para.getFingerPrintInterval() * 1000L) {
            int x = random.nextInt(Math.max(1, parent.getWidth() / 2));
            int y = random.nextInt(Math.max(1, parent.getHeight() / 2));
            window.showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
            shownAt = now;
        }
    }

    private void hide() {
        if (shownAt >= 0) {
            hiddenAt = SystemClock.elapsedRealtime();
        }
        shownAt = -1;
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
