/*
 * Asks the user for a PIN before playback when a channel lock, parental control or category lock
 * applies, and reports the outcome to a handler. A doCheckPassword overload shows a PIN dialog,
 * either ParentControlDialog or ChannelLockControl for CHANNEL_LOCK, with this object as its
 * callback. When the app needs no PIN, the overload reports success at once instead. On success
 * the dialog calls onCheckPasswordSuccss, which restarts the app-wide PIN session timer and sends
 * the success code for the task type with PASS_WORD_CHECKED in arg1. A failure goes to the handler
 * or to the MainPlayer, depending on the constructor used.
 */
package com.huawei.phone.mqm.right.subtask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.ChannelLockControl;
import com.huawei.phone.mqm.commom.PINDialog;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.right.activity.ParentControlDialog;
import com.huawei.phone.mqm.right.constant.PlayRightConstant;
import com.huawei.phone.mqm.right.constant.PlayRightState;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.cylara.R;

/**
 * 母子控验证
 */
public class CheckPasswordTask implements CheckPasswordTaskCallback {

    private static final String TAG = "CheckPasswordTask";
    // checkPasswordHandler
    private ViewHandler checkPasswordHandler;
    // Context
    private Context context;
    //母子控制dialong
    private ParentControlDialog parentControlDialog;
    /**
     * Chooses which success code is sent and, on failure, which error text MainPlayer receives.
     */
    private TaskType type;
    /**
     * Only the constructor that takes a MainPlayer sets this; without it, failures are not
     * reported unless isNeedCallBackPlayActivity is true.
     */
    private MainPlayer mainPlayer;
    /**
     * When true, a failed PIN is reported to the handler as PARENT_CONTROL_FAILED instead of to
     * MainPlayer; only the boolean constructor sets it to true.
     */
    private boolean isNeedCallBackPlayActivity = false;

    public enum TaskType {
        CHANNEL_LOCK,
        PARENT_CONTROL,
        CATEGORY_LOCK,
    }

    /**
     * 构造方法
     *
     * @param context
     * @param confirmDialogHandler
     */
    public CheckPasswordTask(Context context, ViewHandler confirmDialogHandler, TaskType type) {
        this.context = context;
        this.checkPasswordHandler = confirmDialogHandler;
        this.type = type;
        isNeedCallBackPlayActivity = false;
    }

    /**
     * 构造方法
     *
     * @param context
     * @param confirmDialogHandler
     */
    public CheckPasswordTask(Context context, ViewHandler confirmDialogHandler, TaskType type, MainPlayer mainPlayer) {
        this.context = context;
        this.checkPasswordHandler = confirmDialogHandler;
        this.type = type;
        this.mainPlayer = mainPlayer;
        isNeedCallBackPlayActivity = false;
    }

    /**
     * 构造方法
     *
     * @param context
     * @param confirmDialogHandler
     */
    public CheckPasswordTask(Context context, ViewHandler confirmDialogHandler, TaskType type, boolean isNeedCallBackPlayActivity) {
        this.context = context;
        this.checkPasswordHandler = confirmDialogHandler;
        this.type = type;
        this.isNeedCallBackPlayActivity = isNeedCallBackPlayActivity;
    }

    /**
     * 家长控制
     *
     * @param vod
     * @param series
     */
    public void doCheckPassword(Vod vod, Vod series) {
        // context must be an Activity, since it is cast here; a finishing Activity gets no dialog
        // and no message at all.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        if (App.getContext().isNeedInputPinCode()) {
            Dialog confirmDialog = new ParentControlDialog(context, vod, series, this);
            confirmDialog.show();
        } else {
            sendCheckPasswordSuccessMsg();
        }
    }

    /**
     * 家长控制
     *
     * @param channel
     */
    public void doCheckPassword(Channel channel) {
        DebugLog.info(TAG, "->doCheckPassword channelID="+channel.getId()+"TaskType=" + type);
        // CHANNEL_LOCK goes straight to the channel unlock PIN dialog, without the
        // finishing-Activity and PIN-needed checks; PARENT_CONTROL and CATEGORY_LOCK both take the
        // default path.
        switch (type) {
            // 频道锁
            case CHANNEL_LOCK:
                ChannelLockControl channelLockControl = new ChannelLockControl(context, channel,
                        this);
                channelLockControl.showDialog(PINDialog.Type.UNLOCK);
                break;

            // 家长控制
            default:
                DebugLog.info(TAG, "doCheckPassword + default");
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                if (App.getContext().isNeedInputPinCode()) {
                    Dialog confirmDialog = new ParentControlDialog(context, channel, this);
                    confirmDialog.show();
                } else {
                    DebugLog.info(TAG, "default + sendCheckPasswordSuccessMsg()");
                    sendCheckPasswordSuccessMsg();
                }
                break;
        }
    }
    
    /**
     * 家长控制
     *
     * @param playbill
     */
    public void doCheckPassword(PlayBill playbill) {
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        if (App.getContext().isNeedInputPinCode()) {
            // Reusing the stored dialog keeps repeated play bill checks from stacking dialogs; the
            // field is cleared again when a PARENT_CONTROL success or any failure is handled.
            if (parentControlDialog == null || !parentControlDialog.isShowing()) {
                parentControlDialog = new ParentControlDialog(context, playbill, this);
                parentControlDialog.show();
            }
        } else {
            sendCheckPasswordSuccessMsg();
        }
    }

    @Override
    public void onCheckPasswordSuccss() {
        //启动计时器控制密码有效期
        if (App.getContext().isNeedInputPinCode()) {
            PinSessionCountDownTimer pinSessionCountDownTimer = App
                    .getContext().getPinSessionCountDownTimer();
            //如果有pinSessionCountDownTimer，先销毁，重新发起
            if (pinSessionCountDownTimer != null) {
                pinSessionCountDownTimer.cancel();
                App.getContext().setPinSessionCountDownTimer(null);
            }
            String pinSession = App.getContext().getPinSession();
            DebugLog.info(TAG, "pinSession:" + pinSession);
            //不为空时，开启密码有效期计时器
            if (!TextUtils.isEmpty(pinSession)) {
                DebugLog.info(TAG,
                        "cutDownTime start:" + System.currentTimeMillis());
                // pinSession is read as minutes and must be a decimal integer, or parseInt throws.
                // Example: "5" gives 5 * 60 * 1000 = 300000 ms, ticking every 1000 ms.
                int perTime = Integer.parseInt(pinSession);
                App.getContext()
                        .setPinSessionCountDownTimer(
                                new PinSessionCountDownTimer(perTime * 60
                                        * 1000L, 1000L));
                App.getContext().getPinSessionCountDownTimer().start();
            }
        }
        sendCheckPasswordSuccessMsg();
    }

    private void sendCheckPasswordSuccessMsg() {
        // 校验通过，通知handler
        Message message = checkPasswordHandler.obtainMessage();
        DebugLog.info(TAG, "sendCheckPasswordSuccessMsg()" + "TaskType=" + type);
        switch (type) {
            case CHANNEL_LOCK:
                message.what = PlayRightState.CHANNEL_LOCK_SUCCESS;
                // arg1 tells the receiver that the password step was passed; the plain success
                // from ChannelLockTask leaves arg1 at 0.
                message.arg1 = PlayRightConstant.PASS_WORD_CHECKED;
                break;
            case PARENT_CONTROL:
            	// Clearing the dialog lets the next play bill check open a fresh dialog.
            	parentControlDialog = null;
                message.what = PlayRightState.PARENT_CONTROL_SUCCESS;
                message.arg1 = PlayRightConstant.PASS_WORD_CHECKED;
                break;
            case CATEGORY_LOCK:
                message.what = PlayRightState.CATEGORY_LOCK_SUCCESS;
                message.arg1 = PlayRightConstant.PASS_WORD_CHECKED;
                break;
        }
        message.sendToTarget();
    }

    @Override
    public void onCheckPasswordFailed() {
    	// The dialog reference is dropped on any failure, for the same reason as after a success.
    	parentControlDialog = null;
        if (isNeedCallBackPlayActivity) {
            Message message = checkPasswordHandler.obtainMessage();
            message.what = PlayRightState.PARENT_CONTROL_FAILED;
            message.sendToTarget();
        } else {
            if (mainPlayer != null) {
                ErrorStringNode errorStringNode = new ErrorStringNode();
                // CHANNEL_LOCK and CATEGORY_LOCK both get the channel_locked text; only
                // PARENT_CONTROL gets parent_control_failed.
                if (type == TaskType.PARENT_CONTROL) {
                    errorStringNode.setErrorMessage(context.getString(R.string.parent_control_failed));
                } else {
                    errorStringNode.setErrorMessage(context.getString(R.string.channel_locked));
                }
                // MainPlayer receives the failure directly; no handler message is sent on this
                // path.
                mainPlayer.onPlayRightFailed(null, errorStringNode);
            }
        }
    }
}
