/*
 * Displays timed subtitles, either text or base64-encoded PNG images, as sibling views placed over
 * a parent video view. Callers queue PESubtitle entries with addSubtitleInfo(s) and then call
 * updateFingerPrint with the playback position. That method picks the entries whose time window
 * contains the position, drops expired ones, and passes the active set through showFingerPrint,
 * showPopupWindowMessage and showSubtitle to the per-line text or image renderers. A pool of five
 * text views and five image views is created on the main thread by a handler message sent from the
 * constructor, and stop() removes it. The flags isShow and needRedrawSubtitle decide whether
 * updates draw at all.
 */
package com.huawei.playerinterface.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.Pair;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;

public class SubtitleTextview {
    /**
     * Values of the msg.what codes handled by mHandler; the handler and the senders use the
     * literals 0 and 1 directly.
     */
    private static final int CREATE_SUBTITLE_VIEW = 0;
    private static final int MAX_SUPPORT_LINE = 5;
    private static final int REMOVE_SUBTITLE_VIEW = 1;
    private String TAG = "SubtitleTextview";
    /**
     * Left margin computed for the text line at index 0 and reused by every later text line in the
     * same showSubtitle pass. It keeps its old value, initially 0, when index 0 is an image.
     */
    private int mTextviewMarginLeft;
    /**
     * Set by start() and by seek(1), cleared by pause() and stop(). showSubtitle and
     * updateFingerPrint draw only while this or needRedrawSubtitle is set.
     */
    private boolean isShow = false;
    /**
     * Pending subtitles added by callers. updateFingerPrint removes entries whose end time has
     * passed, so the list shrinks as playback advances.
     */
    private ArrayList<PESubtitle> infoList = new ArrayList();
    /**
     * Pools with one slot per display line, filled up to five each. Slot i is used for the i-th
     * active subtitle, the text or image pool being chosen by its type.
     */
    private ArrayList<TextView> textList = new ArrayList();
    private ArrayList<ImageView> imageList = new ArrayList();
    /**
     * Copy of the last set passed to showFingerPrint, compared with the next set to skip redrawing
     * identical subtitles. It is cleared whenever views are hidden so that the next update
     * redraws.
     */
    private ArrayList<PESubtitle> currentSubtitleList = new ArrayList();
    /**
     * Scratch list rebuilt on each updateFingerPrint call with the currently active entries.
     */
    private ArrayList<PESubtitle> displayList = new ArrayList();
    private View parentView = null;
    private Context context = null;
    /**
     * Shared wrap-content params used only when the pooled views are first added; showing a
     * subtitle replaces them with per-view params that carry margins.
     */
    android.widget.RelativeLayout.LayoutParams p = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Cached screen density, 0 until getScale first reads it.
     */
    private float scale = 0.0f;
    /**
     * Parent size captured in the constructor; it is only written to logs and is 0 if the parent
     * had not been laid out yet.
     */
    private int origionWidth = 0;
    private int origionHeight = 0;
    /**
     * Bound to the main looper, so view creation (what 0) and teardown (what 1) run on the UI
     * thread whatever thread calls the constructor or stop(). Teardown hides the views before
     * detaching them and empties both pools.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    SubtitleTextview.this.createNewViewForSubtitle();
                    return;
                case 1:
                    SubtitleTextview.this.hideTextSubtitleView();
                    SubtitleTextview.this.hidePngSubtitleView();
                    SubtitleTextview.this.removeAllView();
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Set by showSubtitleAfterParentViewChange to allow one draw even while isShow is false. It is
     * cleared after that draw or when no subtitle is active.
     */
    private boolean needRedrawSubtitle = false;

    /**
     * Reads the parent's current size and queues pool creation on the main thread. Until that
     * message runs, show attempts find empty pools and only log.
     */
    public SubtitleTextview(Context mContext, View mParentView) {
        this.context = mContext;
        this.parentView = mParentView;
        this.origionWidth = mParentView.getWidth();
        this.origionHeight = mParentView.getHeight();
        this.mHandler.sendEmptyMessage(0);
        DmpLog.i(this.TAG, "SubtitleTextview.onCreate()");
    }

    /**
     * Builds the view pools inside the parent view's own parent, which showSubtitle requires to be
     * a RelativeLayout or null, and every view starts GONE. Both loops insert at child index i+1,
     * so the image views added second push the text views to later indices, and the text views are
     * drawn over the images. If the parent has no parent, the views are still pooled but never
     * attached. The focus listener refills the pools when focus returns, which matters after
     * stop() has emptied them.
     */
    @SuppressLint({"NewApi"})
    private void createNewViewForSubtitle() {
        DmpLog.i(this.TAG, "createNewViewForSubtitle");
        if (this.context == null || this.parentView == null) {
            DmpLog.e(this.TAG, "createNewViewForSubtitle failed, context or parentView is null");
            return;
        }
        ViewGroup parentViewGroup = (ViewGroup) this.parentView.getParent();
        int i = 0;
        while (i < 5) {
            TextView textView = new TextView(this.context);
            textView.setText(" ");
            textView.setVisibility(View.GONE);
            this.textList.add(textView);
            if (parentViewGroup != null) {
                parentViewGroup.addView(textView, i + 1, this.p);
            } else {
                DmpLog.i(this.TAG, "parentView.getParent is null");
            }
            i++;
        }
        i = 0;
        while (i < 5) {
            ImageView imgView = new ImageView(this.parentView.getContext());
            this.imageList.add(imgView);
            imgView.setVisibility(View.GONE);
            if (parentViewGroup != null) {
                parentViewGroup.addView(imgView, i + 1, this.p);
            } else {
                DmpLog.i(this.TAG, "parentView.getParent is null");
            }
            i++;
        }
        // On focus loss the listener only logs. On focus gain it creates a view for any slot i in
        // 0..4 that is past the end of the list or holds null, inserting it at list position i and
        // child index i+1. After removeAllView has cleared both lists, this recreates all five of
        // each.
        this.parentView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                int i;
                TextView textView;
                ViewGroup viewGroup;
                if (!hasFocus) {
                    if (!(SubtitleTextview.this.textList == null || SubtitleTextview.this.textList.isEmpty())) {
                        DmpLog.i(SubtitleTextview.this.TAG, "onWindowFocusChanged text view hide it:");
                    }
                    if (SubtitleTextview.this.imageList != null && !SubtitleTextview.this.imageList.isEmpty()) {
                        DmpLog.i(SubtitleTextview.this.TAG, "onWindowFocusChanged png view hide it:" + SubtitleTextview.this.imageList);
                    }
                    return;
                }
                // Recreate any missing text views
                if (SubtitleTextview.this.textList.size() <= 5) {
                    for (i = 0; i < 5; i++) {
                        // Slot i is skipped only when it exists and is non-null.
                        if ((!(i < SubtitleTextview.this.textList.size() && SubtitleTextview.this.textList.get(i) == null)) && i < SubtitleTextview.this.textList.size()) {
                            continue;
                        }
                        textView = new TextView(SubtitleTextview.this.context);
                        textView.setVisibility(View.GONE);
                        SubtitleTextview.this.textList.add(i, textView);
                        viewGroup = (ViewGroup) SubtitleTextview.this.parentView.getParent();
                        if (viewGroup != null) {
                            viewGroup.addView(textView, i + 1, SubtitleTextview.this.p);
                        } else {
                            DmpLog.e(SubtitleTextview.this.TAG, "###### create new view, getParent view group is null ######");
                        }
                    }
                } else {
                    DmpLog.i(SubtitleTextview.this.TAG, "createNewViewForSubtitle  textList.size is " + SubtitleTextview.this.textList.size());
                }
                // An image pool larger than five ends the listener before any image refill.
                if (SubtitleTextview.this.imageList.size() > 5) {
                    DmpLog.i(SubtitleTextview.this.TAG, "createNewViewForSubtitle  imageList.size is " + SubtitleTextview.this.imageList.size());
                    return;
                }
                // Recreate any missing image views
                for (i = 0; i < 5; i++) {
                    if ((!(i < SubtitleTextview.this.imageList.size() && SubtitleTextview.this.imageList.get(i) == null)) && i < SubtitleTextview.this.imageList.size()) {
                        continue;
                    }
                    ImageView imgView = new ImageView(SubtitleTextview.this.context);
                    imgView.setVisibility(View.GONE);
                    SubtitleTextview.this.imageList.add(i, imgView);
                    viewGroup = (ViewGroup) SubtitleTextview.this.parentView.getParent();
                    if (viewGroup != null) {
                        viewGroup.addView(imgView, i + 1, SubtitleTextview.this.p);
                    } else {
                        DmpLog.e(SubtitleTextview.this.TAG, "###### create new view, getParent view group is null ######");
                    }
                }
            }
        });
        DmpLog.i(this.TAG, "createNewViewForSubtitle success");
    }

    /**
     * Decodes the base64 payload with default flags and returns the bitmap, or null when the bytes
     * are not a decodable image. Malformed base64 instead makes Base64.decode throw
     * IllegalArgumentException.
     */
    private static Bitmap decodeImg(String data) {
        byte[] pngDataFromBase64 = Base64.decode(data, 0);
        return (Bitmap) new SoftReference(BitmapFactory.decodeByteArray(pngDataFromBase64, 0, pngDataFromBase64.length)).get();
    }

    /**
     * Converts a subtitle font size into a dip value scaled to the parent height against a
     * 480-pixel reference. Dividing by density cancels the dip-to-pixel conversion that
     * setTextSize applies, so the final pixel size is about 1.3 × fontSize × height / 480.
     * Example: height 1080, density 3 and fontSize 20 give hRate 2.25 and rate 0.75, then 1.3 × 15
     * + 0.5 = 20 dip, drawn at 60 px.
     */
    private int getFontSize(float fontSize) {
        float scale = getScale();
        float hRate = ((float) this.parentView.getHeight()) / 480.0f;
        float rate = hRate / scale;
        int fontSize_ = (int) ((1.3d * ((double) (rate * fontSize))) + 0.5d);
        DmpLog.d(this.TAG, "showTextSubtitile  getFontSize_ : " + fontSize_ + " intpu:" + fontSize + "  rate :" + rate + " scale:" + scale + ", parentView.getHeight(): " + this.parentView.getHeight());
        return fontSize_;
    }

    /**
     * Reads the display density once and caches it, since a non-positive value means not yet read.
     */
    private float getScale() {
        if (this.scale <= 0.0f) {
            this.scale = this.context.getResources().getDisplayMetrics().density;
        }
        return this.scale;
    }

    /**
     * Measures a throwaway TextView with the same text and size. Both specs are UNSPECIFIED, so
     * their size values are ignored, and the result is the text's natural width (first) and height
     * (second).
     */
    private Pair<Integer, Integer> getTextViewHeight(Context context, String text, int textSize) {
        TextView resultTextView = new TextView(context);
        resultTextView.setText(text);
        resultTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) textSize);
        Point point = new Point();
        ((WindowManager) resultTextView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        resultTextView.measure(View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new Pair(Integer.valueOf(resultTextView.getMeasuredWidth()), Integer.valueOf(resultTextView.getMeasuredHeight()));
    }

    private boolean isShowing() {
        DmpLog.i(this.TAG, "isShowing:" + this.isShow);
        return this.isShow;
    }

    /**
     * Detaches every pooled view from its current parent and empties both lists. Until the focus
     * listener refills them, showSubtitle only logs that views are missing. Only the what-1
     * handler message calls this.
     */
    private void removeAllView() {
        int i;
        for (i = 0; i < this.textList.size(); i++) {
            if (this.textList.get(i) != null) {
                ViewGroup viewGroup = (ViewGroup) this.textList.get(i).getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(this.textList.get(i));
                } else {
                    DmpLog.e(this.TAG, "###### remove view 1, getParent view group is null ######");
                }
            }
        }
        this.textList.clear();
        for (i = 0; i < this.imageList.size(); i++) {
            if (this.imageList.get(i) != null) {
                ViewGroup viewGroup = (ViewGroup) this.imageList.get(i).getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(this.imageList.get(i));
                } else {
                    DmpLog.e(this.TAG, "###### remove view 2, getParent view group is null ######");
                }
            }
        }
        this.imageList.clear();
        DmpLog.i(this.TAG, "remove all subtitle view");
    }

    /**
     * Returns a new bitmap scaled by the given factors with filtering; the source bitmap is passed
     * in unchanged.
     */
    private Bitmap resizeBmp(Bitmap oldBitmap, float wRatio, float hRatio) {
        Matrix matrix = new Matrix();
        DmpLog.d(this.TAG, "png subtitle resize widthScale:" + wRatio + ",heightScale:" + hRatio);
        matrix.postScale(wRatio, hRatio);
        return Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
    }

    /**
     * Receives the active set from updateFingerPrint. A null or empty set hides everything. A set
     * that equals currentSubtitleList element by element while showing is skipped, so unchanged
     * lines are not redrawn on every position tick. Otherwise the set is copied into
     * currentSubtitleList and each entry is wrapped in an HAMessageStyle. The parameter shadows
     * the infoList field.
     */
    private void showFingerPrint(ArrayList<PESubtitle> infoList) {
        if (infoList == null || infoList.isEmpty()) {
            hideTextSubtitleView();
            hidePngSubtitleView();
            this.currentSubtitleList.clear();
            DmpLog.d(this.TAG, "userId is null! ");
            return;
        }
        // More than five entries is only logged; showSubtitle draws just the first five.
        if (infoList.size() > 5) {
            DmpLog.i(this.TAG, "showFingerPrint  display subtitle size is " + infoList.size() + ",  subtitles is " + infoList);
        }
        if (isShowing() && this.currentSubtitleList != null && this.currentSubtitleList.equals(infoList)) {
            DmpLog.d(this.TAG, "showFingerPrint   equals   infoList: " + infoList);
            return;
        }
        this.currentSubtitleList.clear();
        ArrayList<HAMessageStyle> infos = new ArrayList();
        for (int i = 0; i < infoList.size(); i++) {
            HAMessageStyle info = new HAMessageStyle();
            info.setSubtitle(infoList.get(i));
            infos.add(info);
            this.currentSubtitleList.add(infoList.get(i));
        }
        showPopupWindowMessage(infos);
    }

    /**
     * Decodes a PNG subtitle and places it in the given image view. If decoding fails, the view
     * keeps its previous state, which showSubtitle has just hidden when isShow is set. When
     * getDisPlayWhByPer is 1, the display size is a percentage of the parent's measured size; for
     * example, 50 of 1920 gives 960 px wide. The bitmap is rescaled only when that computed size
     * differs from the given display size, with factors taken against the bitmap's real pixel
     * size, so in absolute mode it is drawn at its own size.
     */
    @SuppressLint({"NewApi"})
    private void showPngSubtitile(PESubtitle subtitle, ImageView imgView) {
        DmpLog.d(this.TAG, "png subtitle:" + subtitle.toStringNoImage());
        String data = subtitle.getImageData();
        Bitmap pngImage = decodeImg(data);
        if (pngImage == null) {
            DmpLog.e(this.TAG, "png subtitle base64 error:" + data);
            return;
        }
        float startRatioWidth;
        float startRatioHeight;
        int leftValue;
        int topValue;
        int canvasWidth = this.parentView.getMeasuredWidth();
        int canvasHeight = this.parentView.getMeasuredHeight();
        int startX = (int) subtitle.getX();
        int startY = (int) subtitle.getY();
        int pngDisplayWidth = (int) subtitle.getDisplayWidth();
        int pngDisplayHeigh = (int) subtitle.getDisplayHeight();
        int dstWidth = pngDisplayWidth;
        int dstHeight = pngDisplayHeigh;
        if (subtitle.getDisPlayWhByPer() == 1) {
            dstWidth = (pngDisplayWidth * canvasWidth) / 100;
            dstHeight = (pngDisplayHeigh * canvasHeight) / 100;
        }
        if (dstWidth != pngDisplayWidth || dstHeight != pngDisplayHeigh) {
            startRatioWidth = ((float) (1 * dstWidth)) / ((float) pngImage.getWidth());
            startRatioHeight = ((float) (1 * dstHeight)) / ((float) pngImage.getHeight());
            DmpLog.d(this.TAG, "png subtitle: (dstWidth*1/1.0f)/pngDisplayWidth:" + dstWidth + "/" + pngImage.getWidth());
            DmpLog.d(this.TAG, "png subtitle: (dstHeight*1/1.0f)/pngDisplayHeigh:" + dstHeight + "/" + pngImage.getHeight());
            pngImage = resizeBmp(pngImage, startRatioWidth, startRatioHeight);
        }
        imgView.setImageBitmap(pngImage);
        int[] pLoc = new int[2];
        pLoc[0] = this.parentView.getLeft();
        pLoc[1] = this.parentView.getTop();
        DmpLog.d(this.TAG, "png subtitle parentView left top:" + pLoc[0] + ":" + pLoc[1]);
        // Position is likewise either a percentage or an absolute pixel offset, added to the
        // parent's left and top within its own parent. For example, x of 10 with width 1920 and
        // left 0 gives leftMargin 192.
        if (subtitle.getDisPlayPosByPer() == 1) {
            leftValue = (startX * canvasWidth) / 100 + pLoc[0];
            topValue = (startY * canvasHeight) / 100 + pLoc[1];
        } else {
            leftValue = pLoc[0] + startX;
            topValue = pLoc[1] + startY;
        }
        DmpLog.d(this.TAG, "png subtitle:" + pngImage.getWidth() + "," + pngImage.getHeight() + ",x:y=0:0;canvasWidth:" + canvasWidth + ";canvasHeight:" + canvasHeight + ";dstWidth:" + dstWidth + ",dstHeight:" + dstHeight + ";dstX:" + leftValue + ",dstY:" + topValue + ",origionWidth:" + this.origionWidth + ",origionHeight:" + this.origionHeight);
        // New params are built on each show and replace the shared ones; their margins take effect
        // under a RelativeLayout parent, which showSubtitle checks.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topValue;
        layoutParams.leftMargin = leftValue;
        imgView.setLayoutParams(layoutParams);
        imgView.setVisibility(View.VISIBLE);
        DmpLog.i(this.TAG, "png subtitle:setVisibility to show");
    }

    /**
     * There are three outcomes. A non-empty set while isShow is set draws. A null or empty set, or
     * a paused state with no pending redraw, hides both pools. A non-empty set while paused with
     * needRedrawSubtitle set draws once and clears the flag. hideFingerPrint relies on the null
     * case.
     */
    private void showPopupWindowMessage(ArrayList<HAMessageStyle> style) {
        DmpLog.d(this.TAG, "showPopupWindowMessage style:" + style + ",isShow:" + this.isShow + ",needRedrawSubtitle:" + this.needRedrawSubtitle);
        if (!(style == null || style.isEmpty() || !this.isShow)) {
            showSubtitle(style);
        } else if (style == null || style.isEmpty() || !this.needRedrawSubtitle) {
            hideTextSubtitleView();
            hidePngSubtitleView();
        } else {
            showSubtitle(style);
            this.needRedrawSubtitle = false;
        }
    }

    /**
     * Draws up to five entries: entry i goes to image slot i if its sub type is 1 and to text slot
     * i otherwise. It exits with a log if neither flag is set, a pool is empty, the parent view is
     * null, or the parent's parent is neither null nor a RelativeLayout. Previous lines are hidden
     * first only when isShow is set, so a redraw while paused draws over whatever is already
     * visible.
     */
    private void showSubtitle(ArrayList<HAMessageStyle> dataSubtitle) {
        ViewGroup parent;
        if (this.isShow || this.needRedrawSubtitle) {
            if (this.textList == null || this.textList.isEmpty() || this.imageList == null || this.imageList.isEmpty()) {
                DmpLog.e(this.TAG, "subtitle view is null," + this.imageList + "," + this.textList);
            } else if (this.parentView == null) {
                DmpLog.e(this.TAG, "showSubtitle Failed\uff0cparentView is NULL ");
                return;
            } else {
                parent = (ViewGroup) this.parentView.getParent();
                if (parent == null || (parent instanceof RelativeLayout)) {
                    int displayCount;
                    if (isShowing()) {
                        hidePngSubtitleView();
                        hideTextSubtitleView();
                    }
                    if (dataSubtitle.size() > 5) {
                        displayCount = 5;
                    } else {
                        displayCount = dataSubtitle.size();
                    }
                    for (int i = 0; i < displayCount; i++) {
                        PESubtitle subtitle = dataSubtitle.get(i).getSubtitle();
                        if (subtitle.getSubType() == 1) {
                            if (this.imageList.get(i) != null) {
                                DmpLog.d(this.TAG, "showSubtitle  showPngSubtitile: " + i + ",  " + subtitle.getImageData());
                                showPngSubtitile(subtitle, this.imageList.get(i));
                            } else {
                                DmpLog.i(this.TAG, "subtitle view is null, text subtitle, i: " + i);
                            }
                        } else if (this.textList.get(i) != null) {
                            DmpLog.d(this.TAG, "showSubtitle  showTextSubtitile: " + i + ",  " + subtitle.getSubtitle());
                            showTextSubtitile(subtitle, this.textList.get(i), i);
                        } else {
                            DmpLog.i(this.TAG, "subtitle view is null, png subtitle, i: " + i);
                        }
                    }
                } else {
                    DmpLog.e(this.TAG, "showSubtitle Failed\uff0cHAVE TO use RelativeLayout, current View Group is " + parent);
                    return;
                }
            }
        } else {
            DmpLog.e(this.TAG, "Exit when isShow:" + this.isShow + ",needRedrawSubtitle:" + this.needRedrawSubtitle);
        }
    }

    /**
     * Styles and positions one text line. Bold adds 1 to the style, which under Typeface's
     * constants turns NORMAL into BOLD and ITALIC into BOLD_ITALIC. Both gravity and margin follow
     * getHorAlign: 1 centers, 2 right-aligns, and any other value aligns left.
     */
    private void showTextSubtitile(PESubtitle subtitle, TextView view, int index) {
        DmpLog.dLogcat(this.TAG, "showTextSubtitile  subtitle: " + subtitle.getSubtitle());
        int fontSize = getFontSize(subtitle.getFontSize());
        DmpLog.d(this.TAG, "showTextSubtitile   fontSize: " + fontSize);
        view.setVisibility(View.VISIBLE);
        boolean isUnderline = subtitle.getUnderline() == 1;
        view.getPaint().setUnderlineText(isUnderline);
        int style = 0;
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) fontSize);
        view.setTextColor(Color.parseColor("white"));
        switch (subtitle.getHorAlign()) {
            case 1:
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2:
                view.setGravity(Gravity.RIGHT);
                break;
            default:
                view.setGravity(Gravity.LEFT);
                break;
        }
        if (subtitle.getItalic() > 0.0f) {
            style = Typeface.ITALIC;
        }
        if (subtitle.getBold() > 0.0f) {
            style++;
        }
        view.setTypeface(Typeface.SANS_SERIF, style);
        view.setText(subtitle.getSubtitle());
        DmpLog.d(this.TAG, "showSubtitle before post:");
        // The horizontal fraction is the margin plus 0.5 when centered or plus 1.0 when
        // right-aligned. It is applied to the width left over beside the measured text and clamped
        // at 0. Example: parent 1920, text 400, centered, margin 0 gives (1920 − 400) × 0.5 = 760.
        float marginLeftFloat = subtitle.getMarginLeft();
        switch (subtitle.getHorAlign()) {
            case 1:
                marginLeftFloat += 0.5f;
                break;
            case 2:
                marginLeftFloat += 1.0f;
                break;
        }
        Pair<Integer, Integer> viewSizePair = getTextViewHeight(this.context, subtitle.getSubtitle(), fontSize);
        int viewWidth = viewSizePair.first.intValue();
        int viewHeight = viewSizePair.second.intValue();
        int marginLeft = (int) (((float) (this.parentView.getWidth() - viewWidth)) * marginLeftFloat);
        if (marginLeft < 0) {
            marginLeft = 0;
        }
        // Because getHeight equals bottom minus top, topMargin works out to parent top + height ×
        // margin for ordinary alignment, which places the line's top edge. With getVerAlign 2 it
        // is parent bottom + height × margin − text height, which places the line's bottom edge,
        // so a negative margin lifts it. Example: height 1080, top 0 and margin 0.1 give 108;
        // verAlign 2 with margin −0.1 and text height 50 gives 1080 − 108 − 50 = 922.
        float maginTopFloat = subtitle.getMarginTop();
        int marginTop = 0;
        if (subtitle.getVerAlign() == 2) {
            maginTopFloat += 1.0f;
            marginTop = (this.parentView.getHeight() - ((int) (((float) this.parentView.getHeight()) * maginTopFloat))) + viewHeight;
        } else {
            marginTop = this.parentView.getHeight() - ((int) (((float) this.parentView.getHeight()) * maginTopFloat));
        }
        int pBottom = this.parentView.getBottom();
        int pLeft = this.parentView.getLeft();
        int textviewMarginTop = pBottom - marginTop;
        int textviewMarginLeft = pLeft + marginLeft;
        // All lines share the left margin of the first line
        if (index == 0) {
            // Relies on index 0 being drawn first in the same showSubtitle loop; when slot 0 holds
            // an image, a value from an earlier pass is reused.
            this.mTextviewMarginLeft = textviewMarginLeft;
        } else {
            textviewMarginLeft = this.mTextviewMarginLeft;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = textviewMarginTop;
        layoutParams.leftMargin = textviewMarginLeft;
        view.setLayoutParams(layoutParams);
        DmpLog.d(this.TAG, "textView  view.maginTopFloat:" + maginTopFloat + " view.getMeasuredHeight:" + viewHeight + ",pLeft:" + pLeft + ",pBottom:" + pBottom + " ,textviewMarginTop:" + textviewMarginTop + ",textviewMarginLeft:" + textviewMarginLeft + " marginTop:" + (-marginTop) + " marginLeft:" + marginLeft + ",origionWidth:" + this.origionWidth + ",origionHeight:" + this.origionHeight);
    }

    /**
     * Queues entries for updateFingerPrint without checking for duplicates.
     */
    public void addSubtitleInfo(PESubtitle info) {
        this.infoList.add(info);
    }

    public void addSubtitleInfos(ArrayList<PESubtitle> infos) {
        this.infoList.addAll(infos);
    }

    /**
     * Empties both the pending queue and the shown set and hides the views; closeSubtitleWnd does
     * the same in a different order.
     */
    public void clearAllSubtitleInfo() {
        hideTextSubtitleView();
        hidePngSubtitleView();
        this.currentSubtitleList.clear();
        this.infoList.clear();
    }

    public void closeSubtitleWnd() {
        this.infoList.clear();
        hideTextSubtitleView();
        hidePngSubtitleView();
        this.currentSubtitleList.clear();
    }

    /**
     * Passing null makes showPopupWindowMessage take its hide branch.
     */
    public void hideFingerPrint() {
        showPopupWindowMessage(null);
    }

    /**
     * Hides only views that are not already GONE. This method and hideTextSubtitleView are
     * synchronized on this instance, but the show paths are not.
     */
    public synchronized void hidePngSubtitleView() {
        if (!(this.imageList == null || this.imageList.isEmpty())) {
            for (int i = 0; i < this.imageList.size(); i++) {
                if (!(this.imageList.get(i) == null || View.GONE == this.imageList.get(i).getVisibility())) {
                    DmpLog.dLogcat(this.TAG, "hidePngSubtitleView: i: " + i + ", " + this.imageList.get(i));
                    this.imageList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    public synchronized void hideTextSubtitleView() {
        if (!(this.textList == null || this.textList.isEmpty())) {
            for (int i = 0; i < this.textList.size(); i++) {
                if (!(this.textList.get(i) == null || View.GONE == this.textList.get(i).getVisibility())) {
                    DmpLog.dLogcat(this.TAG, "hideTextSubtitleView: i: " + i + ", textview: " + this.textList.get(i));
                    this.textList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    public boolean isShowEnable() {
        return this.isShow;
    }

    /**
     * Only hides the views; a following showSubtitleAfterParentViewChange lets the next update
     * draw them again.
     */
    public void onParentViewChange() {
        DmpLog.i(this.TAG, "onParentViewChange hide all subtitle view");
        hideTextSubtitleView();
        hidePngSubtitleView();
    }

    /**
     * Stops drawing without hiding, so lines already visible stay on screen until another call
     * hides them.
     */
    public void pause() {
        this.isShow = false;
    }

    /**
     * Clearing currentSubtitleList makes the next updateFingerPrint redraw even if the same
     * entries are still active. Any isPlay other than 1 leaves isShow unchanged.
     */
    public void seek(int isPlay) {
        hideTextSubtitleView();
        hidePngSubtitleView();
        this.currentSubtitleList.clear();
        if (isPlay == 1) {
            this.isShow = true;
        }
    }

    public void showSubtitleAfterParentViewChange() {
        DmpLog.i(this.TAG, "showSubtitleAfterParentViewChange");
        this.needRedrawSubtitle = true;
    }

    public void start() {
        this.isShow = true;
    }

    /**
     * Teardown is queued on the main thread while isShow is cleared at once. Updates arriving
     * before the message runs therefore draw nothing unless needRedrawSubtitle is set.
     */
    public void stop() {
        DmpLog.i(this.TAG, "stop all subtitle view");
        this.mHandler.sendEmptyMessage(1);
        this.isShow = false;
    }

    /**
     * An entry is active when start ≤ position < end. It is removed from infoList for good once
     * position ≥ end, while entries not yet started stay queued. Example: with entries [0, 1000)
     * and [1000, 2000) at position 1500, the first is removed and the second is shown. The method
     * only logs when neither flag is set or the position is null.
     */
    public void updateFingerPrint(Long currentPos) {
        if ((this.isShow || this.needRedrawSubtitle) && currentPos != null) {
            Iterator<PESubtitle> iterator = this.infoList.iterator();
            this.displayList.clear();
            boolean add_flag = false;
            while (iterator.hasNext()) {
                PESubtitle item = iterator.next();
                if (currentPos.longValue() >= item.getStartTS() && currentPos.longValue() < item.getEndTS()) {
                    add_flag = true;
                    this.displayList.add(item);
                } else if (currentPos.longValue() >= item.getEndTS()) {
                    iterator.remove();
                }
            }
            if (add_flag) {
                showFingerPrint(this.displayList);
            }
            // When nothing is active and lines are showing, everything is hidden and any pending
            // redraw is cancelled. When nothing is active while paused, needRedrawSubtitle stays
            // set.
            if (!(add_flag || !isShowing())) {
                hideTextSubtitleView();
                hidePngSubtitleView();
                this.currentSubtitleList.clear();
                this.needRedrawSubtitle = false;
            }
            return;
        }
        DmpLog.e(this.TAG, "updateFingerPrint null");
    }
}
