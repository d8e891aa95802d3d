/*
 * Holds the item a play-right check is about: each authorization method records a VOD, series
 * episode, trailer, channel, TVOD playbill or NPVR task in shared fields and sets uiPlayType.
 * Subscription results arrive either through the SubscribeCallback methods directly or as
 * app-internal broadcasts handled by AuthorizationBroadcast once registReceiver has run. Success
 * and failure are both turned into handler messages. startPlayerActivity hands an authorized
 * Playable to the MainPlayer and closes the blocking progress dialog. The handler field is not
 * assigned in this class, so it must be set before any subscribe result arrives.
 */
package com.huawei.phone.mqm.right;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Message;

import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.NamedParameter;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.activity.VodPlayerActivity;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.right.bean.UIPlayType;
import com.huawei.phone.mqm.right.subtask.SubscribeCallback;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public class PlayRight implements PlayRightInterface, SubscribeCallback {

    private static final String TAG = "PlayRight";

    /**
     * Broadcast actions for the receiver; only these four are added to its filter, so the buy
     * actions and the check-status string below never reach it.
     */
    public final static String PLAYRIGHT_AUTHORIZATION_SUCCESS = "com.irancell.authorization.success";

    public final static String PLAYRIGHT_AUTHORIZATION_FAILED = "com.irancell.authorization.failed";

    public final static String PLAYRIGHT_AUTHORIZATION_CANCELED = "com.irancell.authorization.canceled";

    public final static String PLAYRIGHT_AUTHORIZATION_STOP = "com.irancell.authorization.stop";

    public final static String PLAYRIGHT_BUY_SUCCESS = "com.bulgaria.authorization.buysuccess";

    public final static String PLAYRIGHT_BUY_FAIL = "com.bulgaria.authorization.buyfail";

    public final static String PLAYRIGHT_CHECK_STATUS = "playrightcheckstatus";

    /**
     * Boolean intent extra read on the success action; when absent it counts as false.
     */
    public final static String SUBSCRIBED = "subscribed";

    /**
     * all category list
     */
    protected List<Category> allCategoryList;

    protected Channel channel;

    protected boolean isFromAllChannel;

    protected boolean isFromHistory = false;
    
    /**
     * current player playBill
     */
    protected PlayBill currentPlayBill;

    protected Vod vod;

    protected Vod fatherVod;

    protected int position;

    protected Playable playable;

    protected List<String> netRestrictionList = new ArrayList<String>();

    protected List<String> netInconditionList = new ArrayList<String>();

    protected static final String NET_TYPE_WLAN = "1";

    protected static final String NET_TYPE_CELLULAR = "2";

    protected static final String NET_TYPE_OTHER = "3";

    /**
     * Kept so the STOP action can unregister the same instance; it is null until registReceiver
     * runs.
     */
    AuthorizationBroadcast receiver = null;

    protected PvrTask npvr;

    protected boolean hasProgrameId;

    protected Context activity;

    protected List<Vod> sitcomList;

    protected ViewHandler handler;

    protected Category selectCategory;

    protected UIPlayType uiPlayType;

    protected MainPlayer mainPlayer;

    protected PlayCheckStatus mPlayCheckStatus;

    /**
     * startPlayerActivity needs mainPlayer, which only the three-argument constructor sets.
     */
    public PlayRight(Activity activity) {
        this.activity = activity;
    }

    public PlayRight(Context activity, PlayCheckStatus mPlayCheckStatus, MainPlayer mainPlayer) {
        this.activity = activity;
        this.mPlayCheckStatus = mPlayCheckStatus;
        this.mainPlayer = mainPlayer;
    }

    public boolean isFromHistory() {
        return isFromHistory;
    }

    public void setFromHistory(boolean isFromHistory) {
        this.isFromHistory = isFromHistory;
    }

    /**
     * Registers a fresh AuthorizationBroadcast for the four authorization actions. From API level
     * TIRAMISU onward the receiver is flagged not exported, so only broadcasts from this app reach
     * it; lower levels use the two-argument overload.
     */
    public void registReceiver() {
        receiver = new AuthorizationBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAYRIGHT_AUTHORIZATION_SUCCESS);
        filter.addAction(PLAYRIGHT_AUTHORIZATION_FAILED);
        filter.addAction(PLAYRIGHT_AUTHORIZATION_CANCELED);
        filter.addAction(PLAYRIGHT_AUTHORIZATION_STOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    /**
     * Like the other authorization methods, this only overwrites the fields it names, so values
     * from an earlier call, such as channel or sitcomList, stay in place.
     */
    @Override
    public void authorizationVod(Vod vod) {
        DebugLog.debug(TAG, "PlayRight->authorizationVod()");

        this.vod = vod;

        this.uiPlayType = UIPlayType.VOD;
    }

    @Override
    public void authorizationSeries(Vod fatherVod, List<Vod> sitcomList,
            Vod sitcom) {
        DebugLog.debug(TAG, "PlayRight->authorizationSeries()");

        this.sitcomList = sitcomList;
        this.fatherVod = fatherVod;
        this.vod = sitcom;

        uiPlayType = UIPlayType.SERIES;
    }

    @Override
    public void authorizationTrailer(Vod trailer, int postion) {
        DebugLog.debug(TAG, "PlayRight->authorizationTrailer()");

        this.vod = trailer;
        this.position = postion;

        this.uiPlayType = UIPlayType.TRAILER;

    }

    /**
     * Both TV overloads set uiPlayType to CHANNEL. This one stores isFromAllChannel and leaves
     * selectCategory and allCategoryList as they were; the other overload does the reverse.
     */
    @Override
    public void authorizationTV(Channel channel, PlayBill currentPlayBill,
            boolean isFromAllChannel) {
        DebugLog.debug(TAG, PlayRight.this + "->authorizationTV()");

        this.channel = channel;
        this.currentPlayBill = currentPlayBill;
        this.isFromAllChannel = isFromAllChannel;
        this.uiPlayType = UIPlayType.CHANNEL;
    }

    @Override
    public void authorizationTV(Channel channel, PlayBill currentPlayBill,
            Category selectCategory, List<Category> allCategoryList) {
        DebugLog.debug(TAG, PlayRight.this + "->authorizationTV()");

        this.channel = channel;
        this.currentPlayBill = currentPlayBill;
        this.selectCategory = selectCategory;
        this.allCategoryList = allCategoryList;
        this.uiPlayType = UIPlayType.CHANNEL;
    }

    @Override
    public void authorizationTVod(Channel channel, PlayBill tvodPlayBill) {
        DebugLog.debug(TAG, "PlayRight->authorizationTVod()");
        this.channel = channel;
        this.currentPlayBill = tvodPlayBill;
        uiPlayType = UIPlayType.TVOD;
    }

    @Override
    public void authorizationNpvr(PvrTask npvr, Channel channel,
            boolean hasProgrameId, PlayBill npvrBill) {
        DebugLog.debug(TAG, "PlayRight->authorizationNpvr()");
        this.npvr = npvr;
        this.hasProgrameId = hasProgrameId;
        this.channel = channel;
        this.currentPlayBill = npvrBill;
        uiPlayType = UIPlayType.NPVR;
    }

    /**
     * Forwards the authorized playable to mainPlayer, then closes the progress dialog unless
     * isInAdvertisementProcess says it must stay up.
     */
    protected void startPlayerActivity(
            com.huawei.phone.mqm.player.bean.Playable playable) {
        DebugLog.debug(TAG, "PlayRight->startPlayerActivity()");
        mainPlayer.onPlayRightSuccess(playable);
        dismissProgress();
    }

    /**
     * dismiss progress when start activity
     */
    protected void dismissProgress() {
        if (!isInAdvertisementProcess()) {
            BlockedProgressDialog.dismissProgress();
        }
    }

    /**
     * check if in advertisement process
     * 
     * @return true or false
     */
    private boolean isInAdvertisementProcess() {
        // Reads the playable field, not the argument given to startPlayerActivity, so that field
        // must be non-null whenever activity is a VodPlayerActivity and Settings.isTablet() is
        // false. Returns true only in that case and when the play type is VOD or SERIES; then the
        // dialog is left open.
        return activity instanceof VodPlayerActivity
                && !Settings.isTablet()
                && (playable.getPlayType() == VideoEnum.SERIES || playable
                        .getPlayType() == VideoEnum.VOD);
    }

    @Override
    public void onSubscribeSuccess(boolean passwordChecked) {
        // handler message codes for the subscribe result
        Message msg = handler.obtainMessage();
        msg.what = 6000;
        if (passwordChecked) {
            // arg1 is set only when the password was checked; otherwise it keeps the default of 0
            // from obtainMessage.
            msg.arg1 = -11111111;
        }
        // The progress dialog is shown before the message is posted, so it is up while the 700 ms
        // delay runs.
        BlockedProgressDialog.showProgress(activity);
        handler.sendMessageDelayed(msg, 700);

    }

    @Override
    public void onSubscribeFailed() {
        // Failure is posted at once, with no progress dialog and no delay.
        handler.sendEmptyMessage(6001);
    }

    @Override
    public void onSubscribeCanceled() {

    }

    public void stopRightCheck() {

    }

    /**
     * Maps the four filtered actions onto the SubscribeCallback methods of the enclosing
     * PlayRight. On STOP it unregisters itself and logs any error instead of rethrowing it, for
     * example the IllegalArgumentException Android raises for a receiver that is not registered.
     */
    private class AuthorizationBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean subcribe = intent.getBooleanExtra(SUBSCRIBED, false);
            if (action.equals(PLAYRIGHT_AUTHORIZATION_SUCCESS)) {
                onSubscribeSuccess(subcribe);
            } else if (action.equals(PLAYRIGHT_AUTHORIZATION_FAILED)) {
                onSubscribeFailed();
            } else if (action.equals(PLAYRIGHT_AUTHORIZATION_CANCELED)) {
                onSubscribeCanceled();
            } else if (action.equals(PLAYRIGHT_AUTHORIZATION_STOP)) {
                if (receiver != null) {
                    try {
                        activity.unregisterReceiver(receiver);
                    } catch (Exception e) {
                        DebugLog.printException(TAG, e);
                        DebugLog.debug(TAG, e.getMessage());
                    }

                }
            }
        }

    }

    /**
     * Returns true only for landscape; portrait and undefined orientations give false.
     */
    public boolean isScreenOrient() {

        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * msg is a string resource id resolved through context; the Cancel button only dismisses the
     * dialog, while posListener handles Ok.
     */
    public CustomDialog createOkAndCancelDialog(Context context, int msg,
            DialogInterface.OnClickListener posListener) {
        return new CustomDialog.Builder(context)
                .setMessage(context.getResources().getString(msg))
                .setPositiveButton(R.string.Ok, posListener)
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }

    /**
     * Returns the value of the first restriction whose key matches, or null.
     */
    protected static String getRestriction(String key,
            List<NamedParameter> restrictions) {
        String tmpRestriction = null;
        // A null or empty list returns null. key must be non-null because key.equals is called,
        // while null parameter keys simply never match.
        if (restrictions != null && !restrictions.isEmpty()) {
            for (NamedParameter parameter : restrictions) {
                if (key.equals(parameter.getKey())) {
                    tmpRestriction = parameter.getValue();
                    break;
                }
            }
        }
        return tmpRestriction;
    }

}
