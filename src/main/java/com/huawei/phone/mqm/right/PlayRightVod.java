/*
 * Runs the chain of playback right checks for a VOD item and, once they pass, starts the player
 * with a play URL and bookmark position. authorizationVod builds the Playable and posts message 0
 * to vodHandler. Each check method either skips ahead when the shared PlayCheckStatus already
 * records SUCCESS for its step, or starts a task that reports back through a message code; the
 * code's thousands group picks the handler arm. The order is location, CP, category lock, parent
 * control, authorization, play URL, bookmark, then player. Failures mark the step FAILED and
 * report to mainPlayer.onPlayRightFailed; on tablets they also broadcast a failure intent.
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
import com.huawei.phone.mqm.right.subtask.CheckCategoryLockTask;
import com.huawei.phone.mqm.right.subtask.CheckLocationTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.subtask.GetPlayUrlTask;
import com.huawei.phone.mqm.right.util.PlayerTypeTransform;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

import java.io.Serializable;

/**
 * Implements IBookmarkCallback so the bookmark service can hand the queried position back into the
 * handler chain as message 9000.
 */
public class PlayRightVod extends PlayRight implements IBookmarkCallback
{
    
    private static final String TAG = "PlayRightVod";
    
    /**
     * Holds the bookmark service from the latest query; queryBookmarkVodTask replaces it on each
     * call.
     */
    IVodBookmark vodBookmarkController = null;
    
    /**
     * Every task result comes back through this handler, so the chain moves one message at a time.
     * Success arms record SUCCESS and then call the same check method again, which now sees
     * SUCCESS and moves on to the next step.
     */
    private ViewHandler vodHandler = new ViewHandler()
    {
        
        @Override
        public void handleMessage(Message msg)
        {
            DebugLog.info(TAG, "PlayRightVod->handleMessage()->msg.what = " + msg.what);
            // The progress dialog is shown for every message. Success paths leave it up until
            // gotoPlayer dismisses it, and failure arms dismiss it themselves.
            BlockedProgressDialog.showProgress(activity);
            
            // Integer division groups the codes. For example, 5002 / 1000 = 5 goes to the
            // authorization arm, 10001 / 1000 = 10 goes to location, and 0 starts the chain. Each
            // helper then switches on the full code.
            switch (msg.what / 1000)
            {
                case 0:
                    startPlayRightVod();
                    break;
                case 5:
                    caseVodAuthorization(msg);
                    break;
                case 6:
                    caseVodSubscribe(msg);
                    break;
                case 7:
                    caseVodParentControl(msg);
                    break;
                case 3:
                    caseVodCategorylock(msg);
                    break;
                case 8:
                    caseVodPlayUrl(msg);
                    break;
                case 4:
                    caseVodCP(msg.what);
                    break;
                case 9:
                    // arg1 carries the bookmark time. An empty 9000 message leaves arg1 at 0, so
                    // the bookmark becomes 0.
                    setPlayableBookmarkTime(msg.arg1);
                    gotoPlayer();
                    break;
                case 10:
                    caseCheckLocation(msg);
                    break;
                default:
                    // Dismissing here keeps an unknown code from leaving the progress dialog on
                    // screen.
                    DebugLog.error(TAG, "PlayRightVodvodHandler->handleMessage: uncatch case");
                    BlockedProgressDialog.dismissProgress();
                    break;
            }
            
        }
        
        private void caseCheckLocation(Message msg)
        {
            switch (msg.what)
            {
                case 10000:
                    // A passed location check goes straight on to the CP step instead of
                    // re-entering startPlayRightVod.
                    mPlayCheckStatus.setCheckLocation(CheckStatusResult.SUCCESS);
                    checkCPVod();
                    break;
                case 10001:
                    BlockedProgressDialog.dismissProgress();
                    ErrorStringNode checkLocationFailedErrorStringNode = (ErrorStringNode) msg.obj;
                    mPlayCheckStatus.setCheckLocation(CheckStatusResult.FAILED);
                    // The failure is recorded, reported to the player, broadcast on tablets and
                    // then shown as an error dialog. Nothing posts another message, so the chain
                    // ends here.
                    mainPlayer.onPlayRightFailed(mPlayCheckStatus, checkLocationFailedErrorStringNode);
                    sendFailBroacast();
                    DialogUtil.showErrorDialog(activity, checkLocationFailedErrorStringNode);
                    break;
                default:
                    break;
            }
            
        }
        
        private void caseVodPlayUrl(Message msg)
        {
            switch (msg.what)
            {
                case 8000:
                    // msg.obj holds the URL string; checkPlayUrlVod rejects it if it is null or
                    // empty.
                    checkPlayUrlVod((String) msg.obj);
                    break;
                case 8001:
                    BlockedProgressDialog.dismissProgress();
                    ErrorStringNode errorStringNode = (ErrorStringNode) msg.obj;
                    checkPlayUrlVodFailed(errorStringNode);
                    sendFailBroacast();
                    break;
                default:
                    break;
            }
        }
        
        private void caseVodSubscribe(Message msg)
        {
            switch (msg.what)
            {
                case 6000:
                    // A successful subscription counts as passed authorization.
                    mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    if (-11111111 == msg.arg1)
                    {
                        // 已校验过PIN码，跳过后面的PIN码校验
                        mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    Intent buySuccess = new Intent();
                    buySuccess.setAction("com.bulgaria.authorization.buysuccess");
                    // The broadcast carries the updated status object, so the receiver sees which
                    // checks have passed.
                    buySuccess.putExtra("playrightcheckstatus", mPlayCheckStatus);
                    activity.sendBroadcast(buySuccess);
                    // On a phone, when playback was not started from history, the chain stops
                    // after the broadcast. Otherwise checkAuthorizationVod sees SUCCESS and goes
                    // straight to fetching the play URL.
                    if (!Settings.isTablet() && !isFromHistory)
                    {
                        break;
                    }
                    checkAuthorizationVod();
                    break;
                case 6001:
                    // A failed subscription only broadcasts (on tablets) and hides progress. The
                    // status is unchanged and mainPlayer is not told.
                    sendFailBroacast();
                    BlockedProgressDialog.dismissProgress();
                    break;
                
                default:
                    break;
            }
        }
        
        private void caseVodAuthorization(Message msg)
        {
            switch (msg.what)
            {
                case 5000:
                    mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    // Re-entering now sees SUCCESS and moves on to the play URL request.
                    checkAuthorizationVod();
                    break;
                case 5001:
                    checkAuthorizationVodFailed(msg);
                    BlockedProgressDialog.dismissProgress();
                    
                    break;
                case 5002:
                    // 5002 carries products to buy. 5003 below marks authorization failed and
                    // reports a null error, then opens the subscription screen without checking
                    // isAutoJumpToBuy.
                    checkAuthorizationVodFailedWithProduct(msg);
                    BlockedProgressDialog.dismissProgress();
                    
                    break;
                case 5003:
                    playerLoadFail();
                    jumpToBuy(msg);
                    BlockedProgressDialog.dismissProgress();
                    break;
                default:
                    break;
            }
            
        }
        
        private void caseVodParentControl(Message msg)
        {
            switch (msg.what)
            {
                case 7000:
                    mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                    if (-11111111 == msg.arg1)
                    {
                        // 已校验过PIN码，跳过后面的PIN码校验
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    // Re-entering now sees SUCCESS and continues to authorization.
                    checkParentControlVod();
                    break;
                case 7001:
                    BlockedProgressDialog.dismissProgress();
                    checkParentControlVodFailed();
                    break;
                default:
                    break;
            }
            
        }
        
        private void caseVodCategorylock(Message msg)
        {
            switch (msg.what)
            {
                case 3000:
                    mPlayCheckStatus.setCheckCategoryLock(CheckStatusResult.SUCCESS);
                    if (-11111111 == msg.arg1)
                    {
                        // 已校验过PIN码，跳过后面的PIN码校验
                        mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    // Re-entering goes on to parent control. When arg1 has the sentinel, parent
                    // control is already SUCCESS, so authorization follows directly.
                    checkCategoryLockVod();
                    break;
                case 3001:
                    checkCategoryLockVodFailed();
                    sendFailBroacast();
                    BlockedProgressDialog.dismissProgress();
                    break;
                default:
                    break;
            }
            
        }
        
        // Takes only the code, because CP results carry no payload.
        private void caseVodCP(int msg)
        {
            switch (msg)
            {
                case 4000:
                    mPlayCheckStatus.setCheckCP(CheckStatusResult.SUCCESS);
                    checkCPVod();
                    break;
                case 4001:
                    checkCPVodFailed();
                    BlockedProgressDialog.dismissProgress();
                    break;
                default:
                    break;
            }
            
        }
        
    };
    
    public PlayRightVod(Context ctx, PlayCheckStatus playCheckStatus, MainPlayer mainPlayer)
    {
        super(ctx, playCheckStatus, mainPlayer);
    }
    
    /**
     * Entry point for a VOD. The base method runs first, then a fresh Playable gets the
     * transformed play type and the item, and vodHandler is published through the inherited
     * handler field. Posting 0 runs startPlayRightVod on a later handler pass, after this call
     * returns.
     */
    @Override
    public void authorizationVod(Vod vod)
    {
        super.authorizationVod(vod);
        
        this.playable = new Playable();
        this.playable.setPlayType(PlayerTypeTransform.getInstance().transform(uiPlayType, null));
        this.playable.setVod(vod);
        this.handler = vodHandler;
        vodHandler.sendEmptyMessage(0);
    }
    
    /**
     * 开始点播播放权限
     */
    private void startPlayRightVod()
    {
        DebugLog.info(TAG, "PlayRightVod->startPlayRightVod()");
        // When nothing is to be checked, every right check is skipped, but the play URL fetch and
        // bookmark query still run.
        if (mPlayCheckStatus.isCheckNothing())
        {
            getPlayUrlVodTask(vod);
        }
        else if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckLocation())
        {
            
            checkCPVod();
        }
        else
        {
            DebugLog.info(TAG, "PlayRightVod->checkLocation()");
            CheckLocationTask checkLocationTask = new CheckLocationTask(activity, vodHandler);
            // The location task answers with 10000 or 10001.
            checkLocationTask.checkLocation(vod.getId(), "VIDEO_VOD");
        }
    }
    
    private void checkCPVod()
    {
        DebugLog.info(TAG, "PlayRightVod->checkCPVod()");
        // Same pattern as every check step: a recorded SUCCESS skips to the next step, otherwise a
        // task runs and its message re-enters the chain.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckCP())
        {
            checkCategoryLockVod();
        }
        else
        {
            doCPVodTask(vod);
        }
    }
    
    private void checkCategoryLockVod()
    {
        DebugLog.info(TAG, "PlayRightVod->checkCategoryLockVod()");
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckCategoryLock())
        {
            checkParentControlVod();
        }
        else
        {
            // The category lock is checked against fatherVod when one is set, otherwise against
            // the item itself.
            if (fatherVod != null)
            {
                doCheckCategoryLockVodTask(fatherVod);
            }
            else
            {
                doCheckCategoryLockVodTask(vod);
            }
        }
    }
    
    private void checkCategoryLockVodFailed()
    {
        DebugLog.info(TAG, "PlayRightVod->checkCategoryLockVodFailed()");
        // When blockedGoOn is set, a password check replaces the failure and the category lock
        // status is left unset.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            doCheckPasswordVodTask(CheckPasswordTask.TaskType.CATEGORY_LOCK);
        }
        else
        {
            ErrorStringNode errorStringNode = new ErrorStringNode();
            errorStringNode.setErrorMessage(activity.getString(R.string.vod_locked));
            mPlayCheckStatus.setCheckCategoryLock(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }
    
    private void checkCPVodFailed()
    {
        DebugLog.info(TAG, "PlayRightVod->checkCPVodFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.category_unsupport_vod));
        sendFailBroacast();
        // With blockedGoOn, only a prompt is shown: the CP status is not marked FAILED and
        // mainPlayer is not told. The caller dismisses progress either way.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage()).show();
            
        }
        else
        {
            mPlayCheckStatus.setCheckCP(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }
    
    private void checkAuthorizationVod()
    {
        DebugLog.info(TAG, "PlayRightVod->checkAuthorizationVod()");
        // Reached from parent control, from a 5000 result and after a subscription, so a recorded
        // SUCCESS leads directly to the URL fetch.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckAuthorization())
        {
            getPlayUrlVodTask(vod);
        }
        else
        {
            doAuthorizationVodTask();
        }
    }
    
    private void checkAuthorizationVodFailed(Message msg)
    {
        DebugLog.info(TAG, "PlayRightVod->checkAuthorizationVodFailed()");
        // This failure broadcast is sent on every device, unlike sendFailBroacast, which is tablet
        // only.
        Intent failed = new Intent();
        failed.setAction("com.irancell.authorization.failed");
        activity.sendBroadcast(failed);
        ErrorStringNode errorNode = (ErrorStringNode) msg.obj;
        // The dialog appears only when blockedGoOn is set. The failure is recorded and reported in
        // both cases.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            DialogUtil.showErrorDialog(activity, errorNode);
        }
        mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
    }
    
    /**
     * 鉴权返回需要订购,跳转到购买界面
     */
    private void checkAuthorizationVodFailedWithProduct(Message msg)
    {
        DebugLog.info(TAG, "PlayRightVod->checkAuthorizationVodFailedWithProduct()");
        // With auto jump, the subscription screen opens and the authorization status stays unset.
        // Otherwise the step fails with a not-subscribed message.
        if (mPlayCheckStatus.isAutoJumpToBuy())
        {
            jumpToBuy(msg);
        }
        else
        {
            mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
            ErrorStringNode errorNode = new ErrorStringNode();
            errorNode.setErrorMessage(activity.getString(R.string.not_subscribe));
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
        }
    }
    
    private void jumpToBuy(Message msg)
    {
        // 鉴权失败，唤起订购
        SubscribeProduct subcribeProductVod = (SubscribeProduct) msg.obj;
        Intent subcribe = new Intent();
        // Tablets get the dialog-style subscription activity and phones the full-screen one.
        // Either way msg.obj must be a SubscribeProduct.
        if (Settings.isTablet())
        {
            subcribe.setClass(activity, SubscribeActivityDialog.class);
        }
        else
        {
            subcribe.setClass(activity, SubscribeActivity.class);
        }
        // The inherited receiver is registered before the subscription screen starts.
        registReceiver();
        // Reads the confirmation flag from the current session profile, so a session with a
        // profile must exist here.
        subcribe.putExtra("needPwd", SessionService.getInstance()
            .getSession()
            .getProfile()
            .isNeedSubscriberConfirmation());
        subcribe.putExtra("monthList", (Serializable) subcribeProductVod.getMonthProduct());
        subcribe.putExtra("timeList", (Serializable) subcribeProductVod.getTimeProduct());
        subcribe.putExtra("contentType", (Serializable) vod.getTypeAsContentType());
        subcribe.putExtra("contentId", vod.getId());
        subcribe.putExtra("SUBSCRIBE_CHANNEL", false);
        activity.startActivity(subcribe);
        
    }
    
    /**
     * Marks authorization failed and reports it with a null error node.
     */
    private void playerLoadFail()
    {
        mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, null);
    }
    
    private void checkParentControlVod()
    {
        DebugLog.info(TAG, "PlayRightVod->checkParentControlVod()");
        // A recorded parent control SUCCESS, including one set by the PIN sentinel, goes straight
        // to authorization.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckParentControl())
        {
            checkAuthorizationVod();
        }
        else
        {
            doParentControlVodTask(vod);
        }
    }
    
    private void checkParentControlVodFailed()
    {
        DebugLog.info(TAG, "PlayRightVod->checkParentControlVodFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.parent_control_failed));
        sendFailBroacast();
        // When blockedGoOn is set, a password check of type PARENT_CONTROL replaces the failure.
        // The failure broadcast above is still sent.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            doCheckPasswordVodTask(CheckPasswordTask.TaskType.PARENT_CONTROL);
            
        }
        else
        {
            mPlayCheckStatus.setCheckParentControl(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }
    
    private void checkPlayUrlVod(String playUrl)
    {
        DebugLog.info(TAG, "PlayRightVod->checkPlayUrlVod()");
        // A null or empty URL is treated like a failed URL request: progress is dismissed, the
        // failure is reported and broadcast.
        if (TextUtils.isEmpty(playUrl))
        {
            ErrorStringNode errorStringNode = new ErrorStringNode();
            errorStringNode.setErrorMessage(activity.getString(R.string.play_url_null));
            BlockedProgressDialog.dismissProgress();
            checkPlayUrlVodFailed(errorStringNode);
            sendFailBroacast();
        }
        else
        {
            // The URL is stored before the bookmark query, so the Playable is complete when
            // gotoPlayer runs.
            setPlayablePlayUrl(playUrl);
            checkQueryBookmarkVod();
        }
    }
    
    private void checkPlayUrlVodFailed(ErrorStringNode errorStringNode)
    {
        DebugLog.info(TAG, "PlayRightVod->checkPlayUrlVodFailed()");
        // The dialog appears only when blockedGoOn is set. The play URL is marked FAILED and
        // reported either way.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            DialogUtil.showErrorDialog(activity, errorStringNode);
        }
        mPlayCheckStatus.setCheckPlayUrl(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
    }
    
    private void checkQueryBookmarkVod()
    {
        DebugLog.info(TAG, "PlayRightVod->checkQueryBookmarkVod()");
        // If the bookmark step is already SUCCESS, the player starts without setting a bookmark
        // time, so the Playable keeps the value it already holds.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckQueryBookmark())
        {
            gotoPlayer();
        }
        else
        {
            queryBookmarkVodTask();
        }
    }
    
    private void doCPVodTask(Vod vod)
    {
        DebugLog.info(TAG, "PlayRightVod->doCPVodTask()");
        // A null item passes the CP check (4000), while doParentControlVodTask treats a null item
        // as a failure (7001).
        if (null == vod)
        {
            vodHandler.sendEmptyMessage(4000);
            return;
        }
        CPController mCPController = new CPController();
        // CPController answers synchronously, but the result is still posted, so the next step
        // runs on a later handler pass.
        if (mCPController.checkVod(vod))
        {
            vodHandler.sendEmptyMessage(4000);
        }
        else
        {
            vodHandler.sendEmptyMessage(4001);
        }
    }
    
    private void doCheckCategoryLockVodTask(Vod vod)
    {
        DebugLog.info(TAG, "PlayRightVod->doCheckCategoryLockVodTask()");
        CheckCategoryLockTask checkCategoryLockTask = new CheckCategoryLockTask(activity, vodHandler);
        // Results come back as 3000 or 3001 through vodHandler.
        checkCategoryLockTask.checkVodLocked(vod);
    }
    
    private void doParentControlVodTask(Vod vod)
    {
        DebugLog.info(TAG, "PlayRightVod->doParentControlVodTask()");
        if (null == vod)
        {
            vodHandler.sendEmptyMessage(7001);
            return;
        }
        ParentController parentController = new ParentController();
        if (parentController.parentControlVod(vod))
        {
            vodHandler.sendEmptyMessage(7000);
        }
        else
        {
            vodHandler.sendEmptyMessage(7001);
        }
    }
    
    private void doCheckPasswordVodTask(CheckPasswordTask.TaskType taskType)
    {
        DebugLog.info(TAG, "PlayRightVod->doCheckPasswordVodTask()");
        CheckPasswordTask checkPasswordTask = new CheckPasswordTask(activity, vodHandler, taskType, mainPlayer);
        // The password task gets vodHandler, the task type and mainPlayer, and checks against vod
        // with a null second argument.
        checkPasswordTask.doCheckPassword(vod, null);
        
    }
    
    private void doAuthorizationVodTask()
    {
        DebugLog.info(TAG, "PlayRightVod->doAuthorizationVodTask()");
        AuthenticationTask authentication = new AuthenticationTask(activity, vodHandler);
        authentication.authenticationVod(vod);
    }
    
    private void getPlayUrlVodTask(Vod vod)
    {
        DebugLog.info(TAG, "PlayRightVod->getPlayUrlVodTask()");
        GetPlayUrlTask getVodPlayUrl = new GetPlayUrlTask(activity, vodHandler);
        getVodPlayUrl.getVodPlayUrl(vod);
    }
    
    private void queryBookmarkVodTask()
    {
        DebugLog.info(TAG, "PlayRightVod->queryBookmarkVodTask()");
        
        // A new bookmark service is created on each query with this object as the callback.
        // onQueryBookmark, or a failed query, moves the chain on to the player.
        vodBookmarkController = VodControllerFactory.newVodBookmarkService(this, activity);
        // Queries by the item id, so vod must be non-null here.
        vodBookmarkController.queryBookmark(vod.getId(), null);
    }
    
    @Override
    public void onQuerySuccess(Bookmark mark)
    {
        
    }
    
    @Override
    public void onQueryBookmark(int time)
    {
        DebugLog.info(TAG, "PlayRightVod->onQueryBookmark()," + "time = " + time);
        // obtainMessage takes a message from the pool, and arg1 carries the time to
        // setPlayableBookmarkTime through the 9000 arm.
        Message bookmarkMessage = vodHandler.obtainMessage();
        bookmarkMessage.what = 9000;
        bookmarkMessage.arg1 = time;
        vodHandler.sendMessage(bookmarkMessage);
        
    }
    
    @Override
    public void onQueryBookmarkException(Exception e)
    {
        DebugLog.error(TAG, "PlayRightVod->onQueryBookmarkException()," + "e = " + e);
        // Without a bookmark, playback starts from the beginning.
        vodHandler.sendEmptyMessage(9000);
    }
    
    private void setPlayablePlayUrl(String playUrl)
    {
        DebugLog.info(TAG, "PlayRightVod->setPlayablePlayUrl()," + "playUrl = " + playUrl);
        this.playable.setPlayUrl(playUrl);
    }
    
    private void setPlayableBookmarkTime(int time)
    {
        DebugLog.info(TAG, "PlayRightVod->setPlayableBookmarkTime()," + "time = " + time);
        // The time is scaled by 1000, so a value of 90 is stored as 90000.
        this.playable.setBookmark(time * 1000);
        
    }
    
    private void gotoPlayer()
    {
        DebugLog.info(TAG, "PlayRightVod->gotoPlayer()");
        // Dismisses the progress dialog that the handler kept up during the success path.
        BlockedProgressDialog.dismissProgress();
        super.startPlayerActivity(this.playable);
        
    }
    
    private void sendFailBroacast()
    {
        // The failure broadcast is sent only on tablets and is a no-op on phones.
        if (Settings.isTablet())
        {
            Intent failed = new Intent();
            failed.setAction("com.irancell.authorization.failed");
            activity.sendBroadcast(failed);
        }
    }
    
}
