package com.huawei.phone.mqm.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom view for showing  hot search tags
 */
public class HotSearchText extends RelativeLayout {
    /**
     * Text size in sp
     */
    private int textSize = 16;
    
    /**
     * Padding between right and text in px 
     */
    private int textPaddingRight;
    
    /**
     * Padding between left and text in px 
     */
    private int textPaddingLeft;
    
    /**
     * Padding above text in px
     */
    private int textPaddingTop;
    
    /**
     * Padding below text in px
     */
    private int textPaddingBottom;
    
    /**
     * Minimum width
     */
    private int minWidth;
    
    /**
     * Margin between two lines in px
     */
    private int lineMargin = 20;
    
    /**
     * Margin between words in px
     */
    private int wordMargin = 50;

    /**
     * List of hot search tags
     */
    private List<String> dataList;
    
    /**
     * Main view's width
     */
    private int layoutWidth;
    
    /**
     * Text colour resource id
     */
    private int textColour = R.color.white;
    private Context context;
    
    /**
     * Callback for on click of search hot item
     * 
     */
    public interface OnTVItemClickListener {
        /**
         * Call back for on click 
         * @param v Clicked view
         * @param position Position of clicked item
         */
        void onTVItemClick(View v, int position);
    }

    private OnTVItemClickListener listener;

    /**
     * Constructor
     * @param context Context of activity
     * @param attrs Attributes
     * @param defStyle If no attribute specified, use this style
     */
    public HotSearchText(Context context, AttributeSet attrs, int defStyle) {
        // context is stored before initWidth and initAttrs because both of them read it.
        super(context, attrs, defStyle);
        this.context = context;
        initWidth();
        initAttrs();
        
    }

    /**
     * Constructor
     * @param context Context of activity
     * @param attrs Attributes
     */
    public HotSearchText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        initWidth();
        initAttrs();
    }

    /**
     * Constructor
     * @param context Context of activity
     */
    public HotSearchText(Context context) {
        super(context);
        this.context = context;
        initWidth();
        initAttrs();
    }

    /**
     * Function to initialise sizes, margins and colour for tablet or phone
     */
    private void initAttrs() {
        
        // On tablets the side padding and minWidth stay 0 and wordMargin is 45dp. On phones
        // wordMargin is 5dp with 10dp side padding. lineMargin is raw px in both cases and is not
        // converted from dp.
        if (Settings.isTablet()) {
            textSize = 20;
            lineMargin = 16;
            wordMargin = DensityUtil.dip2px(context, 45);;
            textColour = R.color.pad_text_gray;
        } else {
            textSize = 16;
            lineMargin = 20;
            wordMargin = DensityUtil.dip2px(context, 5);;
            textPaddingLeft = DensityUtil.dip2px(context, 10);
            textPaddingRight = DensityUtil.dip2px(context, 10);;
            minWidth = 40;
            textColour = R.color.white;
        }
    }

    /**
     * Initialise main view's width
     */
    private void initWidth() {
        // layoutWidth is the screen width minus fixed side dimensions, computed once at
        // construction.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthAll = dm.widthPixels;
        if (Settings.isTablet()) {
            layoutWidth = widthAll 
                    - context.getResources().getDimensionPixelSize(R.dimen.search_title_left_277px)
                    - context.getResources().getDimensionPixelSize(R.dimen.search_title_right_366px);
        } else {
            layoutWidth = widthAll - context.getResources().getDimensionPixelSize(R.dimen.search_23px);
        }
    }

    /**
     * Set data 
     * @param dataSrc Data to add
     */
    public void setData(List<String> dataSrc) {
        // Each tag is placed by its left and top margins inside this RelativeLayout, flowing left
        // to right and wrapping to a new line. A null or empty list adds nothing.
        this.dataList = dataSrc;
        if (dataList != null && !dataList.isEmpty()) {
            int x = 0;
            int y = 0;
            int line = 0;
            Map<Integer, List<TextView>> lineMap = new HashMap<Integer, List<TextView>>();
            List<TextView> lineList = new ArrayList<TextView>();
            lineMap.put(line, lineList);
            View view = null;
            int tvh = 0;
            int tvw = 0;

            for (int i = 0; i < dataList.size(); ++i) {
                TextView tv = new TextView(context);
                tv.setText(dataList.get(i));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                tv.setTextColor(context.getResources().getColor(textColour));
                // The first tag gets no left padding, so it starts flush with the layout's left
                // edge.
                if (i == 0) {
                    tv.setPadding(0, textPaddingTop, textPaddingRight, textPaddingBottom);
                } else {
                    tv.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
                }
                // The tag holds the item index, which the click handler passes on as position.
                tv.setTag(i);
                tv.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTVItemClick(v, (Integer) v.getTag());
                        }
                    }
                });
                view = tv;
                // UNSPECIFIED specs give the text's natural size, which is needed before the view
                // is added to the layout.
                int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.measure(w, h);

                tvh = view.getMeasuredHeight();
                tvw = getMeasuredWidth(view);

                Log.d("textscroll", "wid and height " + tvw + "," + tvh);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // if exceed screen width
                if (x + tvw > layoutWidth) {
                    x = 0;
                    // The line height comes from the tag that wraps, so all tags are assumed to
                    // share one height.
                    y = y + tvh + lineMargin;
                    line++;
                    lineList = new ArrayList<TextView>();
                    lineMap.put(line, lineList);
                }
                lp.leftMargin = x;
                lp.topMargin = y;
                // x already includes the margin after the previous tag, so the wrap test checks
                // where the new tag would end. Example: layoutWidth 1000, wordMargin 15, widths
                // 400, 400, 300. The first two tags sit at x 0 and 415, and x becomes 830. Since
                // 830 + 300 > 1000, the third tag moves to x 0 on the next line, with y = tvh +
                // lineMargin.
                x = x + tvw + wordMargin;
                view.setLayoutParams(lp);
				
				//for layout RTL
                if(LayoutUtil.isRTL()){
                    // Under RTL each tag is mirrored on its own Y axis.
                    view.setRotationY(180);
                }
                lineList = lineMap.get(line);
                lineList.add(tv);
                addView(view);
            }
        }
    }

    /**
     * Get measured width of given view
     * @param v View 
     * @return Width of given view
     */
    public int getMeasuredWidth(View v) {
        return v.getMeasuredWidth();
    }

    /**
     * Get the on item click listener
     * @return OnTVItemClickListener
     */
    public OnTVItemClickListener getOnTVItemClickListener() {
        return listener;
    }

    /**
     * Set the on item click listener
     * @param listener the on item click listener to set
     */
    public void setOnTVItemClickListener(OnTVItemClickListener listener) {
        this.listener = listener;
    }

}
