/*
 * Runs the login screen. It picks a splash or the form, restores saved accounts from a local cache
 * and from ParameterHelper, and starts a LoginController login for a typed account, a stored
 * session or a guest. Callbacks from the controllers (success, final success, failure, exception,
 * EULA query, NTP result), plus a local broadcast, move the flow forward. On success, doSuccess
 * saves the account, checkbox flags and encrypted password, and the flow then opens the profile
 * list or, after any EULA signing, the main screen. The fields accountString, passwordString,
 * isAutoLogin and isRememberMe are the shared state that each of these steps reads and overwrites
 * in turn.
 */
package com.huawei.phone.mqm.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.login.LoginCallbackInterface;
import com.huawei.ott.controller.login.LoginController;
import com.huawei.ott.controller.login.QueryEULACallbackInterface;
import com.huawei.ott.controller.login.QueryEULAController;
import com.huawei.ott.controller.profile.SharedPreferenceUtil;
import com.huawei.ott.controller.right.parentcontrol.PinSessionCallBack;
import com.huawei.ott.controller.right.parentcontrol.PinSessionController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.http.TurcellTrustManager;
import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.response.EULAInfo;
import com.huawei.ott.model.store.LocalCacheData;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseActivity;
import com.huawei.phone.base.BaseServiceConnection;
import com.huawei.phone.base.ConfigActiviy;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.LoginNameFilter;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.heartbeat.UpgradeService;
import com.huawei.phone.mqm.login.controller.SoapCallbackInterface;
import com.huawei.phone.mqm.login.controller.SoapController;
import com.huawei.phone.mqm.profile.activity.ShowProfileListActivity;
import com.huawei.phone.mqm.profile.activity.tablet.TabletShowProfileListActivity;
import com.huawei.phone.mqm.right.util.PinSessionCountDownTimer;
import com.huawei.phone.mqm.utils.ActivityStore;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.BroadCastNotificationUtil;
import com.huawei.phone.mqm.utils.CommonTextUtil;
import com.huawei.phone.mqm.utils.ConfigParam;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.huawei.phone.mqm.utils.DeviceBitrateLimit;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.SubUserNode;
import com.huawei.phone.mqm.utils.UserNode;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import roboguice.inject.InjectView;

/**
 * Acts both as the screen and as the callback target for every controller it creates, so results
 * from LoginController, QueryEULAController, SoapController and the EULA dialog all arrive in this
 * class. No field holds the admin or sub-profile mode; isAdminLogin reads it back from the text of
 * loginTypeText.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LoginCallbackInterface,
        View.OnFocusChangeListener, LoginController.LoginProfileListener, QueryEULACallbackInterface,
        EULADialog.DialogListener, SoapCallbackInterface {
    /**
     * LOG TAG
     */
    private static final String TAG = "LoginActivity";

    /**
     * Error code compared in onLoginFail that opens DeviceListActivity; a RESULT_CODE_DEVICELIST
     * return from that screen retries the login.
     */
    private static final int DEVICE_LIMIT_ERROR_CODE = 33619984;

    /**
     * Error code compared in onLoginFail that starts either the register retry loop or the
     * wrong-password handling.
     */
    private static final int INCORRECT_PASSWORD_ERROR_CODE = 33620481;

    /**
     * Broadcast action handled by the receiver from getReceiver; the intent must carry a
     * "loginOccasion" string and a serializable "profileList".
     */
    public static final String SUBSCRIBER_LOGIN_SUCCESS = "com.huawei.phone.mqm.login.success";

    /**
     * LOGIN_TYPE
     */
    public static final String LOGIN_TYPE = "LOGIN_TYPE";

    /**
     * TRANSMIT_EULA_ID
     */
    public static final String TRANSMIT_EULA_ID = "EULAId";

    /**
     * TRANSMIT_EULA_URL
     */
    public static final String TRANSMIT_EULA_URL = "EULAUrl";

    /**
     * Values that callers pass under the LOGIN_TYPE extra. onCreate, normalLogin,
     * prepareSplashscreen and startFinalMainActvitiy compare that extra with getValue().
     */
    public enum LoginType {
        /**
         * LOGOUT
         */
        LOGOUT("logout"),
        /**
         * SWITCH_LANGUAGE
         */
        SWITCH_LANGUAGE("switch_language");
        private String value;

        LoginType(String ty) {
            this.value = ty;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * NEED_FOR_GUEST_CONTROL
     */
    public static final String NEED_FOR_GUEST_CONTROL = "NEED_FOR_GUEST_CONTROL";

    public static final String IS_GUEST_SESSION_TIMEOUT = "IS_GUEST_SESSION_TIMEOUT";

    public static final String IS_LANGUAGE_CHANGE = "IS_LANGUAGE_CHANGE";

    /**
     * REQUEST_CODE_DEVICELIST and REQUEST_CODE_EULA are both 0, so onActivityResult tells the two
     * screens apart only by resultCode.
     */
    private static final int REQUEST_CODE_DEVICELIST = 0;

    private static final int RESULT_CODE_DEVICELIST = 1;

    /**
     * Delay in milliseconds that normalLogin waits before choosing between the language flow, auto
     * login, guest login or the form.
     */
    private static final int SPLASH_DISPLAY_TIME = 1000;

    /** LOGIN_REGISTER **/
    private static final int LOGIN_REGISTER = 11;

    /** LOGIN_FORGOT_PASSWORD_EMPTY_USERNAME **/
    private static final int LOGIN_FORGOT_PASSWORD_EMPTY_USERNAME = 13;

    private TextView loginResisterTxt;

    private static final int REQUEST_CODE_EULA = 0;
    /**
     * Built in initializeLoginControls with this activity as callback. Every login, language flow,
     * NTP continuation and task cancel goes through it.
     */
    private LoginController controller = null;

    private QueryEULAController queryEULAController = null;
    /**
     * soap controller
     */
    private SoapController soapController = null;

    private boolean isAutoLogin = false;

    private boolean isRememberMe = false;

    /**
     * Id returned by the latest controller call, so onDestroy can cancel that task.
     */
    private int taskId = 0;

    /**
     * Attempt counter for the register retry loop in onLoginFail. Starting at 1 with maxCount 5,
     * it allows at most four extra login attempts.
     */
    int count = 1;

    int maxCount = 5;

    private AccountAdapter accountAdapter;
    /** LoginActivity **/
    protected Activity activity;
    /** mainLayout **/
    @InjectView(R.id.main_layout)
    View mainLayout;
    /** guestLoginImageView **/
    @InjectView(R.id.image_view_guest_login)
    ImageView guestLoginImageView;
    /** loginFailText **/
    @InjectView(R.id.login_fail_text)
    TextView loginFailText;
    /** loginTypeText **/
    @InjectView(R.id.user_login_type_text)
    TextView loginTypeText;
    /** loginButton **/
    @InjectView(R.id.login_login_btn)
    Button loginButton;
    /** forgottenText **/
    @InjectView(R.id.forgotten_password_text)
    TextView forgottenText;
    /** nameEdit **/
    @InjectView(R.id.login_name_edt)
    EditText nameEdit;
    /** passEdit **/
    @InjectView(R.id.login_psd_edt)
    EditText passEdit;
    /** subProfileNameText **/
    @InjectView(R.id.login_sub_profile_name)
    EditText subProfileNameText;
    /** inputLayout **/
    @InjectView(R.id.input_layout)
    FrameLayout inputLayout;
    /** splashScreen **/
    @InjectView(R.id.splashscreen)
    View splashScreen;
    /** loginRegisterBtn **/
    @InjectView(R.id.login_register_btn)
    Button loginRegisterBtn;
    /** autoLoginCheckBok **/
    @InjectView(R.id.auto_login_checkbox)
    CheckBox autoLoginCheckBox;
    /** rememberMeCheckBox **/
    @InjectView(R.id.remember_me_checkbox)
    CheckBox rememberMeCheckBox;
    /** loginHelp **/
    @InjectView(R.id.login_help)
    Button loginHelp;

    @InjectView(R.id.account_select_image) ImageView accountSelectImageView;

    @InjectView(R.id.sub_account_select_image) ImageView subAccountSelectImageView;

    @InjectView(R.id.account_list) ListView accountListView;

    @InjectView(R.id.sub_account_list) ListView subAccountListView;

    @InjectView(R.id.change_language_btn) TextView changeLanguageBtn;

    private List<UserNode> accountList;

    private LocalCacheData<UserNode> localData;

    private String accountString = "";

    private String passwordString = "";

    private String loginType = "";

    /**
     * config
     */
    private ConfigParam config = null;

    /**
     * Makes checkUpgrade start UpgradeService at most once per activity instance. Reset in
     * initializeLoginControls and onDestroy.
     */
    private boolean hasCheckUpGrade;

    /**
     * Computed once in onCreate. True when the stored password is empty and the intent asks for
     * guest control, or when the intent reports a guest session timeout.
     */
    private boolean isAbleToLoginAsGuest = false;

    /**
     * Original hints captured in initializeLoginControls, so onFocusChange can restore a hint
     * after clearing it on the focused field.
     */
    String hintAdmin;
    String hintSub;
    /**
     * Occasion saved by onLoginFinalSuccess so it is still available when the EULA query, dialog
     * or activity result finishes the login later.
     */
    private String currentLoginOccasion;

    /**
     * Created once as an ArrayList and afterwards only cleared and refilled, by getAllProfile or
     * the success broadcast. startProfileActivity casts it to ArrayList, which depends on that.
     */
    private List<MultiProfile> profileList;

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout resource differs for tablets, but every view injected below must exist in
        // both layouts.
        super.onCreate(savedInstanceState);

        if (Settings.isTablet()) {
            setContentView(R.layout.activity_login_tablet);
        } else {
            setContentView(R.layout.activity_login);
        }

        // A relaunch from the language button sets IS_LANGUAGE_CHANGE, so the form shows at once
        // instead of the splash.
        if (isLanguageChange()) {
            showLoginLayout();
        }
        else {
            showSplashLayout();
        }

        // Order matters here. Controllers and config are created first. initLoginValues decrypts
        // the stored strings that initLoginScreen and the guest check read. initAccountList loads
        // the list that getUserbyName searches. initLoginScreen also runs before the text watchers
        // and checkbox listeners are attached, so the values it writes are neither cleared nor
        // coerced.
        initializeLoginControls();

        initLoginValues();

        initAccountList();

        initLoginScreen();

        guestLoginImageView.setOnClickListener(this);

        // Evaluated after initLoginValues because isAbleToLoginAsGuest() tests the decrypted
        // passwordString.
        isAbleToLoginAsGuest = (isAbleToLoginAsGuest() || isGuestSessionTimeout());

        setPassTextWatcher();

        setNameTextWatcher();

        checkboxListener();

        boolean isSessionTimeout = isSessionTimeout();

        boolean isRegister = isRegister();
        // If the "session_expired" or "register" extra is set, login starts at once with the
        // session's credentials. Otherwise LOGOUT shows the form, and any other login type goes
        // through the delayed normalLogin.
        if (isSessionTimeout == false && isRegister == false) {
            loginType = getLoginType();
            if (LoginType.LOGOUT.getValue().equals(loginType)) {
                // After a logout, isAutoLogin is cleared so the form waits for manual input. The
                // saved password is still shown when auto login had been on.
                if (isAutoLogin) {
                    passEdit.setText(passwordString);
                }
                isAutoLogin = false;
                initInputBoxView();
                showLoginLayout();
            } else {
                normalLogin();
            }
        } else {
            startLoginAuto();
        }

        // Runs last so that, for a language switch without guest fallback, it can hide the form
        // that the branches above may have shown.
        prepareSplashscreen();
        DebugLog.debug(TAG,"isTvmsEnabled: " + config.isTvmsEnable());
        // When the config enables TVMS, the application object supplies a registration service
        // intent, which is started on every creation of this screen.
        if (config.isTvmsEnable()) {
            Intent intent = App.getContext().getRegistrationIntentService();
            startService(intent);
        }
    }

    /**
     * Resets state from any earlier session before a new login: the trust manager's continue flag
     * is turned off, memory caches are cleared, NTP service connections held by the base activity
     * are unbound, and on tablets the activity stack is reduced to this screen. It then wires the
     * pickers, saves hints, builds the three controllers with this activity as callback, and
     * registers the success receiver.
     */
    private void initializeLoginControls() {

        TurcellTrustManager.setContinue(false);

        hasCheckUpGrade = false;

        for (BaseServiceConnection ntpCon : ntpServiceList) {
            unbindService(ntpCon);
        }

        if (Settings.isTablet()) {

            ActivityStore.getInstance().popAllActivity();
            ActivityStore.getInstance().pushActivity(this);

        }

        MemCacheData.getInstance().clearAllData();


        MemService.getInstance().clearMemDataBase();

        subAccountSelectImageView.setSelected(false);

        accountSelectImageView.setSelected(false);

        subAccountSelectImageView.setOnClickListener(this);

        accountSelectImageView.setOnClickListener(this);

        changeLanguageBtn.setOnClickListener(this);

        // Hints are read here, before the focus listeners can blank them.
        hintAdmin = nameEdit.getHint().toString();
        hintSub = subProfileNameText.getHint().toString();

        forgottenText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginTypeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Starts with the soft keyboard hidden and lets the window resize when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        /**
         * intialize the configuration
         */
        config = ConfigParam.getConfig(SessionService.getAppContext());
        /**
         * add controller and set callback interface
         */
        controller = new LoginController(this, this, false, this);

        /**
         * Query EULA info
         */
        queryEULAController = new QueryEULAController(this, this);
        /**
         * initialize soapController
         */
        soapController = new SoapController(LoginActivity.this, this);

        profileList = new ArrayList<MultiProfile>();
        // Registered once per creation; onDestroy unregisters the same receiver through the
        // receiver field.
        registerReceiver();
    }

    /**
     * Only for a SWITCH_LANGUAGE launch that cannot fall back to guest login: hides the form
     * behind the splash while the language flow started by normalLogin runs. Other launch types
     * keep the current layout.
     */
    private void prepareSplashscreen() {
        String loginType = getLoginType();
        if (loginType != null && loginType.equals(LoginType.SWITCH_LANGUAGE.getValue())) {
            if (isAbleToLoginAsGuest == false) {
                mainLayout.setVisibility(View.INVISIBLE);
                splashScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Form and guest icon visible, splash hidden. Error and exception callbacks call this so the
     * user can retry.
     */
    private void showLoginLayout() {
        mainLayout.setVisibility(View.VISIBLE);
        guestLoginImageView.setVisibility(View.VISIBLE);
        splashScreen.setVisibility(View.INVISIBLE);
    }

    /**
     * Guest icon removed entirely while the splash shows, so it cannot be tapped during automatic
     * flows.
     */
    private void showSplashLayout() {
        splashScreen.setVisibility(View.VISIBLE);
        guestLoginImageView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * From API 33 the registration call must declare whether the receiver is exported.
     * RECEIVER_NOT_EXPORTED limits it to broadcasts sent from this app.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SUBSCRIBER_LOGIN_SUCCESS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(this.getReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.getReceiver(), filter);
        }
    }

    /**
     * Removes only the receiver stored by getReceiver, and does nothing if registration never ran.
     */
    public void unregisterReceiver() {
        if (receiver != null)
            this.unregisterReceiver(receiver);
    }

    /** getSubscriberReceiver **/
    private BroadcastReceiver getReceiver() {

        // Creates a new receiver on each call and stores it in the receiver field for
        // unregisterReceiver. On the success action it replaces profileList with the broadcast's
        // list and then continues exactly as a controller success would.
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                DebugLog.debug(TAG, "receiver: " + action);
                if (SUBSCRIBER_LOGIN_SUCCESS.equals(action)) {

                    String loginOccasion = intent.getExtras().getString("loginOccasion");
                    List<MultiProfile> list = (List<MultiProfile>)intent.getSerializableExtra("profileList");
                    profileList.clear();
                    profileList.addAll(list);
                    onLoginSuccess(loginOccasion);
                }
            }
        };

        return receiver;

    }

    /**
     * Sets isAutoLogin and isRememberMe from the saved user. If the last login was admin (the flag
     * defaults to true when never saved), the user's own flags are used; otherwise the first sub
     * user's flags are used. A missing user or missing sub user makes both true. Example: last
     * login was sub-profile, and the first sub user has autoLogin false and rememberMe true,
     * giving isAutoLogin false and isRememberMe true.
     */
    private void setCacheData(UserNode currentUser) {
        if (currentUser != null) {
            if (ParameterHelper.getBoolData("isLastLoginAdmin", true)) {
                isAutoLogin = currentUser.isAutoLogin();
                isRememberMe = currentUser.isRememberMe();
            } else {
                SubUserNode firstSubUser = currentUser.getFirstSubUser();
                isAutoLogin = firstSubUser == null || firstSubUser.isAutoLogin();
                isRememberMe = firstSubUser == null || firstSubUser.isRememberMe();
            }
        } else {
            isAutoLogin = true;
            isRememberMe = true;
        }
    }

    /**
     * Fills the form from the account restored by initLoginValues. The last-login mode decides
     * which record supplies the checkbox states and the password, which is decrypted with DESUtil.
     * loginTypeText is set to the label of the other mode, and isAdminLogin later reads that
     * label. Example: last login admin, so the label shows sub_profile_login and the sub-profile
     * field is hidden.
     */
    private void initLoginScreen() {

        // accountString can hold the name@sub form built by getAccountInfo, so only the parsed
        // login name is looked up. The lookup needs accountList, which initAccountList loads
        // first.
        UserNode currentUser = getUserbyName(CommonTextUtil.parseToLoginName(accountString));

        setCacheData(currentUser);

        if (currentUser == null) {
            rememberMeCheckBox.setChecked(true);
            autoLoginCheckBox.setChecked(true);
            passwordString = "";
        } else {
            if (ParameterHelper.getBoolData("isLastLoginAdmin", true)) {
                loginTypeText.setText(getResources().getString(R.string.sub_profile_login));
                subProfileNameText.setVisibility(View.GONE);
                nameEdit.setText(CommonTextUtil.parseToLoginName(accountString));
                rememberMeCheckBox.setChecked(currentUser.isRememberMe());
                autoLoginCheckBox.setChecked(currentUser.isAutoLogin());
                passwordString = DESUtil.getDecrypt(
                        currentUser.getPassword(), "VptiOTT*#&201309");
            } else {
                SubUserNode tempSubUser = currentUser.getFirstSubUser();
                if (tempSubUser == null) {
                    rememberMeCheckBox.setChecked(true);
                    autoLoginCheckBox.setChecked(true);
                    passwordString = "";
                } else {
                    rememberMeCheckBox.setChecked(tempSubUser.isRememberMe());
                    autoLoginCheckBox.setChecked(tempSubUser.isAutoLogin());
                    passwordString = DESUtil.getDecrypt(
                            tempSubUser.getPassword(), "VptiOTT*#&201309");
                }
                loginTypeText.setText(getResources().getString(R.string.admin_login));
                subProfileNameText.setVisibility(View.VISIBLE);
                nameEdit.setText(CommonTextUtil.parseToLoginName(accountString));
                subProfileNameText.setText(CommonTextUtil.parseToSubLoginName(accountString));
            }
        }
        // Written last, because the password may have been chosen in any of the branches above.
        passEdit.setText(passwordString);
    }

    /**
     * Loads the saved UserNode rows. A null result becomes an empty list, so getUserbyName and the
     * other loops never iterate over null. The pickers and adapters are set up only when rows
     * exist. The sub-account picker is shown only in sub-profile mode when the first saved account
     * has sub users.
     */
    private void initAccountList() {
        DebugLog.info("LoginActivity", "LoginActivity---initAccountList-----");
        localData = new LocalCacheData<UserNode>(UserNode.class, this);

        accountList = localData.getAll();

        if (accountList == null) {
            accountList = new ArrayList<UserNode>();
        }

        if (!accountList.isEmpty()) {

            accountSelectImageView.setVisibility(View.VISIBLE);
            if (accountList.get(0).getSubUserNodeList() != null && !accountList.get(0).getSubUserNodeList().isEmpty()
                    && !isAdminLogin()) {
                subAccountSelectImageView.setVisibility(View.VISIBLE);
            } else {
                subAccountSelectImageView.setVisibility(View.GONE);
            }
            accountListView.setOnItemClickListener(this);

            // Moves the chosen sub user to the front of the in-memory list. fillLoginInfo reads
            // getFirstSubUser, so it then fills that sub user.
            subAccountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent,
                        View view, int position, long id) {
                    hideSubAccountList();
                    UserNode currentUserNode = getUserbyName(nameEdit.getText().toString());
                    currentUserNode.moveSubUsertoFirst((SubUserNode) parent.getAdapter().getItem(position));
                    fillLoginInfo(currentUserNode);
                }
            });

            // Main-list clicks go to this activity's onItemClick. The sub list is filled only when
            // the stored account matches a saved user.
            accountListView.setAdapter(getAccountAdapter());
            ListAdapter listAdapter = accountListView.getAdapter();
            if (listAdapter != null) {
                UserNode selectedUser = getUserbyName(CommonTextUtil
                        .parseToLoginName(accountString));
                if (selectedUser != null) {
                    subAccountListView.setAdapter(getSubAccountAdapter(selectedUser));
                }
                setProfileListHeight();
            }
        }
    }

    /**
     * Sizes the account list to show at most four rows. Each item view is measured unconstrained,
     * and one divider is added between each pair of rows. Example: 6 accounts, rows of 60 px,
     * divider 2 px; count is capped to 4, so height = 240 + 2 * 3 = 246.
     */
    private void setProfileListHeight() {
        int totalHeight = 0;
        ListAdapter listAdapter = accountListView.getAdapter();
        int count = listAdapter.getCount();
        if (count > 4) {
            count = 4;
        }
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, accountListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = accountListView.getLayoutParams();
        params.height = totalHeight + accountListView.getDividerHeight()
                * (count - 1);
        accountListView.setLayoutParams(params);
    }

    /**
     * Copies the form into the shared fields before clickLoginButton validates them and starts the
     * login.
     */
    private void doLogin() {
        getAccountInfo();
        clickLoginButton();
    }

    private UserNode getUserbyName(String name) {
        for (UserNode node : accountList) {
            if (node.getName().equals(name)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Keeps the rule that auto login implies remember me: unchecking remember me clears auto
     * login, and checking auto login checks remember me. Each listener's set call fires the other
     * listener, which finds the state already consistent, so the chain stops after one step.
     */
    public void checkboxListener() {
        rememberMeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (!rememberMeCheckBox.isChecked()) {
                    autoLoginCheckBox.setChecked(false);
                }

            }
        });

        autoLoginCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (autoLoginCheckBox.isChecked()) {
                    rememberMeCheckBox.setChecked(true);
                }
            }
        });
    }

    /**
     * Re-runs normalLogin only while the input layout is GONE. normalLogin and the logout branch
     * make it visible through initInputBoxView, so this only acts after paths that skip that call,
     * such as the session-timeout or register path in onCreate, and only if the layout starts
     * GONE.
     */
    protected void onResume() {
        super.onResume();
        DebugLog.info(TAG, "onResume-----");
        if (inputLayout.getVisibility() == View.GONE) {
            normalLogin();
        }
    }

    /**
     * After SPLASH_DISPLAY_TIME, the posted task continues only if getActivityStatus() returns 2;
     * otherwise it returns silently. It then runs the language flow for SWITCH_LANGUAGE, or auto
     * login when the flag is on and both stored strings are non-empty, or guest login when
     * allowed, or else shows the form. Example: auto login on, account stored, password empty,
     * NEED_FOR_GUEST_CONTROL set; this gives a guest login.
     */
    private void normalLogin() {

        initInputBoxView();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (getActivityStatus() != 2) {
                    return;
                }
                if (LoginType.SWITCH_LANGUAGE.getValue().equals(loginType)) {
                    startChangeLanguageFlow();
                } else {

                    if (isAutoLogin && !TextUtils.isEmpty(accountString)
                            && !TextUtils.isEmpty(passwordString)) {
                        startLogin(false);
                    } else {
                        BroadCastNotificationUtil.readyForNotification();
                        if (isAbleToLoginAsGuest) {
                            startLogin(true);
                        } else {
                            if (inputLayout.getVisibility() == View.GONE) {
                                initInputBoxView();
                            }
                            showLoginLayout();
                        }
                    }
                }
            }
        }, SPLASH_DISPLAY_TIME);
    }

    /**
     * Returns the LOGIN_TYPE extra. getStringExtra gives null when the extra is absent, so callers
     * put the constant on the left of equals or check for null.
     */
    private String getLoginType() {
        String loginType = "";
        Intent intent = getIntent();
        if (intent != null) {
            loginType = intent.getStringExtra(LOGIN_TYPE);
        }
        return loginType;
    }

    /**
     * Reads NEED_FOR_GUEST_CONTROL, defaulting to false; isAbleToLoginAsGuest() needs it set.
     */
    private boolean isNeedForGuestControl() {
        boolean needForGuest = false;;
        Intent intent = getIntent();
        if (intent != null) {
            needForGuest = intent.getBooleanExtra(NEED_FOR_GUEST_CONTROL, false);
        }
        return needForGuest;
    }

    /**
     * Reads IS_GUEST_SESSION_TIMEOUT, defaulting to false. onCreate ORs it into
     * isAbleToLoginAsGuest.
     */
    private boolean isGuestSessionTimeout() {
        boolean isGuestSessionTimeout = false;;
        Intent intent = getIntent();
        if (intent != null) {
            isGuestSessionTimeout = intent.getBooleanExtra(IS_GUEST_SESSION_TIMEOUT, false);
        }
        return isGuestSessionTimeout;
    }

    /**
     * Reads IS_LANGUAGE_CHANGE, which the language button sets to true on the relaunch intent.
     */
    private boolean isLanguageChange() {
        boolean isLanguageChanged = false;;
        Intent intent = getIntent();
        if (intent != null) {
            isLanguageChanged = intent.getBooleanExtra(IS_LANGUAGE_CHANGE, false);
        }
        return isLanguageChanged;
    }

    /**
     * Reads the "session_expired" extra. When true, onCreate skips the form and calls
     * startLoginAuto.
     */
    private boolean isSessionTimeout() {
        boolean isSessionTimeout = false;
        Intent intent = getIntent();
        if (intent != null) {
            isSessionTimeout = intent.getBooleanExtra("session_expired", false);
        }
        return isSessionTimeout;
    }

    /**
     * Reads the "register" extra. It also allows the wrong-password retry loop in onLoginFail,
     * which is read again at failure time.
     */
    private boolean isRegister() {
        boolean isRegister = false;
        Intent intent = getIntent();
        if (intent != null) {
            isRegister = intent.getBooleanExtra("register", false);
        }
        return isRegister;
    }

    /**
     * Makes the input layout visible and attaches its focus and click listeners. Calling it again
     * only re-sets the same listeners. onResume depends on the visibility it sets.
     */
    private void initInputBoxView() {
        inputLayout.setVisibility(View.VISIBLE);
        nameEdit.setOnFocusChangeListener(this);
        subProfileNameText.setOnFocusChangeListener(this);
        loginButton.setOnClickListener(this);
        forgottenText.setOnClickListener(this);
        loginTypeText.setOnClickListener(this);
        loginRegisterBtn.setOnClickListener(this);
        loginHelp.setVisibility(View.INVISIBLE);
    }

    /**
     * setPassTextWatcher
     */
    private void setPassTextWatcher() {

        // The second setFilters call replaces the first array, so the name field ends up with the
        // admin name filter plus an 11-character length limit. The sub-profile field gets only the
        // non-admin filter.
        InputFilter[] filter = { new LoginNameFilter(this, true) };
        InputFilter[] subfilter = { new LoginNameFilter(this, false) };
        nameEdit.setFilters(filter);
        nameEdit.setFilters(new InputFilter[] { filter[0], new InputFilter.LengthFilter(11) });

        subProfileNameText.setFilters(subfilter);
    }

    /**
     * Displays errorText if non english character type
     */
    public void showCharacterErrorMessageAdmin() {
        loginFailText.setVisibility(View.VISIBLE);
        loginFailText.setText(getString(R.string.phone_number_format_fail));
    }

    /**
     * Displays errorText if non english character type
     */
    public void showCharacterErrorMessageSub() {
        loginFailText.setVisibility(View.VISIBLE);
        loginFailText.setText(getResources().getString(R.string.profile_regular));
    }

    /**
     * Any change to the admin name clears the password and sub-profile name and closes both
     * pickers, so a shown password never stays paired with another account. After the change,
     * Farsi text shows the format error and makes the login button unclickable. These watchers
     * also fire on programmatic setText, which is why fillLoginInfo writes the password last.
     */
    private void setNameTextWatcher() {
        nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence,
                    int start, int before, int count) {

                passEdit.setText("");
                subProfileNameText.setText("");
                subAccountSelectImageView.setVisibility(View.GONE);
                hideSubAccountList();
                hideAccountList();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence,
                    int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (CommonTextUtil.isContainsFarsi(editable)) {
                    showCharacterErrorMessageAdmin();
                    loginButton.setClickable(false);
                } else {
                    loginFailText.setVisibility(View.GONE);
                    loginButton.setClickable(true);
                }
            }
        });

        // Changing the sub-profile name clears only the password and closes the pickers; it keeps
        // the admin name.
        subProfileNameText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence,
                    int start, int before, int count) {
                passEdit.setText("");
                hideSubAccountList();
                hideAccountList();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence,
                    int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Built once and reused. On delete, the account is removed from the local table and from
     * accountList, and the name field is cleared. When the last account goes, the stored account
     * and password become encrypted empty strings and both flags are reset to true, under the same
     * keys doSuccess writes, and the picker is hidden.
     */
    private AccountAdapter getAccountAdapter() {

        if (accountAdapter == null) {
            accountAdapter = new AccountAdapter(this, accountList,
                    new AccountAdapter.DeleteAccountListener() {

                        @Override
                        public void delete(UserNode userNode) {
                            localData.deleteOne(userNode);
                            accountList.remove(userNode);
                            nameEdit.setText("");
                            if (accountList.isEmpty()) {
                                ParameterHelper.setStringData("account",
                                        DESUtil.encrypt("", "VptiOTT*#&201309"));
                                ParameterHelper.setStringData("password",
                                        DESUtil.encrypt("", "VptiOTT*#&201309"));
                                ParameterHelper.setBoolData("autoLogin", true);
                                ParameterHelper.setBoolData("remrmberMe", true);
                                accountSelectImageView.setVisibility(View.GONE);
                                accountListView.setVisibility(View.GONE);
                            } else {
                                getAccountAdapter().notifyDataSetChanged();
                            }
                        }
                    });
        }

        return accountAdapter;
    }

    /**
     * Returns a new adapter on every call over the user's sub-user list. Its delete finds the
     * parent by the sub user's parent name, removes the sub user and persists the parent. It then
     * rebuilds the adapter, or hides the picker when no sub users remain.
     */
    private SubAccountAdapter getSubAccountAdapter(UserNode selectedUser) {
        return new SubAccountAdapter(this,
                R.layout.account_list_item, selectedUser
                .getSubUserNodeList(), new SubAccountAdapter.DeleteSubAccountListener() {

                    @Override
                    public void delete(SubUserNode subUserNode) {
                        UserNode updatedNode = getUserbyName(subUserNode.getParentName());
                        if (updatedNode != null) {
                            updatedNode.deleteSubUser(subUserNode);
                            subProfileNameText.setText("");
                            localData.updateOne(updatedNode);
                            if (updatedNode.getSubUserNodeList() != null && !updatedNode.getSubUserNodeList().isEmpty()) {
                                subAccountListView.setAdapter(getSubAccountAdapter(updatedNode));
                            } else {
                                subAccountSelectImageView.setVisibility(View.GONE);
                                subAccountListView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the blocking progress dialog, then asks the controller to log in with the registered
     * form of accountString and the current passwordString. Guest logins pass the same fields with
     * isGuest true. The task id is stored for onDestroy.
     */
    private void startLogin(boolean isGuest) {
        BlockedProgressDialog.showProgress(LoginActivity.this);
        taskId = controller
                .login(CommonTextUtil.getRegisteredLoginName(accountString), passwordString,
                        Settings.isTablet(), isGuest);
        DebugLog.info("Login session", "LoginActivity---startLogin");
    }

    /**
     * Starts the controller's language flow instead of a credential login. The task id is stored
     * for cancelling.
     */
    private void startChangeLanguageFlow() {
        BlockedProgressDialog.showProgress(LoginActivity.this);
        taskId = controller.runChangeLanguageFlow();
        DebugLog.info("Login session", "LoginActivity---startLoginAuto");
    }

    /**
     * Takes credentials from the current session instead of the form and logs in as a non-guest.
     * The progress dialog opens only if not already open, because the register retry path calls
     * this while the dialog is still showing.
     */
    private void startLoginAuto() {
        if (!BlockedProgressDialog.isOpen())
            BlockedProgressDialog.showProgress(LoginActivity.this);
        accountString = SessionService.getInstance().getSession().getUserIdValue();
        passwordString = SessionService.getInstance().getSession().getPassWordValue();
        passEdit.setText(passwordString);
        taskId = controller.login(CommonTextUtil.getRegisteredLoginName(accountString),
                passwordString,
                Settings.isTablet(), false);
        DebugLog.info("Login session", "LoginActivity---startLoginAuto");
    }

    /**
     * startConfig
     */
    private void startConfig() {
        Intent intent = new Intent(LoginActivity.this, ConfigActiviy.class);
        startActivity(intent);
    }

    /**
     * Checks in a fixed order; the first failure sets its message and returns false: empty
     * account, non-digit admin name, empty sub name in sub-profile mode, empty password. Example:
     * admin name "12a" with password "x" shows the phone format message. The digit check reads
     * nameEdit, so in sub-profile mode it tests only the admin part.
     */
    private boolean checkInputOK(String name, String pwd) {
        boolean result = false;
        String adminName = nameEdit.getText().toString();
        String subProfileName = subProfileNameText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            loginFailText.setVisibility(View.VISIBLE);
            loginFailText.setText(this.getString(R.string.login_toast_phone_number));
        } else if (!CommonTextUtil.isDigit(adminName)) {
            loginFailText.setVisibility(View.VISIBLE);
            loginFailText.setText(this.getString(R.string.phone_number_format_fail));
        } else if (!isAdminLogin() && TextUtils.isEmpty(subProfileName)) {
            loginFailText.setVisibility(View.VISIBLE);
            loginFailText.setText(this.getString(R.string.login_toast_sub_username));
        } else if (TextUtils.isEmpty(pwd)) {
            loginFailText.setVisibility(View.VISIBLE);
            loginFailText.setText(this.getString(R.string.empty_password));
        }else {
            result = true;
            loginFailText.setVisibility(View.INVISIBLE);
        }

        return result;
    }

    /**
     * Acts only while the picker is marked selected, so it is safe to call when the list is
     * already closed.
     */
    private void hideAccountList() {
        if (accountSelectImageView.isSelected()) {
            accountSelectImageView.setSelected(false);
            accountListView.setVisibility(View.GONE);
        }
    }

    private void hideSubAccountList() {
        if (subAccountSelectImageView.isSelected()) {
            subAccountSelectImageView.setSelected(false);
            subAccountListView.setVisibility(View.GONE);
        }
    }

    /**
     * The focused field loses its hint while the other field gets its saved hint back. Losing
     * focus also closes the matching picker list.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
        case R.id.login_name_edt:
            if (hasFocus) {
                nameEdit.setHint("");
                subProfileNameText.setHint(hintSub);
            } else {
                nameEdit.setHint(hintAdmin);
                hideAccountList();
            }
            break;
        case R.id.login_sub_profile_name:
            if (hasFocus) {
                nameEdit.setHint(hintAdmin);
                subProfileNameText.setHint("");

            } else {
                subProfileNameText.setHint(hintSub);
                hideSubAccountList();
            }
            break;

        default:
            break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The guest icon skips all input checks and starts a guest login at once.
        case R.id.image_view_guest_login:
            startLogin(true);
            break;
        case R.id.account_select_image:
            clickAccountSelectImage();
            break;
        case R.id.sub_account_select_image:
            clickSubAccountSelectImage();
            break;
        // Available only in admin mode. An empty name opens a dialog and a non-digit name shows an
        // inline error. A valid number requests an OTP with the link disabled until
        // onGetOtpSuccess or onGetOtpFailed re-enables it, so repeated taps cannot send repeated
        // requests.
        case R.id.forgotten_password_text:
            if (isAdminLogin()) {
                String loginName = nameEdit.getText().toString().trim();
                if (loginName.length() == 0) {
                    showDialog(LOGIN_FORGOT_PASSWORD_EMPTY_USERNAME);
                } else if (!CommonTextUtil.isDigit(loginName)) {
                    loginFailText.setText(this.getString(R.string.phone_number_format_fail));
                    loginFailText.setVisibility(View.VISIBLE);
                } else {
                    BlockedProgressDialog.showProgress(LoginActivity.this);
                    forgottenText.setEnabled(false);
                    soapController.getOtp(CommonTextUtil.getRegisteredLoginName(loginName));                }
            } else {
                DialogUtil.createPromptDialog(this, R.string.forgot_password_failed).show();
            }
            break;

        case R.id.user_login_type_text:
            changeLoginType();
            break;
        case R.id.login_login_btn:
            doLogin();
            break;
        case R.id.login_register_btn:
            Log.d(TAG,"Registration button is clicked");
            Intent intent = new Intent(this, RegistrationActivity.class);
            startActivity(intent);
            break;
        case R.id.login_help:
            startConfig();
            break;
        // Switches between "en" and "fa", clears the app cache, then relaunches this activity from
        // its own intent, marked as a language change with both guest flags cleared, so the new
        // instance shows the form instead of the splash.
        case R.id.change_language_btn:
        if(SettingLanguageUtil.getLanguage().equals("en")){
            SettingLanguageUtil.setAndSaveAppLanguage("fa");
        }else {
            SettingLanguageUtil.setAndSaveAppLanguage("en");
        }
        ((App) SessionService.getAppContext()).clearCache();
            Intent loginActivity = getIntent();
            loginActivity.putExtra(NEED_FOR_GUEST_CONTROL, false);
            loginActivity.putExtra(IS_GUEST_SESSION_TIMEOUT, false);
            loginActivity.putExtra(IS_LANGUAGE_CHANGE, true);
            finish();
            startActivity(loginActivity);
        default:
            break;
        }
    }

    /**
     * The label always offers the other mode, so a label showing sub_profile_login means the
     * current mode is admin. Changing that label text or its string resource changes this result
     * everywhere.
     */
    private boolean isAdminLogin() {
        return loginTypeText.getText().toString()
                .equals(getResources().getString(R.string.sub_profile_login));
    }

    /**
     * Flips the label and shows the sub-profile field when entering sub-profile mode. It also
     * clears all input and the error text, hides the sub picker, and resets both checkboxes to
     * checked.
     */
    private void changeLoginType() {
        boolean isloginTypeAdmin = isAdminLogin();

        String typeText;
        if (isloginTypeAdmin) {
            typeText = getResources().getString(R.string.admin_login);
        } else {
            typeText = getResources().getString(
                    R.string.sub_profile_login);
        }

        subProfileNameText.setVisibility(isloginTypeAdmin ? View.VISIBLE
                : View.GONE);

        loginTypeText.setText(typeText);
        loginFailText.setVisibility(View.INVISIBLE);
        subProfileNameText.setText("");
        passEdit.setText("");
        nameEdit.setText("");
        subAccountSelectImageView.setVisibility(View.GONE);
        rememberMeCheckBox.setChecked(true);
        autoLoginCheckBox.setChecked(true);
    }

    /**
     * Sizes the sub list from a fixed row dimension instead of measuring views. A new adapter is
     * built only to count the sub users, capped at 4. Example: 2 sub users, row 50 px, divider 1
     * px; height = 100 + 1 * 1 = 101.
     */
    private void setListHeight(UserNode currentUser) {
        SubAccountAdapter currentSubAccountAdapter = getSubAccountAdapter(
                currentUser);
        int count = currentSubAccountAdapter.getCount();
        if (count > 4) {
            count = 4;
        }
        int totalHeight = (int) (count * getResources().getDimension(R.dimen.account_name_layout_height));

        ViewGroup.LayoutParams params = subAccountListView.getLayoutParams();
        params.height = totalHeight
                + subAccountListView.getDividerHeight()
                * (count - 1);
        subAccountListView.setLayoutParams(params);
    }

    /**
     * In admin mode the account is the name alone. In sub-profile mode it is name@sub, which the
     * CommonTextUtil parse helpers later split. Example: "5551234" and "kids" give "5551234@kids".
     * Both checkbox states are also copied into the shared flags.
     */
    private void getAccountInfo() {
        if (isAdminLogin()) {

            accountString = nameEdit.getText().toString();

        } else {

            accountString = nameEdit.getText().toString() + "@" + subProfileNameText.getText().toString();

        }

        passwordString = passEdit.getText().toString();
        isRememberMe = rememberMeCheckBox.isChecked();
        isAutoLogin = autoLoginCheckBox.isChecked();

    }

    /**
     * Handles taps on the main account list: fills that account, sizes its sub list and hides the
     * soft keyboard.
     */
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
            long id) {
        hideAccountList();
        UserNode currAccount = accountList.get(position);
        fillLoginInfo(currAccount);
        setListHeight(currAccount);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Reads the encrypted account and password from ParameterHelper and decrypts only non-empty
     * values, so a missing value stays "". It must run before initLoginScreen and the guest check,
     * which read both fields.
     */
    private void initLoginValues() {
        accountString = ParameterHelper.getStringData("account", "");
        passwordString = ParameterHelper.getStringData("password", "");
        accountString = !TextUtils.isEmpty(accountString) ? DESUtil
                .getDecrypt(accountString, "VptiOTT*#&201309") : "";
        passwordString = !TextUtils.isEmpty(passwordString) ? DESUtil
                .getDecrypt(passwordString, "VptiOTT*#&201309") : "";
        DebugLog.info(TAG, "LoginActivity----isAutoLogin---" + isAutoLogin);
    }

    /**
     * Guest login is possible only with no stored password and NEED_FOR_GUEST_CONTROL set.
     * handleHttpsException calls this directly, so the guest-timeout extra is not considered
     * there.
     */
    private boolean isAbleToLoginAsGuest() {
        return (TextUtils.isEmpty(passwordString)
                && isNeedForGuestControl());
    }

    /**
     * Loads the chosen account into the form. Setting the name fires its watcher, which clears the
     * password and sub name, so the password is written last. In sub-profile mode the first sub
     * user supplies the name, flags and password; with no sub user those are cleared and the
     * checkboxes default to checked.
     */
    private void fillLoginInfo(UserNode currAccount) {
        accountString = currAccount.getName();
        nameEdit.setText(CommonTextUtil.parseToLoginName(accountString));
        subProfileNameText.setText("");
        passEdit.setText("");
        if (!isAdminLogin()) {

            subAccountListView.setAdapter(getSubAccountAdapter(currAccount));

            SubUserNode subAccount = currAccount.getFirstSubUser();

            String subAccountName;

            if (subAccount == null) {
                subAccountSelectImageView.setVisibility(View.GONE);

                subAccountName = "";

                rememberMeCheckBox.setChecked(true);

                autoLoginCheckBox.setChecked(true);

                passwordString = "";
            } else {
                subAccountSelectImageView.setVisibility(View.VISIBLE);
                subAccountName = subAccount.getName();
                rememberMeCheckBox.setChecked(subAccount.isRememberMe());
                autoLoginCheckBox.setChecked(subAccount.isAutoLogin());
                passwordString = DESUtil.getDecrypt(
                        subAccount.getPassword(), "VptiOTT*#&201309");

            }
            subProfileNameText.setText(CommonTextUtil.parseToSubLoginName(subAccountName));

        } else {

            passwordString = DESUtil.getDecrypt(
                    currAccount.getPassword(), "VptiOTT*#&201309");
            rememberMeCheckBox.setChecked(currAccount.isRememberMe());
            autoLoginCheckBox.setChecked(currAccount.isAutoLogin());

        }
        passEdit.setText(passwordString);
    }

    /**
     * Farsi in the account stops the login before validation, without a new message. Validation
     * failures show their own message. The keyboard is hidden before the progress dialog appears.
     */
    private void clickLoginButton() {
        DebugLog.info(TAG, "accountString=" + accountString);
        if (CommonTextUtil.isContainsFarsi(accountString) || !checkInputOK(accountString, passwordString)) {
            return;
        }

        hideKeyboard();

        startLogin(false);
    }

    /**
     * Toggles the account list. The height is recomputed each time it opens, since deletes may
     * have changed the row count.
     */
    private void clickAccountSelectImage() {
        nameEdit.requestFocus();

        if (accountSelectImageView.isSelected()) {
            accountSelectImageView.setSelected(false);
            accountListView.setVisibility(View.GONE);
        } else {
            setProfileListHeight();
            accountSelectImageView.setSelected(true);
            accountListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the sub list, sized for the saved user whose name is currently typed.
     */
    private void clickSubAccountSelectImage() {
        subProfileNameText.requestFocus();

        if (subAccountSelectImageView.isSelected()) {
            subAccountSelectImageView.setSelected(false);
            subAccountListView.setVisibility(View.GONE);
        } else {
            setListHeight(getUserbyName(nameEdit.getText().toString()));
            subAccountSelectImageView.setSelected(true);
            subAccountListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A successful device-list return retries the login using the fields still in the form. A EULA
     * return with resultCode 20150915 finishes the success flow, using the occasion saved earlier.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.info(TAG, "onActivityResult--->resultCode=" + resultCode);
        if (REQUEST_CODE_DEVICELIST == requestCode && RESULT_CODE_DEVICELIST == resultCode) {
            clickLoginButton();
        }else if(requestCode == REQUEST_CODE_EULA && 20150915 == resultCode) {
            doSuccess();
            startFinalMainActvitiy(currentLoginOccasion);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back does not close this screen. It starts a guest login unless the progress dialog is open
     * or the splash is showing.
     */
    @Override
    public void onBackPressed() {
        if (!BlockedProgressDialog.isOpen() && splashScreen.getVisibility() != View.VISIBLE) {
            startLogin(true);
        }
    }

    /**
     * Leads to the profile list. onLoginFinalSuccess, in contrast, leads to the EULA check and the
     * main screen.
     */
    @Override
    public void onLoginSuccess(String loginOccasion) {
        // login success
        DebugLog.info(TAG, "onLoginSuccess");
        doSuccess();
        startMainActvitiy(loginOccasion);
    }

    /**
     * Saves the outcome of a completed login. The mode flag and encrypted account are always
     * stored. For non-guests, the encrypted password and the account table are updated as well.
     * Then the checkbox flags are saved, the PIN session is queried, the bitrate limit is read,
     * any PIN countdown is cancelled so the new session asks for the PIN again, and the MCC/MNC is
     * persisted. The user is removed from the registered-user set last.
     */
    public void doSuccess() {
        if(loginFailText.isEnabled()){
            loginFailText.setVisibility(View.INVISIBLE);
        }
        SharedPreferenceUtil.getInstance().setisLastLoginAdmin(isAdminLogin());
        ParameterHelper.setBoolData("isLastLoginAdmin", isAdminLogin());
        BlockedProgressDialog.dismissProgress();
        ParameterHelper.setStringData("account", DESUtil.encrypt(accountString, "VptiOTT*#&201309"));
        // Guest sessions never reach the account table or the stored password.
        if (!SessionService.getInstance().getSession().isGuestUser()) {
            if (isAutoLogin || isRememberMe) {
                passwordString = (passwordString == null) ? "" : passwordString;
                ParameterHelper.setStringData("password", DESUtil.encrypt(passwordString, "VptiOTT*#&201309"));
                updateAccountTable(true);
            } else {
                updateAccountTable(false);
            }

        }
        // The stored flags come from the checkboxes, not from the isAutoLogin field, which
        // autoLoginFail may have cleared.
        ParameterHelper.setBoolData("autoLogin", autoLoginCheckBox.isChecked());
        ParameterHelper.setBoolData("remrmberMe", rememberMeCheckBox.isChecked());

        if(SessionService.getProfile() != null) {
            savePinSession(SessionService.getProfile());
        }

        DeviceBitrateLimit.getMaxBitrate(this);

        PinSessionCountDownTimer countDownTimer = App.getContext().getPinSessionCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            App.getContext().setPinSessionCountDownTimer(null);
        }
        App.getContext().setNeedInputPinCode(true);

        //set pin session
        CustomConfig customConfig = SessionService.getInstance().getSession().getCustomConfig();
        if( customConfig != null ) {
            App.getContext().setPinSession(customConfig.getPinSession());

            // The config is reloaded before setting the value, so persist writes the current
            // config with only the MCC/MNC changed.
            String mccMnc = customConfig.getmCCMNC();
            if( !TextUtils.isEmpty(mccMnc) ) {
                config = ConfigParam.getConfig(SessionService.getAppContext());
                config.setMccmnc(mccMnc);
                config.persist(getApplicationContext());
            }
        }

        //remove registered user
        SharedPreferenceUtil.getInstance().clearRegisteredUser(accountString);
    }

    /**
     * The parameter shadows the isAutoLogin field and only decides whether the password is kept:
     * true stores the encrypted passwordString, false stores null. The first saved user whose name
     * equals the parsed login name is updated and the method returns. In admin mode its own
     * password and flags change. In sub-profile mode the matching sub user is updated and moved to
     * the front, or a new sub user is added.
     */
    private void updateAccountTable(boolean isAutoLogin) {

        String password = null;

        boolean isSubUserEdited = false;

        if (isAutoLogin) {
            password = passwordString;
        }

        for (UserNode userNode : accountList) {

            if (CommonTextUtil.parseToLoginName(accountString).equals(userNode.getName())) {
                if (isAdminLogin()) {
                    if (!TextUtils.isEmpty(password)) {
                        userNode.setPassword(DESUtil.encrypt(password, "VptiOTT*#&201309"));
                    } else {
                        userNode.setPassword(null);
                    }
                    userNode.setRememberme(rememberMeCheckBox.isChecked());
                    userNode.setAutologin(autoLoginCheckBox.isChecked());
                } else {
                    if (userNode.getSubUserNodeList() != null && !userNode.getSubUserNodeList().isEmpty()) {
                        for (int i = 0; i < userNode.getSubUserNodeList().size(); i++) {
                            if (userNode.getSubUserNodeList().get(i).getName().equals(CommonTextUtil.parseToSubLoginName(accountString))) {
                                isSubUserEdited = true;
                                if (!TextUtils.isEmpty(password)) {
                                    userNode.getSubUserNodeList().get(i).setPassword(DESUtil.encrypt(password, "VptiOTT*#&201309"));
                                } else {
                                    userNode.getSubUserNodeList().get(i).setPassword(null);
                                }
                                userNode.getSubUserNodeList().get(i).setRememberMe(rememberMeCheckBox.isChecked());
                                userNode.getSubUserNodeList().get(i).setAutoLogin(autoLoginCheckBox.isChecked());
                                userNode.moveSubUsertoFirst(userNode.getSubUserNodeList().get(i));
                            }
                        }
                    }
                    // Reached only when no sub-user name matched. This branch stores an empty
                    // string rather than null when no password is kept.
                    if (!isSubUserEdited) {
                        userNode.addSubUser(new SubUserNode(CommonTextUtil.parseToSubLoginName(accountString),
                                TextUtils.isEmpty(password) ? ""
                                        : DESUtil.encrypt(password, "VptiOTT*#&201309"),
                                CommonTextUtil.parseToLoginName(accountString), rememberMeCheckBox.isChecked(), autoLoginCheckBox.isChecked()));
                    }
                }
                localData.updateOne(userNode);
                return;
            }

        }

        // No saved user matched. In sub-profile mode the new parent gets a null password, false
        // flags and a one-element sub list holding the current sub user.
        if (isAdminLogin()) {
            if (!TextUtils.isEmpty(password)) {
                localData.insertOne(new UserNode(CommonTextUtil.parseToLoginName(accountString),
                        DESUtil.encrypt(password, "VptiOTT*#&201309"), rememberMeCheckBox.isChecked(),
                        autoLoginCheckBox.isChecked()));
            } else {
                localData.insertOne(new UserNode(CommonTextUtil.parseToLoginName(accountString),
                        null, rememberMeCheckBox.isChecked(),
                        autoLoginCheckBox.isChecked()));
            }
        } else
        {
            ArrayList<SubUserNode> subUserList = new ArrayList<SubUserNode>();
            SubUserNode subUser;
            if(!TextUtils.isEmpty(password)) {
                subUser = new SubUserNode(CommonTextUtil.parseToSubLoginName(accountString), DESUtil.encrypt(password, "VptiOTT*#&201309"), CommonTextUtil.parseToLoginName(accountString), rememberMeCheckBox.isChecked(), autoLoginCheckBox.isChecked());
                subUserList.add(subUser);
                localData.insertOne(new UserNode(CommonTextUtil.parseToLoginName(accountString),
                        null, subUserList, false, false));
            } else {
                subUser = new SubUserNode(CommonTextUtil.parseToSubLoginName(accountString), null, CommonTextUtil.parseToLoginName(accountString), rememberMeCheckBox.isChecked(), autoLoginCheckBox.isChecked());
                subUserList.add(subUser);
                localData.insertOne(new UserNode(CommonTextUtil.parseToLoginName(accountString),
                        null, subUserList, false, false));
            }
        }
    }

    /**
     * Closes the progress dialog, shows the form and cancels auto login. Only errId 7 skips the
     * generic failure dialog.
     */
    @Override
    public void onLoginException(int errId) {
        BlockedProgressDialog.dismissProgress();
        showLoginLayout();
        DebugLog.error(TAG, "login error is :" + errId);
        if (isAutoLogin) {
            autoLoginFail();
        }
        if (errId != 7) {
            DebugLog.error(TAG, "LoginActivityEXCEPTION_NEWWORK -------" + errId);
            DialogUtil.createPromptDialog(this, R.string.login_failed).show();

        }
    }

    /**
     * Clears isAutoLogin so later failures on this screen skip this path. The auto-login box stays
     * checked, so the preference is kept for the next manual login.
     */
    private void autoLoginFail() {
        BroadCastNotificationUtil.readyForNotification();
        isAutoLogin = false;
        autoLoginCheckBox.setChecked(true);
        initInputBoxView();
    }

    @Override
    public void onLoginFail(ErrorStringNode err) {
        // Delegates with a null subscriber, which reaches DeviceListActivity's "account" extra if
        // the device-limit code comes back.
        onLoginFail(err, null);
    }

    /**
     * override onLoginFail
     * @param err ErorrStringNode
     * @param subscriber String
     */
    @Override
    public void onLoginFail(ErrorStringNode err, String subscriber) {
        showLoginLayout();
        if (isAutoLogin) {
            autoLoginFail();
        }

        DebugLog.info(TAG, "onLoginFail----->errorNode:" + err);
        // Device limit opens the device list for a result. Wrong password goes to the register
        // retry or the error dialogs. Any other code shows its error dialog. A null error gets the
        // generic failure prompt.
        if (err != null) {
            // the error is Device Count out
            if (DEVICE_LIMIT_ERROR_CODE == err.getErrorCode()) {
                BlockedProgressDialog.dismissProgress();
                Intent intent = new Intent();
                intent.setClass(this, DeviceListActivity.class);
                intent.putExtra("account", subscriber);
                startActivityForResult(intent, REQUEST_CODE_DEVICELIST);
            } else if (INCORRECT_PASSWORD_ERROR_CODE == err.getErrorCode()) {
                // While registering, a wrong password is retried every 2000 ms through
                // startLoginAuto, with the progress dialog left open. Trace: a failure at count 1
                // retries and sets count to 2, and so on until the retry that sets count to 5; the
                // next failure takes the else branch.
                if (isRegister() && count < maxCount) {
                    DebugLog.info(TAG, "incorrect password exception while doing register");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            DebugLog.info(TAG, "try auto login again to register");
                            count++;
                            startLoginAuto();
                        }
                    }, 2000);
                } else {
                    BlockedProgressDialog.dismissProgress();
                    passEdit.setText("");
                    // A number still in the registered-user set gets the pending-registration
                    // prompt instead of the server error. doSuccess removes it after a login
                    // succeeds.
                    Set<String> userList = SharedPreferenceUtil.getInstance().getRegisteredUserKeyValues();
                    if(userList != null && userList.contains(CommonTextUtil.getRegisteredLoginName(accountString))){
                        DialogUtil.createPromptDialog(this, R.string.registration_pending_failed).show();
                    }
                    else {
                        DialogUtil.showErrorDialog(this, err);
                    }
                }
            } else {
                BlockedProgressDialog.dismissProgress();
                DialogUtil.showErrorDialog(this, err);
            }
        } else {
            BlockedProgressDialog.dismissProgress();
            DialogUtil.createPromptDialog(this, R.string.login_failed).show();
        }
    }

    /**
     * start Profile Activity
     * @param loginOccasion String
     */
    private void startProfileActivity(String loginOccasion) {
        // On tablets this activity stays alive and unregisters the base activity's flushBroad
        // receiver; on phones it finishes. Both send the occasion, the "isFromLogin" origin marker
        // and the profile list.
        if (Settings.isTablet()) {
            Intent intent = new Intent(LoginActivity.this, TabletShowProfileListActivity.class);
            intent.putExtra("loginOccasion",loginOccasion);
            intent.putExtra("isFromWhere","isFromLogin");
            intent.putParcelableArrayListExtra("profileList", (ArrayList<? extends android.os.Parcelable>) profileList);
            startActivity(intent);
            if (flushBroad != null)
                this.unregisterReceiver(flushBroad);
            flushBroad = null;

        } else {
            Intent intent = new Intent(LoginActivity.this, ShowProfileListActivity.class);
            intent.putExtra("loginOccasion",loginOccasion);
            intent.putExtra("isFromWhere","isFromLogin");
            intent.putParcelableArrayListExtra("profileList", (ArrayList<? extends android.os.Parcelable>) profileList);
            startActivity(intent);
            finish();
        }
    }

    /**
     * startMainActvitiy
     * @param loginOccasion String
     */
    private void startMainActvitiy(String loginOccasion) {
        startProfileActivity(loginOccasion);
    }

    /**
     * Unregisters the success receiver and cancels the last controller task, so work still queued
     * for this instance stops.
     */
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.debug("", "=======LoginActivity onDestroy");
        unregisterReceiver();
        hasCheckUpGrade = false;
        if (controller != null)
            controller.cancelTask(taskId);
    }

    /**
     * override handleNetworkException
     * @param resID String
     */
    @Override
    public void handleNetworkException(String resID) {
        // Only "H902" leads to the confirmation dialog with the matching HTTP error message. Any
        // other code just closes the progress dialog.
        if ("H902".equals(resID)) {
            ErrorStringNode mError = ErrorCode.findHttpError(resID);
            String msg = mError.getErrorMessage();
            handleHttpsException(msg);
        } else {
            BlockedProgressDialog.dismissProgress();
        }
    }

    /**
     * handleHttpsException
     * @param msg String
     */
    private void handleHttpsException(String msg) {
        // Continue sets the trust manager's continue flag, which initializeLoginControls resets on
        // the next creation, and restarts the login, as guest when isAbleToLoginAsGuest() allows.
        // Cancel only closes the dialog.
        BlockedProgressDialog.dismissProgress();
        DialogInterface.OnClickListener myListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                TurcellTrustManager.setContinue(true);
                startLogin(isAbleToLoginAsGuest());
            }
        };
        CustomDialog ad = new CustomDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(
                        R.string.Continue, myListener)
                .setNegativeButton(R.string.Cancel, null)
                .create();
        if (ad != null) {
            ad.show();
        }
    }

    /**
     * Builds dialogs for showDialog ids. Each dialog's button removes it, so the next showDialog
     * call builds it again instead of reusing a cached one.
     */
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id, Bundle args) {
        CustomDialog dialog = null;
        if (id == LOGIN_REGISTER) {
            CustomDialog.Builder mBuilder = new CustomDialog.Builder(
                    this);
            mBuilder.setTitle(R.string.register_now)
                    .setPositiveButton(R.string.Ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    jumpIntent(R.string.login_register_url);
                                }
                            }).setNegativeButton(R.string.Cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    removeDialog(LOGIN_REGISTER);
                                }
                            });
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.login_register, null);
            SpannableString spStr = new SpannableString(getResources().getString(R.string.login_register_msg));
            String startMsg = getResources().getString(R.string.login_register_msg_start);
            String url = getResources().getString(R.string.login_register_url);
            // The span covers the URL part, which assumes the message starts with
            // login_register_msg_start followed directly by the URL. Example: a start text of 10
            // characters and a URL of 20 give a span over characters 10 to 30.
            int start = startMsg.length();
            int end = startMsg.length() + url.length();
            NoLineClickSpan onClick = new NoLineClickSpan();
            spStr.setSpan(onClick, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            loginResisterTxt = (TextView) view.findViewById(R.id.register_txt);
            loginResisterTxt.append(spStr);
            loginResisterTxt.setMovementMethod(LinkMovementMethod.getInstance());
            view.setPadding(10, 10, 10, 10);
            mBuilder.setContentView(view);
            dialog = mBuilder.create();
        } else if (id == LOGIN_FORGOT_PASSWORD_EMPTY_USERNAME) {
            dialog = new CustomDialog.Builder(this)
                    .setMessage(getString(R.string.login_toast_phone_number))
                    .setNegativeButton(R.string.Ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // dismiss dialog
                                    removeDialog(LOGIN_FORGOT_PASSWORD_EMPTY_USERNAME);
                                }
                            })
                    .create();
        }
        return dialog;
    }

    /**
     * Opens the given string resource as a URI through ACTION_VIEW; it needs an app on the device
     * that can handle that URI.
     */
    private void jumpIntent(int resId) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId)));
        startActivity(browserIntent);
    }

    /**
     * Draws the linked text white and underlined; a tap opens the registration URL.
     */
    private class NoLineClickSpan extends ClickableSpan {
        public NoLineClickSpan() {
        }

        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.WHITE);
            ds.setUnderlineText(true);
        }

        public void onClick(View widget) {
            jumpIntent(R.string.login_register_url);
        }

    }

    /**
     * Hides the keyboard for both fields' windows, whichever field holds focus.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                nameEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(
                passEdit.getWindowToken(), 0);
    }

    /**
     * @param profileList List<MultiProfile>
     */
    @Override
    public void getAllProfile(List<MultiProfile> profileList) {
        // A null list is ignored. Otherwise the same list object is refilled, so the cast in
        // startProfileActivity still holds.
        DebugLog.debug(TAG, "The Interface is been Called");
        if (profileList != null) {
            this.profileList.clear();
            this.profileList.addAll(profileList);
        }
    }

    @Override
    public void getAllSubscriber(List<VivacomSubscriber> subscriberList) {
    }

    /**
     * saving pin session
     * @param profile MultiProfile
     */
    private void savePinSession(MultiProfile profile) {
        // Queries the subscriber's PIN session for the profile. Query and update failures show an
        // error dialog; success results are only logged or ignored.
        PinSessionController pinController = new PinSessionController(this, new PinSessionCallBack() {
            @Override
            public void querySubscriberExSuccess(String pinSession) {

            }

            @Override
            public void querySubscriberExFailed(ErrorStringNode error) {
                DialogUtil.showErrorDialog(LoginActivity.this, error);
            }

            @Override
            public void updateSubscriberExSuccess() {
                DebugLog.debug(TAG, "updateSubscriberExSuccess");
            }

            @Override
            public void updateSubscriberExFailed(ErrorStringNode error) {
                DialogUtil.showErrorDialog(LoginActivity.this, error);
            }

            @Override
            public void onException(String message) {
                DebugLog.debug(TAG, message);
            }
        });
        if(profile != null) {
            pinController.querySubscriberExByProfile(profile);
        }
    }

    /**
     * Sets the language-change extra from loginType, then calls processAbility for the trimmed
     * admin name. It opens the tablet or phone main activity by class name, with the occasion
     * under an empty key, and finishes.
     */
    private void startFinalMainActvitiy(String loginOccasion) {
        boolean isLanguageChange;
        if (loginType != null && loginType.equals(LoginType.SWITCH_LANGUAGE.getValue())) {
            isLanguageChange = true;
        } else {
            isLanguageChange = false;
        }
        Log.i("Registration", "Process Ability started");
        soapController.processAbility(
                CommonTextUtil.getRegisteredLoginName(nameEdit.getText().toString().trim()));
        if (Settings.isTablet()) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.huawei.phone.mqm.main.TabletMainActivity");
            intent.putExtra("" , loginOccasion);
            intent.putExtra("isFromRemote" , true);
            intent.putExtra("isLanguageChange" , isLanguageChange);
            startActivity(intent);
            finish();
            if (flushBroad != null)
                this.unregisterReceiver(flushBroad);
            flushBroad = null;
        } else {
            Intent intent = new Intent();
            intent.setClassName(this, "com.huawei.phone.mqm.main.PhoneMainActivity");
            intent.putExtra("" , loginOccasion);
            intent.putExtra("isFromRemote" , true);
            intent.putExtra("isLanguageChange" , isLanguageChange);
            startActivity(intent);
            finish();
        }
    }

    /**
     * startUpgradeService
     */
    private void startUpgradeService() {
        // Started once per instance through checkUpgrade.
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(this, UpgradeService.class);
        startService(serviceIntent);
    }

    /**
     * @param loginOccasion String
     */
    @Override
    public void onLoginFinalSuccess(String loginOccasion) {
        // Saves the occasion for the asynchronous steps. If the session needs a EULA signature, it
        // queries the EULA for the subnet and waits for the callbacks; otherwise it finishes the
        // login at once.
        DebugLog.info(TAG, "onLoginFinalSuccess");
        currentLoginOccasion = loginOccasion;
        boolean isNeedSignEULA = SessionService.getInstance().getSession()
            .isNeedSignEula();
        DebugLog.info(TAG,"[onLoginFinalSuccess] isNeedSignEULA="
            + isNeedSignEULA);
        if (isNeedSignEULA) {
            DebugLog.info(TAG,("-----queryEULA-----"));
            queryEULAController.queryEULA(
                SessionService.getInstance().getSession().getSubnetId());
        } else {
            doSuccess();
            startFinalMainActvitiy(currentLoginOccasion);
        }
    }

    /**
     * starts the NTP time service and waits for its result
     */
    @Override
    public void onVivaSsoAuthSuccess() {
        startNtpTimeService();
        setHandler(ntpHandler);
    }

    /**
     * handles the NTP time service result
     */
    ViewHandler ntpHandler = new ViewHandler() {

        // msg.obj must be a Boolean. On success the controller continues its login. On failure all
        // controller tasks are cancelled and each NTP connection is unbound in its own try, so one
        // failing unbind does not stop the rest. The list is then cleared and the NTP error is
        // shown.
        public void handleMessage(Message msg) {
            Boolean isSuccess = (Boolean) msg.obj;
            if (isSuccess) {
                controller.ntpCallBack();
            } else {
                BlockedProgressDialog.dismissProgress();
                showLoginLayout();
                controller.cancelAllTask();
                for (BaseServiceConnection ntpCon : ntpServiceList) {
                    try {
                        unbindService(ntpCon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ntpServiceList.clear();
                DialogUtil.createPromptDialog(LoginActivity.this, getResources().getString(R.string.ntp_error)).show();
            }
        }
    };

    @Override
    public void onQueryLocationFail(ErrorStringNode err) {
        // Shows the form again so the user can retry after the location error.
        showLoginLayout();
        DialogUtil.showErrorDialog(this, err);
        BlockedProgressDialog.dismissProgress();
    }

    @Override
    public void onCheckMsisdnFail(int resultCode) {

    }

    /**
     * onGetOtpSuccess
     * on get otp success callback
     */
    @Override
    public void onGetOtpSuccess() {
        // Re-enables the forgot-password link and opens the reset screen with the trimmed number
        // typed when the OTP was requested.
        BlockedProgressDialog.dismissProgress();
        forgottenText.setEnabled(true);
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("msisdn", nameEdit.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public void onRegisterFail(int failCode) {

    }

    @Override
    public void onOtpVerificationFailed(int failCode) {

    }

    @Override
    public void onOtpVerificationSuccess() {

    }

    @Override
    public void onRegisterSuccess() {

    }

    /**
     * onGetOtpFailed
     * @param errorCode int
     */
    @Override
    public void onGetOtpFailed(int errorCode) {
        // Re-enables the link. Code 110140 shows the invalid-number prompt; every other code shows
        // the generic failure text built by ErrorCode.getCallNumberStr.
        BlockedProgressDialog.dismissProgress();
        forgottenText.setEnabled(true);
        if (errorCode == 110140) {
            DialogUtil.createPromptDialog(this, R.string.invalid_msisdn_failed).show();
        } else {
            DialogUtil.createPromptDialog(this, ErrorCode
                    .getCallNumberStr(getResources().getString(R.string.sub_failed))).show();
        }
    }

    @Override
    public void onValidateOtpSuccess() {

    }

    @Override
    public void onValidateOtpFailed(int errorCode) {

    }

    @Override
    public void onLocationFail() {
        showLoginLayout();
        DialogUtil.createPromptDialog(this, ErrorCode.getCallNumberStr(getResources()
            .getString(R.string.login_failed_location))).show();
        BlockedProgressDialog.dismissProgress();
    }

    @Override
    public void checkUpgrade() {
        // The controller may call this more than once; the flag makes the upgrade service start
        // only the first time.
        if (!hasCheckUpGrade) {
            startUpgradeService();
            hasCheckUpGrade = true;
        }
    }

    /**
     * QueryEULACallbackInterface onQueryEULASuccess
     * @param latestEULA EULAInfo
     * @param signedEULA EULAInfo
     */
    @Override
    public void onQueryEULASuccess(EULAInfo latestEULA, EULAInfo signedEULA) {
        // Versions are compared by string equality, so any difference, for example "2.0" against
        // "2.1", asks for a new signature. With no signed EULA a signature is always requested.
        // Tablets sign in EULADialog, which reports back through afterSignEULASuccess; phones use
        // EULAActivity, which reports back through onActivityResult. A matching version skips
        // signing.
        DebugLog.info(TAG, "onQueryEULASuccess");
        BlockedProgressDialog.dismissProgress();
        EULADialog eulaDialog = new EULADialog(this, latestEULA.getFileURL(), latestEULA.getEulaId(),
                this);
        eulaDialog.setCancelable(true);
        eulaDialog.setCanceledOnTouchOutside(true);
        if (signedEULA != null) {
            String latestEULAVersion = latestEULA.getVersion();
            String signedEULAVersionVersion = signedEULA.getVersion();
            if (!latestEULAVersion.equals(signedEULAVersionVersion)) {
                if (Settings.isTablet()) {
                    DebugLog.info(TAG, ("Settings isTablet"));
                    eulaDialog.show();
                } else {
                    DebugLog.info(TAG, ("Settings isPhone"));
                    goToEULAActivity(latestEULA);
                }
            } else {
                //same eula version already signed, skip the sign page
                doSuccess();
                startFinalMainActvitiy(currentLoginOccasion);
            }
        } else {
            if (Settings.isTablet()) {
                DebugLog.info(TAG, ("Settings isTablet"));
                eulaDialog.show();
            } else {
                DebugLog.info(TAG, ("Settings isPhone"));
                goToEULAActivity(latestEULA);
            }
        }

    }

    /**
     * Sends the latest EULA's id and URL under the TRANSMIT keys and waits for the result under
     * REQUEST_CODE_EULA.
     */
    private void goToEULAActivity(EULAInfo latestEULA) {
        String currentEULAUrl = latestEULA.getFileURL();
        String currentEULAId = latestEULA.getEulaId();
        Intent intent = new Intent();
        intent.putExtra(TRANSMIT_EULA_ID, currentEULAId);
        intent.putExtra(TRANSMIT_EULA_URL, currentEULAUrl);
        intent.setClass(this, EULAActivity.class);
        startActivityForResult(intent, REQUEST_CODE_EULA);
    }

    /**
     * QueryEULACallbackInterface onQueryEULAFail
     *
     * @param retCode long
     */
    @Override
    public void onQueryEULAFail(long retCode) {
        // A failed query ends the flow on the form with the service error prompt; nothing is
        // saved.
        DebugLog.info(TAG, "[onQueryEULAFail] retCode=" + retCode);
        showLoginLayout();
        BlockedProgressDialog.dismissProgress();
        DialogUtil.createPromptDialog(this,
            getString(R.string.service_error_code)).show();
    }

    /**
     * QueryEULACallbackInterface onQueryEULAException
     *
     * @param retCode long
     */
    @Override
    public void onQueryEULAException(long retCode) {
        // Same handling as onQueryEULAFail, for an exception during the query.
        DebugLog.info(TAG, "[onQueryEULAException] retCode=" + retCode);
        showLoginLayout();
        BlockedProgressDialog.dismissProgress();
        DialogUtil.createPromptDialog(this,
            getString(R.string.service_error_code)).show();
    }

    /**
     * after sign eula Success
     */
    @Override
    public void afterSignEULASuccess() {
        // Called by EULADialog on tablets; ends the same way as the EULAActivity result branch in
        // onActivityResult.
        DebugLog.info(TAG, "afterSignEULASuccess");
        doSuccess();
        startFinalMainActvitiy(currentLoginOccasion);
    }
}
