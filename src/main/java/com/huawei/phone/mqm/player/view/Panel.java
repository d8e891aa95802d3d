/*
 * Slides a content child in and out beside a handle child inside a horizontal LinearLayout.
 * Touches on the handle go through a GestureDetector. A drag shifts the drawn children by mTrackX.
 * On release or click, a handler runs a 16 ms frame loop that moves mTrackX with constant
 * acceleration until it reaches 0 (open) or the content width (closed, with the content set to
 * GONE). The touch, click, draw and animation code share a single state field. It decides which
 * offset dispatchDraw applies. postProcess swaps the handle background and notifies
 * OnPanelListener once a move ends.
 */
package com.huawei.phone.mqm.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.irancell.R;
import com.huawei.ott.model.exception.UnhandleException;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;

public class Panel extends LinearLayout
{
    private static final String TAG = "Panel";

    /**
     * Base speed in dp per second; the constructor scales it by display density into
     * mMaximumMajorVelocity.
     */
    private static final float MAXIMUM_MAJOR_VELOCITY = 200.0F;

    /**
     * Base acceleration in dp per second squared, scaled by density the same way into
     * mMaximumAcceleration.
     */
    private static final float MAXIMUM_ACCELERATION = 2000.0F;

    /**
     * Frame spacing in milliseconds; each animation message is scheduled this far after the
     * previous target time.
     */
    private static final int ANIMATION_FRAME_DURATION = 16;

    private static final int MSG_ANIMATE = 1000;

    /**
     * Makes the handler choose direction and speed with prepareAnimation before running the first
     * frame.
     */
    private static final int MSG_PREPARE_ANIMATE = 2000;

    private final int mHandleId;

    private final int mContentId;

    private View mHandleBtn;

    private View mContent;

    private final Drawable mOpenedHandle;

    private final Drawable mClosedHandle;

    /**
     * Horizontal draw offset of the children in pixels: 0 is fully open and mContentWidth is
     * pushed fully out; doAnimation clamps it to that range.
     */
    private float mTrackX;

    private float mTrackY;

    /**
     * Speed in pixels per second; positive values move toward the closed end.
     */
    private float mVelocity;

    private float mAnimatedAcceleration;

    /**
     * Absolute uptime target of the next frame message, advanced by a fixed 16 ms per frame so
     * that handler delays do not shift the schedule.
     */
    private long mCurrentAnimationTime;

    /**
     * Uptime of the previous frame; the gap from it to now is the real time step used in the
     * motion equations.
     */
    private long mAnimationLastTime;

    private int mContentWidth;

    private int mContentHeight;

    /**
     * Gates doAnimation, so a frame message still queued after a move ends does nothing.
     */
    private boolean mAnimating;

    /**
     * True when the move closes the panel and false when it opens it; prepareAnimation may flip it
     * after a drag.
     */
    private boolean mIsShrinking;

    private final int mOrientation;

    private final int mMaximumMajorVelocity;

    private final int mMaximumAcceleration;

    private final PanelOnGestureListener mGestureListener;

    private final GestureDetector mGestureDetector;

    private State mState;

    private OnPanelListener panelListener;

    private OnDrawerScrollListener mOnDrawerScrollListener;

    /**
     * Set when the parent is a FrameLayout; each touch down or click then raises this panel above
     * its overlapping siblings.
     */
    private boolean mBringToFront;

    /**
     * -1 marks "no sample yet"; onDown resets all six sample fields to it.
     */
    private float curRawX;  //current raw x and y coordinate of touch event

    private float curRawY;

    private float curEventTime; //current eventTime of touch event

    private float lastRawX; //last raw x and y coordinate of touch event

    private float lastRawY;

    private float lastEventTime; //last eventTime of touch event

    /**
     * Valid range is 0 to 1; 0 turns off the width override in onMeasure and onFinishInflate.
     */
    private float mWeight;//小屏窗口占全屏窗口百分比

    /**
     * handler processing animation
     */
    private final ViewHandler mHandler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message m)
        {
            // Both message kinds end in doAnimation; only MSG_PREPARE_ANIMATE first resets speed
            // and direction.
            switch (m.what)
            {
                case MSG_ANIMATE:
                    doAnimation();
                    break;

                case MSG_PREPARE_ANIMATE:
                    prepareAnimation();
                    doAnimation();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * READY lies between moves, ABOUT_TO_ANIMATE follows a down or click that picked a direction,
     * TRACKING is a drag, FLYING follows a fling and CLICK is set by prepareAnimation otherwise;
     * doAnimation returns to READY at either end.
     */
    private enum State
    {
        /**
         * ABOUT_TO_ANIMATE: the state before the animation of opening or hiding the panel starts.
         */
        ABOUT_TO_ANIMATE, ANIMATING, READY, TRACKING, FLYING, CLICK
    }

    public interface OnDrawerScrollListener
    {
        void onScrollStarted();

        void onScrollEnded();
    }

    public void setOnPanelListener(OnPanelListener onPanelListener)
    {
        panelListener = onPanelListener;
    }

    public void setScrollListener(OnDrawerScrollListener listener)
    {
        mOnDrawerScrollListener = listener;
    }

    public interface OnPanelListener
    {
        /**
         * Callback invoked when the panel is opened
         */
        void onPanelOpened(Panel panel);

        /**
         * Callback invoked when the panel is closed.
         */
        void onPanelClosed(Panel panel);

        /**
         * Callback invoked on each step of the panel animation
         */
        void onBeingReadyPanelOpening(Panel panel);
    }

    /**
     * Turns handle gestures into drag offsets and fling speeds, keeping its own scroll sum for the
     * current gesture.
     */
    class PanelOnGestureListener implements GestureDetector.OnGestureListener
    {
        /**
         * Sum of negated scroll distances since the last down, which is how far the finger has
         * moved right in pixels.
         */
        float scrollX;

        float scrollY;

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent event, float x, float y)
        {
            Panel.this.mState = Panel.State.FLYING;

            float velocityX;
            float velocityY;
            // With fewer than two move samples, speed is measured from the down event to the last
            // move instead of between the last two moves.
            if (lastRawX == -1 && lastRawY == -1)
            {
                velocityX = (curRawX - motionEvent.getRawX()) / (curEventTime - motionEvent.getEventTime()) * 1000;
                velocityY = (curRawY - motionEvent.getRawY()) / (curEventTime - motionEvent.getEventTime()) * 1000;
            }
            else
            {
                // Example: lastRawX 380 at 1084 ms and curRawX 400 at 1100 ms give 20 / 16 * 1000
                // = 1250 px/s to the right.
                velocityX = (curRawX - lastRawX) / (curEventTime - lastEventTime) * 1000;
                velocityY = (curRawY - lastRawY) / (curEventTime - lastEventTime) * 1000;
            }


            // Orientation 1 is LinearLayout.VERTICAL; the constructor always sets HORIZONTAL, so
            // the X speed is used.
            Panel.this.mVelocity = Panel.this.mOrientation == 1 ? velocityY : velocityX;

            // Flings at 50 px/s or slower schedule nothing here.
            boolean isFling = Math.abs(Panel.this.mVelocity) > 50.0F;

            if (isFling)
            {
                // Acceleration takes the sign of the velocity, so the fling keeps speeding up in
                // its own direction until an end is reached.
                if (Panel.this.mVelocity > 0.0F)
                {
                    Panel.this.mAnimatedAcceleration = Panel.this.mMaximumAcceleration;
                }
                else
                {
                    Panel.this.mAnimatedAcceleration = -Panel.this.mMaximumAcceleration;
                }

                long now = SystemClock.uptimeMillis();
                mAnimationLastTime = now;
                mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
                mAnimating = true;
                mHandler.removeMessages(MSG_ANIMATE);
                mHandler.removeMessages(MSG_PREPARE_ANIMATE);
                mHandler
                        .sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE),
                                mCurrentAnimationTime);
            }
            // Returning false leaves the up event unconsumed, so the touch listener also schedules
            // MSG_PREPARE_ANIMATE, which replaces the message sent here.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent event)
        {
            scrollX = 0.0F;
            scrollY = 0.0F;

            lastRawX = curRawX = lastRawY = curRawY = -1;
            lastEventTime = curEventTime = -1;

            // Picks the direction at touch down: closing if the content is visible, otherwise
            // opening, which makes the content visible so a drag can reveal it.
            Panel.this.initChange();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float x,
                                float y)
        {
            Panel.this.mState = Panel.State.TRACKING;

            // GestureDetector reports x as positive when the finger moves left, so subtracting it
            // makes scrollX grow on rightward drags.
            scrollX -= x;
            // Clamped between fully shown (0) and fully pushed out; for example, a 500 px drag on
            // 300 px content gives 300.
            float tmpX = Panel.this.ensureRange(scrollX, 0, Panel.this.mContentWidth);

            /**
             * tmpY stays 0: the panel only moves horizontally.
             * */
            float tmpY = 0F;

            // The offset is updated only when it changes by more than the 1e-7 tolerance.
            if (!Panel.this.compareFloatingValue(tmpX, Panel.this.mTrackX)
                    || !Panel.this.compareFloatingValue(tmpY, Panel.this.mTrackY))
            {
                Panel.this.mTrackX = tmpX;
                Panel.this.mTrackY = tmpY;
            }
            Panel.this.invalidate();

            // Samples shift before the new event is read, so onFling sees the last two move
            // positions.
            lastRawX = curRawX;
            lastRawY = curRawY;
            lastEventTime = curEventTime;

            curRawX = moveEvent.getRawX();
            curRawY = moveEvent.getRawY();
            curEventTime = moveEvent.getEventTime();

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event)
        {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
        }

        @Override
        public void onShowPress(MotionEvent e)
        {
        }
    }

    /**
     * Feeds the handle's raw touches to the gesture detector and starts the settling animation on
     * release.
     */
    OnTouchListener touchListener = new OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            // Input arriving while ANIMATING is consumed without effect.
            if (Panel.this.mState == State.ANIMATING)
            {
                return true;
            }
            int action = event.getAction();
            boolean handled = false;
            // Action 0 is MotionEvent.ACTION_DOWN and action 1 is ACTION_UP.
            if (action == 0)
            {
                if (mOnDrawerScrollListener != null)
                {
                    mOnDrawerScrollListener.onScrollStarted();
                }
                if (mBringToFront)
                {
                    bringToFront();
                }
            }
            handled = mGestureDetector.onTouchEvent(event);
            // The listener's onFling and onSingleTapUp both return false, so an up event reaches
            // this branch and the panel settles from wherever the drag left mTrackX.
            if (!handled && action == 1)
            {
                long now = SystemClock.uptimeMillis();
                mAnimationLastTime = now;
                mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
                mAnimating = true;
                mHandler.removeMessages(MSG_ANIMATE);
                // Clearing both message kinds keeps a single frame loop running.
                mHandler.removeMessages(MSG_PREPARE_ANIMATE);
                mHandler
                        .sendMessageAtTime(mHandler.obtainMessage(MSG_PREPARE_ANIMATE),
                                mCurrentAnimationTime);
            }

            // Returning false lets the handle's own click handling run after the gesture detector.
            return false;
        }
    };

    OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (mBringToFront)
            {
                bringToFront();
            }
            // Starts frames directly, without prepareAnimation, only when initChange moves the
            // state out of READY; a touch on the handle already does that in onDown.
            if (initChange())
            {
                long now = SystemClock.uptimeMillis();
                mAnimationLastTime = now;
                mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
                mAnimating = true;
                mHandler.removeMessages(MSG_ANIMATE);
                mHandler.removeMessages(MSG_PREPARE_ANIMATE);
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE),
                        mCurrentAnimationTime);
            }
        }
    };

    /**
     * Reads the handle id, content id, optional handle drawables and width fraction from the Panel
     * styleable; throws IllegalArgumentException if either id is missing.
     */
    public Panel(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
        RuntimeException e = null;

        // Reads a fraction with base 1; values outside 0 to 1 become 0, which disables the width
        // override.
        mWeight = a.getFraction(5,1,1,0);
        if(mWeight < 0 || mWeight > 1){
            mWeight = 0;
        }

        mOpenedHandle = a.getDrawable(6);
        mClosedHandle = a.getDrawable(7);

        mHandleId = a.getResourceId(2, 0);
        if (mHandleId == 0)
        {
            e = new IllegalArgumentException(
                    a.getPositionDescription()
                            + ": The handle attribute is required and must refer "
                            + "to a valid child.");
        }

        mContentId = a.getResourceId(3, 0);
        if (mContentId == 0)
        {
            // If both ids are missing, this message replaces the handle one.
            e = new IllegalArgumentException(
                    a.getPositionDescription()
                            + ": The content attribute is required and must refer "
                            + "to a valid child.");
        }

        // The error is held until after recycle so the TypedArray is released even when
        // construction fails.
        a.recycle();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float xPixelsPerSecond = MAXIMUM_MAJOR_VELOCITY * dm.density;
        float accelerationPixelsPerSecondSquared = MAXIMUM_ACCELERATION * dm.density;
        // Adding 0.5 before the int cast rounds: at density 2.0, 400.5 becomes 400 and 4000.5
        // becomes 4000.
        mMaximumMajorVelocity = (int) (xPixelsPerSecond + 0.5f);
        mMaximumAcceleration = (int) (accelerationPixelsPerSecondSquared + 0.5f);

        if (e != null)
        {
            throw e;
        }

        mOrientation = Panel.HORIZONTAL;
        setOrientation(mOrientation);
        mState = State.READY;
        mGestureListener = new PanelOnGestureListener();
        mGestureDetector = new GestureDetector(mGestureListener);
        // Disabled so that holding the handle does not switch the detector into long-press mode.
        mGestureDetector.setIsLongpressEnabled(false);
        setBaselineAligned(false);
    }

    public View getHandle()
    {
        return mHandleBtn;
    }

    public View getContent()
    {
        return mContent;
    }

    /**
     * Acts only when READY and the wanted state differs from isOpen(), and returns whether a
     * change began; an animated open shows the content first so prepareAnimation can start the
     * offset at the content width.
     */
    public boolean setOpen(boolean open, boolean shouldAnimate)
    {
        if (mState == State.READY && isOpen() ^ open)
        {
            mIsShrinking = !open;
            if (shouldAnimate)
            {
                mState = State.ABOUT_TO_ANIMATE;
                if (!mIsShrinking)
                {
                    mContent.setVisibility(View.VISIBLE);
                }
                long now = SystemClock.uptimeMillis();
                mAnimationLastTime = now;
                mCurrentAnimationTime = now + ANIMATION_FRAME_DURATION;
                mAnimating = true;
                mHandler.removeMessages(MSG_ANIMATE);
                mHandler.removeMessages(MSG_PREPARE_ANIMATE);
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_PREPARE_ANIMATE),
                        mCurrentAnimationTime);
            }
            else
            {
                // Without animation the visibility flips at once, and postProcess updates the
                // handle and the listener.
                mContent.setVisibility(open ? View.VISIBLE : View.GONE);
                postProcess();
            }
            return true;
        }
        return false;
    }

    /**
     * Open means only that the content is visible; the animation sets GONE only when it reaches
     * the closed end.
     */
    public boolean isOpen()
    {
        return mContent.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // A missing handle or content child throws UnhandleException naming the id.
        mHandleBtn = findViewById(mHandleId);
        if (mHandleBtn == null)
        {
            String name = getResources().getResourceEntryName(mHandleId);
            throw new UnhandleException("Your Panel "
                    + "must have a child View whose id attribute is 'R.id." + name + "'");
        }
        mHandleBtn.setClickable(true);
        mHandleBtn.setOnTouchListener(touchListener);
        mHandleBtn.setOnClickListener(clickListener);

        mContent = findViewById(mContentId);
        if (mContent == null)
        {
            String name = getResources().getResourceEntryName(mContentId);
            throw new UnhandleException("Your Panel "
                    + "must have a child View whose id attribute is 'R.id." + name + "'");
        }

        // Removing and re-adding fixes the child order to handle first and content second,
        // whatever the layout order was.
        removeView(mHandleBtn);
        removeView(mContent);
        addView(mHandleBtn);
        addView(mContent);

        if (mClosedHandle != null)
        {
            mHandleBtn.setBackgroundDrawable(mClosedHandle);
        }
        mContent.setClickable(true);
        // The panel starts closed, with the closed handle background if one was given.
        mContent.setVisibility(View.GONE);


        // With a width fraction, the content fills the panel, whose width onMeasure then fixes.
        if (mWeight > 0) {
           ViewGroup.LayoutParams layout =  mContent.getLayoutParams();
           layout.width = LayoutParams.MATCH_PARENT;
           mContent.setLayoutParams(layout);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ViewParent vp = getParent();
        // FrameLayout children overlap, so raising the panel keeps it above its siblings while it
        // moves.
        if (vp != null && vp instanceof FrameLayout)
        {
            mBringToFront = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a parent 1080 px wide with fraction 0.4 gives an exact width of 432 px, using
        // the parent's width from its last layout; a closed panel measures normally.
        if (mWeight > 0 && mContent.getVisibility() == VISIBLE) {
            View p = (View) getParent();
            if (p != null) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (p.getWidth() * mWeight), MeasureSpec.EXACTLY);
            }

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Stored for the drag range and for the closed end of the animation.
        mContentWidth = mContent.getWidth();
        mContentHeight = mContent.getHeight();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Before an opening move, the children are drawn shifted by the full content width, so the
        // newly visible content stays out of view until frames bring it in.
        if (mState == State.ABOUT_TO_ANIMATE && !mIsShrinking)
        {
            int dw = mOrientation == 1 ? mContentHeight
                    : mContentWidth;
            canvas.translate(dw, 0);
        }

        // In these states the children are drawn at the current offset; other states draw them at
        // rest.
        if ((mState == State.TRACKING) || (mState == State.FLYING)
                || (mState == State.CLICK))
        {
            canvas.translate(mTrackX, mTrackY);
        }
        super.dispatchDraw(canvas);
    }

    private float ensureRange(float v, int min, int max)
    {
        return Math.min(Math.max(v, min), max);
    }

    /**
     * Returns true only when it moves the state from READY to ABOUT_TO_ANIMATE; in any other state
     * nothing changes.
     */
    public boolean initChange()
    {
        boolean toDo = false;
        if (mState == State.READY)
        {
            mState = State.ABOUT_TO_ANIMATE;
            mIsShrinking = (mContent.getVisibility() == View.VISIBLE);
            if (!mIsShrinking)
            {
                mContent.setVisibility(View.VISIBLE);
            }
            toDo = true;
        }
        return toDo;
    }

    /**
     * Runs when a move ends; it swaps the handle background and calls onPanelClosed or
     * onPanelOpened only when the final visibility matches mIsShrinking.
     */
    private void postProcess()
    {
        boolean opened = mContent.getVisibility() == View.VISIBLE;
        if (!opened && mIsShrinking)
        {
            if (mClosedHandle != null)
            {
                mHandleBtn.setBackgroundDrawable(mClosedHandle);
            }
        }
        else if (opened && !mIsShrinking)
        {
            if (mOpenedHandle != null)
            {
                mHandleBtn.setBackgroundDrawable(mOpenedHandle);
            }
        }

        DebugLog.info(TAG, "panelListener: " + panelListener);
        if (panelListener != null)
        {
            DebugLog.info(TAG, "mIsShrinking: " + mIsShrinking);
            DebugLog.info(TAG, "isOpened: " + opened);
            if (mIsShrinking && !opened)
            {
                panelListener.onPanelClosed(this);
            }
            else if (!mIsShrinking && opened)
            {
                panelListener.onPanelOpened(this);
            }
        }
    }

    private boolean compareFloatingValue(float value1, float value2)
    {
        float valueDiff = Math.abs(value1 - value2);

        /* compare float value */
        return valueDiff < 1e-7;
    }

    /**
     * Closing moves right with positive speed and acceleration, and opening moves left with
     * negative ones, both at the density-scaled maximums.
     */
    private void prepareAnimation()
    {
        if (mIsShrinking)
        {
            mVelocity = mMaximumMajorVelocity;
            mAnimatedAcceleration = mMaximumAcceleration;
        }
        else
        {
            mVelocity = -mMaximumMajorVelocity;
            mAnimatedAcceleration = -mMaximumAcceleration;
            // Opening from rest starts with the offset at 0, so it is set to the content width,
            // the hidden end.
            if (Panel.this.mTrackX == 0.0F && mState == State.ABOUT_TO_ANIMATE)
            {
                Panel.this.mTrackX = Panel.this.mContentWidth;
            }
        }

        // After a drag the nearer end wins: with 300 px content, closing from offset 100 (below
        // 150) reverses to reopen, and opening from offset 200 (above 150) reverses to close.
        if (mState == State.TRACKING)
        {
            if (mIsShrinking)
            {
                if (mOrientation == Panel.HORIZONTAL
                        && Math.abs(mTrackX) < Float.parseFloat(mContentWidth / 2 + "") )
                {
                    mVelocity = -mVelocity;
                    mAnimatedAcceleration = -mAnimatedAcceleration;
                    mIsShrinking = !mIsShrinking;
                }
            }
            else
            {
                if (mOrientation == Panel.HORIZONTAL
                        && Math.abs(mTrackX) > mContentWidth / 2.0F)
                {
                    mVelocity = -mVelocity;
                    mAnimatedAcceleration = -mAnimatedAcceleration;
                    mIsShrinking = !mIsShrinking;
                }
            }
        }

        // Any state other than FLYING or TRACKING becomes CLICK, so dispatchDraw applies mTrackX
        // during the frames.
        if (mState != State.FLYING && mState != State.TRACKING)
        {
            mState = Panel.State.CLICK;
        }
    }

    /**
     * Each frame applies constant-acceleration motion over the real time since the last frame,
     * then either stops at an end or schedules the next frame 16 ms after the previous target.
     */
    private void doAnimation()
    {
        if (mAnimating)
        {
            if (panelListener != null)
            {
                // Called on every frame, before the position update.
                panelListener.onBeingReadyPanelOpening(this);
            }
            long now = SystemClock.uptimeMillis();
            float t = (now - mAnimationLastTime) / 1000.0F;
            float oldVel = mVelocity;
            // Example: v 400 px/s, a 4000 px/s² and t 0.016 s move the offset by 6.4 + 0.512 =
            // 6.912 px, and v becomes 464.
            mVelocity = mVelocity + (mAnimatedAcceleration * t);
            mAnimationLastTime = now;
            mTrackX = mTrackX + (oldVel * t)
                    + (0.5F * mAnimatedAcceleration * t * t);
            // Passing 0 ends the move open, with the content still visible.
            if (mTrackX < 0.0F)
            {
                mTrackX = 0.0F;
                mState = State.READY;
                mAnimating = false;
            }
            else if (mTrackX > mContentWidth)
            {
                // Passing the width ends the move closed; the content is hidden and the offset
                // stays at the width.
                mTrackX = mContentWidth;
                mContent.setVisibility(View.GONE);
                mState = State.READY;
                mAnimating = false;
            }
            invalidate();
            if (!mAnimating)
            {
                // Runs once per move, after the final redraw is requested.
                postProcess();
            }
            else
            {
                mCurrentAnimationTime += ANIMATION_FRAME_DURATION;
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_ANIMATE),
                        mCurrentAnimationTime);
            }

        }
    }
}
