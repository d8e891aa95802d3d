/*
 * Collects the advertisements for one playback and hands them to the player screen.
 * onPlayerDataCollected resets the shared state and requests ads for the VOD. The response yields
 * at most one picture ad and two video ads. Each video ad's play URL is then resolved in sequence,
 * first before second, through a VOD-detail lookup followed by a play request. Each step runs in a
 * callback, and isFirstAdvSet records which video ad the next callback belongs to. A failure drops
 * only the ad being resolved, and the last step calls onAdvDataCollected, which passes the results
 * to either the embedded player or the full-screen player.
 */
package com.huawei.phone.mqm.advertisement.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.player.adv.AdvCallbackInterface;
import com.huawei.ott.controller.player.adv.AdvController;
import com.huawei.ott.controller.player.play.PlayCallbackInterface;
import com.huawei.ott.controller.player.play.PlayController;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.controller.vod.controller.VodDetailController;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.adv.node.AdvItem;
import com.huawei.ott.model.adv.node.ReportItem;
import com.huawei.ott.model.adv.request.AdvReportReq;
import com.huawei.ott.model.adv.request.GetAdvReq;
import com.huawei.ott.model.adv.response.GetAdvResp;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.PlayRequest;
import com.huawei.ott.model.mem.response.PlayResponse;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.activity.PlayerActivity;
import com.huawei.phone.mqm.player.bean.Adv;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.utils.VodUtil;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AdManager implements AdvCallbackInterface, PlayCallbackInterface,
        IVodDetailView {
    private static final String TAG = "AdManager";

    /**
     * Picture ad (asset type 1); if the response has several, the last one is kept.
     */
    private Adv advPicture;

    private Playable playable;

    /**
     * Built from ad id 00100104; set back to null if resolving its play URL fails.
     */
    private Playable firstAdvPlayable;

    /**
     * Built from ad id 00110104; set back to null if resolving its play URL fails.
     */
    private Playable secondAdvPlayable;

    /**
     * false while the first video ad's URL is being resolved and true while the second's is; every
     * success or failure callback uses it to choose which playable to update.
     */
    private boolean isFirstAdvSet;

    /**
     * A single shared instance holds the state of one ad load, so a new onPlayerDataCollected
     * resets fields that an unfinished load is still using.
     */
    private static AdManager instance;

    private AdvController advController;

    private PlayController playController;

    private MainPlayer mainPlayer;

    private boolean isSmallPlayer;

    private VodDetailController vodDetailController;

    private Context context;

    private PlayCheckStatus playCheckStatus;

    public static final int VIDEO_ADV_DEFAULT_TIMER_DURATION = 6000;

    /**
     * Passed as the id-type argument to getVodDetail, together with the ad's content id.
     */
    private static final int VOD_ID_TYPE_MEDIA_ID = 4;

    /**
     * Only creation is synchronized; the other methods read and write the fields without locking.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    };

    /**
     * Clears the previous playback's ads before the request, so results from an earlier video
     * cannot reach this one; ads are requested by the VOD's foreign SN.
     */
    public void onPlayerDataCollected(MainPlayer mainPlayer, final Context context,
            Playable playable, PlayCheckStatus playCheckStatus, boolean isSmallPlayer) {
        DebugLog.debug(TAG, "onPlayerDataCollected");
        this.mainPlayer = mainPlayer;
        this.firstAdvPlayable = null;
        this.secondAdvPlayable = null;
        this.advPicture = null;
        this.isFirstAdvSet = false;
        this.context = context;
        this.playable = playable;
        this.playCheckStatus = playCheckStatus;
        this.isSmallPlayer = isSmallPlayer;
        playController = new PlayController(context, this);
        getAdvInfo(playable.getVod().getForeignSn());
    }

    private void getAdvInfo(String vodId) {
        DebugLog.debug(TAG, "getAdvInfo");
        advController = new AdvController(context, this);

        GetAdvReq getAdvReq = new GetAdvReq();
        // Episodes do not request the second video advertisement
        getAdvReq.setAdvId("00100104" + ","
                + (VodUtil.isEpisode(playable.getVod()) ? "" : "00110104" + ",")
                + "01120104");
        getAdvReq.setSubscriberId(SessionService.getProfile().getSubscriberId());
        getAdvReq.setContentId(vodId);
        getAdvReq.setSessionId(SessionService.getInstance().getSession().getSessionId());
        getAdvReq.setTerminalType("AndroidPhone");
        getAdvReq.setTerminalVendor(Build.MANUFACTURER + " " + Build.MODEL);
        getAdvReq.setReqNum(1);
        advController.getAdv(getAdvReq);
    }

    @Override
    public void onGetAdvSuccess(GetAdvResp getAdvResp) {
        DebugLog.debug(TAG, "onGetAdvSuccess");
        getAdvItems(getAdvResp);
    }

    @Override
    public void onGetAdvError() {
        DebugLog.debug(TAG, "onGetAdvError");
        onAdvDataCollected();
    }

    private void getAdvItems(GetAdvResp getAdvResp) {
        DebugLog.debug(TAG, "getAdvItems");
        // A null response skips the loop; with both video ads still null, the check below goes
        // straight to onAdvDataCollected.
        if (getAdvResp != null) {
            DebugLog.debug(TAG, getAdvResp.toString());
            List<AdvItem> advItems = getAdvResp.getAdvItems();
            for (AdvItem advItem : advItems) {
                if (String.valueOf(advItem.getAssetType()).equals("1")) {
                    advPicture = Adv.generatePictureAdv(advItem);
                } else if (String.valueOf(advItem.getAssetType()).equals("3")) {
                    // Video items whose ad id matches neither case are ignored.
                    switch (advItem.getAdvId()) {
                        case "00100104":
                            firstAdvPlayable = generateVideoAdv(advItem, playable);
                            break;
                        case "00110104":
                            secondAdvPlayable = generateVideoAdv(advItem, playable);
                            break;
                    }
                }
            }
        }
        // Example: if only the second ad exists, the flag is set to true, so the eventual
        // onPlaySuccess fills secondAdvPlayable.
        if (firstAdvPlayable != null) {
            isFirstAdvSet = false;
            getVodDetail(firstAdvPlayable.getAdvMediaId());
        } else if (secondAdvPlayable != null) {
            isFirstAdvSet = true;
            getVodDetail(secondAdvPlayable.getAdvMediaId());
        } else {
            onAdvDataCollected();
        }
    }

    private void getVodDetail(String vodId) {
        // The result arrives in showVodDetail, or in onException(String) on failure.
        vodDetailController = new VodDetailController(this, context);
        vodDetailController.getVodDetail(vodId, false, VOD_ID_TYPE_MEDIA_ID);
    }

    private void sendPlay(String playInfo) {
        PlayRequest playRequest = new PlayRequest();
        playRequest.setContentId(playInfo);
        // The result arrives in onPlaySuccess, or in onPlayFailed or onException(int) on failure.
        playRequest.setPlayType(1);
        playController.play(playRequest);
    }

    private Playable generateVideoAdv(AdvItem advItem, Playable mainPlayable) {
        DebugLog.debug(TAG, "generateVideoAdv");
        Playable playable = new Playable();
        // The ad URL is only a starting value; onPlaySuccess replaces it with the URL returned by
        // the play request.
        playable.setPlayUrl(advItem.getAdvUrl());
        playable.setVod(mainPlayable.getVod());
        playable.setAdvMediaId(advItem.getContentId());
        playable.setPlayType(mainPlayable.getPlayType());
        if (playable.getPlayType().equals(VideoEnum.SERIES)) {
            playable.setFatherVod(mainPlayable.getFatherVod());
            playable.setSitcomList(mainPlayable.getSitcomList());
        }
        playable.setAdv(true);
        // Only a skip value of 1 makes the ad skippable.
        playable.setAdvSkippable(advItem.getSkip() == 1 ? true : false);
        // The duration is cast to int and then scaled by 1000, so 15 becomes 15000.
        playable.setAdvDuration((int)advItem.getDuration() * 1000);
        playable.setAdvContentKey(advItem.getAdvContentKey());
        playable.setAdvHref(advItem.getHref());
        return playable;
    }

    @Override
    public void onPlaySuccess(PlayResponse response) {
        DebugLog.debug(TAG, "onPlaySuccess");
        // The second ad was the last one pending, so collection ends here.
        if (isFirstAdvSet) {
            secondAdvPlayable.setPlayUrl(response.getUrl());
            onAdvDataCollected();
        } else {
            firstAdvPlayable.setPlayUrl(response.getUrl());
            // Flipping the flag makes the next detail or play callback apply to the second ad.
            isFirstAdvSet = true;
            if (secondAdvPlayable == null) {
                onAdvDataCollected();
            } else {
                getVodDetail(secondAdvPlayable.getAdvMediaId());
            }
        }
    }

    private void onAdvDataCollected() {
        DebugLog.debug(TAG, "onAdvDataCollected");
        // The context must be a PhoneVodDetailActivity for the embedded player and a
        // PlayerActivity otherwise, or the cast throws ClassCastException; any ad still null is
        // passed on as null.
        if (isSmallPlayer) {
            ((PhoneVodDetailActivity) context).onAdvCollected(firstAdvPlayable, secondAdvPlayable,
                    advPicture);
            mainPlayer.onAdvCollected();
        } else {
            ((PlayerActivity) context).reLaunchCorePlayer(playable, playCheckStatus,
                    firstAdvPlayable, secondAdvPlayable, advPicture,
                    playable.getPlayType() == VideoEnum.SERIES);
        }
    }

    @Override
    public void onPlayFailed(int errorType, String memType, long errorCode) {
        DebugLog.debug(TAG, "onPlayFailed");
        onPlayFailed();
    }

    @Override
    public void onException(int errorTipId) {
        DebugLog.debug(TAG, "onException");
        onPlayFailed();
    }

    /**
     * Follows the same branches as onPlaySuccess but discards the ad whose URL could not be
     * fetched. Example: if the first ad fails and a second exists, the detail lookup moves on to
     * the second.
     */
    private void onPlayFailed() {
        if (isFirstAdvSet) {
            secondAdvPlayable = null;
            onAdvDataCollected();
        } else {
            isFirstAdvSet = true;
            firstAdvPlayable = null;
            if (secondAdvPlayable == null) {
                onAdvDataCollected();
            } else {
                getVodDetail(secondAdvPlayable.getAdvMediaId());
            }
        }
    }

    public void advReport(String advContentKey, String displayTime) {
        // -1 marks "no duration", which makes the check below leave the display duration unset.
        advReport(advContentKey, displayTime, -1);
    }

    public void advReport(String advContentKey, String displayTime, long displayDuration) {
        DebugLog.debug(TAG, "advReport");
        AdvReportReq advReportReq = new AdvReportReq();
        ReportItem reportItem = new ReportItem();
        reportItem.setAdvContentKey(advContentKey);
        if (!TextUtils.isEmpty(displayTime)) {
            reportItem.setDisplayTime(displayTime);
        }
        if (displayDuration != -1) {
            reportItem.setDisplayDuration(displayDuration);
        }
        reportItem.setIsClick(0);
        ArrayList<ReportItem> reportItemList = new ArrayList<ReportItem>();
        reportItemList.add(reportItem);
        advReportReq.setReportItems(reportItemList);
        // advController is assigned only in getAdvInfo, so reporting needs an earlier
        // onPlayerDataCollected.
        advController.advReport(advReportReq);
    }

    /**
     * Only showVodDetail and onException(String) take part in the ad flow; the other detail-view
     * callbacks do nothing.
     */
    @Override
    public void onSelectedVodDetailSuccess(Vod resp) {
    }

    @Override
    public void showVodDetail(Vod respData) {
        // The detail's own id, not the ad's media id, is the content id for the play request.
        sendPlay(respData.getId());
    }

    @Override
    public void showSitcomList(List<Vod> respDatas) {
    }

    @Override
    public void showRecmVod(List<Vod> respDatas) {
    }

    @Override
    public void manageVodScore(long operationType, String score) {
    }

    @Override
    public void manageVodScoreError(ErrorStringNode errStrNode) {
    }

    @Override
    public void manageFarvorResult(IVodDetail.VodFavorOP op, boolean isUserCancel, ErrorStringNode errorStr) {
    }

    @Override
    public void sitcomIsInBookmark(String sitcom) {
        
    }

    @Override
    public void onException(String msg) {
        DebugLog.debug(TAG, "vod detail onException");
        onVodDetailFailed();
    }

    private void onVodDetailFailed() {
        // A detail-lookup failure is handled the same way as a failed play request: it drops the
        // current ad and moves on to the second, if there is one.
        DebugLog.debug(TAG, "onVodDetailFailed");
        if (isFirstAdvSet) {
            secondAdvPlayable = null;
            onAdvDataCollected();
        } else {
            isFirstAdvSet = true;
            firstAdvPlayable = null;
            if (secondAdvPlayable == null) {
                onAdvDataCollected();
            } else {
                getVodDetail(secondAdvPlayable.getAdvMediaId());
            }
        }
    }
}
