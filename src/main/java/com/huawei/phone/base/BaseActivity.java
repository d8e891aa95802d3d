/*
 * Base class for the app's screens. On create it sets orientation from the tablet setting,
 * registers two receivers and builds a LoginController whose failure callbacks send the user back
 * to the login screen. The flush-stack receiver turns upgrade, finish-all and session-out
 * broadcasts into an upgrade dialog, finish(), a silent re-login or a blocking login dialog.
 * Lifecycle callbacks record activityStatus and share the static ACTIVITY_COMING_FROM_BACKGROUND
 * flag: onStop sets it and onResume reads it to clear notifications when the app comes back from
 * background. It also binds an NTP time service whose results go to a ViewHandler set by
 * subclasses, queues delayed guide pop-ups, and starts playback through a MainPlayer created on
 * first use.
 */
package com.huawei.phone.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.PopupWindow;

import com.google.inject.Key;
import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.MemoryTrace;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.login.LoginCallbackInterface;
import com.huawei.ott.controller.login.LoginController;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.NetworkExceptionHandler;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.utils.BroadCastNotificationUtil;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.GuideConstant;
import com.huawei.phone.mqm.utils.GuidePopupWindow;
import com.huawei.phone.mqm.utils.GuideSharedPreferenceUtil;
import com.huawei.phone.mqm.utils.NotificationUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboFragmentActivity;
import roboguice.util.RoboContext;

/**
 * Activity为页面的基类,这里主要封装处理退出程序的公用代码
 */
public abstract class BaseActivity extends RoboFragmentActivity implements RoboContext,
        NetworkExceptionHandler,
        LoginController.LoginProfileListener {
    public static final String    TAG                         = "BaseActivity";
    /**
     * Per-activity object map for RoboGuice context scope, handed out through getScopedObjectMap.
     */
    protected Map<Key<?>, Object> scopedObjects               = new HashMap<Key<?>, Object>();
    /**
     * Values stored in activityStatus by the lifecycle callbacks below; the last callback run
     * wins, so SAVE_INSTANCE (6) replaces PAUSED or STOPED until another callback runs.
     */
    public static final int       ACTIVITY_STATUS_UNINITIAL   = 0;
    public static final int       ACTIVITY_STATUS_CREATED     = 1;
    public static final int       ACTIVITY_STATUS_RESUMED     = 2;
    public static final int       ACTIVITY_STATUS_PAUSED      = 3;
    public static final int       ACTIVITY_STATUS_STOPED      = 4;
    public static final int       ACTIVITY_STATUS_DESTROIED   = 5;
    public static final int       ACTIVITY_STATUS_SAVE_INSTANCE = 6;
    /**
     * Whether the activity is coming from background
     */
    public static boolean         ACTIVITY_COMING_FROM_BACKGROUND = true;
    /**
     * Created in onCreate and unregistered in onDestroy; the null check in initFlushStackBroadcast
     * stops a second registration.
     */
    protected FlushStackBroadcast flushBroad                  = null;
    private SwitchLanguageBroadcast  switchLanguage           = null;

    /**
     * Starts at UNINITIAL (0); subclasses read it through getActivityStatus.
     */
    private int                   activityStatus              = ACTIVITY_STATUS_UNINITIAL;

    /**
     * Holds this activity, set in onCreate; the receiver path uses it for the session-out toast
     * and the login dialog.
     */
    private Context              context;

    /**
     * Built in onCreate; autoIpLogin uses it to log in again with the stored credentials, and its
     * failure callbacks route back to login.
     */
    private LoginController      controller                  = null;
    protected NtpTimeService     ntpService;
    /**
     * Every connection bound by startNtpTimeService; unbindNtpServices drains it in onDestroy and
     * before each new bind.
     */
    protected List<BaseServiceConnection> ntpServiceList          = new ArrayList<BaseServiceConnection>();

    public static final String REMINDER_ACTION = "com.huawei.phone.mqm.reminder";

    /**
     * Scans the running processes for the one named after this package. Returns true only when its
     * importance is IMPORTANCE_BACKGROUND. Returns false when the list is null, when the process
     * is not found, or when it has any other importance, such as foreground.
     */
    public static boolean isBackground(Context context) {
        DebugLog.info(TAG, "isBackground");
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    DebugLog.info(TAG, String.format("Background App: %s", appProcess.processName));
                    return true;
                }
                DebugLog.info(TAG, String.format("Foreground App: %s", appProcess.processName));
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setOrientation();
        initFlushStackBroadcast();
        initSwitchLanguageBroadcast();
        MemoryTrace.addLog(this);
        // The status becomes CREATED only after orientation, receivers and the memory trace entry
        // are set up.
        activityStatus = ACTIVITY_STATUS_CREATED;
        final IntentFilter filter = new IntentFilter();
        filter.addAction(REMINDER_ACTION);
        // The trailing this registers the activity as the LoginProfileListener. Success, upgrade
        // and location-fail callbacks do nothing. The location-query failure, both login failures
        // and the login exception call backLoginActivity.
        controller = new LoginController(this, new LoginCallbackInterface() {
            @Override
            public void onVivaSsoAuthSuccess() {
            }

            @Override
            public void onLoginSuccess(String loginOccasion) {
            }

            @Override
            public void onLoginFinalSuccess(String loginOccasion) {
            }

            @Override
            public void checkUpgrade() {
            }

            @Override
            public void onQueryLocationFail(ErrorStringNode errorCode) {
                backLoginActivity();
            }

            @Override
            public void onLoginFail(ErrorStringNode errorCode) {
                backLoginActivity();
            }

            @Override
            public void onLoginFail(ErrorStringNode errorCode, String telePhone) {
                backLoginActivity();
            }

            @Override
            public void onLoginException(int errorCode) {
                backLoginActivity();
            }

            @Override
            public void onLocationFail() {
            }
        }, false, this);
    }

    ;

    /**
     * Releases the connections bound before, then binds and records a new one.
     */
    protected void startNtpTimeService() {
        unbindNtpServices();
        Intent service = new Intent();
        service.setClass(this, NtpTimeService.class);
        BaseServiceConnection connection = new NtpConnection();
        bindService(service, connection, Context.BIND_AUTO_CREATE);
        // Recorded so a later call or onDestroy can unbind it; after this method the list holds
        // exactly this one connection.
        ntpServiceList.add(connection);
    }

    /**
     * Unbinds every recorded NTP connection and empties the list.
     */
    private void unbindNtpServices() {
        for (BaseServiceConnection ntpCon : ntpServiceList) {
            unbindService(ntpCon);
        }
        ntpServiceList.clear();
    }

    /**
     * Keeps its own connected flag for isConnected. Once bound, it hooks the service's progress
     * listener so that results reach the activity's ViewHandler.
     */
    class NtpConnection implements BaseServiceConnection {
        boolean connected = false;

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            connected = false;
        }

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder service) {
            connected = true;
            // Stored in the activity-wide ntpService field, so whichever connection connects last
            // owns it.
            ntpService = ((NtpTimeService.NtpBinder) service).getService();
            ntpService.setOnNtpListener(new NtpTimeService.OnProgressListener() {

                @Override
                public void onProgress(Boolean currentResult, int currentCount) {
                    // A result is forwarded when it is true, or at count 3 whatever its value. For
                    // example, false at counts 1 and 2 sends nothing, while false at count 3 sends
                    // a message whose obj is false. Nothing is sent while no ViewHandler has been
                    // set.
                    if (currentResult || currentCount == 3) {
                        if (handler != null) {
                            Message msg = new Message();
                            msg.obj = currentResult;
                            handler.sendMessage(msg);
                        }                    }
                }
            }, true);
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

    }


    @Override
    protected void onResume() {
        // Resets the last network error hint every time a screen comes to the front.
        BaseAsyncTask.clearLatNetworkErrorHint();
        super.onResume();
        App.getContext().setCurActivity(this);
        activityStatus = ACTIVITY_STATUS_RESUMED;

        // Consumes the one-shot interactive-notification flag, so readyForNotification runs once
        // per activation.
        if(NotificationUtil.isInteractiveNotificationActivated) {
            NotificationUtil.isInteractiveNotificationActivated=false;
            BroadCastNotificationUtil.readyForNotification();
        }
        // True at start and after onStop finds the whole app in background. The first resume after
        // that cancels every shown notification and resets the flag, so resumes while moving
        // between screens inside the app skip this block.
        if(ACTIVITY_COMING_FROM_BACKGROUND) {
            ACTIVITY_COMING_FROM_BACKGROUND = false;

            DebugLog.debug("MTN_TVMS", "ActivityComingFromBackground");
            NotificationManager notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            // Pending notification responses are kept only when the app was opened from a
            // notification; the started-by-notification flag is reset either way, so it covers a
            // single return.
            if(!NotificationUtil.isAppStartedbyNotification) {

                DebugLog.debug("MTN_TVMS", "Queue cleared because activity coming from background without starting by notification");
                App.getContext().getNotificationRespQueue().clear();

            }
            NotificationUtil.isAppStartedbyNotification = false;
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        activityStatus = ACTIVITY_STATUS_PAUSED;

    }

    /**
     * Check is top activity.
     *
     * @return true if top activity
     */
    protected boolean isTopActivity() {
        // Substring match on the simple class name, so a class whose name is contained in the top
        // activity's name also counts, e.g. Main inside MainActivity.
        if (App.getContext().getTopActivityName().contains(getClass().getSimpleName())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Recomputed on every stop so that the next onResume knows whether the whole app, not just
        // this screen, went to background.
        ACTIVITY_COMING_FROM_BACKGROUND = App.isAppIsInBackground();

        // When the app goes to background while a notification is displayed, the notification
        // service is started again with the kill extra set.
        if (App.isAppIsInBackground() && App.getContext().getNotificationRespQueue().isNotificationDisplaying()) {

            Intent serviceIntent = App.getContext().getNotificationServiceIntent();
            serviceIntent.putExtra("KILL_NOTIFICATION_SERVICE",true);
            startService(serviceIntent);

        }

        activityStatus = ACTIVITY_STATUS_STOPED;
    }

    @Override
    protected void onDestroy() {
        // The App-wide parent-control timer is cancelled and cleared whenever any activity is
        // destroyed.
        if (App.getContext().getParentControlCountDownTimer() != null) {
            App.getContext().getParentControlCountDownTimer().cancel();
            App.getContext().setParentControlCountDownTimer(null);
        }
        super.onDestroy();
        DebugLog.debug("", "=======BaseActivity onDestroy");

        // Pairs with the registrations made in onCreate.
        if (flushBroad != null) {
            this.unregisterReceiver(flushBroad);
        }
        if(switchLanguage != null){
            this.unregisterReceiver(switchLanguage);
        }
        flushBroad = null;
        // Releases the NTP bindings so that none outlives the activity.
        unbindNtpServices();
        activityStatus = ACTIVITY_STATUS_DESTROIED;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        activityStatus = ACTIVITY_STATUS_SAVE_INSTANCE;
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }

    protected int getActivityStatus() {
        return activityStatus;
    }


    /**
     * Tablets are locked to landscape and phones to portrait; onCreate calls this first, and
     * subclasses may override it.
     */
    protected void setOrientation() {
        if(Settings.isTablet()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initFlushStackBroadcast() {
        if (flushBroad == null) {
            DebugLog.debug("", "=======baseActivity initFlus");

            flushBroad = new FlushStackBroadcast();
            IntentFilter flushFilter = new IntentFilter();
            flushFilter.addAction("com.irancell.sessionout");
            flushFilter.addAction("com.irancell.acfinish");
            flushFilter.addAction("com.irancell.upgrade");
            registerAppReceiver(flushBroad, flushFilter);
        }
    }

    /**
     * On API 33 (TIRAMISU) and later the receiver is registered as not exported, so only
     * broadcasts from this app reach it; older versions use the plain overload.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unlike initFlushStackBroadcast, this has no null check: each call registers a new receiver,
     * and onCreate is its only caller.
     */
    private void initSwitchLanguageBroadcast(){
        switchLanguage = new SwitchLanguageBroadcast();
        IntentFilter languageFilter = new IntentFilter();
        languageFilter.addAction("com.mqm.swtichlanguage");
        registerAppReceiver(switchLanguage , languageFilter);
    }

    public class FlushStackBroadcast extends BroadcastReceiver {
        FlushStackBroadcast() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // The force flag and pending-dialog state are stored in App so that showUpGrade can
            // present the dialog again later. abortBroadcast stops an ordered broadcast from
            // reaching lower-priority receivers.
            if ("com.irancell.upgrade".equals(intentAction)) {
                boolean isForceUpgrade = intent.getBooleanExtra("isForceToUpgrade", false);
                App.getContext().setForceUpgrade(isForceUpgrade);
                App.getContext().setShowUpGradeDialog(true);
                showUpgradeDialog(isForceUpgrade);
                abortBroadcast();
            } else if ("com.irancell.acfinish".equals(intentAction)) {
                // backLoginActivity sends this action, so every open screen with this receiver
                // closes.
                finish();
            } else if ("com.irancell.sessionout".equals(intentAction)) {
                // The error code defaults to 0 when the extra is missing. One specific code, for a
                // non-guest session, triggers a silent re-login. Every other code, and any guest
                // session, gets the blocking login dialog.
                int errorCode = intent.getIntExtra("errorCode", 0);
                ErrorStringNode errorCodeFound = ErrorCode.findError("SessionTimeout", errorCode);
                if (errorCode == 85983549 && !SessionService.getInstance().getSession().isGuestUser()) {
                    autoIpLogin(errorCodeFound);
                } else {
                    showLoginDialog(errorCodeFound);
                }
            } else {
                // Any other action cancels and clears the PIN session timer, marks that the PIN
                // must be entered again, and then logs out through onReciveLogout.
                PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    App.getContext().setPinSessionCountDownTimer(null);
                }
                App.getContext().setNeedInputPinCode(true);
                onReciveLogout();
            }
            MemoryTrace.exit();
        }
    }

    ;

    /**
     * Logs in again with the user ID and password kept in the current session, passing the tablet
     * flag. The session-out message is toasted right after the call. Failures reach
     * backLoginActivity through the controller's callbacks.
     */
    private void autoIpLogin(ErrorStringNode errorCode) {
        String accountString = SessionService.getInstance().getSession().getUserIdValue();
        String passwordString = SessionService.getInstance().getSession().getPassWordValue();
        controller.login(accountString, passwordString, Settings.isTablet(), false);
        ToastUtil.showToast(context, errorCode.getErrorMessage());
    }

    private void showLoginDialog(ErrorStringNode errorCode) {
        // Created again for each session-out so that it shows the current error. It cannot be
        // cancelled with the back key, so only its button leads back to the login screen.
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        backDialog = DialogUtil.createPersonalDialog(context, errorCode, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                backLoginActivity();
            }
        });
        backDialog.setCancelable(false);
        backDialog.show();
    }

    /**
     * Modal dialog with a single OK button, which broadcasts the upgrade callback, clears the
     * pending-upgrade flag and finishes this activity.
     */
    private void confirmForceUpgrade() {
        String message = getString(R.string.upgrade_force_hint);

        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.setTitle(R.string.note)//
                .setMessage(message)//
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendBroadcast(new Intent("com.irancell.upgrade.callback"));
                        App.getContext().setShowUpGradeDialog(false);
                        finish();
                    }
                });

        CustomDialog forceUpgradeDialog = dialogBuilder.create();
        forceUpgradeDialog.setCancelable(false); // back key does not dismiss the dialog
        forceUpgradeDialog.setCanceledOnTouchOutside(false); // touching outside does not dismiss the dialog
        forceUpgradeDialog.show();
    }

    /**
     * Shared by both buttons of the optional-upgrade dialog. Only OK sends the upgrade callback
     * broadcast. Both buttons clear the pending flag and dismiss upGradedialog, which
     * confirmDownload must have assigned first.
     */
    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    sendBroadcast(new Intent("com.irancell.upgrade.callback"));
                    upGradedialog.dismiss();
                    App.getContext().setShowUpGradeDialog(false);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    App.getContext().setShowUpGradeDialog(false);
                    upGradedialog.dismiss();
                    break;
            }
        }
    };

    private CustomDialog upGradedialog;

    /**
     * Unlike the forced dialog, this one can still be closed with the back key; only taps outside
     * it are ignored. The dialog is kept in upGradedialog so that confirmListener can dismiss it.
     */
    private void confirmDownload() {
        String message = getString(R.string.upgrade_new_version_available);

        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
        dialogBuilder.setTitle(R.string.note)//
                .setMessage(message)//
                .setPositiveButton(R.string.Ok, confirmListener)//
                .setNegativeButton(R.string.Cancel, confirmListener);

        upGradedialog = dialogBuilder.create();
        upGradedialog.setCanceledOnTouchOutside(false);
        upGradedialog.show();
    }

    /**
     * Shows the upgrade dialog again from the flags the receiver stored in App, using the stored
     * force flag to pick which dialog.
     */
    protected void showUpGrade() {
        if (App.getContext().isShowUpGradeDialog()) {
            showUpgradeDialog(App.getContext().isForceUpgrade());
        }
    }


    /**
     * Starts the login component in a new task with CLEAR_TOP, telling it whether the timed-out
     * session was a guest one. It then clears the guest flag and broadcasts finish-all, so every
     * screen with the flush receiver, this one included, closes.
     */
    private void backLoginActivity() {
        ComponentName classComponent = SessionService.getLoginComponent();
        Intent backIntent = new Intent();
        backIntent.setComponent(classComponent);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Read before the next line clears it; swapping the two lines would always pass false.
        backIntent.putExtra("IS_GUEST_SESSION_TIMEOUT", SessionService.getInstance().getSession().isGuestUser());
        SessionService.getInstance().getSession().setGuestUser(false);
        startActivity(backIntent);
        sendBroadcast(new Intent("com.irancell.acfinish"));
    }

    /**
     * Holds only the latest login dialog, so that showLoginDialog can dismiss an older one.
     */
    private Dialog backDialog;

    public void showUpgradeDialog(boolean isForceUpgrade) {
        DebugLog.debug(TAG, "showUpgradeDialog isForceUpgrade=" + isForceUpgrade);
        if (isForceUpgrade) {
            confirmForceUpgrade();
        } else {
            confirmDownload();
        }
    }

    public void onReciveLogout() {
        // 退出Activity
        finish();
    }

    @Override
    protected void finalize() throws Throwable {
        // Removes the MemoryTrace entry added in onCreate when the object is collected.
        MemoryTrace.removeLog(this);
        try {
            super.finalize();
        } finally {

        }
    }

    @Override
    public void handleNetworkException(String msg) {
        // Maps the raw message to an HTTP error node and toasts that node's message text.
        ErrorStringNode errdata = ErrorCode.findHttpError(msg);
        DebugLog.info(TAG, msg + "netWork");
        String errorKey = errdata.getErrorMessage();
        ToastUtil.showToast(this, errorKey);
        return;
    }
    /**
     * 延迟delayMillis毫秒后显示引导提示框
     * @param guideType
     * @param delayMillis
     */
    public void setGuideMessage(Integer guideType, long delayMillis) {
        Message msg = new Message();
        // 0 is the only message type, which lets handleMessage drop every pending guide at once
        // with removeMessages(0).
        msg.what = 0;
        msg.obj = guideType;
        guideHandler.sendMessageDelayed(msg, delayMillis);
    }

    private Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Integer guideType = Integer.parseInt(String.valueOf(message.obj));
            // Once the activity is finishing, pending guides are dropped instead of shown.
            if(BaseActivity.this.isFinishing()){
                DebugLog.info(TAG, "Activity is Null !");
                guideHandler.removeMessages(0);
            } else {
                guideView(guideType);
            }
        }
    };

    private void guideView(Integer guideType) {
        GuideSharedPreferenceUtil guideSharedPreferenceUtil = GuideSharedPreferenceUtil.getInstance();
        // A guide is shown only while the preference stored under the string form of
        // GuidePopupWindow.getGuideLayout(guideType) is false.
        boolean isShow = guideSharedPreferenceUtil.getGuideSharedPre(String.valueOf(GuidePopupWindow.getGuideLayout(guideType)));
        if (!isShow) {
            final GuidePopupWindow guidePopupWindow = new GuidePopupWindow(this, guideType);
            // Dismissing guide HELP_PLAY_PROGRESS queues guide HELP_PLAY_RECORD with no delay.
            // Guide HELP_SEARCH gets a transparent background on phones only.
            if (guideType == GuideConstant.HELP_PLAY_PROGRESS) {
                // chain the next guide once this one is dismissed
                guidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setGuideMessage(GuideConstant.HELP_PLAY_RECORD, 0);
                    }
                });
            } else if (guideType == GuideConstant.HELP_SEARCH) {
                boolean isTablet = Settings.isTablet();
                if (!isTablet) {
                    guidePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            guidePopupWindow.showPopupWindow();
        }
    }




    /**
     * Receives NTP results; subclasses set it through setHandler, and results are skipped while it
     * is null.
     */
    private ViewHandler handler;

    public ViewHandler getHandler() {
        return handler;
    }

    public void setHandler(ViewHandler handler) {
        this.handler = handler;
    }

    public void releaseSmallVideoView() {
    }

    /**
     * Created on the first watchNow and reused afterwards; each call gives it a fresh
     * PlayCheckStatus before playback starts.
     */
    protected MainPlayer instance = null;
    public void watchNow(Channel channel, PlayBill playbill) {
        DebugLog.info(TAG, "-->watchNow");
        if(instance == null) {
            instance = new MainPlayer(new PlayCheckStatus());
        } else {
            instance.setPlayCheckStatus(new PlayCheckStatus());
        }
        instance.startTvPlayer(this, channel, playbill);
    }


    /**
     * Closes this screen whenever the language-switch broadcast arrives.
     */
    class SwitchLanguageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
