/*
 * A horizontal seek bar built from stacked, vertically centred strips and a draggable thumb
 * ImageView inside a RelativeLayout. All of these are created in init. Touch events on the whole
 * view turn the finger's x position into a value in [0, max]. setPrograss3 clamps that value and
 * calls measureProgress, which resizes the strips through their layout params and moves the thumb
 * by its left margin. The usable width comes from the styled progressWidth attribute or from the
 * measured width, and is picked up in onMeasure; the first layout runs once that width is
 * positive. Touch updates reach the listener with fromUser true; setProgress reports with fromUser
 * false and is ignored while a finger is down.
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
 * 自定义进度条
 *
 */
public class HProgressSeekBar extends RelativeLayout {
    private static final String TAG = "HProgressSeekBar";

    private static final String LAYER_PROGRESS = "PROGRESS";

    private static final String LAYER_SECONDE_PROGRESS = "SECONDE_PROGRESS";

    private static final String LAYER_TOP = "TOP";

    /**
     * Default strip height in pixels, replaced by the styled height when the two-argument
     * constructor reads attributes.
     */
    private static final int PROGRESS_HEIGHT = 5;

    /**
     * Progress models: in the BETWEEN model a press only counts when it lands between prograss2
     * and prograss1. The other models let the thumb move freely.
     */
    public static final int MODEL_PROGRESS_BETWEEN = 0;

    public static final int MODEL_PROGRESS_LESS = 1;

    public static final int MODEL_PROGRESS_NORMAL = 2;

    /**
     * Corner models choose how strips are sized in measureInit, and whether layout2 is added below
     * or above layout3.
     */
    public static final int MODEL_CORNER_YES = 0;

    public static final int MODEL_CORNER_NO = 1;

    private LinearLayout layout0, layout3, layout1, layout2;

    private ImageView imageView0, imageView3, imageView1, imageView2, thumbView; // 0=背景;1=已缓冲;2=最底层;3=播放进度;4=拖动按钮;

    private int lastH = 0;

    private boolean touchEnable = true;

    private int progressModel = MODEL_PROGRESS_NORMAL;

    /**
     * Drawable ids for the four strips, with -1 meaning none. They are applied by
     * setProgressBackgrounds during onMeasure.
     */
    private int[] resids = new int[] { -1, -1, -1, -1 }; // 0=背景;1=已缓冲;2=最底层;3=播放进度;

    private int thumbRes = -1;

    // [shrink;progressWidth-shrink]
    private int shrink = 0;

    // 小按钮的宽度
    private int thumbWidth = 0;

    private int max = 100;// 总值

    private int prograss1 = 0, prograss2 = 0, prograss3 = 0;// 每块进度值

    private boolean isInited = false;

    private boolean isOutMove = false;

    /**
     * Effective total width used for all math: either progressWidth, or the width from the
     * previous layout pass.
     */
    private int width = 0;

    /**
     * Track length between the two insets: width - 2 * shrink. Do not confuse it with
     * progressWidth, which is the styled width or -1.
     */
    private int prograssWidth = 0;
    
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. While it is set, setProgress ignores
     * programmatic updates, so the thumb is not moved under the finger.
     */
    public boolean  mIsActionMove= false;

    /**
     * Width from the seekExt styleable, or -1 when not given; when set, it takes priority over the
     * measured width.
     */
    private int progressWidth = -1;

    private int prograssHeigt = PROGRESS_HEIGHT;

    public interface OnProgressSeekBarChangeListener {
        void onProgressChanged(HProgressSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(HProgressSeekBar seekBar);

        void onStopTrackingTouch(HProgressSeekBar seekBar);
    }

    private OnProgressSeekBarChangeListener seekBarChangeListener = null;

    private int cornerModel = MODEL_CORNER_YES;

    /**
     * Converts touch positions to progress. All drag math is relative to the press point (lastX
     * and lastPrograss), so rounding errors do not build up across MOVE events. The span width -
     * thumbWidth must be positive for the divisions below.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        private int lastX = 0;

        private boolean isMove = false;

        private int lastPrograss = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // When touch is disabled, every event is consumed with no effect, so mIsActionMove
            // keeps whatever value it had.
            if (!touchEnable) {
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Log.d(TAG, "ACTION_DOWN");
                    // Set before any listener call and cleared by ACTION_UP or ACTION_CANCEL in this
                    // listener.
                    mIsActionMove = true;
                    if (seekBarChangeListener != null) {
                        seekBarChangeListener.onStartTrackingTouch(HProgressSeekBar.this);
                    }

                    lastX = (int) event.getX();

                    // Maps the press position so that a thumb centred on the finger gives the
                    // value. Example: width 220, thumbWidth 20, max 100, x 110 gives 100 / 200 *
                    // (110 - 10) = 50.
                    int dProg3 = (int) (((double) max / (double) (width - thumbWidth) * (lastX - thumbWidth / 2)));

                    Log.d(TAG, "ACTION_DOWN -> x = " + lastX + ", max = " + max + ",width = " + width
                            + ", thumbWidth = " + thumbWidth);

                    // In the BETWEEN model, a press outside [prograss2, prograss1] leaves the
                    // progress alone and marks the gesture as not moving. Later MOVE and UP events
                    // are then skipped unless isOutMove is set.
                    if (progressModel == MODEL_PROGRESS_BETWEEN && (dProg3 > prograss1 || dProg3 < prograss2)) {
                        isMove = false;
                    } else {
                        setPrograss3(dProg3);
                        Log.d(TAG, "ACTION_DOWN setPrograss3 dProg3 = " + dProg3);

                        if (seekBarChangeListener != null) {
                            Log.d(TAG, "ACTION_DOWN onProgressChanged prograss3 = " + prograss3);
                            seekBarChangeListener.onProgressChanged(HProgressSeekBar.this, prograss3, true);
                        }
                        isMove = true;
                    }
                    // Stored after clamping, so later deltas are added to the value the thumb
                    // actually shows.
                    lastPrograss = prograss3; // 记录第一次按下的进度
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "ACTION_MOVE");
                    if (!(progressModel == MODEL_PROGRESS_BETWEEN) || isOutMove || isMove) {

                        int x = (int) event.getX();
                        int dx, delta, dProg3;
                        dx = x - lastX;

                        // 根据移动距离换算成对应的进度
                        delta = (int) (((long) dx * (long) max) / (width - thumbWidth));
                        dProg3 = delta + lastPrograss; // 加上按下时的进度

                        setPrograss3(dProg3);

                        if (seekBarChangeListener != null) {
                            seekBarChangeListener.onProgressChanged(HProgressSeekBar.this, prograss3, true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "ACTION_UP");
                    mIsActionMove = false;
                    boolean isChange = false;
                    if (!(progressModel == MODEL_PROGRESS_BETWEEN) || isOutMove || isMove) {

                        int x = (int) event.getX();
                        int dx, delta, dProg3;
                        dx = x - lastX;
                        // 根据移动距离换算成对应的进度
                        delta = (int) (((long) dx * (long) max) / (width - thumbWidth));

                        // A release within less than one progress unit of the press gives delta 0.
                        // No extra onProgressChanged is sent then, because DOWN or MOVE already
                        // reported that value.
                        if (delta != 0) {
                            isChange = true;
                        } else {
                            isChange = false;
                        }

                        dProg3 = delta + lastPrograss; // 加上按下时的进度

                        setPrograss3(dProg3);
                        Log.d(TAG, "ACTION_UP -> x= " + x + ", dx= " + dx + ", dProg3 = " + dProg3);
                    }

                    if (seekBarChangeListener != null) {
                        if (isChange) {
                            Log.d(TAG, "ACTION_UP -> onProgressChanged prograss3 = " + prograss3);
                            seekBarChangeListener.onProgressChanged(HProgressSeekBar.this, prograss3, true);
                        }

                        // onStopTrackingTouch is sent only when the press counted. A BETWEEN-model
                        // press outside the range gets a start callback but no stop callback.
                        if (isMove) {
                            seekBarChangeListener.onStopTrackingTouch(HProgressSeekBar.this);
                        }
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    mIsActionMove = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    public HProgressSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Reads height (index 0, default 5) and width (index 1, default -1) from seekExt before init,
     * so the strips are created with the styled height. Preview mode skips this and keeps the
     * defaults.
     */
    public HProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
            if (!isInEditMode()) {
                TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.seekExt);
                prograssHeigt = (int)typeArray.getDimension(0, 5);
                progressWidth = (int)typeArray.getDimension(1, -1);
                DebugLog.debug(TAG, "prograssHeigt" + prograssHeigt);
                typeArray.recycle();
            }
        init(context, attrs);
    }

    /**
     * Does not read seekExt, so it keeps PROGRESS_HEIGHT and a progressWidth of -1.
     */
    public HProgressSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void setTouchEnable(boolean b) {
        touchEnable = b;
    }

    public void setThumbViewGone() {
        if (thumbView != null) {
            thumbView.setVisibility(View.GONE);
        }
    }

    public int getMax() {
        return max;
    }

    /**
     * Only stores the new maximum: the current progress is neither rescaled nor redrawn until the
     * next setPrograss3.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Stores the caller's array itself; it must hold exactly four ids, else a RuntimeException is
     * thrown. The backgrounds appear at the next onMeasure.
     */
    public void setProgressDrawableResources(int[] resids) {
        if (resids.length != 4) {
            throw new RuntimeException("array ‘int[] resids’ length is not 4 !");
        }
        this.resids = resids;
    }

    public void setThumbResource(int thumbRes) {
        this.thumbRes = thumbRes;
    }

    private void setP(ImageView imageView, LinearLayout layout, int progress, String layerP) {
        measureInit(imageView, layout, progress, layerP);
    }
    
    public int getProgress(){
        return prograss3;
    }
    
    /**
     * Programmatic update: during a touch gesture the call is dropped and the listener is not
     * told, so the thumb is not pulled from under the finger.
     */
    public void setProgress(int progress) {
    	DebugLog.debug(TAG, "setProgress:" + progress);
    	if (!mIsActionMove) {
    		setPrograss3(progress);
    		if (seekBarChangeListener != null) {
    			seekBarChangeListener.onProgressChanged(HProgressSeekBar.this, prograss3, false);
    		}
    	}
    }

    /**
     * Clamps into [0, max], for example 130 with max 100 becomes 100 and -5 becomes 0. It then
     * lays the bar out again, so it needs thumbView and imageView0 to exist, which init ensures.
     */
    private void setPrograss3(int progress) {
        Log.d(TAG, "setPrograss3 progress:" + progress);
        if (max < progress) {
            prograss3 = max;
        } else if (progress <= 0) {
            prograss3 = 0;
        } else {
            prograss3 = progress;
        }
        measureProgress();// 调整进度条
    }

    private void measureProgress() {
        // Uses the thumb's laid-out width, which is 0 before the first layout. In that case shrink
        // stays 0 and is computed again on a later call.
        thumbWidth = thumbView.getWidth();

        // 开始和结束两端需要缩进的距离
        if (shrink <= 0) {
            // Insets each end by half the thumb, so the thumb centre can reach both ends of the
            // track. It is set only once, when first positive.
            shrink = thumbWidth / 2;
        }
        //打印seekbar的宽度
        DebugLog.debug(TAG, "measureProgress width:" + width);
        if(width == 0 && progressWidth != -1){
            width = progressWidth;
        }

        // Example: width 220 with a 20-pixel thumb gives shrink 10 and a 200-pixel track.
        prograssWidth = width - shrink * 2;
        // 设置进度(0的进度)
        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams)imageView0.getLayoutParams();
        params0.leftMargin = shrink;
        params0.rightMargin = shrink;
        params0.height = prograssHeigt;
        params0.width = prograssWidth;
        imageView0.setLayoutParams(params0);

        if (lastH == 0) {
            lastH = imageView0.getHeight();
        }

        // 设置进度(1的进度)
        measureInit(imageView1, layout1, prograss1, LAYER_SECONDE_PROGRESS);
        // 设置进度(2的进度)
        measureInit(imageView2, layout2, prograss2, LAYER_TOP);
        // 设置进度(3的进度)
        measureInit(imageView3, layout3, prograss3, "");

        RelativeLayout.LayoutParams paramsThumb = (RelativeLayout.LayoutParams)thumbView.getLayoutParams();
        if(max == 0){
            paramsThumb.leftMargin = 0;
        }else{
            // The thumb's left edge moves across width - thumbWidth. Example: progress 50 of 100
            // with width 220 and thumb 20 gives margin 100, which puts the thumb centre at 110,
            // that is shrink plus half the track. The long math avoids int overflow.
            paramsThumb.leftMargin = (int)((long)prograss3 * (long)(width - thumbWidth) / (long)max);
        }
        thumbView.setLayoutParams(paramsThumb);
    }

    /**
     * 设置是否有效移动
     */
    public void setIsOutMove(boolean b) {
        isOutMove = b;
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {

        Log.d(TAG, "---init---");
        // The unnamespaced attribute cornerModel="NO" (case ignored) must be read before the
        // strips below are built, because it decides their stacking order.
        if (attrs != null) {

            String corners = attrs.getAttributeValue(null, "cornerModel");
            if (corners != null) {
                if (corners.equalsIgnoreCase("NO")) {
                    setCornerModel(MODEL_CORNER_NO);
                }
            }

        }
        LinearLayout.LayoutParams layoutParams0;
        LinearLayout.LayoutParams layoutParams1;
        LinearLayout.LayoutParams layoutParams2;
        LinearLayout.LayoutParams layoutParams3;
        RelativeLayout.LayoutParams params;
        RelativeLayout.LayoutParams params1;
        RelativeLayout.LayoutParams params2;
        RelativeLayout.LayoutParams params3;

        // 外框
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

        // 每一个进度的宽,和高
        imageView0 = new ImageView(context);
        layoutParams0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

        layout0 = new LinearLayout(context);
        layout0.setOrientation(LinearLayout.HORIZONTAL);
        layout0.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
        layout0.addView(imageView0, layoutParams0);

        params.addRule(RelativeLayout.CENTER_VERTICAL);

        // Views added later draw on top. The order is layout0, then layout1, then layout2 and
        // layout3 in an order set by cornerModel, with the thumb added last so it stays above
        // every strip.
        addView(layout0, params);

        // 已经缓存的进度
        params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

        imageView1 = new ImageView(context);
        // During construction resids still holds its initial -1 entries, so these checks fail
        // here. Backgrounds are set later by setProgressBackgrounds.
        if (resids[1] != -1) {
            imageView1.setBackgroundResource(resids[1]);
        }
        layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

        layout1 = new LinearLayout(context);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout1.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
        layout1.addView(imageView1, layoutParams1);

        params1.addRule(RelativeLayout.CENTER_VERTICAL);

        addView(layout1, params1);

        if (cornerModel == MODEL_CORNER_YES) {

            params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

            imageView2 = new ImageView(context);
            // The layer-2 drawable is used only in the BETWEEN progress model, here and in
            // setProgressBackgrounds.
            if (resids[2] != -1 && progressModel == MODEL_PROGRESS_BETWEEN) {
                imageView2.setBackgroundResource(resids[2]);
            }
            layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

            layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.HORIZONTAL);
            layout2.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
            layout2.addView(imageView2, layoutParams2);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);

            addView(layout2, params2);
        }

        // 已经播放的进度
        params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, prograssHeigt);
        imageView3 = new ImageView(context);

        if (resids[3] != -1) {
            imageView3.setBackgroundResource(resids[3]);
        }
        layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

        layout3 = new LinearLayout(context);
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        layout3.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
        layout3.addView(imageView3, layoutParams3);

        params3.addRule(RelativeLayout.CENTER_VERTICAL);

        addView(layout3, params3);

        if (cornerModel != MODEL_CORNER_YES) {
            params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

            imageView2 = new ImageView(context);
            if (resids[2] != -1 && progressModel == MODEL_PROGRESS_BETWEEN) {
                imageView2.setBackgroundResource(resids[2]);
            }
            layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, prograssHeigt);

            layout2 = new LinearLayout(context);
            layout2.setOrientation(LinearLayout.HORIZONTAL);
            layout2.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
            layout2.addView(imageView2, layoutParams2);

            params2.addRule(RelativeLayout.CENTER_VERTICAL);

            addView(layout2, params2);
        }

        RelativeLayout.LayoutParams paramsThumb = null;
        paramsThumb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 可移动按钮
        thumbView = new ImageView(context);
        if (thumbRes != -1) {
            thumbView.setBackgroundResource(thumbRes);
        }

        paramsThumb.addRule(RelativeLayout.CENTER_VERTICAL);

        addView(thumbView, paramsThumb);

        // A single listener on the whole container handles touches, so presses on any part of the
        // bar, not just the thumb, move the progress.
        setOnTouchListener(touchListener);
    }

    /**
     * Runs on every onMeasure, so ids passed to setProgressDrawableResources or setThumbResource
     * after construction take effect at the next measure pass. Null checks guard each view.
     */
    private void setProgressBackgrounds() {

        // 进度条
        if (resids[0] != -1) {
            if (imageView0 != null) {
                imageView0.setBackgroundResource(resids[0]);
            }

        }
        // 缓存的 1
        if (resids[1] != -1) {
            if (imageView1 != null) {
                imageView1.setBackgroundResource(resids[1]);
            }

        }
        // 已剪辑
        if (resids[2] != -1 && progressModel == MODEL_PROGRESS_BETWEEN) {
            if (imageView2 != null) {
                imageView2.setBackgroundResource(resids[2]);
            }
        }
        // 播放进度 3
        if (resids[3] != -1) {
            if (imageView3 != null) {
                imageView3.setBackgroundResource(resids[3]);
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
                imageView3.setLayoutParams(params3);
            }

        }
        // 小按钮
        if (thumbRes != -1) {
            if (thumbView != null) {
                thumbView.setBackgroundResource(thumbRes);
            }

        }
    }

    private void setCornerModel(int cornerModel) {
        if (cornerModel == MODEL_CORNER_YES) {
            this.cornerModel = MODEL_CORNER_YES;
        } else {
            this.cornerModel = MODEL_CORNER_NO;
        }
    }

    /**
     * Sizes one strip for the given progress. With MODEL_CORNER_NO the layer name is ignored. The
     * image always spans the full track, and its container is cut to shrink + progress * track /
     * max, so only the leading part shows. Example: track 200, progress 50 of 100 gives a
     * container width of 10 + 100 = 110.
     */
    private void measureInit(ImageView imageView, LinearLayout layout, int progress, String layerP) {

        if (cornerModel == MODEL_CORNER_NO) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();

            params.leftMargin = shrink;
            params.rightMargin = shrink;
            params.height = prograssHeigt;
            params.width = prograssWidth;
            int right1 = max == 0 ? 0 : (int) ((long) progress * params.width / max);
            imageView.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)layout.getLayoutParams();
            layoutParams.width = shrink + right1;
            layoutParams.height = prograssHeigt;
            layout.setLayoutParams(layoutParams);
        } else {
            try {
                int right3;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                // A max of 0 throws ArithmeticException here. The catch below absorbs it, so this
                // layer keeps its previous size.
                int right1 = (int) (((long) progress * prograssWidth) / (long) max);
                // With rounded corners, the TOP call sizes imageView2 up to the played position
                // (prograss3). It also places imageView3 from prograss2's end to the played end,
                // with a width of at least 0. The "" call for layer 3 matches no branch, so layer
                // 3 is sized only here.
                if (layerP.equals(LAYER_TOP)) {

                    right3 = (int) (((long) prograss3 * prograssWidth) / (long) max);

                    params.leftMargin = shrink;
                    params.rightMargin = shrink;
                    params.height = prograssHeigt;
                    params.width = right3;
                    imageView.setLayoutParams(params);
                    LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)imageView3.getLayoutParams();
                    params3.width = right3 - right1;
                    if (params3.width <= 0) {
                        params3.width = 0;
                    }
                    params3.leftMargin = shrink + right1;
                    params3.rightMargin = shrink;
                    params3.height = prograssHeigt;
                    imageView3.setLayoutParams(params3);
                } else if (layerP.equals(LAYER_SECONDE_PROGRESS)) {
                    params.leftMargin = shrink;
                    params.rightMargin = shrink;
                    params.height = prograssHeigt;
                    params.width = right1;
                    imageView.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Backgrounds are reapplied on every measure, even after the first layout.
        setProgressBackgrounds();
        if (progressWidth != -1) {
        	width = progressWidth;
         //打印seekbar的宽度
            DebugLog.debug(TAG, "progressWidth:"+progressWidth);
        } else {
            // getWidth returns the size from the previous layout, so it is 0 on the first pass and
            // a real value on later ones.
            width = getWidth();
            DebugLog.debug(TAG, "progressWidth==-1 width:"+width);
        }
        // Lays out the progress only once, on the first pass with a positive width. Later changes
        // in size do not trigger it again; only setPrograss3 does.
        if (width > 0 && !isInited) {
            measureProgress();
            isInited = true;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * Sets the image content, while thumbRes is set as the background; both can show at once.
     */
    public void setThumb(Drawable thumb) {
        thumbView.setImageDrawable(thumb);
    }

    public void setOnSeekBarChangeListener(OnProgressSeekBarChangeListener l) {
        this.seekBarChangeListener = l;
    }
    
    @Override
    public void setVisibility(int visibility) {
    		super.setVisibility(visibility);
    		DebugLog.debug(TAG, "visibility:"+visibility);
    }
}
