/*
 * Runs a chain of play-permission checks for one series episode and then starts the player.
 * authorizationSeries builds a Playable and posts message 0. From there seriesHandler walks
 * through location, content provider, parental control, authorization, play URL and bookmark. A
 * step is skipped when the shared PlayCheckStatus already records SUCCESS; otherwise it starts a
 * task that replies to seriesHandler with a success or failure code. Failures mark the step FAILED
 * and report to MainPlayer, or show a prompt when isBlockedGoOn is set. The bookmark reply arrives
 * through IBookmarkCallback and ends in startPlayerActivity.
 */
package com.huawei.phone.mqm.right;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checkcp.CPController;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.controller.vod.controller.IBookmarkCallback;
import com.huawei.ott.controller.vod.controller.IVodBookmark;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.right.activity.SubscribeActivity;
import com.huawei.phone.mqm.right.activity.SubscribeActivityDialog;
import com.huawei.phone.mqm.right.bean.SubscribeProduct;
import com.huawei.phone.mqm.right.subtask.AuthenticationTask;
import com.huawei.phone.mqm.right.subtask.CheckLocationTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.subtask.GetPlayUrlTask;
import com.huawei.phone.mqm.right.util.PlayerTypeTransform;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.io.Serializable;
import java.util.List;

public class PlayRightSeries extends PlayRight implements IBookmarkCallback {
    private static final String TAG = "PlayRightSeries";

    /**
     * Assigned only when the bookmark query starts; its results come back through the
     * IBookmarkCallback methods of this object.
     */
    private IVodBookmark vodBookmarkController = null;

    /**
     * Receives every step result. Codes ending in 000 mean success and codes ending in 001 mean
     * failure; 5002 and 5003 carry a SubscribeProduct, and 6000/6001 report a purchase outcome.
     */
    private ViewHandler seriesHandler = new ViewHandler() {

        @Override
        public void handleMessage(Message msg) {
            DebugLog.info(TAG, "->handleMessage()->msg.what = " + msg.what);
            switch (msg.what) {
                case 0:
                    startPlayRightSeries();
                    break;
                case 4000:
                    // The step must be marked SUCCESS before moving on, because checkCPSeries
                    // reads this status; otherwise doCPSeriesTask would post 4000 again and loop
                    // forever.
                    mPlayCheckStatus.setCheckCP(CheckStatusResult.SUCCESS);
                    checkCPSeries();
                    break;
                // The provider failure path reports the failure or shows its own prompt.
                case 4001:
                    BlockedProgressDialog.dismissProgress();
                    checkCPSeriesFailed();
                    break;
                case 5000:
                    // Marked before re-entering so checkAuthorizationSeries goes on to the play
                    // URL instead of authenticating again.
                    mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    checkAuthorizationSeries();
                    break;
                case 5001:
                    BlockedProgressDialog.dismissProgress();
                    checkAuthorizationSeriesFailed(msg);
                    break;
                case 5002:
                    // msg.obj is the SubscribeProduct, which is either passed to jumpToBuy or
                    // dropped in favour of a not-subscribed error.
                    checkAuthorizationSeriesFailedWithProduct(msg);
                    BlockedProgressDialog.dismissProgress();
                    break;
                case 5003:
                    // The player is told authorization failed first, and the purchase screen is
                    // still opened.
                    playerLoadFail();
                    jumpToBuy(msg);
                    BlockedProgressDialog.dismissProgress();
                    break;
                case 7000:
                    // Marked first so checkParentControlSeries advances to authorization instead
                    // of rerunning the parental check.
                    mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                    checkParentControlSeries();
                    break;
                case 7001:
                    BlockedProgressDialog.dismissProgress();
                    checkParentControlSeriesFailed();
                    break;
                case 8000:
                    // msg.obj may be null or empty; checkPlayUrlSeries turns that into a
                    // play_url_null failure.
                    checkPlayUrlSeries((String) msg.obj);
                    break;
                case 8001:
                    ErrorStringNode node = (ErrorStringNode) msg.obj;
                    checkPlayUrlSeriesFailed(node);
                    sendFailBroacast();
                    BlockedProgressDialog.dismissProgress();
                    break;
                case 9000:
                    // arg1 holds the bookmark time that onQueryBookmark received; it is scaled by
                    // 1000 before it is stored.
                    setPlayableBookmarkTime(msg.arg1);
                    gotoPlayer();
                    dismissProgress();
                    break;
                case 10000:
                    mPlayCheckStatus.setCheckLocation(CheckStatusResult.SUCCESS);
                    // A passed location check continues at the content-provider stage, just as
                    // startPlayRightSeries does when location already succeeded.
                    checkCPSeries();
                    break;
                case 10001:

                    BlockedProgressDialog.dismissProgress();
                    ErrorStringNode errorStringNode = (ErrorStringNode) msg.obj;
                    // Unlike the other failure paths there is no isBlockedGoOn branch here: the
                    // failure is always reported to the player and also shown as a dialog.
                    mPlayCheckStatus.setCheckLocation(CheckStatusResult.FAILED);
                    mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
                    sendFailBroacast();
                    DialogUtil.showErrorDialog(activity, errorStringNode);
                    break;
                case 6000:
                    mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    // For this one arg1 value, parental control and the password are also recorded
                    // as passed, so a later run skips those steps.
                    if (-11111111 == msg.arg1) {
                        mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    Intent intent = new Intent();
                    intent.setAction("com.bulgaria.authorization.buysuccess");
                    intent.putExtra("playrightcheckstatus",
                            mPlayCheckStatus);
                    activity.sendBroadcast(intent);
                    // The chain resumes only on tablets or when started from history; in other
                    // cases it stops after the broadcast.
                    if (Settings.isTablet() || isFromHistory) {
                        checkAuthorizationSeries();
                    }
                    break;
                case 6001:
                    BlockedProgressDialog.dismissProgress();
                    Intent buyFailIntent = new Intent();
                    buyFailIntent.setAction("com.bulgaria.authorization.buyfail");
                    activity.sendBroadcast(buyFailIntent);
                    break;
                default:
                    BlockedProgressDialog.dismissProgress();
                    DebugLog.error(TAG, "PlayRightSeriesseriesHandler->"
                            + "handleMessage: uncatch case");
                    break;
            }
        }
    };

    /**
     * Only forwards to PlayRight; the chain does not start until authorizationSeries is called.
     */
    public PlayRightSeries(Context activity, PlayCheckStatus playCheckStatus, MainPlayer mainPlayer) {
        super(activity, playCheckStatus, mainPlayer);
    }

    @Override
    public void authorizationSeries(Vod fatherVod, List<Vod> sitcomList, Vod vod) {
        super.authorizationSeries(fatherVod, sitcomList, vod);
        this.playable = new Playable();
        this.playable.setPlayType(PlayerTypeTransform.getInstance().transform(uiPlayType, null));
        this.playable.setFatherVod(fatherVod);
        this.playable.setVod(vod);
        this.playable.setSitcomList(sitcomList);
        this.handler = this.seriesHandler;
        seriesHandler.sendEmptyMessage(0);
    }

    private void startPlayRightSeries() {
        DebugLog.info(TAG, "PlayRightSeries->startPlayRightSeries()");

        // When no check is required, the code goes straight to fetching the play URL and skips
        // location, provider, parental and authorization checks.
        if (mPlayCheckStatus.isCheckNothing()) {
            getPlayUrlSeriesTask(vod);
        } else if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckLocation()) {
            checkCPSeries();
        } else {
            DebugLog.info(TAG, "PlayRightSeries->checkLocation()");
            CheckLocationTask task = new CheckLocationTask(activity, seriesHandler);
            // The location check uses the parent series id when one exists; an episode with no
            // parent is checked by its own id.
            task.checkLocation(fatherVod != null ? fatherVod.getId() : vod.getId(), "VOD");
        }
    }

    /**
     * Provider check stage; when the provider step has already succeeded it moves straight on to
     * parental control.
     */
    private void checkCPSeries() {
        DebugLog.info(TAG, "PlayRightSeries->checkCPSeries()");
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckCP()) {
            checkParentControlSeries();
        } else {
            doCPSeriesTask(fatherVod, vod);
        }
    }

    /**
     * The message is always category_unsupport_vod. With isBlockedGoOn, only a prompt is shown and
     * the CP status is not set to FAILED.
     */
    private void checkCPSeriesFailed() {
        DebugLog.info(TAG, "PlayRightSeries->checkCPSeriesFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.category_unsupport_vod));
        sendFailBroacast();
        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage()).show();
        } else {
            mPlayCheckStatus.setCheckCP(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    /**
     * Last gate before the play URL; when authorization is not yet SUCCESS, AuthenticationTask
     * replies with 5000, 5001, 5002 or 5003.
     */
    private void checkAuthorizationSeries() {
        DebugLog.info(TAG, "PlayRightSeries->checkAuthorizationSeries()");
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckAuthorization()) {
            getPlayUrlSeriesTask(vod);
        } else {
            doAuthorizationSeriesTask();
        }
    }

    /**
     * The failed action is broadcast on every device here, not only on tablets as in
     * sendFailBroacast. The status is set to FAILED and reported even when a dialog was shown.
     */
    private void checkAuthorizationSeriesFailed(Message msg) {
        DebugLog.info(TAG, "PlayRightSeries->checkAuthorizationSeriesFailed()");
        Intent intent = new Intent();
        intent.setAction("com.irancell.authorization.failed");
        activity.sendBroadcast(intent);
        ErrorStringNode errorNode = (ErrorStringNode) msg.obj;
        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.showErrorDialog(activity, errorNode);
        }
        mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
    }

    /**
     * When auto purchase is enabled the product list goes to the subscription screen; otherwise
     * the result is reported as a not_subscribe error.
     */
    private void checkAuthorizationSeriesFailedWithProduct(Message msg) {
        DebugLog.info(TAG, "PlayRightSeries->checkAuthorizationSeriesFailedWithProduct()");
        if (mPlayCheckStatus.isAutoJumpToBuy()) {
            jumpToBuy(msg);
        } else {
            mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
            ErrorStringNode errorNode = new ErrorStringNode();

            errorNode.setErrorMessage(activity.getString(R.string.not_subscribe));
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
        }
    }

    /**
     * msg.obj must be a SubscribeProduct, and both vod and fatherVod are dereferenced, so this
     * needs a parent series. Tablets get the dialog-style activity. The inherited receiver is
     * registered before the activity is launched.
     */
    private void jumpToBuy(Message msg) {
        SubscribeProduct subscribeProductSeries = (SubscribeProduct) msg.obj;
        Intent intent = new Intent();

        if (Settings.isTablet()) {
            intent.setClass(activity, SubscribeActivityDialog.class);
        } else {
            intent.setClass(activity, SubscribeActivity.class);
        }
        registReceiver();
        intent.putExtra("needPwd", SessionService.getInstance().getSession().getProfile()
                .isNeedSubscriberConfirmation());
        intent.putExtra("monthList", (Serializable) subscribeProductSeries.getMonthProduct());
        intent.putExtra("timeList", (Serializable) subscribeProductSeries.getTimeProduct());
        intent.putExtra("contentType", (Serializable) vod.getTypeAsContentType());
        intent.putExtra("contentId", vod.getId());
        intent.putExtra("indextOfSeries", getIndexOfSeries());
        intent.putExtra("fatherContentId", fatherVod.getId());
        intent.putExtra("SUBSCRIBE_CHANNEL", false);
        activity.startActivity(intent);

    }

    /**
     * Returns a 1-based position matched by id. For example, an episode whose id equals element 2
     * of sitcomList gives 3. It returns -1 when vod or sitcomList is null or no id matches.
     */
    private int getIndexOfSeries() {
        int index = -1;
        if (null != vod && null != sitcomList) {
            for (int i = 0; i < sitcomList.size(); i++) {
                Vod mvod = sitcomList.get(i);
                if (vod.getId().equals(mvod.getId())) {
                    return i + 1;
                }
            }
            return index;
        }
        return index;

    }

    /**
     * Reports with a null error node, so the player gets the FAILED status without a message.
     */
    private void playerLoadFail() {
        mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, null);
    }

    /**
     * Parental stage; the task is given fatherVod, which doCParentControlSeriesTask checks
     * together with the episode itself.
     */
    private void checkParentControlSeries() {
        DebugLog.info(TAG, "PlayRightSeries->checkParentControlSeries()");
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckParentControl()) {
            checkAuthorizationSeries();
        } else {
            doParentControlSeriesTask(fatherVod);
        }
    }

    /**
     * With isBlockedGoOn the user is asked for the parental password instead of the run failing;
     * CheckPasswordTask replies on seriesHandler.
     */
    private void checkParentControlSeriesFailed() {
        DebugLog.info(TAG, "PlayRightSeries->checkParentControlSeriesFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.parent_control_failed));
        sendFailBroacast();
        if (mPlayCheckStatus.isBlockedGoOn()) {
            doCheckPasswordSeriesTask();
        } else {
            mPlayCheckStatus.setCheckParentControl(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    /**
     * A null URL counts as empty here, so both cases follow the failure path.
     */
    private void checkPlayUrlSeries(String playUrl) {
        DebugLog.info(TAG, "->checkPlayUrlSeries() " + playUrl);
        if (TextUtils.isEmpty(playUrl)) {
            ErrorStringNode errorStringNode = new ErrorStringNode();
            errorStringNode.setErrorMessage(activity.getString(R.string.play_url_null));
            BlockedProgressDialog.dismissProgress();
            checkPlayUrlSeriesFailed(errorStringNode);
            sendFailBroacast();
        } else {
            setPlayablePlayUrl(playUrl);
            checkQueryBookmarkSeries();
        }
    }

    /**
     * In blocking mode only a dialog is shown and the play URL status stays unchanged; otherwise
     * it is marked FAILED and reported.
     */
    private void checkPlayUrlSeriesFailed(ErrorStringNode errorStringNode) {
        DebugLog.info(TAG, "PlayRightSeries->checkPlayUrlSeriesFailed()");
        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.showErrorDialog(activity, errorStringNode);
        } else {
            mPlayCheckStatus.setCheckPlayUrl(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    /**
     * A bookmark step already recorded as SUCCESS starts the player at once, with whatever
     * bookmark the new Playable holds.
     */
    private void checkQueryBookmarkSeries() {
        DebugLog.info(TAG, "->checkQueryBookmarkSeries() " + mPlayCheckStatus.getCheckQueryBookmark());
        if (CheckStatusResult.SUCCESS ==  mPlayCheckStatus.getCheckQueryBookmark()) {
            gotoPlayer();
        } else {
            queryBookmarkSeriesTask();
        }
    }

    /**
     * A missing episode or parent treats the provider check as passed. The check runs
     * synchronously, but its result is still posted so the handler decides what comes next.
     */
    private void doCPSeriesTask(Vod fatherVod, Vod vod) {
        DebugLog.info(TAG, "PlayRightSeries->doCPSeriesTask()");
        if (vod == null || fatherVod == null) {
            seriesHandler.sendEmptyMessage(4000);
            return;
        }
        CPController mCPController = new CPController();
        if (mCPController.checkSeries(fatherVod, vod)) {
            seriesHandler.sendEmptyMessage(4000);
        } else {
            seriesHandler.sendEmptyMessage(4001);
        }
    }

    /**
     * The parameter is the parent series, while this.vod is the episode; both must pass. A null
     * parent counts as a parental-control failure.
     */
    private void doParentControlSeriesTask(Vod vod) {
        DebugLog.info(TAG, "PlayRightSeries->doParentControlSeriesTask()");

        if (vod == null) {
            seriesHandler.sendEmptyMessage(7001);
            return;
        }
        ParentController parentController = new ParentController();
        // Because of the && the episode is checked only after the parent series has passed.
        if (parentController.parentControlVod(vod) && parentController.parentControlVod(this.vod)) {
            seriesHandler.sendEmptyMessage(7000);
        } else {
            seriesHandler.sendEmptyMessage(7001);
        }

    }

    /**
     * Uses the PARENT_CONTROL task type; the task also gets mainPlayer as well as the handler for
     * its replies.
     */
    private void doCheckPasswordSeriesTask() {
        DebugLog.info(TAG, "PlayRightSeries->doCheckPasswordSeriesTask()");
        CheckPasswordTask checkPasswordTask = new CheckPasswordTask(activity, seriesHandler,
                CheckPasswordTask.TaskType.PARENT_CONTROL, mainPlayer);
        checkPasswordTask.doCheckPassword(vod, fatherVod);
    }

    /**
     * Authenticates the episode in the context of its parent series; the result arrives as one of
     * the 5000-range codes.
     */
    private void doAuthorizationSeriesTask() {
        DebugLog.info(TAG, "PlayRightSeries->doAuthorizationSeriesTask()");
        AuthenticationTask authentication = new AuthenticationTask(activity, seriesHandler);
        authentication.authenticationSeries(vod, fatherVod);
    }

    /**
     * The URL is fetched for the episode alone and returned as message 8000 or 8001.
     */
    private void getPlayUrlSeriesTask(Vod vod) {
        DebugLog.info(TAG, "PlayRightSeries->getPlayUrlSeriesTask()");
        GetPlayUrlTask getPlayUrl = new GetPlayUrlTask(activity, seriesHandler);
        getPlayUrl.getVodPlayUrl(vod);
    }

    /**
     * fatherVod is dereferenced, so a parent series is required. The controller calls back
     * onQueryBookmark or onQueryBookmarkException on this object.
     */
    private void queryBookmarkSeriesTask() {
        DebugLog.info(TAG, "PlayRightSeries->queryBookmarkSeriesTask()");
        vodBookmarkController = VodControllerFactory.newVodBookmarkService(this, activity);
        vodBookmarkController.queryBookmark(vod.getId(), fatherVod.getId());

    }

    /**
     * The time is posted as 9000 so the player starts on the handler's thread rather than on the
     * callback's thread.
     */
    @Override
    public void onQueryBookmark(int time) {
        DebugLog.info(TAG, "->onQueryBookmark(),time = " + time);
        Message msg = seriesHandler.obtainMessage();
        msg.what = 9000;
        msg.arg1 = time;
        seriesHandler.sendMessage(msg);
    }

    @Override
    public void onQueryBookmarkException(Exception e) {
        DebugLog.error(TAG, "->onQueryBookmarkException() " + e);
        onQueryBookmark(0);
    }

    /**
     * The chain relies only on the time passed to onQueryBookmark; the Bookmark object is ignored.
     */
    @Override
    public void onQuerySuccess(Bookmark mark) {

    }

    private void setPlayablePlayUrl(String playUrl) {
        DebugLog.info(TAG, "PlayRightSeries->setPlayablePlayUrl(),playUrl = " + playUrl);
        playable.setPlayUrl(playUrl);
    }

    private void setPlayableBookmarkTime(int time) {
        DebugLog.info(TAG, "PlayRightSeries->setPlayableBookmarkTime(),time = " + time);
        // The stored value is 1000 times the input; for example, 90 is stored as 90000.
        playable.setBookmark(time * 1000);
    }

    /**
     * dismissProgress is called before the player activity starts so the progress dialog does not
     * stay over it.
     */
    private void gotoPlayer() {
        DebugLog.info(TAG, "PlayRightSeries->gotoPlayer()");
        dismissProgress();
        super.startPlayerActivity(playable);
    }

    /**
     * The failure broadcast goes out only on tablets; on phones this does nothing.
     */
    private void sendFailBroacast() {
        if (Settings.isTablet()) {
            Intent intent = new Intent();
            intent.setAction("com.irancell.authorization.failed");
            activity.sendBroadcast(intent);
        }
    }

}
