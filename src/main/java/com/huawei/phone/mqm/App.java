/*
 * Starts the player SDK, injection, locale and session service when the process comes up, then
 * serves as the shared object the screens read and write through App.getContext(). onCreate
 * publishes the instance first, configures the libraries, then registers lifecycle callbacks that
 * count started activities and forget the current activity once it is destroyed. The static
 * foreground and version helpers read that count and that instance, so they only give real answers
 * after onCreate has run. Most other members are plain fields one screen sets and another reads.
 * The analytics tracker and the notification queue are created on first use.
 */
package com.huawei.phone.mqm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.IApplication;
import com.huawei.phone.base.BaseActivity;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.login.LoginActivity;
import com.huawei.phone.mqm.main.BaseMainActivity;
import com.huawei.phone.mqm.utils.ConfigParam;
import com.huawei.phone.mqm.player.util.CheckParentControlCountDownTimer;
import com.huawei.phone.mqm.profile.OnBackPressedObservable;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.tvms.NotificationQueue;
import com.huawei.phone.mqm.tvms.NotificationService;
import com.huawei.phone.mqm.tvms.RegistirationIntentService;

import java.util.List;
import java.util.Map;

import roboguice.RoboGuice;

/**
 * The phone client's Application: process-wide state the screens share (current activity, PIN
 * session and its timers, the playing channel and its tracks, the selected live category,
 * reminder and upgrade flags, the push notification queue).
 */
public class App extends Application implements IApplication {

    /**
     * Assigned in onCreate and read by getContext and the static version helpers, so none of them
     * may be used before the Application has been created.
     */
    private static App instance;

    /** Activities between onStart and onStop; none means the app is in background. */
    private static int startedActivities;

    private Map<String, String> tempMap;
    private BaseActivity curActivity;
    private BaseMainActivity mainActivity;
    private String pinSession;
    /**
     * Starts true, so a PIN is asked for until some screen sets it to false, for example after a
     * successful entry.
     */
    private boolean needInputPinCode = true;
    private PinSessionCountDownTimer pinSessionCountDownTimer;
    private CheckParentControlCountDownTimer parentControlCountDownTimer;
    private NotificationQueue notificationRespQueue;
    private final OnBackPressedObservable onBackPressedObservable = new OnBackPressedObservable();
    private List<String> curAudioTrackInfo;
    private List<String> curSubtitleTrackInfo;
    private String curAudioName;
    /**
     * Starts as the string "-1" rather than null, so getCurSubtitleName returns a non-null value
     * before any subtitle is chosen.
     */
    private String curSubtitleName = "-1";
    private int curBitrate;
    private String curName;
    private Category selectCategory;
    /**
     * Starts as an empty list, so getCategorieList is usable before any setter runs;
     * setCategorieList replaces the reference and does not copy.
     */
    private List<Category> categorieList = new java.util.ArrayList<Category>();
    private Channel currentChannel;
    private boolean living;
    private boolean onAir;
    private boolean nextPlayBill;
    private boolean reminding;
    private boolean fromReminding;
    private boolean showUpGradeDialog;
    private boolean forceUpgrade;
    /**
     * Stays null until the first getDefaultTracker call creates it.
     */
    private Tracker defaultTracker;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before any library call below, so code those calls reach can already use
        // App.getContext().
        instance = this;
        // The player SDK asks for this in onCreate: it binds the player service before the first player is made.
        DmpBase.open(this, 3, getFilesDir().getAbsolutePath());
        // Turns off RoboGuice's generated annotation databases, so injection relies on reflection
        // instead.
        RoboGuice.setUseAnnotationDatabases(false);
        // The device type, known from here on, picks the phone or tablet screens.
        Settings.setPhoneType(getResources().getConfiguration().smallestScreenWidthDp >= 600);
        SessionService.setAppContext(this);
        SettingLanguageUtil.setAppLocale();
        // The session service gets its context before the locale, config and login component are
        // set on it.
        SessionService.getInstance().setConfig(ConfigParam.getConfig(this));
        SessionService.setLoginComponent(getPackageName(), LoginActivity.class.getName());
        // The callbacks run on the main thread for every activity of this app. Counting starts
        // against stops gives the number of visible screens: A starts (1), B starts (2), A stops
        // (1), so the app is still in the foreground.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { startedActivities++; }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { startedActivities--; }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) {
                // Clears only when the destroyed activity is the recorded one, so a newer activity
                // stored through setCurActivity is left alone, and getTopActivityName gives ""
                // instead of a destroyed screen's name.
                if (a == curActivity) {
                    curActivity = null;
                }
            }
        });
    }

    public static boolean isAppIsInBackground() {
        // Uses <= so a process with no activity started yet, such as one woken for a service,
        // counts as in background.
        return startedActivities <= 0;
    }

    public static boolean isAppOnForeground() {
        return !isAppIsInBackground();
    }

    /**
     * Looks up this app's own package with no extra flags. On NameNotFoundException it returns an
     * empty PackageInfo, so getVersionName yields null and getVersionCode 0 instead of throwing.
     */
    private static PackageInfo packageInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /** Drops the middleware data cached in memory and in the local database (e.g. after a language switch). */
    public void clearCache() {
        MemCacheData.getInstance().clearAllData();
        MemService.getInstance().clearMemDataBase();
    }

    /**
     * Synchronized so two threads racing on first use share one tracker; every later call returns
     * that same object.
     */
    public synchronized Tracker getDefaultTracker() {
        if (defaultTracker == null) {
            defaultTracker = GoogleAnalytics.getInstance(this).newTracker(0);
        }
        return defaultTracker;
    }

    /**
     * Names the service class explicitly within this package, so callers can start it without any
     * intent filter.
     */
    public Intent getRegistrationIntentService() {
        return new Intent(this, RegistirationIntentService.class);
    }

    public Intent getNotificationServiceIntent() {
        return new Intent(this, NotificationService.class);
    }

    /**
     * Created lazily under the instance lock, so every caller, on any thread, gets the same queue
     * object.
     */
    public synchronized NotificationQueue getNotificationRespQueue() {
        if (notificationRespQueue == null) {
            notificationRespQueue = new NotificationQueue();
        }
        return notificationRespQueue;
    }

    /**
     * Gives the fully qualified class name of the recorded activity, or "" when none is recorded
     * or it has been destroyed.
     */
    public String getTopActivityName() {
        return curActivity == null ? "" : curActivity.getClass().getName();
    }

    /**
     * setTempMap implements IApplication; the map is kept by reference, so later changes made by
     * the caller show through getTempMap.
     */
    @Override
    public void setTempMap(Map<String, String> tempMap) { this.tempMap = tempMap; }
    public Map<String, String> getTempMap() { return tempMap; }
    public BaseActivity getCurActivity() { return curActivity; }
    public void setCurActivity(BaseActivity curActivity) { this.curActivity = curActivity; }
    public BaseMainActivity getMainActivity() { return mainActivity; }
    public void setMainActivity(BaseMainActivity mainActivity) { this.mainActivity = mainActivity; }
    public String getPinSession() { return pinSession; }
    public void setPinSession(String pinSession) { this.pinSession = pinSession; }
    public boolean isNeedInputPinCode() { return needInputPinCode; }
    public void setNeedInputPinCode(boolean needInputPinCode) { this.needInputPinCode = needInputPinCode; }
    public PinSessionCountDownTimer getPinSessionCountDownTimer() { return pinSessionCountDownTimer; }
    public void setPinSessionCountDownTimer(PinSessionCountDownTimer timer) { this.pinSessionCountDownTimer = timer; }
    public CheckParentControlCountDownTimer getParentControlCountDownTimer() { return parentControlCountDownTimer; }
    public void setParentControlCountDownTimer(CheckParentControlCountDownTimer timer) { this.parentControlCountDownTimer = timer; }
    /**
     * Final and created with the app, so every screen registers with and notifies the same
     * observable.
     */
    public OnBackPressedObservable getOnBackPressedObservable() { return onBackPressedObservable; }
    public List<String> getCurAudioTrackInfo() { return curAudioTrackInfo; }
    public void setCurAudioTrackInfo(List<String> info) { this.curAudioTrackInfo = info; }
    public List<String> getCurSubtitleTrackInfo() { return curSubtitleTrackInfo; }
    public void setCurSubtitleTrackInfo(List<String> info) { this.curSubtitleTrackInfo = info; }
    public String getCurAudioName() { return curAudioName; }
    public void setCurAudioName(String curAudioName) { this.curAudioName = curAudioName; }
    public String getCurSubtitleName() { return curSubtitleName; }
    public void setCurSubtitleName(String curSubtitleName) { this.curSubtitleName = curSubtitleName; }
    public int getCurBitrate() { return curBitrate; }
    public void setCurBitrate(int curBitrate) { this.curBitrate = curBitrate; }
    public String getCurName() { return curName; }
    public void setCurName(String curName) { this.curName = curName; }
    public Category getSelectCategory() { return selectCategory; }
    public void setSelectCategory(Category selectCategory) { this.selectCategory = selectCategory; }
    public List<Category> getCategorieList() { return categorieList; }
    public void setCategorieList(List<Category> categorieList) { this.categorieList = categorieList; }
    public Channel getCurrentChannel() { return currentChannel; }
    public void setCurrentChannel(Channel currentChannel) { this.currentChannel = currentChannel; }
    public boolean isLiving() { return living; }
    public void setLiving(boolean living) { this.living = living; }
    public boolean isOnAir() { return onAir; }
    public void setOnAir(boolean onAir) { this.onAir = onAir; }
    public boolean isNextPlayBill() { return nextPlayBill; }
    public void setNextPlayBill(boolean nextPlayBill) { this.nextPlayBill = nextPlayBill; }
    public boolean isReminding() { return reminding; }
    public void setReminding(boolean reminding) { this.reminding = reminding; }
    public boolean isFromReminding() { return fromReminding; }
    public void setFromReminding(boolean fromReminding) { this.fromReminding = fromReminding; }
    public boolean isShowUpGradeDialog() { return showUpGradeDialog; }
    public void setShowUpGradeDialog(boolean showUpGradeDialog) { this.showUpGradeDialog = showUpGradeDialog; }
    public boolean isForceUpgrade() { return forceUpgrade; }
    public void setForceUpgrade(boolean forceUpgrade) { this.forceUpgrade = forceUpgrade; }
}
