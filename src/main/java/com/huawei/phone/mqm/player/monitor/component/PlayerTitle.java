/*
 * Looks up the player's header bar: the back button, the VOD title, the TV channel and playbill
 * names, a new-item icon, and the episode and info panels, whose grid and scroll views are handed
 * out through getters. The base constructor calls initViews and then setListeners, which attaches
 * a TitleViewControl for header touches and back clicks. The title shows either a VOD name or a
 * channel with its playbill, and each setter hides the other group.
 */
package com.huawei.phone.mqm.player.monitor.component;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.ott.controller.tv.PadPlayBillBoxing;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.player.monitor.control.TitleViewControl;
import com.cylara.R;

public class PlayerTitle extends PlayerBaseView {
    private Button              btnBack;

    private TextView            vodName;

    private TextView            playbillName;

    private TextView            tvChannelName;

    private LinearLayout        playbillLayout;

    private RelativeLayout      mInfoLayout;

    private ScrollView          mScrollViewInfo;

    private GridView            gridviewTab;

    private HorizontalScrollView seriesScrollView;

    private GridView            gridviewContent;

    private RelativeLayout      relativeEpisodeLayout;

    private TitleViewControl    titleCtrl;

    private ImageView           newIcon;
    
    /**
     * Package-private, unlike the other fields; show and hide toggle this header container.
     */
    RelativeLayout              relativeTitle;

    public PlayerTitle(PlayerActivity activity) {
        super(activity);
    }

    /**
     * Runs from the superclass constructor, before this class's constructor body. Fields stay
     * without initializers so these assignments are not overwritten.
     */
    @Override
    public void initViews() {
        relativeTitle = (RelativeLayout) playerActivity.findViewById(R.id.movies_play_header);
        relativeEpisodeLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_episode_layout);
        mInfoLayout = (RelativeLayout) playerActivity.findViewById(R.id.media_info_layout);

        btnBack = (Button) playerActivity.findViewById(R.id.btn_back);
        vodName = (TextView) playerActivity.findViewById(R.id.media_vod_name);
        playbillName = (TextView) playerActivity.findViewById(R.id.media_playbill_name);
        tvChannelName = (TextView) playerActivity.findViewById(R.id.media_tv_channel_name);
        playbillLayout = (LinearLayout) playerActivity.findViewById(R.id.media_playbill_layout);

        mScrollViewInfo = (ScrollView) playerActivity.findViewById(R.id.scrollview_info);

        gridviewTab = (GridView) playerActivity.findViewById(R.id.media_gv_tab);

        seriesScrollView = (HorizontalScrollView) playerActivity.findViewById(R.id.media_gv_tab_scr);

        gridviewContent = (GridView) playerActivity.findViewById(R.id.media_gv_tab_content);
        
        newIcon = (ImageView) playerActivity.findViewById(R.id.new_icon);
    }

    /**
     * The same control object handles touches on the whole header and clicks on the back button.
     */
    public void setListeners() {
        titleCtrl = new TitleViewControl(this);
        relativeTitle.setOnTouchListener(titleCtrl);
        btnBack.setOnClickListener(titleCtrl);
        relativeTitle.setOnTouchListener(titleCtrl);
    }

    @Override
    public void show() {
        relativeTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        relativeTitle.setVisibility(View.GONE);
    }

    /** 设置title显示的影片 */
    public void setMediaName(String name) {
        // newIcon is left as it is, so an icon shown for an earlier playbill stays visible unless
        // it is hidden elsewhere.
        vodName.setVisibility(View.VISIBLE);
        playbillLayout.setVisibility(View.GONE);

        vodName.setText(name);
    }

    /** 设置title显示的频道 */
    public void setTvMediaName(String channelname, String playbillname) {
        // Always hides newIcon; call showNewIcon after this to show it for the playbill.
        playbillLayout.setVisibility(View.VISIBLE);
        vodName.setVisibility(View.GONE);
        newIcon.setVisibility(View.GONE);

        tvChannelName.setText(channelname);
        playbillName.setText(playbillname);
    }
    
    /**
     * 电视回看中显示nEW ICON
     */
    public void showNewIcon(PlayBill playBill){   
        // PadPlayBillBoxing.isShowNewIocn decides: a true result shows the icon, and false hides
        // it with GONE.
        newIcon.setVisibility(PadPlayBillBoxing.isShowNewIocn(playBill) ? View.VISIBLE
                : View.GONE);
    }

    /* 设置是否允许返回按钮可以点击 */
    public void setbtnBackClickable(boolean state) {
        // Clickability and text colour change together: false gives a gray label, true a white
        // one.
        btnBack.setClickable(state);

        if (state == false) {
            btnBack.setTextColor(Color.GRAY);
        } else {
            btnBack.setTextColor(Color.WHITE);
        }
    }

    /*
     * 当预加载时上一节目下一节目不可点击 当前播放加载时可点击
     */
    public void disableForLoad() {
        // Hides the episode strip with GONE; nothing in this class makes it visible again.
        relativeEpisodeLayout.setVisibility(View.GONE);
    }

    /**
     * @return the relativeEpisodeLayout
     */
    public RelativeLayout getRelativeEpisodeLayout() {
        return relativeEpisodeLayout;
    }

    /**
     * @return the infoLayout
     */
    public RelativeLayout getInfoLayout() {
        return mInfoLayout;
    }

    /**
     * @return the scrollViewInfo
     */
    public ScrollView getScrollViewInfo() {
        return mScrollViewInfo;
    }

    /**
     * @return the gridviewTab
     */
    public GridView getGridviewTab() {
        return gridviewTab;
    }

    /**
     * @return the seriesScrollView
     */
    public HorizontalScrollView getSeriesScrollView() {
        return seriesScrollView;
    }

    /**
     * @return the gridviewContent
     */
    public GridView getGridviewContent() {
        return gridviewContent;
    }

    /**
     * @return the playbillName
     */
    public TextView getPlaybillName() {
        // Exposes the playbill text view so callers can update it without setTvMediaName, which
        // also changes visibility.
        return playbillName;
    }
}
