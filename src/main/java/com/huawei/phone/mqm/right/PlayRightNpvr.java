/*
 * Checks, one step at a time, whether an NPVR recording may be played, and then starts the player
 * with its play URL and bookmark. The work is driven by npvrHandler messages. Each step either
 * skips ahead when mPlayCheckStatus already holds SUCCESS for it, or runs a task or an inline
 * check that posts a code of the form X000 for success or X001 for failure. The steps run in this
 * order: network, CP, channel lock, parental control, authorization, play URL, bookmark query,
 * player. Any stage after the first needs authorizationNpvr to have set npvr, channel, playable
 * and authentication. When a stage fails, the code either shows a dialog, which it does when
 * isBlockedGoOn is set, or marks the stage FAILED and reports to mainPlayer.onPlayRightFailed.
 */
package com.huawei.phone.mqm.right;

import static com.huawei.phone.mqm.player.CheckStatusResult.FAILED;
import static com.huawei.phone.mqm.player.CheckStatusResult.SUCCESS;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checkcp.CPController;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.controller.vod.controller.IBookmarkCallback;
import com.huawei.ott.controller.vod.controller.IVodBookmark;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.right.subtask.AuthenticationTask;
import com.huawei.phone.mqm.right.subtask.ChannelLockTask;
import com.huawei.phone.mqm.right.subtask.CheckNetworkTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.subtask.GetPlayUrlTask;
import com.huawei.phone.mqm.right.util.PlayerTypeTransform;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

/**
 * NPVR playing right verification
 */
public class PlayRightNpvr extends PlayRight implements IBookmarkCallback {
    private static final String TAG = "PlayRightNpvr";

    /**
     * Created in authorizationNpvr with npvrHandler, so its authorization replies come back as the
     * 5000, 5001 and 5002 cases.
     */
    private AuthenticationTask authentication = null;

    /**
     * Created only when the bookmark query runs; this object is passed as the callback, so the
     * result reaches onQueryBookmark or onQueryBookmarkException.
     */
    private IVodBookmark vodBookmarkController = null;

    /**
     * Every stage posts its result here, so all the checks continue on this handler's thread.
     */
    private ViewHandler npvrHandler = new ViewHandler() {

        @Override
        public void handleMessage(Message msg) {
            // Integer division by 1000 groups the codes by stage, for example 4001 / 1000 = 4 goes
            // to caseNpvrCP. Any code below 1000, including the 0 posted at start, gives 0.
            switch (msg.what / 1000) {
                case 0:
                    startPlayRightNpvr();
                    break;
                case 1:
                    caseNpvrNetwork(msg);
                    break;
                case 2:
                    caseChannelLock(msg);
                    break;
                case 4:
                    caseNpvrCP(msg);
                    break;
                case 5:
                    caseNpvrAuthorization(msg);
                    break;
                case 7:
                    caseNpvrParentcontrol(msg);
                    break;
                case 8:
                    checkPlayUrlNpvr(msg);
                    break;
                case 9:
                    // A 9000 message carries the queried bookmark in arg1, which is 0 when the
                    // query threw an exception.
                    setPlayableBookmarkTime(msg.arg1);
                    gotoPlayer();
                    BlockedProgressDialog.dismissProgress();
                    break;
                default:
                    BlockedProgressDialog.dismissProgress();
                    // Groups 3 and 6 have no case, so such codes stop the chain here with the
                    // progress dialog closed.
                    DebugLog.error(TAG, "PlayRightNpvrseriesHandler->handleMessage: uncatch case");
                    break;
            }
        }

        private void caseNpvrNetwork(Message msg) {
            switch (msg.what) {
                case 1000:
                    // Marking the stage SUCCESS before calling checkNetworkNpvr again makes that
                    // call fall through to checkCPNpvr rather than repeat the network task; every
                    // success case here uses the same pattern.
                    mPlayCheckStatus.setCheckNetworkRestrict(SUCCESS);
                    checkNetworkNpvr();
                    break;
                case 1001:
                    // arg1 picks the message: 1 gives the Wi-Fi text, and any other value gives
                    // the 3G text.
                    checkNetworkNpvrFailed(msg);
                    BlockedProgressDialog.dismissProgress();
                    break;
            }
        }

        private void caseChannelLock(Message msg) {
            switch (msg.what) {
                case 2000:
                    mPlayCheckStatus.setCheckChannelLock(SUCCESS);
                    // arg1 marks that the password has already been entered
                    if (-11111111 == msg.arg1) {
                        // Marking parental control SUCCESS as well means the later
                        // checkParentControlNpvr goes straight to authorization without asking a
                        // second time.
                        mPlayCheckStatus.setCheckParentControl(SUCCESS);
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    // Re-entering checkChannelLockTV with the lock now SUCCESS moves on to
                    // checkParentControlNpvr.
                    checkChannelLockTV();
                    break;
                case 2001:
                    checkChannelLockTVFailed();
                    BlockedProgressDialog.dismissProgress();
                    break;
                default:
                    break;
            }
        }

        private void caseNpvrCP(Message msg) {
            switch (msg.what) {
                case 4000:
                    mPlayCheckStatus.setCheckCP(SUCCESS);
                    // Re-entering checkCPNpvr with CP now SUCCESS moves on to checkChannelLockTV.
                    checkCPNpvr();
                    break;
                case 4001:
                    checkNpvrFailed();
                    BlockedProgressDialog.dismissProgress();
                    break;
            }
        }

        private void caseNpvrAuthorization(Message msg) {
            switch (msg.what) {
                case 5000:
                    mPlayCheckStatus.setCheckAuthorization(SUCCESS);
                    checkAuthorizationNpvr();
                    break;
                case 5001:
                    // The dialog is closed before the failure handlers run, since they may open
                    // their own dialogs.
                    BlockedProgressDialog.dismissProgress();
                    checkAuthorizationNpvrFailed(msg);
                    break;
                case 5002:
                    BlockedProgressDialog.dismissProgress();
                    checkAuthorizationNpvrFailedWithProduct(msg);
                    break;
                default:
                    break;
            }
        }

        private void caseNpvrParentcontrol(Message msg) {
            switch (msg.what) {
                case 7000:
                    mPlayCheckStatus.setCheckParentControl(SUCCESS);
                    // arg1 marks that the password has already been entered
                    if (-11111111 == msg.arg1) {
                        // Unlike the channel lock case, parental control is already SUCCESS here,
                        // so only the password flag is updated.
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    checkParentControlNpvr();
                    break;
                case 7001:
                    BlockedProgressDialog.dismissProgress();
                    checkParentControlNpvrFailed();
                    break;
                default:
                    break;
            }
        }

    };

    public PlayRightNpvr(Context mContext, PlayCheckStatus mCheckItems, MainPlayer mMainPlayer) {
        super(mContext, mCheckItems, mMainPlayer);
    }

    /**
     * Keeps the recording, channel, program-id flag and play bill through the superclass, then
     * starts the chain asynchronously with message 0 while the progress dialog is shown.
     */
    @Override
    public void authorizationNpvr(PvrTask npvr, Channel channel, boolean hasProgrameId,
            PlayBill npvrTmpBill) {
        super.authorizationNpvr(npvr, channel, hasProgrameId, npvrTmpBill);

        // Points the inherited handler field at npvrHandler, so shared code in the superclass
        // posts into this same chain.
        handler = npvrHandler;

        // A new Playable on each call keeps the URL and bookmark from an earlier run out of this
        // one.
        playable = new Playable();

        authentication = new AuthenticationTask(activity, npvrHandler);
        npvrHandler.sendEmptyMessage(0);
        BlockedProgressDialog.showProgress(activity);
    }

    private void startPlayRightNpvr() {
        DebugLog.info(TAG, "PlayRightNpvr->startPlayRightNpvr()");

        // When no checks are requested, every right check is skipped and the URL request starts at
        // once.
        if (mPlayCheckStatus.isCheckNothing()) {
            getPlayUrlNpvrTask();
        } else {
            checkNetworkNpvr();
        }
    }

    private void checkNetworkNpvr() {
        DebugLog.info(TAG, "PlayRightNpvr->checkNetworkNpvr()");

        // The stage counts as SUCCESS when a previous run left it so, or when case 1000 has just
        // set it.
        if (SUCCESS == mPlayCheckStatus.getCheckNetworkRestrict()) {
            checkCPNpvr();
        } else {
            DebugLog.info(TAG, "PlayRightNpvr->doCheckNetworkNpvrTask()");
            CheckNetworkTask checkNetworkTask = new CheckNetworkTask();
            checkNetworkTask.checkChannel(activity, channel, npvrHandler);
        }
    }

    private void checkCPNpvr() {
        DebugLog.info(TAG, "PlayRightNpvr->checkCPNpvr()");

        if (SUCCESS == mPlayCheckStatus.getCheckCP()) {
            checkChannelLockTV();
        } else {
            DebugLog.info(TAG, "PlayRightNpvr->doCPNpvrTask()");
            CPController mCPController = new CPController();
            // A null channel is let through as a pass (4000); only a channel that exists and fails
            // CPController.checkChannel posts 4001.
            if (null != channel && !mCPController.checkChannel(channel)) {
                npvrHandler.sendEmptyMessage(4001);
            } else {
                npvrHandler.sendEmptyMessage(4000);
            }
        }
    }

    private void checkChannelLockTV() {
        DebugLog.info(TAG, "PlayRightNpvr->checkChannelLockTV()");

        // Without a channel there is nothing to check for a lock, so this stage is skipped.
        if (null == channel || (SUCCESS == mPlayCheckStatus.getCheckChannelLock())) {
            checkParentControlNpvr();
        } else {
            doChannelLockTVTask(channel);
        }
    }

    private void checkParentControlNpvr() {
        DebugLog.info(TAG, "PlayRightNpvr->checkParentControlTV()");

        if (SUCCESS == mPlayCheckStatus.getCheckParentControl()) {
            checkAuthorizationNpvr();
        } else {
            DebugLog.info(TAG, "PlayRightNpvr->doParentControlTVTask()");
            ParentController parentController = new ParentController();
            // Both the channel and the current play bill must pass, otherwise 7001 is posted and a
            // password may be asked for.
            if (parentController.parentControlChannel(channel)
                    && parentController.parentControlPlayBill(currentPlayBill)) {
                npvrHandler.sendEmptyMessage(7000);
            } else {
                npvrHandler.sendEmptyMessage(7001);
            }
        }
    }

    private void checkAuthorizationNpvr() {
        DebugLog.info(TAG, "PlayRightNpvr->checkAuthorizationNpvr()");

        if (SUCCESS == mPlayCheckStatus.getCheckAuthorization()) {
            getPlayUrlNpvrTask();
        } else {
            // The authentication task was given npvrHandler, and its 5000, 5001 and 5002 cases
            // carry the chain on from here.
            authentication.authenticationNpvr(npvr, hasProgrameId);
        }

    }

    private void getPlayUrlNpvrTask() {
        DebugLog.info(TAG, "PlayRightNpvr->getPlayUrlNpvrTask()");

        GetPlayUrlTask getPlayUrl = new GetPlayUrlTask(activity, npvrHandler);
        // Replies come back in group 8: 8000 carries the URL string in obj, and 8001 carries an
        // ErrorStringNode.
        getPlayUrl.getNpvrPlayUrl(npvr, hasProgrameId);
    }

    private void doChannelLockTVTask(Channel channel) {
        DebugLog.info(TAG, "PlayRightNpvr->doChannelLockTVTask()");

        ChannelLockTask channelLock = new ChannelLockTask(activity, npvrHandler);
        channelLock.checkChannelLocked(channel);
    }

    private void checkPlayUrlNpvr(Message msg) {
        DebugLog.info(TAG, "->checkPlayUrlNpvr() ");
        switch (msg.what) {
            case 8000:
                String playUrl = (String) msg.obj;
                DebugLog.info(TAG, "->checkPlayUrlNpvr() " + playUrl);
                // An empty or null URL counts as failure, using a locally built message in place
                // of a server error.
                if (TextUtils.isEmpty(playUrl)) {
                    ErrorStringNode errorStringNode = new ErrorStringNode();
                    errorStringNode.setErrorMessage(activity.getString(R.string.play_url_null));
                    checkPlayUrlNpvrFailed(errorStringNode);
                    BlockedProgressDialog.dismissProgress();
                } else {
                    playable.setPlayUrl(playUrl);
                    checkQueryBookmarkTvod();
                }
                break;
            case 8001:
                ErrorStringNode node = (ErrorStringNode) msg.obj;
                checkPlayUrlNpvrFailed(node);
                BlockedProgressDialog.dismissProgress();
                break;
        }
    }

    private void checkQueryBookmarkTvod() {
        DebugLog.info(TAG, "PlayRightNpvr->checkQueryBookmarkVod()");
        // If the query is already SUCCESS, playback starts with the Playable's bookmark left as it
        // is.
        if (SUCCESS == mPlayCheckStatus.getCheckQueryBookmark()) {
            gotoPlayer();
        } else {
            queryBookmarkTvodTask();
        }
    }

    private void queryBookmarkTvodTask() {
        DebugLog.info(TAG, "PlayRightNpvr->queryBookmarkVodTask()");
        vodBookmarkController = VodControllerFactory.newVodBookmarkService(this, activity);
        // A missing program id, whether null, empty or "-1", makes the query fall back to the PVR
        // channel id.
        if (npvr.getProgramId() == null || "".equals(npvr.getProgramId())
                || "-1".equals(npvr.getProgramId())) {
            vodBookmarkController.queryBookmark(npvr.getPvrChannelId(), null);
        } else {
            vodBookmarkController.queryBookmark(npvr.getProgramId(), null);
        }
    }

    private void gotoPlayer() {
        BlockedProgressDialog.dismissProgress();
        DebugLog.info(TAG, "PlayRightNpvr->gotoPlayer()");
        // The player type is derived from uiPlayType before the recording and channel are attached
        // and the player activity starts.
        playable.setPlayType(PlayerTypeTransform.getInstance().transform(uiPlayType, null));
        playable.setNpvr(npvr);
        playable.setChannel(channel);
        startPlayerActivity(playable);

    }

    private void checkNetworkNpvrFailed(Message msg) {
        DebugLog.info(TAG, "PlayRightNpvr->checkNetworkNpvrFailed()");

        ErrorStringNode errorStringNode = new ErrorStringNode();
        String errorString;
        if (1 == msg.arg1) {
            errorString = activity.getString(R.string.net_work_blocked_wifi);
        } else {
            errorString = activity.getString(R.string.net_work_blocked_3G);
        }
        errorStringNode.setErrorMessage(errorString);

        // In blocked-go-on mode the user only sees a prompt: the status stays unset and mainPlayer
        // is not notified, so the chain stops here.
        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage()).show();
        } else {
            mPlayCheckStatus.setCheckNetworkRestrict(FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    private void checkNpvrFailed() {
        DebugLog.info(TAG, "PlayRightNpvr->checkNpvrFailed()");

        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.category_unsupport_channel));
        // Same split as the network failure: either a prompt, or FAILED plus a report to
        // mainPlayer.
        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage()).show();
        } else {
            mPlayCheckStatus.setCheckCP(FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    private void checkParentControlNpvrFailed() {
        DebugLog.info(TAG, "PlayRightNpvr->checkParentControlNpvrFailed()");

        // Rather than fail, blocked-go-on mode asks for a password; a correct entry comes back as
        // 7000 with the marker in arg1.
        if (mPlayCheckStatus.isBlockedGoOn()) {
            doCheckPasswordNpvrTask(CheckPasswordTask.TaskType.PARENT_CONTROL);
        } else {
            ErrorStringNode errorStringNode = new ErrorStringNode();
            errorStringNode.setErrorMessage(activity.getString(R.string.parent_control_failed));
            mPlayCheckStatus.setCheckParentControl(FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    private void checkChannelLockTVFailed() {
        DebugLog.info(TAG, "PlayRightNpvr->checkChannelLockTVFailed()");

        // The password task is run with CHANNEL_LOCK type, so its result can be handled by the
        // 2000 case, where the arg1 marker also clears parental control.
        if (mPlayCheckStatus.isBlockedGoOn()) {
            doCheckPasswordNpvrTask(CheckPasswordTask.TaskType.CHANNEL_LOCK);
        } else {
            ErrorStringNode errorStringNode = new ErrorStringNode();
            errorStringNode.setErrorMessage(activity.getString(R.string.channel_locked));
            mPlayCheckStatus.setCheckParentControl(FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    private void doCheckPasswordNpvrTask(CheckPasswordTask.TaskType type) {
        DebugLog.info(TAG, "PlayRightNpvr->doCheckPasswordTVTask()");

        // The task is given npvrHandler, so the outcome of the password entry goes back into this
        // chain.
        CheckPasswordTask checkPasswordTask = new CheckPasswordTask(activity, npvrHandler, type);
        checkPasswordTask.doCheckPassword(channel);
    }

    private void checkAuthorizationNpvrFailed(Message msg) {
        DebugLog.info(TAG, "PlayRightNpvr->checkAuthorizationNpvrFailed()");

        ErrorStringNode errorNode = (ErrorStringNode) msg.obj;

        // Unlike the other failures, the dialog does not replace the report: authorization is
        // always marked FAILED and passed to mainPlayer, with the dialog shown first only in
        // blocked-go-on mode.
        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.showErrorDialog(activity, errorNode);
        }

        mPlayCheckStatus.setCheckAuthorization(FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
    }

    private void checkAuthorizationNpvrFailedWithProduct(Message msg) {
        DebugLog.info(TAG, "PlayRightNpvr->checkAuthorizationNpvrFailedWithProduct()");
        // This path only shows a prompt; the authorization status is left unchanged and mainPlayer
        // is not notified.
        DialogUtil.createPromptDialog(activity, activity.getString(R.string.unsupport_to_buy))
                .show();
    }

    private void checkPlayUrlNpvrFailed(ErrorStringNode errorStringNode) {
        DebugLog.info(TAG, "PlayRightNpvr->checkPlayUrlNpvrFailed()");

        if (mPlayCheckStatus.isBlockedGoOn()) {
            DialogUtil.showErrorDialog(activity, errorStringNode);
        } else {
            mPlayCheckStatus.setCheckPlayUrl(FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    @Override
    public void onQuerySuccess(Bookmark mark) {

    }

    @Override
    public void onQueryBookmarkException(Exception e) {
        DebugLog.error(TAG, "->onQueryBookmarkException() " + e);
        // A failed query still lets playback go ahead, from bookmark 0.
        onQueryBookmark(0);
    }

    @Override
    public void onQueryBookmark(int bookmark) {
        // Posting to npvrHandler makes the player start from the handler's thread, whatever thread
        // delivers this callback. A failed query comes here too, with no bookmark.
        Message msg = npvrHandler.obtainMessage();
        // 9000 / 1000 = 9, so the handler's case 9 stores arg1 as the bookmark and opens the
        // player.
        msg.what = 9000;
        msg.arg1 = bookmark;
        npvrHandler.sendMessage(msg);

    }

    private void setPlayableBookmarkTime(int time) {
        DebugLog.info(TAG, "PlayRightNpvr->setPlayableBookmarkTime()" + ",time = " + time);
        // The value received is multiplied by 1000 before it is stored, so a bookmark of 42
        // becomes 42000.
        playable.setBookmark(time * 1000);
    }
}
