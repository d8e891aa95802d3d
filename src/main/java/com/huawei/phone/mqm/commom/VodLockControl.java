/*
 * Gates opening or playing a VOD behind a lock check. checkVodIsLock shows a blocking progress
 * dialog and asks QueryVodLockService whether the parent VOD, or else the VOD itself, is locked.
 * If it is locked, a CHECK_PASSWORD PINDialog collects a PIN that goes to the same service, and
 * only a successful check continues; an unlocked VOD continues at once. Continuing means opening
 * the tablet or phone detail screen, or starting MainPlayer. A type-1 parent is first expanded
 * into its episode list through QueryVodSitcomController, and each step reports back through this
 * object's callbacks.
 */
package com.huawei.phone.mqm.commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.huawei.ott.controller.search.QueryVodSitcomController;
import com.huawei.ott.controller.vod.controller.QueryVodLockService;
import com.huawei.ott.controller.vod.view.IVodLockCallback;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;

import java.util.List;

/**
 * 点播锁定统一处理
 */
public class VodLockControl implements IVodLockCallback, PINDialog.DialogClickListener,
        QueryVodSitcomController.QueryVodSitcomCallback
{

    private static final String TAG = "VodLockControl";

    private QueryVodLockService queryVodLockService;

    private Vod vod;

    private ActionType actionType;

    private Activity activity;

    private PINDialog pinDialog;

    private MainPlayer instance;

    private QueryVodSitcomController queryVodSitcomController;

    private Fragment fragment;

    private Vod fatherVod;

    public VodLockControl(Activity activity, Vod fatherVod, Vod vod, ActionType actionType, Fragment fragment)
    {
        this(activity, fatherVod, vod, actionType);
        // With a fragment set, the detail screen is started from it, so the fragment's
        // onActivityResult receives the result.
        this.fragment = fragment;
    }

    public VodLockControl(Activity activity, Vod fatherVod, Vod vod, ActionType actionType)
    {
        this.activity = activity;
        this.fatherVod = fatherVod;
        this.vod = vod;
        // A type-1 VOD passed without a parent is treated as the parent with no episode chosen.
        // When fatherVod is null, vod must not be null here.
        if (fatherVod == null && vod.getVodType() == 1)
        {
            this.fatherVod = vod;
            this.vod = null;
        }
        this.actionType = actionType;
        queryVodLockService = new QueryVodLockService(activity, this);
        queryVodSitcomController = new QueryVodSitcomController(activity, this);
    }

    public void checkVodIsLock()
    {
        // Entry point: the answer arrives in isVodLocked, and failures arrive in onException.
        BlockedProgressDialog.showProgress(activity);
        if (fatherVod != null)
        {
            queryVodLockService.queryVodLock(fatherVod);
        }
        else
        {
            queryVodLockService.queryVodLock(vod);
        }
    }

    private void startVodDetailActivity()
    {
        if (activity != null)
        {
            Intent intent;
            // launch the detail page matching the device type
            if (Settings.isTablet())
            {
                intent = new Intent(activity, PadVodDetailActivity.class);
            }
            else
            {
                intent = new Intent(activity, PhoneVodDetailActivity.class);
            }

            // CLEAR_TOP reuses an existing detail activity in the task and finishes the activities
            // above it, instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle extras = new Bundle();
            if (fatherVod != null)
            {
                extras.putSerializable("mvod", fatherVod);
            }
            else
            {
                extras.putSerializable("mvod", vod);
            }
            intent.putExtras(extras);
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
            }
            else
            {
                activity.startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
            }
        }
    }

    @Override
    public void isVodLocked(boolean vodLocked)
    {
        BlockedProgressDialog.dismissProgress();
        if (vodLocked)
        {
            // The dialog's OK button closes the dialog and calls onClickOk, which starts the
            // password check.
            pinDialog = new PINDialog(activity, PINDialog.Type.CHECK_PASSWORD, this);
            pinDialog.show();
        }
        else
        {
            goToDetailOrPlay();
        }
    }

    private void goToDetailOrPlay()
    {
        if (ActionType.GOTO_DETAIL == actionType)
        {
            startVodDetailActivity();
        }
        else if (ActionType.GOTO_PLAY == actionType)
        {
            PlayCheckStatus otherCheck = new PlayCheckStatus();
            // The lock has already been handled here, so the category-lock check is marked as
            // passed for the player.
            otherCheck.setCheckCategoryLock(CheckStatusResult.SUCCESS);

            instance = new MainPlayer(otherCheck);
            // Type-1 parents need the full episode list first; playback then starts in
            // onQueryAllSitcom.
            if (fatherVod != null && fatherVod.getVodType() == 1)
            {
                queryVodSitcomController.queryAllSitcom(fatherVod);
            }
            else
            {
                // Otherwise vod is played on its own.
                instance.setFromHistory(true);
                instance.startVodPlayer(activity, vod);
            }
        }
    }

    @Override
    public void onCheckPwd(boolean checkSuccess)
    {
        BlockedProgressDialog.dismissProgress();
        // After a failed check nothing more happens here. On success, dismiss runs PINDialog's
        // overridden dismiss, which calls the empty onClickCancel.
        if (checkSuccess)
        {
            pinDialog.dismiss();
            goToDetailOrPlay();
        }

    }

    @Override
    public void onException(String exception)
    {
        DebugLog.info(TAG, "onException--->");
        BlockedProgressDialog.dismissProgress();
    }

    @Override
    public void onQueryAllSitcom(Vod fatherVod, List<Vod> allSitcoms)
    {
        // An empty or missing list ends the flow silently. The progress dialog was already
        // dismissed by isVodLocked or onCheckPwd.
        if (allSitcoms == null || allSitcoms.isEmpty())
        {
            return;
        }
        PlayCheckStatus otherCheck = new PlayCheckStatus();
        otherCheck.setCheckCategoryLock(CheckStatusResult.SUCCESS);
        instance = new MainPlayer(otherCheck);
        if (vod == null)
        {
            // When no episode was chosen, playback starts at the first one in the returned list.
            vod = allSitcoms.get(0);
        }
        instance.setFromHistory(true);
        // Uses the parent from the callback, which shadows the field of the same name.
        instance.startSeriesPlayer(activity, fatherVod, allSitcoms, vod);
    }

    @Override
    public void onQueryAllSitconExecption()
    {
        DebugLog.info(TAG, "onQueryAllSitconExecption--->");
        BlockedProgressDialog.dismissProgress();
    }

    @Override
    public void onClickOk(String text, PINDialog.Type type)
    {
        // The PIN length was already checked by PINDialog, and the result of the check arrives in
        // onCheckPwd.
        BlockedProgressDialog.showProgress(activity);
        queryVodLockService.checkVodLockPwd(text);
    }

    @Override
    public void onClickCancel()
    {
        // called from PINDialog.dismiss(), which closes the dialog itself
    }

    /**
     * Chooses what goToDetailOrPlay does once the lock is cleared.
     */
    public static enum ActionType
    {
        GOTO_DETAIL, GOTO_PLAY
    }

}
