/*
 * Plays catch-up TV or a network recording on the shared player screen, titled with the channel
 * and program. onCreate hides the channel controls and takes the channel and playbill from
 * playable. For the NPVR type it also queries the program's playbill list through a
 * PlaybillController that calls back into this activity. Start and exit play records are reported
 * through upReport, keyed by the recording's pvr id or the playbill's id. Pausing rebuilds the
 * title and info window, and the playbill query callback replaces the title with the first
 * returned program.
 */
package com.huawei.phone.mqm.player.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillCallbackInterface;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.player.bean.UserEvent;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.player.core.PlayerCore;
import com.huawei.phone.mqm.player.view.MediaInfoWindow;
import com.huawei.phone.mqm.utils.ChannelNumberUtil;

import java.util.List;
import java.util.Map;

/**
 * TVOD类型播放器。
 *
 */
public class TvodPlayerActivity extends PlayerActivity implements PlaybillCallbackInterface {
    private final static String TAG = TvodPlayerActivity.class.getSimpleName();

    /**
     * The controller is created only for NPVR playback, so it stays null for other play types.
     */
    private PlaybillController playbillcontroller;

    private PlayBill playBillItem = null;
    private Channel channelItem = null;

    /**
     * 处理播放器消息的Handler
     */
    ViewHandler tvodBaseHandle = new ViewHandler() {
        @Override
        public void handleMessage(final Message msg) {
            DebugLog.info(TAG, "tvodBaseHandle.handleMessage->msg.what:" + msg.what);
            if (msg.what == -998) {
                currentTime = 0;
                if (!isTvodMiniEpgChange) {
                    // 切换MiniEPG重置播放参数
                    if (isMiniEpgChange) {
                        isChangeBitRate = true;
                        mSurface.getSurfaceView().setVisibility(View.GONE);
                    } else if (isPreOrNextChange) {
                        isPreOrNextChange = false;
                        isChangeBitRate = true;
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        DebugLog.info(TAG, TAG + "-> onCreate!!!!!!!!!!!!!!!");
        super.onCreate(savedInstanceState);
        mSurface.getMiniEPGHandleText().setVisibility(View.GONE);
        mSurface.getChannelPanel().setVisibility(View.GONE);
        // The channel and playbill must be taken from playable before showStyle, which reads both
        // fields. The start record is skipped when the small-to-full flag is set.
        initCurChannel();
        initPlayBill();
        if (playable.getPlayType() == VideoEnum.NPVR) {
            fetTvodPlayBillData();
        }
        showStyle();
        if (!PlayerCore.isSmallToFull) {
            upLoginRecord();
        }
    }

    /**
     * 初始化当前播放频道信息。
     */
    private void initCurChannel() {
        if (null != playable) {
            setCurChannel(playable.getChannel());
        }
    }

    private void setCurChannel(Channel channel) {
        channelItem = channel;
    }

    /**
     * 拉取节目单数据。
     */
    private void fetTvodPlayBillData() {
        // The controller is given this activity as both context and callback, so results arrive in
        // onQueryPlaybillListSuccess. The query runs only when the recording is present and is
        // keyed by its program id.
        playbillcontroller = new PlaybillController(this, this);
        if (null != playable &&
            playable.getPlayType() == VideoEnum.NPVR &&
            playable.getNpvr() != null) {
            playbillcontroller.cancelAllTask();
            playbillcontroller.queryPlaybillListById(playable.getNpvr().getProgramId());
        }
    }

    /**
     * 初始化播放节目信息。
     */
    private void initPlayBill() {
        if (null != playable) {
            playBillItem = playable.getPlaybill();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.info(TAG, TAG + " ->onPause");
        // Entries in playActivitys are not checked here; the pause marker is set only when the
        // list is empty. onResume clears it again only if the user has not paused the player.
        if(playActivitys.isEmpty()) {
            hasPauseActivity = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.info(TAG, TAG + " ->onResume");
        if(!mPlayerPause && hasPauseActivity) {
            hasPauseActivity = false;
        }
    }

    @Override
    protected void onStop() {
        DebugLog.info(TAG, "onStop>>>>>>>>>");
        if (!isBackPress && !PlayerCore.isSmallToFull && null != mHAPlayer) {
        }
        super.onStop();
    }

    /**
     * 上报开始播放记录。
     */
    void upLoginRecord(){
        // playable is dereferenced before any null check, so it must be non-null when this is
        // called.
        DebugLog.info(TAG, "[upLoginRecord] playable.getPlayType()=" + playable.getPlayType());
        if(null != upReport){
            DebugLog.info(TAG, "[upLoginRecord] playable.getNpvr()=" + playable.getNpvr()+
                    "---" +
                    "playable.getPlaybill()=" + playable.getPlaybill());
            // A recording is reported by its pvr id with "6" as the third argument; otherwise a
            // playbill is reported by its id with "4". If neither is present, nothing is sent.
            // Start and exit records differ only in the first argument, "4" versus "5".
            if (playable.getPlayType() == VideoEnum.NPVR && playable.getNpvr() != null) {
                upReport.playRecord("4", playable.getNpvr().getPvrId(),"6", null);
            } else if(playable.getPlaybill() != null){
                upReport.playRecord("4", playable.getPlaybill().getId(), "4", null);
            }
        }
    }

    /**
     * 上报退出播放记录。
     */
    void upLoginOutRecord(){
        DebugLog.info(TAG, "[upLoginOutRecord] playable.getPlayType()=" + playable.getPlayType());
        if(null != upReport){
            if (playable.getPlayType() == VideoEnum.NPVR && playable.getNpvr() != null) {
                upReport.playRecord(String.valueOf(5), playable.getNpvr().getPvrId(),"6", null);
            } else if(playable.getPlaybill() != null){
                upReport.playRecord(String.valueOf(5), playable.getPlaybill().getId(),"4",  null);
            }
        }
    }

    /**
     * 修改播放页面界面信息。
     */
    private void showStyle() {
        String channelTitle = null;
        String channelName = null;

        // The channel text is the formatted channel number, a space, then the channel name.
        if (null != channelItem) {
            channelTitle = ChannelNumberUtil.dealChannelNum(channelItem.getChannelNumber()) + " " + channelItem.getName();
        }

        // The title and a new info window are set only when playable, the title view, the playbill
        // and the channel text all exist; otherwise only the log line runs.
        if (null != playable && null != mplayerTitle && null != playBillItem
            && null != channelTitle) {
            channelName = playBillItem.getName();

            mplayerTitle.setTvMediaName(channelTitle, channelName);

            infoWindow = new MediaInfoWindow(this, playable.getChannel(), playable.getPlaybill(),
                            mplayerTitle.getInfoLayout());
            mplayerTitle.showNewIcon(playBillItem);
        }
        DebugLog.info(TAG, "showStyle ==> title: " + channelName);
    }

    @Override
    public void pause(final UserEvent event) {
        DebugLog.info(TAG, "pause(event) mPlayerPause: " + mPlayerPause);
        super.pause(event);
        // showStyle runs again after every pause or resume, building a fresh info window each
        // time.
        showStyle();
    }

    @Override
    public void endPlay() {
        // The exit record is sent before the parent ends playback.
        upLoginOutRecord();
        super.endPlay();
    }

    @Override
    protected void showNormalButtons() {
        super.showNormalButtons();
        mplayerCtrlBar.getBtnPlayPause().setClickable(true);
    }

    @Override
    public void onBackPressed() {
        // Back press sends the exit record only when a player exists and the small-to-full flag is
        // not set.
        if (!PlayerCore.isSmallToFull && null != mHAPlayer) {
            upLoginOutRecord();
        }
        // The flag is set before super.onBackPressed, so it is already true when later lifecycle
        // callbacks such as onStop read it.
        isBackPress = true;
        super.onBackPressed();
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.phone.mqm.player.activity.PlayerActivity#getAllProfile(java.util.List)
     */
    @Override
    public void getAllProfile(final List<MultiProfile> listMultiProfile) {
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.phone.mqm.player.activity.PlayerActivity#getAllSubscriber(java.util.List)
     */
    @Override
    public void getAllSubscriber(final List<VivacomSubscriber> listSubscri) {
    }

    /*
     * (non-Javadoc)
     * 拉取数据成功后的回调。<br/>
     * 这里主要是读取成功后，显示节目单或频道信息。
     *
     * @see com.huawei.ott.controller.tv.PlaybillCallbackInterface#onQueryPlaybillListSuccess(java.util.List)
     */
    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList) {
        String channelTitle = null;

        // With a null or empty list, only the channel text is shown, and it is null when
        // channelItem is null. Otherwise the first playbill in the list supplies the program name
        // and the new-icon state.
        if (null == playbillList || playbillList.isEmpty()) {
            //没有节目单时只显示频道信息
            DebugLog.info(TAG, "onQueryPlaybillListSuccess==>size: null");
            if (null != channelItem) {
                channelTitle = ChannelNumberUtil.dealChannelNum(channelItem.getChannelNumber()) + " " + channelItem.getName();
            }
            mplayerTitle.setMediaName(channelTitle);

        } else {
            DebugLog.info(TAG, "onQueryPlaybillListSuccess==>size: "+ playbillList.size());
            if (null != playbillList && !playbillList.isEmpty()) {
                // 显示频道与第一个节目单的名称
                PlayBill playBill = playbillList.get(0);
                if (null != channelItem) {
                    channelTitle = ChannelNumberUtil.dealChannelNum(channelItem.getChannelNumber()) + " "
                            + channelItem.getName();
                }
                mplayerTitle.setTvMediaName(channelTitle, playBill.getName());
                mplayerTitle.showNewIcon(playBill);
            }
        }
    }

    @Override
    public void onQueryPlaybillListSuccess(List<PlayBill> playbillList,
            PlayBillTime playBillTime, String beginTime, String channelId) {
        // This overload and the current-list callback only log the list size.
        DebugLog.info(TAG, "onQueryCURRENTplaybillListSuccess==>Size: " + playbillList.size());
    }

    @Override
    public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList) {
        DebugLog.info(TAG, "onQueryCURRENTplaybillListSuccess==>Size: " + playbillList.size());
    }

    /**
     * Playbill context maps and error ids are ignored, so the title keeps whatever was last set.
     */
    @Override
    public void onQueryPlayBillContext(Map<String, List<PlayBill>> plMap) {
    }

    @Override
    public void onException(int errorID) {
    }

}
