/*
 * Draws an on/off switch from four bitmaps, a background and a knob for each state, and toggles it
 * by touch. onTouch updates nowChoose from drags or taps, notifies the listener and calls
 * invalidate. onDraw then picks bitmaps and a clamped knob offset from that state.
 */
package com.huawei.phone.mqm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.R;

public class SlipButton extends View implements View.OnTouchListener {

    private boolean enabled = true;

    /**
     * Records whether nowX has been set; while it is false, the next onDraw sets nowX to half the
     * background width plus one.
     */
    private boolean flag = false;

    private boolean nowChoose = false;

    /**
     * When true, onDraw centres the knob on nowX instead of placing it at a fixed edge.
     */
    private boolean onSlip = false;
    /**
     * Set by a move so that the following ACTION_UP does not toggle as well.
     */
    private boolean moveFlag = false;
    private float nowX = 0;

    private OnChangedListener changeListener;

    private Bitmap bgOn, bgOff, slipOnBtn, slipOffBtn;

    private Rect btnOn, btnOff;

    /**
     * Set by setOnChangedListener; callbacks fire only once it is true.
     */
    private boolean isChgLsnOn = false;
    Matrix matrix = null;
    Paint paint = null;

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlipButton(Context context) {
        super(context);
        init();
    }

    /**
     * Sets the state without notifying the listener. The off case leaves flag false, so the next
     * draw replaces nowX with the half-width default.
     */
    public void setChecked(boolean check) {
        if (check) {
            flag = true;
            nowChoose = true;
            nowX = 0;
        } else {
            flag = false;
            nowChoose = false;
            nowX = 80;
        }
    }
    public boolean isChecked()
    {
        return nowChoose;
    }
    /**
     * Only gates onTouch; it does not call View.setEnabled.
     */
    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    private void init() {
        matrix = new Matrix();
        paint = new Paint();
        this.bgOn = BitmapFactory.decodeResource(getResources(),
                R.drawable.mqm_check_on_btn);
        this.bgOff = BitmapFactory.decodeResource(getResources(),
                R.drawable.mqm_check_off_btn);
        this.slipOnBtn = BitmapFactory.decodeResource(getResources(),
                R.drawable.mqm_switch_on_btn);
        this.slipOffBtn = BitmapFactory.decodeResource(getResources(),
                R.drawable.mqm_switch_off_btn);

        // Knob rectangles sit at the left edge of the background and, for the off state, at its
        // right edge; for example, a background 100 wide with a knob 40 wide gives btnOff.left 60.
        this.btnOn = new Rect(0, 0, slipOnBtn.getWidth(), slipOnBtn.getHeight());
        this.btnOff = new Rect(bgOff.getWidth() - slipOnBtn.getWidth(), 0,
                bgOff.getWidth(), slipOnBtn.getHeight());

        setOnTouchListener(this);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setDither(false);

        if (!flag) {
            // The width is halved as an integer before conversion, so a width of 101 gives 50 and
            // nowX becomes 51.
            this.nowX = Float.parseFloat(String.valueOf(this.bgOn.getWidth()/2))+1;
            flag=true;
        }

        if (this.nowChoose) {
            canvas.drawBitmap(this.bgOn, matrix, paint);
        } else {
            canvas.drawBitmap(this.bgOff, matrix, paint);
        }

        float x = 0;
        if (this.onSlip) {
            if (this.nowX >= this.bgOn.getWidth()) {
                x = this.bgOn.getWidth() - this.slipOnBtn.getWidth() / 2;
            } else {
                x = this.nowX - Float.parseFloat(String.valueOf(this.slipOnBtn.getWidth()/2));
            }
        } else {
            if (this.nowChoose) {
                x = btnOn.left;
            } else {
                x = btnOff.left;
            }
        }

        // Keeps the knob inside the background; with the 100 and 40 widths above, x stays within 0
        // to 60.
        if (x < 0) {
            x = 0;
        } else if (x > bgOn.getWidth() - this.slipOnBtn.getWidth()) {
            x = bgOn.getWidth() - this.slipOnBtn.getWidth();
        }
        if (nowChoose) {
            canvas.drawBitmap(this.slipOnBtn, x, 0, paint);
        } else {
            canvas.drawBitmap(this.slipOffBtn, x, 0, paint);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (enabled) {
            switch (event.getAction()) {
                // A drag sets the state from the finger position: at or right of half the
                // background width means on. The listener is told only when the state actually
                // changes during the drag.
                case MotionEvent.ACTION_MOVE:
                    nowX = event.getX();
                    onSlip = false;
                    boolean lastChoose = nowChoose;
                    if (event.getX() >= Float.parseFloat(String.valueOf(this.bgOn.getWidth()/2))) {
                        nowChoose = true;
                    } else {
                        nowChoose = false;
                    }
                    if (isChgLsnOn && lastChoose != nowChoose) {
                        changeListener.onChanged(nowChoose);
                    }
                    moveFlag = true;
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                // A release with no move in between counts as a tap; it flips the state and always
                // notifies the listener.
                case MotionEvent.ACTION_UP:
                    if (!moveFlag)
                    {
                        nowChoose = !nowChoose;
                        if (isChgLsnOn)
                        {
                            changeListener.onChanged(nowChoose);
                        }
                    }

                    moveFlag = false;
                    break;
                default:

                    break;
            }
            // Redraws for every handled event and consumes it; when disabled, the event is left
            // for other handlers.
            invalidate();
            return true;
        } else
            return false;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        isChgLsnOn = true;
        this.changeListener = listener;
    }

    /**
     * Receives the new checked state after a change made by the user.
     */
    public interface OnChangedListener {
        void onChanged(boolean checkState);
    }

}
