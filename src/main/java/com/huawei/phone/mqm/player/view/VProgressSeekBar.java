/*
 * Draws a vertical seek bar as a RelativeLayout holding four stacked track layers, each an
 * ImageView inside a bottom-gravity LinearLayout, plus a thumb ImageView pinned to the bottom edge
 * and raised by its bottom margin. Three values drive it: prograss1 from setSecondaryProgress,
 * prograss2 from setTopProgress, and prograss3 from setProgress or touch. setPrograss3 clamps
 * prograss3 by the progress model, then measureProgress resizes every layer and the thumb. The
 * first onMeasure with a known height runs measureProgress once, and every onMeasure reapplies the
 * drawable resources. Touch positions become progress values reported through
 * OnThirdProgressSeekBarChangeListener, and a flag blocks programmatic setProgress during a
 * gesture.
 */
package com.huawei.phone.mqm.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.irancell.R;
import com.huawei.ott.utils.DebugLog;

/**
 * Progress grows upward from the bottom edge, because each layer container uses bottom gravity and
 * the thumb is aligned to the parent bottom.
 */
public class VProgressSeekBar extends RelativeLayout {

    private static final String TAG = "VProgressSeekBar";

    /**
     * These layer names pick a branch in measureInit; any other name, such as the empty string
     * passed for the main layer, matches neither branch.
     */
    private static final String LAYER_SECONDE_PROGRESS = "SECONDE_PROGRESS";

    private static final String LAYER_TOP = "TOP";

    private static final String LAYER_PROGRESS = "PROGRESS";

    // 进度默认的宽度
    private static final int PROGRESS_WIDTH = 5;
    //第二个进度在第三个进度之前
    public static final int MODEL_PROGRESS_BETWEEN = 0;
    //第二个进度在第三个进度之后
    public static final int MODEL_PROGRESS_LESS = 1;
    //只有第三进度和第四个进度
    public static final int MODEL_PROGRESS_NORMAL = 2;

    /**
     * Chosen by the XML attribute cornerModel in init, where only the text NO in any letter case
     * selects MODEL_CORNER_NO; the choice changes the stacking order of layers 2 and 3 and how
     * measureInit sizes them.
     */
    public static final int MODEL_CORNER_YES = 0;

    public static final int MODEL_CORNER_NO = 1;

    /**
     * Set once measureProgress has run from onMeasure with a positive height, so later measure
     * passes skip that full layout step.
     */
    private boolean isInited = false;

    /**
     * Full-length background track, sized to prograssHeight between the two shrink insets.
     */
    private ImageView imageView0;

    /**
     * Layer for prograss1.
     */
    private ImageView imageView1;

    /**
     * Layer for prograss2; it only gets a background in MODEL_PROGRESS_BETWEEN.
     */
    private ImageView imageView2;

    /**
     * Layer for prograss3, the value the thumb follows.
     */
    private ImageView imageView3;

    /**
     * Containers with bottom gravity; in corner model NO their own height is set to the progress
     * fraction, so they cut off the top of the image inside.
     */
    private LinearLayout layout0;

    private LinearLayout layout1;

    private LinearLayout layout2;

    private LinearLayout layout3;

    /**
     * Added last in init, so it is drawn above all four layers.
     */
    private ImageView thumbView;

    // 进度的背景资源Id列表
    private int[] resids = { -1, -1, -1, -1 };

    /**
     * -1 means no thumb background; any other value is applied on the next onMeasure.
     */
    private int thumbRes = -1;

    /**
     * Inset at the top and bottom of the track; a value of 0 or less is replaced by half the thumb
     * height in measureProgress.
     */
    private int shrink = 0; // 收缩的

    /**
     * Last thumb height from measureProgress, taken from thumbBarHeight or the thumb view.
     */
    private int thumbHeight = 0; // 滑块的高度

    /**
     * Divisor in every progress-to-pixel conversion, so it must be nonzero before a size-dependent
     * call runs.
     */
    private int max = 100; // 总的进度

    /**
     * Secondary value, kept in [0, max]; in the BETWEEN and LESS models it is also the upper limit
     * for prograss3.
     */
    private int prograss1 = 0;

    /**
     * Only assigned in MODEL_PROGRESS_BETWEEN, where it is the lower limit for prograss3;
     * otherwise it stays at its last value, 0 unless set before.
     */
    private int prograss2 = 0;

    /**
     * Main value that the thumb and layer 3 show.
     */
    private int prograss3 = 0;

    private int lastH = 0;

    /**
     * Read by setPrograss3, the touch listener and the background code for layer 2.
     */
    private int progressModel = MODEL_PROGRESS_NORMAL;

    /**
     * When true, drags in MODEL_PROGRESS_BETWEEN are applied even if the press fell outside
     * [prograss2, prograss1].
     */
    private boolean isOutMove = false;

    /**
     * True from ACTION_DOWN to ACTION_UP or ACTION_CANCEL; while it is true, setProgress does
     * nothing.
     */
    public boolean mIsActionMove = false;

    /**
     * Fixed track height from attributes; -1 makes the code use getHeight() instead.
     */
    private int progressHeight = -1;

    /**
     * Fixed thumb height from attributes; -1 makes measureProgress read the thumb view's height.
     */
    private int thumbBarHeight = -1;

    /**
     * Null means no callbacks; each call site checks for it.
     */
    private OnThirdProgressSeekBarChangeListener seekBarChangeListener = null;

    // 控件宽度
    private int width = 0;

    // 控件高度
    private int height = 0;

    // 进度条的高度
    private int prograssHeight = 0;

    /**
     * Width given to every layer image and container.
     */
    private int prograssWidth = PROGRESS_WIDTH;

    // 设置四个进度条的边角是否为圆角, 默认为圆角
    private int cornerModel = MODEL_CORNER_YES;

    public VProgressSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public VProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styled attributes are skipped in the layout editor. The indices follow the seekBarExt
        // attribute order, and -1 for the heights means fall back to measured sizes. The other
        // constructors keep prograssWidth at PROGRESS_WIDTH.
        if (!isInEditMode()) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.seekBarExt);
            prograssWidth = (int) ta.getDimension(0, PROGRESS_WIDTH);
            progressHeight = (int) ta.getDimension(1, -1);
            thumbBarHeight = (int) ta.getDimension(2, -1);
            Log.d(TAG, "prograssWidth:" + prograssWidth);
            ta.recycle();
        }
        init(context, attrs);
    }

    public VProgressSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * @return the imageView0
     */
    public ImageView getImageView0() {
        return imageView0;
    }

    /**
     * @param imageView0 the imageView0 to set
     */
    public void setImageView0(ImageView imageView0) {
        // Only replaces the reference used by the sizing code; the view added in init stays in the
        // hierarchy.
        this.imageView0 = imageView0;
    }

    /**
     * @return the imageView1
     */
    public ImageView getImageView1() {
        return imageView1;
    }

    /**
     * @param imageView1 the imageView1 to set
     */
    public void setImageView1(ImageView imageView1) {
        this.imageView1 = imageView1;
    }

    /**
     * @return the imageView2
     */
    public ImageView getImageView2() {
        return imageView2;
    }

    /**
     * @param imageView2 the imageView2 to set
     */
    public void setImageView2(ImageView imageView2) {
        this.imageView2 = imageView2;
    }

    /**
     * @return the imageView3
     */
    public ImageView getImageView3() {
        return imageView3;
    }

    /**
     * @param imageView3 the imageView3 to set
     */
    public void setImageView3(ImageView imageView3) {
        this.imageView3 = imageView3;
    }

    /**
     * @return the thumbView
     */
    public ImageView getThumbView() {
        return thumbView;
    }

    /**
     * @param thumbView the thumbView to set
     */
    public void setThumbView(ImageView thumbView) {
        this.thumbView = thumbView;
    }

    /**
     * @return the shrink
     */
    public int getShrink() {
        return shrink;
    }

    /**
     * @param shrink the shrink to set
     */
    public void setShrink(int shrink) {
        // A positive value takes effect on the next measureProgress and is kept instead of half
        // the thumb height.
        this.shrink = shrink;
    }

    /**
     * @return the max
     */
    public int getMax() {
        return max;
    }

    /**
     * @param max the max to set
     */
    public void setMax(int max) {
        // Stored without clamping the current values or relayout; the new max is used from the
        // next conversion on.
        this.max = max;
    }

    public int[] getProgressDrawableResources() {
        // Returns the stored array itself, so writes to it change the resources applied on the
        // next measure.
        return resids;
    }

    /**
     * 设置进度背景资源
     *
     * @param resids 资源ID列表，包括四个成员，分别对应:
     *              第一个进度背景、第二个进度背景、第三个进度背景、第四个进度背景
     */
    public void setProgressDrawableResources(int[] resids) {
        // A null array throws NullPointerException here, before the length check can report.
        if (resids.length != 4) {
            throw new RuntimeException("array ‘int[] resids’ length is not 4 !");
        }
        // The array is kept, not copied, and setProgressBackgrounds applies it on the next
        // onMeasure.
        this.resids = resids;
    }

    public int getThumbResource() {
        return thumbRes;
    }

    public void setThumbResource(int resid) {
        this.thumbRes = resid;
    }

    public int getTertiaryProgress() {
        // Returns prograss1, the value set by setSecondaryProgress.
        return prograss1;
    }

    public void setSecondaryProgress(int prograss) {
        // Clamps to [0, max]; for example, with max 100, 150 becomes 100 and -5 becomes 0.
        if (this.max < prograss) {
            this.prograss1 = this.max;
        } else if (prograss <= 0) {
            this.prograss1 = 0;
        } else {
            this.prograss1 = prograss;
        }
        // Refreshes the shared height field that measureProgress later reads.
        if (progressHeight != -1) {
            height = progressHeight;
        } else {
            height = getHeight();
        }

        // Before the view has a height the value is only stored; measureProgress draws it later.
        if (height > 0) {
            setP(imageView1, layout1, prograss1, LAYER_SECONDE_PROGRESS);
        }
    }

    public int getTopProgress() {
        return prograss2;
    }

    public boolean isInited() {
        return isInited;
    }

    public void setTopProgress(int prograss) {

        Log.d(TAG, "setTopProgress-->>" + prograss);
        // Ignored in every other model, so prograss2 keeps its old value there.
        if (progressModel == MODEL_PROGRESS_BETWEEN) {
            if (this.max < prograss) {
                this.prograss2 = this.max;
            } else if (prograss <= 0) {
                this.prograss2 = 0;
            } else {
                this.prograss2 = prograss;
            }

            // The local width shadows the field and gates the update on the view having been laid
            // out.
            int width = getWidth();
            if (width > 0) {
                setP(imageView2, layout2, this.prograss2, LAYER_TOP);
            }
        }
    }

    private void setP(ImageView imageView, LinearLayout layout, int prograss, String layerP) {
        // measureInit uses prograssHeight and shrink from the last measureProgress, so before that
        // has run the layer gets zero height.
        measureInit(imageView, layout, prograss, layerP);
    }

    public void setProgressModel(int progressModel) {
        // Any unrecognised value falls back to MODEL_PROGRESS_NORMAL.
        if (progressModel == MODEL_PROGRESS_BETWEEN) {
            this.progressModel = MODEL_PROGRESS_BETWEEN;
        } else if (progressModel == MODEL_PROGRESS_LESS) {
            this.progressModel = MODEL_PROGRESS_LESS;
        } else {
            this.progressModel = MODEL_PROGRESS_NORMAL;
        }
    }

    public int getProgress() {
        return prograss3;
    }

    public void setProgress(int prograss) {

        // The listener gets fromUser false here, which tells it apart from touch updates.
        if (!mIsActionMove) {
            setPrograss3(prograss);
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(this, this.prograss3, false);
            }
        }
    }

    public void setFirstAndSecondProgress(int progress) {
        // The secondary value is set first because in the BETWEEN and LESS models it caps
        // prograss3, so the new progress is clamped against the new cap, not the old one.
        setSecondaryProgress(progress);
        setProgress(progress);
    }

    private void setPrograss3(int prograss) {
        // Keeps prograss3 in [prograss2, prograss1]; with prograss1 80 and prograss2 20, input 90
        // gives 80, input 10 gives 20 and input 50 stays 50.
        if (progressModel == MODEL_PROGRESS_BETWEEN) {
            if (this.prograss1 <= prograss) {
                this.prograss3 = this.prograss1;
            } else if (prograss <= this.prograss2) {
                this.prograss3 = this.prograss2;
            } else {
                this.prograss3 = prograss;
            }
        } else if (progressModel == MODEL_PROGRESS_LESS) {
            // Caps at prograss1 and floors at 0; with prograss1 60, input 75 gives 60.
            if (this.prograss1 <= prograss) {
                this.prograss3 = this.prograss1;
            } else if (prograss <= 0) {
                this.prograss3 = 0;
            } else {
                this.prograss3 = prograss;
            }
        } else {
            if (this.max < prograss) {
                this.prograss3 = this.max;
            } else if (prograss <= 0) {
                this.prograss3 = 0;
            } else {
                this.prograss3 = prograss;
            }
        }

        // This local height shadows the field; measureProgress below uses the field.
        int height;
        if (progressHeight != -1) {
            height = progressHeight;
        } else {
            height = getHeight();
        }
        if (height > 0) {
            RelativeLayout.LayoutParams paramsThumb =
                    (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
            // The long cast keeps the product from overflowing int; with prograss3 50, max 100,
            // height 200 and thumbHeight 20, the margin is 50*180/100 = 90 pixels.
            paramsThumb.bottomMargin =
                    (int) ((long) this.prograss3 * (height - thumbHeight) / this.max);
            thumbView.setLayoutParams(paramsThumb);
        }
        // Recomputes thumbHeight and then sets the thumb margin again with the field height, so
        // the final position uses fresh sizes.
        measureProgress();
    }

    private void measureProgress() {
        // Must come first, because shrink and the thumb margin both depend on it.
        if (thumbBarHeight != -1) {
            thumbHeight = thumbBarHeight;
        } else {
            thumbHeight = thumbView.getHeight();
        }
        DebugLog.debug(TAG,"thumbHeight" + thumbHeight);
        // The half-thumb inset lines the thumb centre up with both track ends.
        if (this.shrink <= 0) {
            this.shrink = thumbHeight / 2;
        }
        // With height 200 and shrink 10 the track length is 180 pixels.
        prograssHeight = height - shrink * 2;

        // Layer 0 always spans the whole track, whatever the progress values.
        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) imageView0.getLayoutParams();
        params0.bottomMargin = shrink;
        params0.topMargin = shrink;
        params0.height = prograssHeight;
        params0.width = prograssWidth;
        Log.d("www", "params0:" + params0.width + "  " + params0.height);
        imageView0.setLayoutParams(params0);
        if (lastH == 0) {
            lastH = imageView0.getHeight();
        }
        // Layer 2 is sized after layer 1, and in the corner model its LAYER_TOP branch also sizes
        // layer 3; the empty-name call only has an effect in corner model NO.
        this.measureInit(imageView1, layout1, this.prograss1, LAYER_SECONDE_PROGRESS);
        this.measureInit(imageView2, layout2, this.prograss2, LAYER_TOP);
        this.measureInit(imageView3, layout3, this.prograss3, "");
        RelativeLayout.LayoutParams paramsThumb =
                (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        // Same formula as in setPrograss3, now using the thumbHeight recomputed above.
        paramsThumb.bottomMargin =
                (int) ((long) this.prograss3 * (height - thumbHeight) / this.max);
        thumbView.setLayoutParams(paramsThumb);
    }

    public void setIsOutMove(boolean isOutMove) {
        this.isOutMove = isOutMove;
    }

    private OnTouchListener touchListener = new OnTouchListener() {

        // Y of the ACTION_DOWN, kept for the whole gesture so each move is measured from the press
        // point.
        private int lastY = 0;

        // prograss3 at ACTION_DOWN; moves add their offset to it, so rounding errors do not build
        // up across events.
        private int lastPrograss = 0;

        // 是否是在剧头，剧尾进行拖动
        private boolean isMove = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "ACTION_DOWN");
                    // From here until UP or CANCEL, setProgress calls are dropped.
                    mIsActionMove = true;
                    if (null != seekBarChangeListener) {
                        seekBarChangeListener.onStartTrackingTouch(VProgressSeekBar.this);
                    }
                    lastY = (int) event.getY();
                    // Maps the press to an absolute value, with y counted from the top; with max
                    // 100, height 200 and thumbHeight 20, y = 100 gives 100 - 100/180*90 = 50 and
                    // y = 10 gives 100.
                    int dProg3 =
                            (int) (VProgressSeekBar.this.max - (double) VProgressSeekBar.this.max
                                    / (VProgressSeekBar.this.height
                                    - VProgressSeekBar.this.thumbHeight) * (lastY
                                    - VProgressSeekBar.this.thumbHeight / 2));
                    Log.d(TAG, "ACTION_DOWN -> y = " + lastY + ", max = " + VProgressSeekBar.this.max
                            + ",width = " + VProgressSeekBar.this.width
                            + ", thumbHeight = " + thumbHeight);
                    // In the BETWEEN model a press outside [prograss2, prograss1] moves nothing
                    // and leaves isMove false.
                    if (progressModel == MODEL_PROGRESS_BETWEEN
                            && (dProg3 > VProgressSeekBar.this.prograss1 || dProg3 < VProgressSeekBar.this.prograss2)) {
                        this.isMove = false;
                    } else {
                        setPrograss3(dProg3);
                        Log.d(TAG, "ACTION_DOWN setPrograss3 dProg3 = " + dProg3);
                        if (seekBarChangeListener != null) {

                            Log.d(TAG, "ACTION_DOWN onProgressChanged prograss3 = "
                                    + VProgressSeekBar.this.prograss3);
                            seekBarChangeListener.onProgressChanged(VProgressSeekBar.this,
                                    VProgressSeekBar.this.prograss3, true);
                        }
                        this.isMove = true;
                    }

                    // Stored in every case, so a later drag starts from the current value even if
                    // the press was rejected.
                    this.lastPrograss = prograss3;
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "ACTION_MOVE");
                    // A gesture rejected at ACTION_DOWN is ignored unless isOutMove is set.
                    if (progressModel == MODEL_PROGRESS_BETWEEN && !isOutMove
                            && !isMove) {
                        break;
                    } else {
                        int y = (int) event.getY();
                        // Negated because screen y grows downward while progress grows upward;
                        // with height 200, thumbHeight 20 and max 100, dragging up 36 pixels adds
                        // 36*100/180 = 20.
                        int dy = -(y - lastY);
                        Log.d(TAG, "y:" + y + " dy:" + dy);
                        dProg3 =
                                (int) ((long) dy * VProgressSeekBar.this.max / (VProgressSeekBar.this.height - VProgressSeekBar.this.thumbHeight));

                        dProg3 += lastPrograss;
                        setPrograss3(dProg3);

                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onProgressChanged(VProgressSeekBar.this,
                                    prograss3, true);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "ACTION_UP");
                    mIsActionMove = false;
                    boolean isChange = false;

                    // Applies the final offset in the same way as ACTION_MOVE, under the same
                    // condition.
                    if (progressModel != MODEL_PROGRESS_BETWEEN || isOutMove || isMove) {
                        int y = (int) event.getY();
                        int dy = -(y - lastY);
                        dProg3 =
                                (int) ((long) dy * VProgressSeekBar.this.max / (VProgressSeekBar.this.height - VProgressSeekBar.this.thumbHeight));
                        // True only when the total offset maps to a nonzero change, so a tap
                        // without a drag sends no extra onProgressChanged here.
                        isChange = (dProg3 != 0);
                        dProg3 += lastPrograss;
                        setPrograss3(dProg3);
                        Log.d(TAG, "ACTION_UP -> y= " + y + ", dy= " + dy + ", dProg3 = " + dProg3);
                    }

                    if (seekBarChangeListener != null) {
                        if (isChange) {
                            Log.d(TAG, "ACTION_UP -> onProgressChanged prograss3 = "
                                    + VProgressSeekBar.this.prograss3);
                            seekBarChangeListener.onProgressChanged(VProgressSeekBar.this,
                                    VProgressSeekBar.this.prograss3, true);
                        }

                        // onStopTrackingTouch follows only gestures accepted at ACTION_DOWN, even
                        // though onStartTrackingTouch was sent for every press.
                        if (isMove) {
                            seekBarChangeListener.onStopTrackingTouch(VProgressSeekBar.this);
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG, "ACTION_CANCEL");
                    // Progress stays at the value from the last move; only the flag and the stop
                    // callback are handled.
                    mIsActionMove = false;
                    if (seekBarChangeListener != null && isMove) {
                        seekBarChangeListener.onStopTrackingTouch(VProgressSeekBar.this);
                    }
                    break;

                default:
                    break;
            }

            // Consuming every event, including ACTION_DOWN, is what keeps the rest of the gesture
            // coming to this listener.
            return true;
        }

    };

    private void init(Context context, AttributeSet attrs) {

        if (null != attrs) {
            // Read with no namespace, so it only matches an unprefixed cornerModel attribute in
            // XML.
            String corners = attrs.getAttributeValue(null, "cornerModel");
            if (null != corners && corners.equalsIgnoreCase("NO")) {
                setCornerModel(MODEL_CORNER_NO);
            }
        }

        // Every layer container is prograssWidth wide, centred horizontally, and as tall as the
        // parent.
        LayoutParams params = new RelativeLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);

        imageView0 = new ImageView(context);
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);
        layout0 = new LinearLayout(context);
        layout0.setOrientation(LinearLayout.VERTICAL);
        layout0.setGravity(Gravity.BOTTOM);
        layout0.addView(imageView0, layoutParams0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(layout0, params);

        LayoutParams params1 =
                new RelativeLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);

        imageView1 = new ImageView(context);
        // At construction resids still holds its -1 defaults, so these checks do nothing then;
        // setProgressBackgrounds applies the real resources during onMeasure.
        if (resids[1] != -1) {
            imageView1.setBackgroundResource(resids[1]);
        }
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);
        layout1 = new LinearLayout(context);
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout1.setGravity(Gravity.BOTTOM);
        layout1.addView(imageView1, layoutParams1);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(layout1, params1);

        // In the corner model layer 2 is added before layer 3, so layer 3 is drawn on top of it.
        if (cornerModel == MODEL_CORNER_YES) {
            LayoutParams params2 =
                    new RelativeLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);

            imageView2 = new ImageView(context);
            if (resids[2] != -1 && progressModel == MODEL_PROGRESS_BETWEEN) {
                imageView2.setBackgroundResource(resids[2]);
            }
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);
            layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout2.setGravity(Gravity.BOTTOM);
            layout2.addView(imageView2, layoutParams2);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(layout2, params2);
        }

        LayoutParams params3 =
                new RelativeLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);
        imageView3 = new ImageView(context);
        if (resids[3] != -1) {
            imageView3.setBackgroundResource(resids[3]);
        }
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);
        layout3 = new LinearLayout(context);
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setGravity(Gravity.BOTTOM);
        layout3.addView(imageView3, layoutParams3);

        // Aligned to the parent bottom so the bottom margins set in measureInit count from the
        // bar's lower edge.
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(layout3, params3);

        // Without corners layer 2 is added after layer 3, so it is drawn over layer 3.
        if (cornerModel != MODEL_CORNER_YES) {
            LayoutParams params2 =
                    new RelativeLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);

            imageView2 = new ImageView(context);
            if (resids[2] != -1 && progressModel == MODEL_PROGRESS_BETWEEN) {
                imageView2.setBackgroundResource(resids[2]);
            }
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(prograssWidth, LayoutParams.MATCH_PARENT);
            layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout2.setGravity(Gravity.BOTTOM);
            layout2.addView(imageView2, layoutParams2);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(layout2, params2);
        }

        // The thumb wraps its content, and its bottom margin is later set from prograss3.
        LayoutParams paramsThumb =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        thumbView = new ImageView(context);
        if (thumbRes != -1) {
            thumbView.setBackgroundResource(thumbRes);
        }
        paramsThumb.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(thumbView, paramsThumb);

        setOnTouchListener(touchListener);
    }

    /**
     * Runs on every onMeasure, so resource changes made after construction show up on the next
     * measure pass.
     */
    private void setProgressBackgrounds() {
        if (resids[0] != -1 && imageView0 != null) {
            imageView0.setBackgroundResource(resids[0]);
        }

        if (resids[1] != -1 && imageView1 != null) {
            imageView1.setBackgroundResource(resids[1]);
        }

        // Layer 2 only gets its drawable in MODEL_PROGRESS_BETWEEN.
        if (resids[2] != -1 && imageView2 != null && progressModel == MODEL_PROGRESS_BETWEEN) {
            imageView2.setBackgroundResource(resids[2]);
        }

        if (resids[3] != -1 && imageView3 != null) {

            imageView3.setBackgroundResource(resids[3]);

            LinearLayout.LayoutParams params3 =
                    (LinearLayout.LayoutParams) imageView3.getLayoutParams();
            Log.d("www", "params:" + params3.width + "  " + params3.height);
            imageView3.setLayoutParams(params3);

        }
        if (thumbRes != -1 && thumbView != null) {
            thumbView.setBackgroundResource(thumbRes);
        }
    }

    /**
     * Any value other than MODEL_CORNER_YES is stored as MODEL_CORNER_NO.
     */
    private void setCornerModel(int model) {
        if (model == MODEL_CORNER_YES) {
            this.cornerModel = MODEL_CORNER_YES;
        } else {
            this.cornerModel = MODEL_CORNER_NO;
        }
    }

    private void measureInit(ImageView imageView, LinearLayout layout, int prograss, String layerP) {

        // Without corners the image keeps full length and its container's height reveals the
        // progress part; the layer name is not used in this branch.
        if (cornerModel == MODEL_CORNER_NO) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.bottomMargin = shrink;
            params.topMargin = shrink;
            // With prograssHeight 180 and shrink 10 the image is 190 pixels, and progress 50 of
            // 100 gives a container 95 pixels tall.
            params.height = (int) (prograssHeight + shrink);
            params.width = prograssWidth;

            int right1 =
                    (int) ((long) prograss * params.height / max);
            imageView.setLayoutParams(params);

            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.width = prograssWidth;
            layoutParams.height = right1;
            layout.setLayoutParams(layoutParams);
        } else {
            try {
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // In the corner model the image itself is resized; with prograssHeight 180 and max
                // 100, progress 20 gives 36 pixels.
                int right1 =
                        (int) ((long) prograss * prograssHeight / max);
                // Layer 2 spans up to prograss3, and layer 3 covers only the part from prograss2
                // to prograss3; with prograss2 20 and prograss3 50, layer 2 is 90 pixels and layer
                // 3 is 54 pixels with bottom margin shrink + 36.
                if (layerP.equals(LAYER_TOP)) {

                    int right3 = (int) ((long) prograss3 * prograssHeight / max);
                    params.bottomMargin = shrink;
                    params.topMargin = shrink;
                    params.height = right3;
                    params.width = prograssWidth;
                    imageView.setLayoutParams(params);

                    LinearLayout.LayoutParams params3 =
                            (LinearLayout.LayoutParams) imageView3.getLayoutParams();
                    params3.height = (right3 - right1);
                    // When prograss3 is below prograss2 the difference is negative and is clamped
                    // to an empty segment.
                    if (params3.height <= 0) {
                        params3.height = 0;
                    }
                    params3.bottomMargin = (shrink + right1);
                    params3.topMargin = shrink;
                    params3.width = prograssWidth;
                    imageView3.setLayoutParams(params3);

                } else if (layerP.equals(LAYER_SECONDE_PROGRESS)) {

                    // Layer 1 is simply cut to its own fraction of the track.
                    params.bottomMargin = shrink;
                    params.topMargin = shrink;
                    params.height = right1;
                    params.width = prograssWidth;
                    imageView.setLayoutParams(params);
                }
            } catch (Exception e) {
                // Any exception, such as a failed cast of the layout params, is printed and not
                // rethrown.
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getHeight() here holds the size from the last layout, so unless progressHeight is fixed,
        // initialization waits for a measure pass after the first layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setProgressBackgrounds();

        if (progressHeight != -1) {
            height = progressHeight;
        } else {
            height = getHeight();
        }
        DebugLog.debug(TAG,"height:" + height);

        // measureProgress only runs once from here; later resizes are handled by the setters,
        // which call measureInit or setPrograss3.
        if (height > 0 && !isInited) {
            measureProgress();
            isInited = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("www", "onDraw");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.d("www", "onFinishInflate");
    }

    /**
     * Sets the image content, which is separate from the background applied from thumbRes.
     */
    public void setThumb(Drawable thumb) {
        thumbView.setImageDrawable(thumb);
    }

    /**
     * onProgressChanged gets fromUser true for touch updates and false for setProgress.
     */
    public interface OnThirdProgressSeekBarChangeListener {

        void onStartTrackingTouch(VProgressSeekBar seekBar);

        void onStopTrackingTouch(VProgressSeekBar seekBar);

        void onProgressChanged(VProgressSeekBar seekBar, int progress, boolean fromUser);
    }

    /**
     * Replaces any earlier listener; passing null turns callbacks off.
     */
    public void setOnSeekBarChangeListener(OnThirdProgressSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }
}
