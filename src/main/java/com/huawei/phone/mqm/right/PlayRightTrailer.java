/*
 * Runs the permission chain that must pass before a VOD trailer can play. The chain is category
 * lock, then parental control, then fetching the trailer URL, then starting the player. Each step
 * posts a message code to trailerHandler, and that handler picks the next step, so the steps run
 * in sequence on the handler's thread. When a check fails and the play status allows going on, a
 * password prompt is started instead. checkPwdCount records that a password prompt has been
 * started, which changes the route taken after a later category lock success.
 */
package com.huawei.phone.mqm.right;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.right.subtask.CheckCategoryLockTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.subtask.GetPlayUrlTask;
import com.huawei.phone.mqm.right.util.PlayerTypeTransform;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.cylara.R;

public class PlayRightTrailer extends PlayRight
{
    private static final String TAG = "PlayRightTrailer";

    /**
     * Incremented each time a password task starts. When it is non-zero, a category lock success
     * skips the parental control check and goes straight to the 7000 success path.
     */
    private int checkPwdCount = 0;

    public PlayRightTrailer(Context activity, PlayCheckStatus playCheckStatus, MainPlayer mainPlayer)
    {
        super(activity, playCheckStatus, mainPlayer);
    }

    @Override
    public void authorizationTrailer(Vod vod, int postion)
    {
        super.authorizationTrailer(vod, postion);
        // Message 0 begins the chain on the handler, starting with the category lock check.
        trailerHandler.sendEmptyMessage(0);
    }

    private void checkCategoryLockVod()
    {
        DebugLog.debug(TAG, "PlayRightTrailer->checkCategoryLockVod()");
        // The parent VOD is checked when one is set, so a trailer is locked whenever its parent
        // is. Otherwise the trailer's own VOD is checked.
        if(null != fatherVod)
        {
            doCheckCategoryLockTrailerTask(fatherVod);
        }
        else
        {
            doCheckCategoryLockTrailerTask(vod);
        }
    }

    private void doCheckCategoryLockTrailerTask(Vod vod)
    {
        DebugLog.debug(TAG, "PlayRightTrailer->doCheckCategoryLockTrailerTask()");
        CheckCategoryLockTask task = new CheckCategoryLockTask(activity, trailerHandler);
        task.checkVodLocked(vod);
    }

    private void doTrailerCategorylockSuccess(Message msg)
    {
        mPlayCheckStatus.setCheckCategoryLock(CheckStatusResult.SUCCESS);
        // No password has been entered yet, so parental control still has to be checked. Once a
        // password has been given, posting 7000 treats parental control as passed.
        if(checkPwdCount == 0)
        {
            checkParentControlTrailer();
        }
        else
        {
            trailerHandler.sendEmptyMessage(7000);
        }
    }

    private void doTrailerCategorylockFailed()
    {
        checkCategoryLockTrailerFailed();
        BlockedProgressDialog.dismissProgress();
    }

    private void checkParentControlTrailer()
    {
        DebugLog.debug(TAG, "PlayRightTrailer->checkParentControlTrailer()");
        doParentControlTrailerTask(vod);
    }

    private void doParentControlTrailerTask(final Vod vod)
    {
        DebugLog.debug(TAG, "PlayRightTrailer->doParentControlTrailerTask()");
        // A null VOD cannot be checked, so it takes the same path as a parental control failure
        // (7001).
        if(null == vod)
        {
            trailerHandler.sendEmptyMessage(7001);
            return;
        }
        ParentController parentController = new ParentController();
        // A true result posts 7000 (success) and a false result posts 7001 (failure).
        if(parentController.parentControlVod(vod))
        {
            trailerHandler.sendEmptyMessage(7000);
        }
        else
        {
            trailerHandler.sendEmptyMessage(7001);
        }
    }

    private void doVodParentControlSuccess(Message msg)
    {
        mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
        // marker value in arg1: the password has already been checked
        if(-11111111 == msg.arg1)
        {
            mPlayCheckStatus.setHasCheckPassword(true);
        }
        // The URL request uses the vod field, not fatherVod, even when the category lock check
        // used the parent.
        getPlayUrlTrailer(vod);
    }

    private void doVodParentControlFailed()
    {
        BlockedProgressDialog.dismissProgress();
        checkParentControlTrailerFailed();
    }

    private void checkParentControlTrailerFailed()
    {
        DebugLog.debug(TAG, "PlayRightTrailer->checkParentControlTrailerFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.parent_control_failed));
        // When the play status allows blocked content to go on, a password prompt replaces the
        // failure. Only otherwise is the failure recorded and reported to the player.
        if(mPlayCheckStatus.isBlockedGoOn())
        {
            doCheckPasswordTrailerTask(CheckPasswordTask.TaskType.PARENT_CONTROL);
        }
        else
        {
            mPlayCheckStatus.setCheckParentControl(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    private void checkCategoryLockTrailerFailed()
    {
        DebugLog.debug(TAG, "PlayRightTrailer->checkCategoryLockTrailerFailed()");
        if(mPlayCheckStatus.isBlockedGoOn())
        {
            doCheckPasswordTrailerTask(CheckPasswordTask.TaskType.CATEGORY_LOCK);
        }
        else
        {
            ErrorStringNode errorStringNode = new ErrorStringNode();
            errorStringNode.setErrorMessage(activity.getString(R.string.vod_locked));
            mPlayCheckStatus.setCheckCategoryLock(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }

    private void doCheckPasswordTrailerTask(CheckPasswordTask.TaskType type)
    {
        DebugLog.debug(TAG, "PlayRightTrailer->doCheckPasswordTrailerTask()");
        // Counted before the task starts, so any later 3000 message sees a non-zero count and
        // bypasses the parental control check.
        checkPwdCount++;
        CheckPasswordTask checkPasswordTask = new CheckPasswordTask(activity, trailerHandler, type, mainPlayer);
        checkPasswordTask.doCheckPassword(vod, null);
    }

    private void checkPlayUrlTrailerFailed(ErrorStringNode errorStringNode)
    {
        DebugLog.debug(TAG, "PlayRightTrailer->checkPlayUrlTrailerFailed()");
        DialogUtil.showErrorDialog(activity, errorStringNode);
    }

    private void getPlayUrlTrailer(Vod vod)
    {
        DebugLog.debug(TAG, "PlayRightTrailer->getPlayUrlTrailer()");
        GetPlayUrlTask getPlayUrl = new GetPlayUrlTask(activity, trailerHandler);
        // The inherited position is passed along with the VOD. Replies come back to trailerHandler
        // as 8000 (URL in obj) or 8001 (ErrorStringNode in obj).
        getPlayUrl.getTrailerPlayUrl(vod, position);
    }

    private void gotoPlayer(String playUrl)
    {
        DebugLog.debug(TAG, "PlayRightTrailer->gotoPlayer()");
        playable = new Playable();
        // The play type comes from the inherited uiPlayType, transformed with a null second
        // argument.
        playable.setPlayType(PlayerTypeTransform.getInstance().transform(uiPlayType, null));
        playable.setPlayUrl(playUrl);
        playable.setVod(vod);
        startPlayerActivity(playable);
        // The progress dialog shown by handleMessage is dismissed only after the player activity
        // has been asked to start.
        BlockedProgressDialog.dismissProgress();
    }

    /**
     * Dispatches on message codes: 0 starts the chain, 3000/3001 are category lock
     * success/failure, 7000/7001 are parental control success/failure, and 8000/8001 are URL
     * success/failure.
     */
    private final ViewHandler trailerHandler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            DebugLog.debug(TAG, "PlayRightTrailer->handleMessage()->msg.what = " + msg.what);
            // The blocking progress dialog is shown for every message. Cases 0, 3000 and 7000
            // leave it up while the next step runs, and it is dismissed only on the failure and
            // URL branches.
            BlockedProgressDialog.showProgress(activity);
            switch(msg.what)
            {
                case 0:
                    checkCategoryLockVod();
                    break;
                case 3000:
                    doTrailerCategorylockSuccess(msg);
                    break;
                case 3001:
                    doTrailerCategorylockFailed();
                    break;
                case 7000:
                    doVodParentControlSuccess(msg);
                    break;
                case 7001:
                    doVodParentControlFailed();
                    break;
                case 8000:
                    BlockedProgressDialog.dismissProgress();
                    // A null or empty URL counts as a failure: it shows a prompt dialog and does
                    // not start the player.
                    if(TextUtils.isEmpty((String)msg.obj))
                    {
                        Dialog dialog = DialogUtil.createPromptDialog(activity,
                            activity.getString(R.string.play_url_null));
                        dialog.show();
                        break;
                    }
                    gotoPlayer((String)msg.obj);
                    break;
                case 8001:
                    BlockedProgressDialog.dismissProgress();
                    // The cast assumes the sender put an ErrorStringNode in obj for code 8001.
                    ErrorStringNode node = (ErrorStringNode)msg.obj;
                    checkPlayUrlTrailerFailed(node);
                    break;

            }
        }
    };
}
