/*
 * Runs the PIN check that guards a channel: it either shows a PIN dialog or, when the app says no
 * PIN is needed, reports success at once. The dialog's OK button sends the entered PIN to a
 * password controller. That controller's success, failure and exception callbacks come back here
 * and are passed on to the task callback the caller supplied. After a successful check started
 * through the one-argument showDialog, a PIN session countdown timer kept on the app object is
 * restarted. The context is cast to Activity before a dialog is shown, so it has to be one.
 */
package com.huawei.phone.mqm.commom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordCallbackInterface;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordController;
import com.huawei.ott.controller.right.checkpassword.CheckPasswordControllerInterface;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTaskCallback;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;

/**
 * 频道信息的PIN密码验证
 */
public class ChannelLockControl implements CheckPasswordCallbackInterface, PINDialog.DialogClickListener {

    private static final String TAG = "ChannelLockControl";

    private Context mContext;

    /**
     * May be null; the dialog is then shown with an empty channel name.
     */
    private Channel channel;

    // 验证PIN密码的接口回调
    private CheckPasswordTaskCallback mCheckPasswordTaskCallback = null;

    /**
     * Set only when a dialog is actually shown; onCheckPasswordFailed shows this same instance
     * again and puts the error text on it.
     */
    private PINDialog pinDialog;

    /**
     * 密码校验控制器
     */
    private CheckPasswordControllerInterface checkpwdController;

    /**
     * 验证成功后是否保存PIN会话
     */
    private boolean savePinSession;

    /**
     * 构造方法
     *
     * @param context               上下文
     * @param channel               频道
     * @param checkPasswordCallback 密码验证结果回调
     */
    public ChannelLockControl(Context context, Channel channel,
                              CheckPasswordTaskCallback checkPasswordCallback) {
        this.mContext = context;
        this.channel = channel;
        this.mCheckPasswordTaskCallback = checkPasswordCallback;
        // Passing this makes the instance the receiver of the controller's success, failure and
        // exception callbacks.
        this.checkpwdController = new CheckPasswordController(context, this);
    }

    /**
     * Honours the app's PIN requirement: if a PIN is needed it shows the dialog, otherwise it
     * dismisses the progress indicator and reports success straight to the caller's callback.
     */
    public void showDialog(PINDialog.Type type) {
        String channelName = "";
        if (channel != null) {
            channelName = channel.getName();
        }
        // Marks this check as one whose success starts a new PIN session timer in
        // onCheckPasswordSuccess.
        savePinSession = true;
        if (App.getContext().isNeedInputPinCode()) {
            DebugLog.debug(TAG, "need to input pinCode");
            // 需要输入PIN密码验证
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                pinDialog = new PINDialog(mContext, type, channelName, this, channel);
                pinDialog.show();
            }
        } else {
            // 不需要输入PIN密码验证
            DebugLog.debug(TAG, "no need to input pinCode");
            BlockedProgressDialog.dismissProgress();
            mCheckPasswordTaskCallback.onCheckPasswordSuccss();
        }
    }

    /**
     * Always asks for the PIN, whatever the app's PIN setting, and leaves the session timer alone
     * on success because savePinSession is false. The context argument is not read; the dialog
     * uses the constructor's context.
     */
    public void showDialog(Context context, PINDialog.Type type) {
        savePinSession = false;
        String channelName = "";
        if (channel != null) {
            channelName = channel.getName();
        }
        // 需要输入PIN密码验证
        DebugLog.debug(TAG, "need to input pinCode");
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            pinDialog = new PINDialog(mContext, type, channelName, this, channel);
            pinDialog.show();
        }
    }

    @Override
    public void onCheckPasswordSuccess() {
        BlockedProgressDialog.dismissProgress();
        // Only checks started by the one-argument showDialog, while a PIN is still required,
        // refresh the session timer; any running timer is cancelled and cleared first so the old
        // one stops before a new one starts.
        if (savePinSession && App.getContext().isNeedInputPinCode()) {
            PinSessionCountDownTimer pinSessionCountDownTimer = App.getContext().getPinSessionCountDownTimer();
            if (pinSessionCountDownTimer != null) {
                pinSessionCountDownTimer.cancel();
                App.getContext().setPinSessionCountDownTimer(null);
            }

            String pinSession = App.getContext().getPinSession();
            DebugLog.debug(TAG, "pinSession:" + pinSession);

            if (!TextUtils.isEmpty(pinSession)) {
                // pinSession单位为分钟
                DebugLog.debug(TAG, "cutDownTime start:"
                        + System.currentTimeMillis());
                // The session value is a count of minutes: "5" gives 5 * 60 * 1000 = 300000 ms,
                // counted down in 1000 ms ticks. A value that is not a number makes parseInt
                // throw.
                long cutDownTime = Integer.parseInt(pinSession) * 60 * 1000L;
                App.getContext().setPinSessionCountDownTimer(
                        new PinSessionCountDownTimer(cutDownTime, 1000));
                App.getContext().getPinSessionCountDownTimer().start();

                DebugLog.debug(TAG, "ChannelLockControl->onCheckPasswordSuccess");
            }
        }
        // The caller hears of success after the timer handling, whether or not a timer was
        // started.
        mCheckPasswordTaskCallback.onCheckPasswordSuccss();
    }

    @Override
    public void onCheckPasswordFailed(ErrorStringNode errorString) {
        DebugLog.debug(TAG, "ChannelLockControl->onCheckPasswordFailed");
        BlockedProgressDialog.dismissProgress();
        // A closed dialog is shown again so the error message can be seen, and the caller is also
        // told of the failure.
        if (!pinDialog.isShowing()) {
            pinDialog.show();
        }
        pinDialog.showPasswordIncorrect(errorString);
        mCheckPasswordTaskCallback.onCheckPasswordFailed();
    }

    @Override
    public void onException(int exceptionType) {
        DebugLog.debug(TAG, "ChannelLockControl->onException");
        // An exception reaches the caller as a plain failure; the dialog is left as it is and
        // shows no error text.
        BlockedProgressDialog.dismissProgress();
        mCheckPasswordTaskCallback.onCheckPasswordFailed();
    }

    @Override
    public void onClickOk(String enterStr, PINDialog.Type type) {
        // Shows a blocking progress indicator, which every result callback dismisses, then hands
        // the entered PIN to the controller; the result comes back later through
        // onCheckPasswordSuccess, onCheckPasswordFailed or onException.
        BlockedProgressDialog.showProgress(mContext);
        // 校验频道PIN密码
        checkpwdController.checkPassword(enterStr, 3);
    }

    @Override
    public void onClickCancel() {
        // Cancelling the dialog counts as a failed check for the caller.
        mCheckPasswordTaskCallback.onCheckPasswordFailed();
    }
}
