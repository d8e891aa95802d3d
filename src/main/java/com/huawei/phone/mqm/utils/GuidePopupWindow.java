/*
 * Shows a full-screen overlay with a semi-transparent background. Its layout is picked from the
 * guide type and whether the device is a tablet. The constructor resolves the layout id, inflates
 * it, sets the touch and focus flags, and wires the checkbox and the tap-to-dismiss handling. The
 * checkbox state is saved in GuideSharedPreferenceUtil under the layout resource id turned into a
 * string. The pad positioning methods shift highlighted parts of the inflated layout so they line
 * up with views on screen, and showPopupWindow places the overlay at the window origin.
 */
package com.huawei.phone.mqm.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.huawei.phone.mqm.commom.BasePopWindow;
import com.huawei.phone.mqm.commom.Settings;
import com.cylara.R;

public class GuidePopupWindow extends BasePopWindow
{

    private View view;

    private DisplayUtil displayUtil;

    private CheckBox checkBox;

    /**
     * This holds the layout resource id returned by setGuide, not the guide type. It doubles as
     * the preference key for the checkbox state.
     */
    private int key;

    public GuidePopupWindow(Activity context, int guideType)
    {
        super(context);
        displayUtil = new DisplayUtil(context);
        // setGuide must run before inflating, because it supplies the layout id that gets
        // inflated.
        key = setGuide(guideType);
        view = LayoutInflater.from(context).inflate(key, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The background is black with alpha 0x90 out of 0xFF, so the screen behind the guide
        // stays partly visible.
        this.setBackgroundDrawable(new ColorDrawable(0x90000000));
        initView(this.view);
    }

    private void initView(View view)
    {
        // Every guide layout must contain guide_checkBox; otherwise findViewById returns null and
        // the listener setup throws.
        checkBox = (CheckBox) view.findViewById(R.id.guide_checkBox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                GuideSharedPreferenceUtil.getInstance().saveGuideSharedPre(String.valueOf(key), isChecked);
            }
        });

        // A tap anywhere on the root view dismisses the guide, including taps on parts with no
        // listener of their own.
        this.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    /**
     * views[0] is the anchor for lyFar and views[1] the anchor for ryNpvr, so at least two views
     * are required. Each target's top margin becomes its anchor's screen y. For left-to-right
     * layouts, lyFar's leftMargin is the screen width minus the anchor x, minus its width, minus a
     * sixth of its width. For example, with a screen of 1280, x of 1000 and width of 120, that is
     * 1280-1000-120-20=140.
     */
    public void setPadFarNpvrView(View... views)
    {
        int mFar[] = new int[2];
        int mNpvr[] = new int[2];
        views[0].getLocationOnScreen(mFar);
        views[1].getLocationOnScreen(mNpvr);

        View lyFar = view.findViewById(R.id.lyFar);
        RelativeLayout.LayoutParams farParams = (RelativeLayout.LayoutParams) lyFar.getLayoutParams();
        // When the view has no layout params, fresh wrap-content params are used instead. The cast
        // assumes the parent is a RelativeLayout.
        farParams = (farParams == null ? getLayoutParams() : farParams);
        if (LayoutUtil.isRTL())
        {
            farParams.rightMargin = mFar[0] + views[0].getWidth() + (views[0].getWidth() / 6);
        }
        else
        {
            farParams.leftMargin = displayUtil.getScreenWidth() - mFar[0] - views[0].getWidth() - (views[0].getWidth() / 6);
        }
        farParams.topMargin = mFar[1];
        lyFar.setLayoutParams(farParams);

        View ryNpvr = view.findViewById(R.id.ryNpvr);
        RelativeLayout.LayoutParams nPvrParams = (RelativeLayout.LayoutParams) ryNpvr.getLayoutParams();
        nPvrParams = (nPvrParams == null ? getLayoutParams() : nPvrParams);
        if (LayoutUtil.isRTL())
        {
            nPvrParams.leftMargin = mNpvr[0];
        }
        else
        {
            // Integer division is used here, so an anchor 90 pixels wide adds an extra margin of
            // 5.
            nPvrParams.rightMargin = displayUtil.getScreenWidth() - mNpvr[0] - views[1].getWidth() - (views[1].getWidth() / 18);
        }
        nPvrParams.topMargin = mNpvr[1];
        ryNpvr.setLayoutParams(nPvrParams);

    }

    /**
     * 设置点播详情引导页位置
     * 
     * @param srcView favourite的view对象
     */
    public void setPadVodDetailView(View srcView)
    {
        // If either view is null, or the target has no layout params, nothing happens. The params
        // are changed in place without calling setLayoutParams. For example, with density 2 and an
        // anchor at y 400, topMargin becomes 400-10=390.
        if (null != srcView && null != view)
        {
            int[] locationOnScreen = new int[2];
            srcView.getLocationOnScreen(locationOnScreen);
            int y = locationOnScreen[1];

            View viewResult = view.findViewById(R.id.guide_vod_pad_bg_favourite);
            if (null != viewResult && null != viewResult.getLayoutParams())
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewResult.getLayoutParams();
                int yOffset = displayUtil.dipTopx(5.0f);
                layoutParams.topMargin = y - yOffset;
            }
        }
    }

    /**
     * 设置搜索界面引导页位置
     * 
     * @param srcView inputText的view对象
     */
    public void setPadVodSearchView(View srcView)
    {
        if (null != srcView && null != view)
        {
            int[] locationOnScreen = new int[2];
            srcView.getLocationOnScreen(locationOnScreen);
            int x = locationOnScreen[0];
            int y = locationOnScreen[1];

            View viewResult = view.findViewById(R.id.guide_search_pad_bg_input);
            if (null != viewResult && null != viewResult.getLayoutParams())
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewResult.getLayoutParams();
                // The same 3dp offset is taken from both axes, so the highlight sits slightly up
                // and to the left of the input field.
                int yOffset = displayUtil.dipTopx(3.0f);
                layoutParams.topMargin = y - yOffset;
                int xOffset = displayUtil.dipTopx(3.0f);
                layoutParams.leftMargin = x - xOffset;
            }
        }
    }

    /**
     * 返回layoutParams
     * 
     * @return LayoutParams
     */
    private RelativeLayout.LayoutParams getLayoutParams()
    {
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 展示popwindow
     */
    public void showPopupWindow()
    {
        // With MATCH_PARENT width and height at offset 0,0 with no gravity, the overlay covers the
        // whole window.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * For HELP_PLAY_PROGRESS_VOD, the flag is stored as true as soon as the window is built. It
     * uses the same key the checkbox writes to, so this guide counts as checked after it is shown
     * once.
     */
    private int setGuide(int guideType)
    {
        int layout = getGuideLayout(guideType);
        if (guideType == GuideConstant.HELP_PLAY_PROGRESS_VOD)
        {
            GuideSharedPreferenceUtil.getInstance()
                    .saveGuideSharedPre(String.valueOf(layout), true);
        }
        return layout;
    }

    public static int getGuideLayout(int guideType)
    {
        // The pad VOD layout is the default, so any unknown guide type gets it on phones and
        // tablets alike.
        int layoutId = R.layout.guide_vod_pad;
        boolean isTablet = Settings.isTablet();
        switch (guideType)
        {
            case GuideConstant.HELP_RECORD:
                layoutId = isTablet ? R.layout.guide_record_pad : R.layout.guide_record;
                break;
            case GuideConstant.HELP_REMIND:
                layoutId = isTablet ? R.layout.guide_remind_pad : R.layout.guide_remind;
                break;
            case GuideConstant.HELP_VOD_SCREEN:
                layoutId = isTablet ? R.layout.guide_vod_pad : R.layout.guide_vod;
                break;
            case GuideConstant.HELP_PLAY_PROGRESS:
                layoutId = isTablet ? R.layout.guide_live_play_pad : R.layout.guide_live_play;
                break;
            case GuideConstant.HELP_PLAY_PROGRESS_VOD:
                layoutId = isTablet ? R.layout.guide_vod_play_pad : R.layout.guide_vod_play_phone;
                break;
            case GuideConstant.HELP_PLAY_RECORD:
                layoutId = isTablet ? R.layout.guide_live_play_record_pad : R.layout.guide_live_play_record;
                break;
            case GuideConstant.HELP_SEARCH:
                layoutId = isTablet ? R.layout.guide_search_pad : R.layout.guide_search_phone;
                break;
            default:
                break;
        }
        return layoutId;
    }
}
