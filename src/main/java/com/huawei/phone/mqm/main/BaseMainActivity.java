/*
 * Base screen for the main tabbed activity. onCreate registers the instance with App and builds
 * the bottom tab grid, using a tab order that flips for right-to-left layouts. It also registers a
 * receiver that finishes the screen on a logout broadcast, and binds a heartbeat service plus, for
 * non-guest sessions, a reminder service. Bound connections are collected in connectionList;
 * onDestroy unbinds them, cancels account tasks and unregisters the receiver. Logout goes through
 * AccountController, and its result callbacks lead to onLogoutFinished, which either calls
 * ActivityStore.popAllActivity or opens the login page, depending on isAppDestroyed. Subclasses
 * supply clickTab to react to a tab selection.
 */
package com.huawei.phone.mqm.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.home.LogoutCallbackInterface;
import com.huawei.ott.controller.login.LoginCallbackInterface;
import com.huawei.ott.controller.more.account.AccountController;
import com.huawei.ott.controller.more.account.AccountNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.BaseServiceConnection;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.heartbeat.HeartBeatService;
import com.huawei.phone.mqm.live.reminder.newreminder.RemindService;
import com.huawei.phone.mqm.login.LoginActivity;
import com.huawei.phone.mqm.profile.AbstractAccountCallback;
import com.huawei.phone.mqm.utils.ActivityStore;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMainActivity extends BaseActivity implements LogoutCallbackInterface, LoginCallbackInterface
{
    /**
     * Value of the EXTRA_NAME intent extra that makes onCreate show the login-abnormal prompt.
     */
    protected static final String LOGIN_OCCASION = "1";

    /**
     * Key of the intent extra that onCreate reads and compares with LOGIN_OCCASION.
     */
    public static final String EXTRA_NAME = "";

    private Dialog exitDialog;

    protected AccountController accountController;

    /**
     * Holds every connection bound by startHeartBeatService and startReminderService, so that
     * onDestroy can unbind each one.
     */
    List<BaseServiceConnection> connectionList = new ArrayList<BaseServiceConnection>();

    /**
     * Set once the user confirms the exit dialog; after that, a back press finishes the activity
     * directly instead of showing the dialog again.
     */
    private boolean isLogout = false;

    /**
     * Chooses the outcome in onLogoutFinished: true pops all activities, false goes to the login
     * page. It is set by the exit dialog or by logoutAcount.
     */
    private boolean isAppDestroyed = false;

    /**
     * Tab order shared by the grid adapter and the grid's column count.
     */
    protected List<Tab> tabList;

    protected MainGridViewAdapter mMainGridViewAdapter;

    protected GridView mainGridView;

    protected enum Tab
    {
        RECOMMENDED, LIVE_TV, VOD, SEARCH, MYTV
    };

    protected Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        App.getContext().setMainActivity(this);

        setContentView(R.layout.phone_activity_main);
        Intent intent = getIntent();
        if (intent != null)
        {
            String occasion = intent.getStringExtra(EXTRA_NAME);
            // The constant is the receiver of equals, so a missing extra (null) simply skips the
            // prompt.
            if (LOGIN_OCCASION.equals(occasion))
            {
                String msg =
                    ErrorCode.getCallNumberStr(getString(R.string.login_abnormally));
                Dialog dialog = DialogUtil.createPromptDialog(this, msg);
                dialog.show();
            }
        }

        // initTabList must run before initMainGridView, because the grid reads tabList for both
        // its adapter and its column count.
        initTabList();
        initMainGridView();
        registerReLoginReceiver();
        startHeartBeatService();
        // The heartbeat service is bound for every session; the reminder service is bound only for
        // non-guest sessions.
        if (!SessionService.getInstance().getSession().isGuestUser())
        {
            startReminderService();
        }

        // Created last; onDestroy, onBackPressed and logoutAcount all depend on this controller
        // existing.
        accountController = new AccountController(this, abstractAccountCallback);
    }

    private void startHeartBeatService()
    {
        Intent service = new Intent();
        service.setClass(this, HeartBeatService.class);
        BaseServiceConnection connection = new MyConnection();
        // BIND_AUTO_CREATE creates the service if it is not already running; the connection is
        // kept so that onDestroy can unbind it.
        bindService(service, connection, Context.BIND_AUTO_CREATE);
        connectionList.add(connection);
    }

    private void startReminderService()
    {
        Intent service = new Intent();
        service.setClass(this, RemindService.class);
        BaseServiceConnection connection = new MyConnection();
        bindService(service, connection, Context.BIND_AUTO_CREATE);
        connectionList.add(connection);
    }

    private void initTabList()
    {
        tabList = new ArrayList<Tab>();
        // Both branches add the same four tabs in reverse order of each other, and SEARCH is never
        // added, so the grid always gets four columns.
        if (LayoutUtil.isRTL())
        {

            tabList.add(Tab.VOD);
            tabList.add(Tab.LIVE_TV);
            tabList.add(Tab.RECOMMENDED);
            tabList.add(Tab.MYTV);

        }
        else
        {
            tabList.add(Tab.MYTV);
            tabList.add(Tab.RECOMMENDED);
            tabList.add(Tab.LIVE_TV);
            tabList.add(Tab.VOD);
        }
    }

    private void initMainGridView()
    {

        mainGridView = (GridView)findViewById(R.id.main_bottom_grideview);
        mainGridView.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(final View v, final MotionEvent event)
            {
                // Consuming ACTION_MOVE stops drag gestures on the grid; other actions such as
                // taps return false and reach the item views.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        mMainGridViewAdapter = new MainGridViewAdapter(this, tabList, new MainGridViewAdapter.ItemClickListener()
        {

            @Override
            public void onItemClicked(final Tab tab)
            {
                clickTab(tab);

            }
        });
        // One column per tab puts all tabs in a single row, for example four columns for the four
        // tabs.
        mainGridView.setNumColumns(tabList.size());
        mainGridView.setAdapter(mMainGridViewAdapter);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unbind, then clear, so the list never holds a connection that is already unbound.
        // super.onDestroy has already done the same for ntpServiceList.
        for (BaseServiceConnection conn : connectionList)
        {
            unbindService(conn);
        }
        connectionList.clear();

        // Pairs with the registration in onCreate and with the controller created there; both must
        // still exist when onDestroy runs.
        accountController.cancelAllTask();
        unregisterReceiver(reLoginReceiver);
    }

    @Override
    public void onBackPressed()
    {
        DebugLog.debug("BaseMainActivity", "onBackPressed");
        if (isLogout)
        {
            finish();
            return;
        }
        // The dialog is built once and reused. A back press while it is showing dismisses it;
        // otherwise the press shows it again.
        if (exitDialog == null)
        {
            DebugLog.debug("BaseMainActivity", "exitDialog is null");
            exitDialog =
                DialogUtil.createOkAndCancelDialog(this, R.string.press_again_exit, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        // Setting both flags makes the later logout callback reach popAllActivity
                        // instead of gotoLoginPage.
                        isLogout = true;
                        isAppDestroyed = true;
                        accountController.logout();
                    }
                });
            exitDialog.show();
        }
        else
        {
            if (!exitDialog.isShowing())
            {
                DebugLog.debug("BaseMainActivity", "exitDialog is not null");
                exitDialog.show();
            }
            else
            {
                exitDialog.dismiss();
            }
        }
    }

    private void registerReLoginReceiver()
    {
        IntentFilter filter = new IntentFilter();
        // Both actions are received, but onReceive acts only on the logout action; the other is
        // only logged.
        filter.addAction("com.turkcell.tv.epg.crash");
        filter.addAction("com.irancell.logoutSucceed");
        // 设置优先级（当级别相同时谁先接收到消息，看注册广播和发送广播的顺序） 
        filter.setPriority(1000);
        registerReceiver(reLoginReceiver, filter);
    }

    private BroadcastReceiver reLoginReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            String action = intent.getAction();
            DebugLog.error("Board", "intent action =  " + action);
            if (action.equals("com.irancell.logoutSucceed"))
            {
                // 当有此广播时，在主页面首先销毁
                BaseMainActivity.this.finish();

            }
        }

    };

    /**
     * Logout success, logout failure and onException all end in onLogoutFinished. The other
     * failures only show an error dialog, and the other successes only log.
     */
    private AbstractAccountCallback abstractAccountCallback = new AbstractAccountCallback()
    {

        @Override
        public void getAccountSucceed(final AccountNode accountNode)
        {
            DebugLog.debug("BaseActivity", "getAccountSucceed");

        }

        @Override
        public void changeRentPassrwordSucceed()
        {
            DebugLog.debug("BaseActivity", "changeRentPassrwordSucceed");

        }

        @Override
        public void logoutSucceed()
        {
            DebugLog.debug("BaseActivity", "logoutSucceed");
            onLogoutFinished();
        }

        @Override
        public void changeAutoLoginSucceed()
        {
            DebugLog.debug("BaseActivity", "changeAutoLoginSucceed");
        }

        @Override
        public void logoutFailed(final int errorType, final ErrorStringNode errorNode)
        {
            DialogUtil.showErrorDialog(BaseMainActivity.this, errorNode);
            onLogoutFinished();
        }

        @Override
        public void getAccountFailed(final int errorType, final ErrorStringNode errorNode)
        {
            DialogUtil.showErrorDialog(BaseMainActivity.this, errorNode);
        }

        @Override
        public void changeAutoLoginFailed(final int errorType, final ErrorStringNode errorNode)
        {
            DialogUtil.showErrorDialog(BaseMainActivity.this, errorNode);
        }

        @Override
        public void changeRentPasswordFailed(final int errorType, final ErrorStringNode errorNode)
        {
            DialogUtil.showErrorDialog(BaseMainActivity.this, errorNode);
        }

        @Override
        public void onException(final int errorId)
        {
            DebugLog.debug("BaseActivity", "errorId = " + errorId);
            onLogoutFinished();
        }

    };

    /**
     * Tracks through connected whether its bound service is currently attached; isConnected
     * reports that flag.
     */
    class MyConnection implements BaseServiceConnection
    {
        boolean connected = false;

        @Override
        public void onServiceDisconnected(final ComponentName arg0)
        {
            connected = false;
        }

        @Override
        public void onServiceConnected(final ComponentName arg0, final IBinder arg1)
        {
            connected = true;
        }

        @Override
        public boolean isConnected()
        {
            return connected;
        }

    }

    protected String getAccount()
    {
        // Returns the stored account, or the given default when none is stored.
        return ParameterHelper.getStringData("account", "");
    }

    protected String getPassword()
    {
        // Reads the stored password value and returns it after DESUtil decryption.
        return DESUtil.getDecrypt(ParameterHelper.getStringData("password", ""), "VptiOTT*#&201309");
    }

    protected void showPoorNetwork()
    {
        ToastUtil.showToast(this, getResources().getString(R.string.poor_network));
    }

    protected void gotoLoginPage()
    {
        // This broadcast also reaches this activity's own reLoginReceiver, which finishes it, as
        // well as any other listeners. The session is then marked as out of session and committed
        // before the login page opens.
        sendBroadcast(new Intent("com.irancell.logoutSucceed"));
        SessionService.getInstance().getSession().setInSession(false);
        SessionService.getInstance().commitSession();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("LOGIN_TYPE", LoginActivity.LoginType.LOGOUT.getValue());
        // NEW_TASK together with CLEAR_TOP starts the login page in logout mode and clears the
        // activities above it in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        SessionService.getAppContext().sendBroadcast(new Intent("com.mqm.flushBroad"));
        finish();
    }

    private void onLogoutFinished()
    {
        // Confirming exit, or calling logoutAcount(true), ends the app here; otherwise the user
        // returns to the login page.
        if (isAppDestroyed)
        {
            ActivityStore.getInstance().popAllActivity();
        }
        else
        {
            gotoLoginPage();
        }

    }

    /**
     * Lets callers choose whether a completed logout exits the app (true) or shows the login page
     * (false).
     */
    public void logoutAcount(boolean isAppDestroyed)
    {
        this.isAppDestroyed = isAppDestroyed;
        accountController.logout();
    }

    protected abstract void clickTab(final Tab tab);

    protected void recoverStateAfterLanguageChange()
    {

        // The MYTV tab is focused after a language change; otherwise RECOMMENDED is focused.
        boolean isLanguageChange = getIntent().getBooleanExtra("isLanguageChange", false);
        if (isLanguageChange)
        {
            mMainGridViewAdapter.setFocus(Tab.MYTV);
        }
        else
        {

            mMainGridViewAdapter.setFocus(Tab.RECOMMENDED);

        }
    }
}
