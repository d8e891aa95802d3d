/*
 * Runs the multi-step sign-in against the backend. Each step is an asynchronous task whose
 * onSuccess passes its result to handlOnTaskReturn, which starts the next step. The order is
 * login; then guest info for guests; then authenticate; then customize config; then the location
 * check; then the profile query, run at once or deferred until ntpCallBack when no NTP time is
 * known yet; then an optional profile language change; and finally loginFinalAction. Every step
 * writes what it learns into the shared Session and commits it, so later steps can read values
 * stored by earlier ones. Failures reach the caller through LoginCallbackInterface, and errorNode
 * and subscriberId carry details set on the background thread.
 */
package com.huawei.ott.controller.login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.example.ottcontroller.R;
import com.huawei.ott.IApplication;
import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.CustomizeConfigUtil;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.player.play.IsoCodeController;
import com.huawei.ott.controller.player.play.IsoCodeControllerCallBack;
import com.huawei.ott.controller.player.play.IsoCodeControllerInterface;
import com.huawei.ott.controller.profile.ProfileController;
import com.huawei.ott.controller.profile.ProfileOperatorListener;
import com.huawei.ott.controller.profile.SharedPreferenceUtil;
import com.huawei.ott.controller.tvms.DeviceInfoController;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.model.mem.node.CodeItem;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.Extension;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Parameters;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.request.AuthenticateRequest;
import com.huawei.ott.model.mem.request.GetCustomizeConfigRequest;
import com.huawei.ott.model.mem.request.ModifyDeviceNameRequest;
import com.huawei.ott.model.mem.request.ModifyProfileRequest;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.model.mem.request.SwitchProfileRequest;
import com.huawei.ott.model.mem.response.AuthenticateResponse;
import com.huawei.ott.model.mem.response.GetCurrencyInfoResponse;
import com.huawei.ott.model.mem.response.GetCustomizeConfigResponse;
import com.huawei.ott.model.mem.response.GetGuestInfoResponse;
import com.huawei.ott.model.mem.response.GetISOCodeTableResponse;
import com.huawei.ott.model.mem.response.LoginResponse;
import com.huawei.ott.model.mem.response.ModifyDeviceNameResponse;
import com.huawei.ott.model.mem.response.ModifyProfileResponse;
import com.huawei.ott.model.mem.response.QueryLocationResponse;
import com.huawei.ott.model.mem.response.QueryProfileResponse;
import com.huawei.ott.model.mem.response.QueryRatingListResponse;
import com.huawei.ott.model.mem.response.SwitchProfileResponse;
import com.huawei.ott.utils.ClassSetor;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps credentials, the guest flag, terminal type and error details in fields that every task of
 * the chain reads and overwrites, instead of passing them from task to task, so a new login call
 * on the same instance replaces them.
 */
public class LoginController extends BaseController implements LoginControllerInterface,IsoCodeControllerCallBack {

    private static final String TAG = "LoginController";

    /**
     * Login occasion value that marks a normal login; only a response carrying this value has its
     * parameters saved for later logins.
     */
    private static final String LOGIN_NORMAL = "0";

    private LoginCallbackInterface loginCallbackInterface = null;

    private Context context = null;

    private String userId = null;

    private String userPassword = null;

    /**
     * DES-derived authenticator built in doAuthenticate for non-guest users and sent by
     * authenticate; guests leave it untouched.
     */
    private String authenticator = null;

    private boolean isGuest;

    /**
     * When true, loginFinalAction and onLoginSuccess skip the upgrade check and the delayed rating
     * and currency fetches.
     */
    private boolean isLoginBackground = false;

    private MemService service = null;

    private SessionService sessionService = null;

    private LoginProfileListener loginProfileListener;

    /**
     * Comma-separated allowed locations, copied from the session's custom config while the
     * location response is checked.
     */
    private String locationList = null;

    /**
     * Task id that ntpCallBack gives to the profile query; starts as an id generated in the
     * constructor and is replaced by the customize-config task id once that task succeeds.
     */
    private int tempTaskId;

    /**
     * Receives the full profile list found by the profile query, before the controller picks the
     * profile that matches the login name.
     */
    public interface LoginProfileListener {
        public void getAllProfile(List<MultiProfile> profileList);

        public void getAllSubscriber(List<VivacomSubscriber> subscribers);
    }

    /**
     * Sent as the terminal type in authenticate and customize-config requests; login switches it
     * to the pad value for tablets.
     */
    private String terminalType = "AndroidPhone";

    /**
     * Filled with the user id from a failed authenticate response so that onLoginFail can report
     * it together with errorNode.
     */
    private String subscriberId = "";

    public LoginController(Context context,
                           LoginCallbackInterface loginCallbackInterface, boolean isLoginBackground,LoginProfileListener listener) {
        this.loginCallbackInterface = loginCallbackInterface;
        this.context = context;
        this.isLoginBackground = isLoginBackground;
        this.loginProfileListener = listener;
        this.service = MemService.getInstance();
        this.sessionService = SessionService.getInstance();
        tempTaskId = generateTaskId();
        // Field initializers run before this body, so profileOperatorListener is already set here,
        // and the null initializer of profileController cannot overwrite this assignment.
        profileController = new ProfileController(context,profileOperatorListener);
    }

    /**
     * Routes a finished task to its handler by the numeric task type that the task's onSuccess
     * passed in, and casts the response to the type that handler expects; unknown types are
     * ignored.
     */
    private void handlOnTaskReturn(int taskType, int taskId, Object response) {
        switch (taskType) {
            case 80001001:
                onLoginSuccess(taskId, (LoginResponse) response);
                break;
            case 80001004:
                onAuthenticate(taskId, (AuthenticateResponse) response);
                break;
            case 80001005:
                onQueryLocation(taskId, (QueryLocationResponse) response);
                break;
            case 80001006:
                onQueryProfile(taskId, (QueryProfileResponse) response);
                break;
            case 80001003:
                onGetConfigSuccess(taskId, (GetCustomizeConfigResponse) response);
                break;
            case 80001007:
                onGetGuestInfo(taskId, (GetGuestInfoResponse) response);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the credentials and guest flag for the whole chain and picks the terminal type. The
     * returned id is shared by the login, guest info, authenticate and location steps; later steps
     * run under other ids.
     */
    @Override
    public int login(String userId, String userPassword, boolean isTablet, boolean isGuest) {
        this.userId = userId;
        this.userPassword = userPassword;
        this.isGuest = isGuest;
        int taskId = generateTaskId();

        terminalType = isTablet ? "AndroidPad" : "AndroidPhone";

        doLogin(taskId);
        return taskId;
    }

    /**
     * First step: asks the backend for login data for userId. An exception reports code 1 and
     * cancels the task, so no later step runs.
     */
    private void doLogin(final int taskId) {
        BaseAsyncTask<LoginResponse> task = new BaseAsyncTask<LoginResponse>(this.context) {

            @Override
            public LoginResponse call() {

                // Any previous session is discarded before the login request, so
                // saveLoginResponseData fills a fresh one.
                SessionService.getInstance().destroySession();
                DebugLog.info("Session", "destroySession");
                return service.login(userId);
            }



            @Override
            protected void onSuccess(LoginResponse result) {
                DebugLog.info(TAG, "Initial login success.");
                handlOnTaskReturn(80001001, taskId, result);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                loginCallbackInterface.onLoginException(1);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Builds and sends the authenticate request on a background thread. A successful response
     * continues to onAuthenticate. A rejected one sets errorNode and subscriberId and returns
     * null, and onAuthenticate treats null as failure.
     */
    private void authenticate(final int taskId) {
        DebugLog.debug(TAG, "authenticate--->");
        BaseAsyncTask<AuthenticateResponse> task = new BaseAsyncTask<AuthenticateResponse>(context) {

            @Override
            public AuthenticateResponse call() {
                // Cleared first so that a failure reports only this request's error, not one left
                // by an earlier task.
                errorNode = null;
                AuthenticateResponse response = null;
                AuthenticateRequest request = null;
                // Guests authenticate with userId and user type 3 and no authenticator; other
                // users send the authenticator from doAuthenticate with user type 1.
                if (isGuest) {
                    request = new AuthenticateRequest(userId, 3);
                } else {
                    request = new AuthenticateRequest(userId, authenticator);
                    request.setUserType(1);
                }

                request.setTerminalType(terminalType);

                // The same device id is sent as both MAC and terminal id, matching the values
                // doAuthenticate put into the token string.
                String terminalId = HttpUtils.getOttDeviceId(context);
                request.setMac(terminalId);

                request.setTerminalId(terminalId);

                request.setUtcEnable(1);
                request.setTimezone("Asia/Tehran");
                String terminalVendor = Build.MANUFACTURER + " " + Build.MODEL;
                request.setTerminalVendor(terminalVendor);
                // Locale 1 is used when the app language is "fa" and 2 for any other language; the
                // initial value is always overwritten.
                int int_locale = 1;
                if (SettingLanguageUtil.getLanguage().equals("fa")) {
                    int_locale = 1;
                } else {
                    int_locale = 2;
                }

                request.setLocale(int_locale);

                // Adds the area, template, user group, package and subnet values saved by the last
                // normal login, or empty strings if none was saved yet.
                toDisasterTolerance(request);
                // The request's cnonce is stored and committed in the session before the request
                // is sent.
                String cnonce = request.getCnonce();
                sessionService.getSession().setCnonce(cnonce);
                sessionService.commitSession();

                response = service.authenticate(request);
                if (response.isSuccess()) {
                    // The ISO code table is requested only after a successful authentication; its
                    // result comes back through getIsoCodeTableSuccess.
                    fetchIsoCodeTable();
                } else {
                    DebugLog.warn(TAG, "authenticate--> retCode=" + response.getRetCode());
                    DebugLog.warn(TAG, "authenticate--> subscriberId=" + response.getUserId());
                    subscriberId = response.getUserId();
                    errorNode = ErrorCode
                            .findError(response.getMemType(), response.getRetCode());
                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(AuthenticateResponse result) {
                 // Continues the chain first, then submits device info with the stored push
                 // registration token, only when that token is not empty.
                 handlOnTaskReturn(80001004, taskId, result);

                 DebugLog.debug("submitDeviceInfo", "sendingRequest");

                 DeviceInfoController deviceInfoController = new
                 DeviceInfoController(context);
                 String GcmRegToken
                 =SharedPreferenceUtil.getInstance().getGcmRegistrationToken();
                 DebugLog.debug("submitDeviceInfo", "GcmRegToken: "+GcmRegToken);
                 if(!TextUtils.isEmpty(GcmRegToken))
                 {
                     deviceInfoController.submitDeviceInfo("ANDROID",GcmRegToken);
                 }

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug(TAG, "authenticate, handleOnException");
                DebugLog.printException(e);

                // An exception whose message equals this code is reported as login exception 7;
                // any other exception is reported as 1.
                if ("H902".equals(e.getLocalizedMessage())) {
                    loginCallbackInterface.onLoginException(7);
                } else {
                    loginCallbackInterface.onLoginException(1);
                }
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Guest-only step between login and authenticate: fetches the generated guest account; an
     * exception reports code 11.
     */
    private void getGuestInfo(final int taskId) {
        DebugLog.debug(TAG, "getGuestInfo request called");
        BaseAsyncTask<GetGuestInfoResponse> task = new BaseAsyncTask<GetGuestInfoResponse>(context) {

            @Override
            public GetGuestInfoResponse call() {
                return service.getGuestInfo();
            }

            @Override
            protected void onSuccess(GetGuestInfoResponse result) {
                DebugLog.debug(TAG, "getGuestInfo success");
                handlOnTaskReturn(80001007, taskId, result);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug(TAG, "getGuestInfo error");
                DebugLog.printException(e);
                loginCallbackInterface.onLoginException(11);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Replaces userId and userPassword with the guest account's values, so the later profile match
     * uses the guest subscriber id.
     */
    private void onGetGuestInfo(int taskId, GetGuestInfoResponse response) {
        if (response == null) {
            loginCallbackInterface.onLoginFail(null);
        } else {
            userId = response.getSubscriberId();
            userPassword = response.getPassword();
            doAuthenticate(taskId);
        }
    }

    /**
     * On success, marks the session as guest or not before saveDisasterToleranceParameter reads
     * that flag, saves the response, then fetches customize config. On null, reports the errorNode
     * and subscriberId set in authenticate.
     */
    private void onAuthenticate(int taskId, AuthenticateResponse response) {
        if (response == null) {
            loginCallbackInterface.onLoginFail(errorNode,subscriberId);
        } else {
            SessionService.getInstance().getSession().setGuestUser(isGuest);
            saveDisasterToleranceParameter(response);
            saveAuthenticateResponseData(response);
            getCustomizeConfig();
        }
    }

    /**
     * Checks the location the backend reports against the allowed list from the custom config. An
     * empty allowed list lets every non-empty location through. A list with commas is matched
     * entry by entry, and a single value is compared directly, ignoring case. A passing location
     * goes on to isQueryNtp.
     */
    private void onQueryLocation(int taskId, QueryLocationResponse response) {
        if (response == null) {
            loginCallbackInterface.onQueryLocationFail(errorNode);
        } else {
            String vivaLocation = response.getLocation();
            if (TextUtils.isEmpty(vivaLocation)) {
                loginCallbackInterface.onLocationFail();
            } else {
                DebugLog.info("location_dbg",response.getLocation());
                Session s = SessionService.getInstance().getSession();
                if (s != null) {
                    CustomConfig config = s.getCustomConfig();
                    // Reads the list only when a session exists; otherwise the value stored by an
                    // earlier check stays in use.
                    locationList = config.getAllowableLocationList();
                }
                if (!TextUtils.isEmpty(locationList)) {
                    DebugLog.info("location_dbg",locationList);
                    if (locationList.contains(",")) {
                        String[] locaList = locationList.split(",");
                        boolean isLogin = isLoginLocation(locaList, vivaLocation);
                        if (!isLogin) {
                            loginCallbackInterface.onLocationFail();
                        } else {
                            isQueryNtp();
                        }
                    } else if (locationList
                            .equalsIgnoreCase(vivaLocation)) {
                        isQueryNtp();
                    } else {
                        loginCallbackInterface.onLocationFail();
                    }
                } else {
                    isQueryNtp();
                }
            }

        }

    }

    /**
     * With a known NTP time (non-zero) the profile query starts at once; otherwise the caller is
     * told to finish its own step and is expected to call ntpCallBack to resume.
     */
    private void isQueryNtp() {

        if (NtpTimeService.getLastNtpTime() != 0l) {
            ntpCallBack();
        } else {
            loginCallbackInterface.onVivaSsoAuthSuccess();
        }
    }

    /**
     * A response with neither an EPG URL nor an EPG HTTPS URL fails the login; otherwise its data
     * is saved before authenticating, because doAuthenticate reads the encryption type and token
     * from the session.
     */
    private void onLoginSuccess(int taskId, LoginResponse response) {
        DebugLog.info(TAG, "onLoginSuccess---->response=" + response);
        if (TextUtils.isEmpty(response.getEpgUrl()) && TextUtils.isEmpty(response.getEpgHttpsUrl())) {
            loginCallbackInterface.onLoginFail(null);
        } else {
            if(!isLoginBackground){
                loginCallbackInterface.checkUpgrade();
            }

            saveLoginResponseData(response);
            if (isGuest) {
                getGuestInfo(taskId);
            } else {
                doAuthenticate(taskId);
            }
        }
    }

    private void doAuthenticate(int taskId) {
        String encryptionType = sessionService.getSession().getEncryptionType();
        String encryptionToken = sessionService.getSession().getEncryptToken();

        String ip = HttpUtils.getIPAddress(true);
        String macAddr = HttpUtils.getOttDeviceId(context);
        String terminalId = macAddr;

        try {
            if (isGuest) {
                sessionService.getSession().setUserIdValue(this.userId);
                sessionService.getSession().setPassWordValue(userPassword);
                sessionService.commitSession();
                authenticate(taskId);
            } else {
                String tokenString = "$" + encryptionToken + "$" + userId + "$" + macAddr + "$" + ip + "$"
                        + terminalId;
                DebugLog.debug(TAG, "encryptionType=" + encryptionType + "tokenString=" + tokenString);
                authenticator = DESUtil.generateAuthenticator(encryptionType, tokenString, userPassword);
                if (!TextUtils.isEmpty(authenticator)) {
                    sessionService.getSession().setPassWordValue(userPassword);
                    sessionService.getSession().setUserIdValue(userId);
                    sessionService.commitSession();
                    authenticate(taskId);
                } else {
                    loginCallbackInterface.onLoginFail(null);
                }
            }
        } catch (Exception e) {
            DebugLog.printException(e);
            loginCallbackInterface.onLoginFail(null);
        }
    }

    /**
     * Asks for the device's location; a rejected response sets errorNode and becomes null, which
     * onQueryLocation reports through onQueryLocationFail.
     */
    private void queryLocation(final int taskId) {
        DebugLog.debug(TAG, "queryLocation--->");
        BaseAsyncTask<QueryLocationResponse> task = new BaseAsyncTask<QueryLocationResponse>(context) {

            @Override
            public QueryLocationResponse call() {
                errorNode = null;
                QueryLocationResponse response = service
                        .queryLocation();
                if (!response.isSuccess()) {
                    DebugLog.warn(TAG, "queryLocation--> retCode=" + response.getRetCode());
                    errorNode = ErrorCode
                            .findError(response.getMemType(),
                                    response.getRetCode());
                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(QueryLocationResponse result) {
                handlOnTaskReturn(80001005, taskId, result);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                loginCallbackInterface.onLoginException(1);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();

    }

    /**
     * Ignores the config response, which may be null, and moves on to the location check under the
     * config task's id.
     */
    private void onGetConfigSuccess(int taskId, GetCustomizeConfigResponse response) {
        queryLocation(taskId);
    }

    /**
     * Fetches two config sets, request type "0" then "2", merged into one CustomConfig, so keys in
     * the second overwrite the first. The merged config is cached only if the second response is
     * non-null; otherwise the cached config is loaded instead. The result and its NTP domains go
     * into the session.
     */
    private void getCustomizeConfig() {
        final int taskId = generateTaskId();
        BaseAsyncTask<GetCustomizeConfigResponse> task = new BaseAsyncTask<GetCustomizeConfigResponse>(context) {

            @Override
            public GetCustomizeConfigResponse call() {
                GetCustomizeConfigRequest request = new GetCustomizeConfigRequest(
                        "0");
                request.setTerminalType(terminalType);
                GetCustomizeConfigResponse response = service
                        .getCustomizeConfig(request);
                CustomConfig customConfig = new CustomConfig();
                if (response != null) {
                    initCustomConfig(response, customConfig);
                }
                request = new GetCustomizeConfigRequest("2");
                request.setTerminalType(terminalType);
                response = service.getCustomizeConfig(request);
                if (response != null) {
                    initCustomConfig(response, customConfig);
                }

                if (response != null) {
                    CustomizeConfigUtil.saveCustomizeConfig(customConfig);
                } else {
                    customConfig = CustomizeConfigUtil
                            .getCustomizeConfig();
                }
                sessionService.getSession().setCustomConfig(customConfig);
                sessionService.commitSession();
                sessionService.getSession().setNtpDomain(customConfig.getNtpDomainOTT());
                sessionService.getSession().setNtpDomainBackupValue(
                        customConfig.getNtpDomainBackup());
                return response;
            }

            @Override
            protected void onSuccess(GetCustomizeConfigResponse result) {
                // Saved so that a later ntpCallBack queries profiles under this task's id.
                tempTaskId = taskId;
                handlOnTaskReturn(80001003, taskId, result);
            }

            @Override
            protected void handleOnException(Exception e) {
                // Config failure is reported as login exception 10.
                loginCallbackInterface.onLoginException(10);
                DebugLog.printException(e);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Turns the response's extension list into a key-to-value map and lets ClassSetor copy
     * matching entries into the config; a repeated key keeps its last value, and a null list
     * leaves the config unchanged.
     */
    private void initCustomConfig(GetCustomizeConfigResponse response,
            CustomConfig customConfig) {
        DebugLog.info(TAG, "initCustomConfig--->");
        List<Extension> el = response.getExtensionInfo();

        if (el != null) {

            Map<String, String> paramMap = new HashMap<String, String>();

            for (Extension e : el) {

                paramMap.put(e.getKey(), e.getValue());

            }
            ClassSetor<CustomConfig> setor = new ClassSetor<CustomConfig>();
            try {
                setor.set(customConfig, paramMap);
            } catch (IllegalArgumentException e) {
                DebugLog.printException(e);
            }
        }
    }

    /**
     * Send the request to get rating List
     */
    public void getRatinglist() {
        // Not part of the chain itself: loginFinalAction calls it on a timer after a foreground
        // login. Errors are only logged.
        final int taskId = generateTaskId();

        BaseAsyncTask<QueryRatingListResponse> task = new BaseAsyncTask<QueryRatingListResponse>(
                context) {

            @Override
            public QueryRatingListResponse call() {
                QueryRatingListResponse response = service.queryRatingList();
                return response;
            }

            @Override
            protected void onSuccess(QueryRatingListResponse result) {
                DebugLog.info(TAG, "getRatinglist--->RetCode=" + result.getRetCode());
                if (result.isSuccess()) {
                    String ids = result.getIdlist();
                    String names = result.getNamelist();
                    // Pairs ids with names by position, and only when both lists have the same
                    // count. For example, ids "1,2" and names "G,PG" give {1=G, 2=PG}. A count
                    // mismatch stores nothing.
                    if (ids != null && names != null) {
                        String[] id = ids.split(",");
                        String[] name = names.split(",");
                        if (id.length == name.length) {
                            Map<String, String> rating = new HashMap<String, String>(
                                    id.length);
                            for (int i = 0; i < id.length; i++) {
                                rating.put(id[i], name[i]);
                            }
                            MemCacheData.getInstance().setAttribute(
                                    "RatingList", rating);
                        }
                    } else {
                        DebugLog.info(TAG, "getRatinglist--->ratingList is empty");
                    }
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Send the request to get currency info
     */
    public void getCurrencyInfo() {
        // Stores the currency rate when a response arrives; the currency code always comes from
        // the tomans string resource, on success and on exception alike.
        final int taskId = generateTaskId();

        BaseAsyncTask<GetCurrencyInfoResponse> task = new BaseAsyncTask<GetCurrencyInfoResponse>(
                context) {

            @Override
            public GetCurrencyInfoResponse call() {
                GetCurrencyInfoResponse response = service
                        .getCurrencyInfo();
                return response;
            }

            @Override
            protected void onSuccess(GetCurrencyInfoResponse result) {
                String currencyAlphcode = context.getResources().getString(
                        R.string.currency_unit_tomans);
                if (null != result) {
                    SessionService.getInstance().getSession().setCurrencyRate(result.getCurrencyRate());
                }
                SessionService.getInstance().getSession()
                        .setCurrencyAlphCode(currencyAlphcode);
                sessionService.commitSession();
            }

            @Override
            protected void handleOnException(Exception e) {
                String currencyAlphcode = context.getResources().getString(
                        R.string.currency_unit_tomans);
                SessionService.getInstance().getSession()
                        .setCurrencyAlphCode(currencyAlphcode);
                DebugLog.printException(e);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Returns true when any entry equals the location, ignoring case. For example, ["SOF","VAR"]
     * with "var" gives true. A null list or an empty location gives false.
     */
    private boolean isLoginLocation(String[] locaList, String vivaLocation) {
        boolean isInLocation = false;
        if (null != locaList && !TextUtils.isEmpty(vivaLocation)) {

            for (String aLocaList : locaList) {
                if (vivaLocation.equalsIgnoreCase(aLocaList)) {

                    isInLocation = true;
                }
            }

        }

        return isInLocation;
    }

    /**
     * Resume point after the NTP wait that isQueryNtp handed to the caller; queries profiles under
     * tempTaskId.
     */
    public void ntpCallBack() {
        queryProfile(tempTaskId);
    }

    /**
     * Copies the login response's encryption settings, EPG HTTPS URL, root certificate, platform
     * code and upgrade addresses into the session; doAuthenticate depends on the encryption
     * fields.
     */
    private void saveLoginResponseData(LoginResponse response) {

        DebugLog.debug(TAG, "saveLoginResponseData--->");
        Session session = sessionService.getSession();
        session.setEncryptionType(response.getEncryptionType());
        session.setEncryptToken(response.getEncryptToken());
        session.setEpgHttpsUrl(response.getEpgHttpsUrl());
        session.setRootCerAddr(response.getRootCerAddr());
        session.setRootCerPath(response.getRootCerPath());
        session.setPlatformCode(response.getPlatformCode());

        session.setVersion(response.getVersion());
        session.setUpgAddr4IPTV(response.getUpgAddr4IPTV());
        session.setUpgAddr4OTT(response.getUpgAddr4OTT());
        sessionService.commitSession();
    }

    /**
     * Fills the request with the parameters saved by the last normal login.
     */
    private void toDisasterTolerance(AuthenticateRequest request) {
        request.setAreaId(ParameterHelper.getStringData("areaid", ""));
        request.setTemplateName(ParameterHelper.getStringData("templatename", ""));
        request.setUserGroup(ParameterHelper.getStringData("usergroup", ""));
        request.setPackageid(ParameterHelper.getStringData("packageid", ""));
        String subnetId = ParameterHelper.getStringData("subnetid", "");
        request.setSubnetId(subnetId);
    }

    /**
     * On a normal login, saves the parameters for later logins and
     * syncs the device name with the locally stored one.
     */
    private void saveDisasterToleranceParameter(AuthenticateResponse response) {
        // Saves parameters only on a normal login, so values from a non-normal occasion never
        // replace them. For non-guest users, a non-empty local device name is pushed when the
        // server's name differs or is empty; an empty local name clears a non-empty server name;
        // equal or both-empty names send nothing.
        if (LOGIN_NORMAL.equals(response.getLoginOccasion())) {
            ParameterHelper.setStringData("areaid", response.getAreaId());
            ParameterHelper.setStringData("templatename", response.getTemplateName());
            ParameterHelper.setStringData("usergroup", response.getUserGroup());
            ParameterHelper.setStringData("packageid", response.getPackageid());
            ParameterHelper.setStringData("subnetid", response.getSubnetId());
            if (!SessionService.getInstance().getSession().isGuestUser()) {
                String deviceName = response.getDeviceName();
                String deviceId = response.getDeviceId();
                String deviceLocalName = SharedPreferenceUtil.getInstance().getDeviceName();
                if (!TextUtils.isEmpty(deviceLocalName)) {
                    if (!TextUtils.isEmpty(deviceName)) {
                        if (!deviceName.equals(deviceLocalName)) {
                            modifyDeviceName(deviceId, deviceLocalName);
                            DebugLog.info(TAG, "have modify device name!");
                        }
                    } else {
                        modifyDeviceName(deviceId, deviceLocalName);
                        DebugLog.info(TAG, "have modify device name null!");
                    }
                } else if (!TextUtils.isEmpty(deviceName)) {
                    modifyDeviceName(deviceId, "");
                }
                DebugLog.info(TAG, deviceLocalName + "2:" + deviceId + "1:" + deviceName + "::hah");
            }
        }
    }

    /**
     * Writes the DST pair, CA, timezone, device id, subnet, CSRF token, EULA flag and anti-tamper
     * URI into the session. Login occasion and parameters are overwritten only when the response
     * carries them.
     */
    private void saveAuthenticateResponseData(AuthenticateResponse response) {
        DebugLog.debug(TAG, "saveAuthenticateResponseData--->");
        saveDSTTime(response.getDstTime());
        DebugLog.debug(TAG,
                "--->LoginState[0,normal;1,occasion]=" + response.getLoginOccasion());
        if (response.getLoginOccasion() != null) {
            sessionService.getSession().setLoginOccasion(response.getLoginOccasion());
        }
        sessionService.getSession().setCa(response.getCa());
        sessionService.getSession().setTimezone(response.getTimezone());
        sessionService.getSession().setDeviceId(response.getDeviceId());
        // Wraps the device id in a small JSON object with an empty NameSpace; for example, id 42
        // gives {"LogicDeviceID":"42","NameSpace":""}.
        String deviceIdJson ="{\"LogicDeviceID\":\"" + response.getDeviceId() + "\",\"NameSpace\":\"\"}";
        sessionService.getSession().setDeviceIdJson(deviceIdJson);
        sessionService.getSession().setSubnetId(response.getSubnetId());
        sessionService.getSession().setCsrfToken(response.getCsrfToken());
        // Any non-zero value means the user must still sign the EULA.
        sessionService.getSession().setNeedSignEula(response.getNeedSignEula() != 0);

        sessionService.getSession().setAntiTamperURI(response.getAntiTamperURI());

        DebugLog.debug(TAG, "csrf token: " + response.getCsrfToken());

        Parameters parameters = response.getParameters();

        if (parameters != null) {
            sessionService.getSession().setParameters(parameters);
        }

        sessionService.commitSession();
    }

    /**
     * A value such as "a,b" sets the DST start and end to a and b; a null value or one without a
     * comma resets both to "0".
     */
    private void saveDSTTime(String dst) {
        if (dst != null && dst.contains(",")) {
            String[] temp = dst.split(",");
            DateCalendarUtils.setDSTTime(temp[0], temp[1]);
        } else {
            DateCalendarUtils.setDSTTime("0", "0");
        }
    }

    /**
     * Queries every profile of the account; an exception is reported as login exception 3 and
     * cancels the task.
     */
    private void queryProfile(final int taskId) {

        BaseAsyncTask<QueryProfileResponse> task = new BaseAsyncTask<QueryProfileResponse>(context) {

            @Override
            public QueryProfileResponse call() {
                QueryProfileRequest profileReq = new QueryProfileRequest(
                        QueryProfileRequest.QUERY_PROFILE_TYPE_ALL);
                return service.queryProfile(profileReq);
            }

            @Override
            protected void onSuccess(QueryProfileResponse result) {
                handlOnTaskReturn(80001006, taskId, result);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                loginCallbackInterface.onLoginException(3);
                cancelTask(taskId);
            }
        };

        registeTask(taskId, task);
        task.execute();
    }

    /**
     * Fails when the list is empty. Otherwise it hands the whole list to the listener, then picks
     * the profile whose login name equals userId and stores it with the user token. If the
     * profile's language differs from the app language (fa→1, otherwise 2), or the user is a
     * guest, the language is updated first; otherwise the login finishes at once.
     */
    private void onQueryProfile(int taskId, QueryProfileResponse response) {
        DebugLog.info(TAG, "onQueryProfile--->");
        List<MultiProfile> profileList = response.getProfileList();
        if (profileList == null || profileList.isEmpty()) {
            DebugLog.warn(TAG, "onQueryProfile--->profileList is empty ");
            loginCallbackInterface.onLoginFail(null);
            return;
        } else {
            loginProfileListener.getAllProfile(profileList);
        }

        MultiProfile profile = null;
        String subscriberID = userId;

        for (MultiProfile temp : profileList) {
            if (temp.getLoginName().equals(subscriberID)) {
                profile = temp;
                break;
            }
        }
        if (profile != null) {
            sessionService.getSession().setProfile(profile);
            sessionService.getSession().setUserToken(response.getUserToken());

            sessionService.commitSession();

            String localLanguage = SettingLanguageUtil.getLanguage();
            DebugLog.debug(TAG, "localLanguage = " + localLanguage);
            int tempLanguageId = 2;
            if ("fa".equals(localLanguage)) {
                tempLanguageId = 1;
            }

            DebugLog.debug(TAG, "profile.getLang = " + profile.getLang());
            if (tempLanguageId != profile.getLang() || isGuest) {
                setProfileLanguage(tempLanguageId, profile);
            } else {
                loginFinalAction();

            }
        } else {
            loginCallbackInterface.onLoginFail(null);
        }
    }

    /**
     * Re-enters the current profile to apply a language change. A profile without a password
     * finishes the login directly and returns -1; otherwise it returns the id of the registered
     * switch task.
     */
    public int runChangeLanguageFlow() {
        int taskId = -1;
        if (TextUtils.isEmpty(sessionService.getSession().getProfile().getPassword())) {
            loginFinalAction();
            return taskId;
        }
        BaseAsyncTask<Integer> switchProfileTask = new BaseAsyncTask<Integer>(context) {

            @Override
            public Integer call() {

                MultiProfile profile = sessionService.getSession().getProfile();

                SwitchProfileRequest switchProfileRequest = new SwitchProfileRequest(profile.getId(),
                        profile.getPassword());
                SwitchProfileResponse switchProfileResponse = service
                        .switchProfile(switchProfileRequest);
                if (switchProfileResponse.isSuccess()) {
                    return 0;
                } else {
                    return -1;
                }
            }

            @Override
            protected void onSuccess(Integer result) {
                if (result == 0) {
                    loginFinalAction();
                } else {

                    loginCallbackInterface.onLoginFail(null);

                }

            }

            @Override
            protected void handleOnException(Exception exceptionChangeLanguage) {
                DebugLog.printException(TAG, exceptionChangeLanguage);

                loginCallbackInterface.onLoginFail(null);
            }

        };

        switchProfileTask.execute();
        return registeTask(switchProfileTask);
    }

    /**
     * Sets the profile language on the backend and records it on the profile. Non-guests then
     * switch into the profile, using the session password when the profile has none. A failed
     * language update ends in onLoginFail; the switch result does not change the outcome.
     */
    private void setProfileLanguage(final int languageId, final MultiProfile profile) {

        BaseAsyncTask<Integer> changeLanguageTask = new BaseAsyncTask<Integer>(context) {

            @Override
            public Integer call() {
                ModifyProfileRequest modifyProfileRequest = new ModifyProfileRequest();
                modifyProfileRequest.setProfileId(profile.getId());
                modifyProfileRequest.setProfileName(profile.getName());
                modifyProfileRequest.setProfileLang(languageId);
                ModifyProfileResponse changeLanguageResponse = service
                        .modifyProfile(modifyProfileRequest);
                if (changeLanguageResponse.isSuccess()) {
                    profile.setLang(languageId);
                    if (!isGuest) {
                        String profilePassword = profile.getPassword();
                        if (TextUtils.isEmpty(profilePassword)) {
                            profilePassword = sessionService.getSession().getPassWordValue();
                        }

                        SwitchProfileRequest switchProfileRequest = new SwitchProfileRequest(profile
                                .getId(),profilePassword);
                        SwitchProfileResponse switchProfileResponse = service
                                .switchProfile(switchProfileRequest);
                        if (switchProfileResponse.isSuccess()) {
                            profile.setLang(languageId);
                            return 0;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        return 0;
                    }


                } else {
                    return -1;
                }
            }

            @Override
            protected void onSuccess(Integer result) {
                if (result == 0) {
                    loginFinalAction();
                } else {

                    loginCallbackInterface.onLoginFail(null);

                }

            }

            @Override
            protected void handleOnException(Exception exceptionChangeLanguage) {
                DebugLog.printException(TAG, exceptionChangeLanguage);

                loginCallbackInterface.onLoginFail(null);
            }

        };
        changeLanguageTask.execute();
        registeTask(changeLanguageTask);

    }

    /**
     * Marks the session as logged in and in session, commits it, and reports the login occasion to
     * the caller. Foreground logins then fetch the rating list and currency info once, 3 seconds
     * later, and cancel the timer afterwards.
     */
    private void loginFinalAction() {

        sessionService.getSession().setLoginSuccess(true);
        DebugLog.info("Session","set in session = true");
        sessionService.getSession().setInSession(true);
        sessionService.commitSession();
        loginCallbackInterface.onLoginFinalSuccess(sessionService.getSession().getLoginOccasion());

        if (!isLoginBackground) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        getRatinglist();
                        getCurrencyInfo();
                    } finally {
                        timer.cancel();
                    }
                }
            }, 3 * 1000);
        }

    }

    private ProfileController profileController = null;

    /**
     * Finishes the login when a profile switch succeeds and reports errorNode when it fails.
     */
    private ProfileOperatorListener profileOperatorListener = new ProfileOperatorListener() {

        @Override
        public void switchProfileSuccess(int taskId) {
            loginFinalAction();
        }

        @Override
        public void switchProfileException(int taskId) {
            loginCallbackInterface.onLoginFail(errorNode);
        }
    };


    /**
     * Error details found on a background thread by authenticate or queryLocation and read by the
     * failure callbacks on the next step.
     */
    private ErrorStringNode errorNode = null;

    /**
     * Sends a device rename without waiting for it; the outcome is not reported, and errors are
     * only logged.
     */
    private int modifyDeviceName(final String deviceId, final String deviceName) {
        BaseAsyncTask<ModifyDeviceNameResponse> task = new BaseAsyncTask<ModifyDeviceNameResponse>(
                context) {

            @Override
            public ModifyDeviceNameResponse call() {

                ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
                request.setDeviceId(deviceId);
                request.setDeviceName(deviceName);
                ModifyDeviceNameResponse response = service.modifyDeviceName(request);
                if (!response.isSuccess()) {

                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(ModifyDeviceNameResponse response) {

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(TAG, e);

            }
        };
        task.execute();
        return registeTask(task);
    }

    /**
     * Called from the authenticate task's background step; this controller is the callback that
     * receives the table.
     */
    private void fetchIsoCodeTable() {
        DebugLog.info(TAG, "start fetchisoCode");
        IsoCodeControllerInterface codeController = new IsoCodeController(context, this);

        codeController.getIsoCodeTable();
    }

    @Override
    public void getIsoCodeTableSuccess(GetISOCodeTableResponse response) {

        operateISOCodeTable(response);

    }


    @Override
    public void getIsoCodeTableFailed() {

    }

    /**
     * Builds a code-to-name map from the table, where a repeated code keeps its last name, and
     * stores it on the application object; a null item list stores an empty map.
     */
    private void operateISOCodeTable(GetISOCodeTableResponse response) {
        ArrayList<CodeItem> isoCodeList = new ArrayList<CodeItem>();
        Map<String,String> tempMap = new HashMap<String, String>();
        if (response.getItemList() != null) {
            isoCodeList.addAll(response.getItemList());
        }

        for (CodeItem item : isoCodeList) {
            tempMap.put(item.getCode(), item.getName());
        }

        ((IApplication) context.getApplicationContext()).setTempMap(tempMap);

    }

    @Override
    public void onException() {

    }
}
