package com.huawei.phone.mqm.player.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.mqm.player.bean.PlayerTabInfo;

/**
 * Media info window
 * 
 */
public class MediaInfoWindow {

    /**
     * Info view
     */
    private PlayerTabInfo infoView = null;

    /**
     * Activity
     */
    private Activity instance;

    /**
     * View
     */
    private View mView;

    /**
     * screen metrics
     */
    private DisplayMetrics dm;

    /**
     * Creates the media info window
     * 
     * @param instance
     *            the Activity
     * @param mView
     *            the View
     */
    public MediaInfoWindow(Activity instance, View mView) {
        this.instance = instance;
        this.mView = mView;

        // PlayerTabInfo gets the application context, not the Activity. The Activity is used only
        // to read display metrics.
        infoView = new PlayerTabInfo(this.instance.getApplicationContext(), this.mView);
        // Only this constructor calls initView; the others pass data straight to setData.
        infoView.initView();

        initScreenMetrics();
    }

    /**
     * Creates the media info window
     * 
     * @param instance
     *            the Activity
     * @param channelEntity
     *            the channel entity
     * @param playBill
     *            the play bill
     * @param mView
     *            the View
     */
    public MediaInfoWindow(Activity instance, Channel channelEntity, PlayBill playBill, View mView) {
        this.instance = instance;
        this.mView = mView;

        infoView = new PlayerTabInfo(this.instance.getApplicationContext(), this.mView);
        infoView.setData(channelEntity, playBill);

        initScreenMetrics();
    }

    /**
     * Creates the media info window
     * 
     * @param instance
     *            the Activity
     * @param playBill
     *            the play bill
     * @param mView
     *            the View
     */
    public MediaInfoWindow(Activity instance, PlayBill playBill, View mView) {
        this.instance = instance;
        this.mView = mView;

        infoView = new PlayerTabInfo(this.instance.getApplicationContext(), this.mView);
        // Channel is passed as null because this window has a play bill without a channel.
        infoView.setData(null, playBill);

        initScreenMetrics();
    }

    /**
     * Creates the media info window
     * 
     * @param instance
     *            the Activity
     * @param vodEntity
     *            the vod Entity
     * @param mView
     *            the View
     */
    public MediaInfoWindow(Activity instance, Vod vodEntity, View mView) {
        this.instance = instance;
        this.mView = mView;

        infoView = new PlayerTabInfo(this.instance.getApplicationContext(), this.mView);
        infoView.setData(vodEntity);

        initScreenMetrics();
    }

    public void initChannelAndPlaybill(Channel channelEntity, PlayBill playBill) {
        infoView.setData(channelEntity, playBill);

        // Data is set first, so the info panel becomes visible only after it holds the new channel
        // and play bill.
        infoView.getInfoLoading().setVisibility(View.GONE);

        infoView.getInfoRelative().setVisibility(View.VISIBLE);
    }

    private void initScreenMetrics() {
        dm = new DisplayMetrics();
        // Needs the Activity's window manager, which is why the Activity is kept. Fills dm with
        // the default display's metrics.
        instance.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }
}
