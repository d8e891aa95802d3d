/*
 * Runs account and profile settings operations against the server through MemService, each wrapped
 * in a BaseAsyncTask. In every task, call() builds and sends the request; a response that reports
 * failure is swapped for null, and its ErrorStringNode is kept in a field of the task. onSuccess
 * then picks the success or failure callback on AccountCallbackInterface by testing for null, and
 * handleOnException reports onException(0). Profile edits start from getModifyProfileReq, which
 * copies the session profile's id and name. A successful language change also fetches the ISO code
 * table, and this class receives the result through its IsoCodeControllerCallBack methods, storing
 * a code-to-name map in the application.
 */
package com.huawei.ott.controller.more.account;

import android.content.Context;

import com.huawei.ott.IApplication;
import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.player.play.IsoCodeController;
import com.huawei.ott.controller.player.play.IsoCodeControllerCallBack;
import com.huawei.ott.controller.player.play.IsoCodeControllerInterface;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.model.mem.node.CodeItem;
import com.huawei.ott.model.mem.node.Extension;
import com.huawei.ott.model.mem.node.LanguageType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.request.LogoutRequest;
import com.huawei.ott.model.mem.request.ModifyProfileRequest;
import com.huawei.ott.model.mem.request.QuerySubscriberExRequest;
import com.huawei.ott.model.mem.request.ResetPasswordRequest;
import com.huawei.ott.model.mem.request.UpdatePasswordRequest;
import com.huawei.ott.model.mem.request.UpdateSubscriberExRequest;
import com.huawei.ott.model.mem.response.GetISOCodeTableResponse;
import com.huawei.ott.model.mem.response.LogoutResponse;
import com.huawei.ott.model.mem.response.ModifyProfileResponse;
import com.huawei.ott.model.mem.response.QueryRatingListResponse;
import com.huawei.ott.model.mem.response.QuerySubscriberExResponse;
import com.huawei.ott.model.mem.response.ResetPasswordResponse;
import com.huawei.ott.model.mem.response.UpdatePasswordResponse;
import com.huawei.ott.model.mem.response.UpdateSubscriberExResponse;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DebugLog;
import com.huawei.ott.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountController extends BaseController implements
        AccountControllerInterface, IsoCodeControllerCallBack {

    private static final String TAG = "AccountController";
    /**
     * Every task reports through this without a null check, so the constructor needs a non-null
     * callback.
     */
    private AccountCallbackInterface accountCallback = null;
    /**
     * Singleton through which every server request in this class is sent.
     */
    protected MemService service = null;

    /**
     * Handed to each BaseAsyncTask and IsoCodeController; its application context must implement
     * IApplication for operateISOCodeTable's cast.
     */
    private Context context = null;

    public AccountController(Context context,
            AccountCallbackInterface callbackInterface) {
        this.context = context;
        this.accountCallback = callbackInterface;
        this.service = MemService.getInstance();
    }

    @Override
    public int getAccount() {
        BaseAsyncTask<AccountNode> task = new BaseAsyncTask<AccountNode>(
                context) {
            @Override
            public AccountNode call() {
                AccountNode retNode = new AccountNode();
                MultiProfile profile = SessionService.getProfile();
                retNode.setLoginName(profile.getLoginName());
                retNode.setUserId(profile.getId());
                // Only the first entry of the profile levels is used; if it is null, the rating
                // list is not queried and no ClassType is set.
                String level = StringUtils.getFirstSubString(profile
                        .getLevels());
                if (level != null) {
                    QueryRatingListResponse res = service.queryRatingList();

                    // Integer.parseInt throws NumberFormatException if that first level entry is
                    // not numeric.
                    ClassType type = new ClassType(res.getIdlist(),
                            res.getNamelist(), Integer.parseInt(level));
                    retNode.setClassType(type);
                }
                // Read with a default of false, under the same key that changeAutoLogin writes.
                retNode.setAutoLogin(ParameterHelper.getBoolData(
                        "autoLogin", false));
                retNode.setRentPassword(profile.isNeedSubscriberConfirmation());
                retNode.setProfileName(profile.getName());

                // Language
                // Audio
                // Subtitle
                QuerySubscriberExRequest querySubscriber = new QuerySubscriberExRequest();

                QuerySubscriberExResponse subscriberResponse = service
                        .querySubscriberEx(querySubscriber);

                // If the query returns null or a nonzero retCode, the node is still delivered as a
                // success, just without subtitle, audio and language.
                if (subscriberResponse != null && 0L == subscriberResponse.getRetCode()) {
                    // These keys match the extension types written by changeAudio and
                    // changeSubtitle through changeSubscriberEx.
                    AccountNode.AccountSubtitle subtitle = AccountNode.AccountSubtitle
                            .typeForValue(subscriberResponse
                                    .getValueByKey("AccountSubtitle"));
                    retNode.setCurrentSubtitle(subtitle);

                    AccountNode.AccountAudio audio = AccountNode.AccountAudio
                            .typeForValue(subscriberResponse
                                    .getValueByKey("AccountAudio"));
                    retNode.setCurrentAudio(audio);

                    LanguageType curLanguage = LanguageType.ENGLISH;
                    // Only the value 1 selects LOCALE, as changeLanguage writes it; any other value
                    // stays ENGLISH.
                    if (1 == profile.getLang())
                    {
                        curLanguage = LanguageType.LOCALE;
                    }
                    retNode.setCurrentLanguange(curLanguage);
                }
                return retNode;
            }

            @Override
            protected void onSuccess(AccountNode retNode) {
                accountCallback.getAccountSucceed(retNode);
            }

            @Override
            protected void handleOnException(Exception exceptionGetAccount) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, exceptionGetAccount);
            }

        };
        task.execute();
        // The caller gets back whatever registeTask returns for this task.
        return registeTask(task);
    }

    @Override
    public int changePassword(String newPassword, String comfirmPassword,
            String oldPassword) {
        return changePasswordWithType(newPassword, comfirmPassword,
                oldPassword, 2);
    }

    @Override
    public int changeParentPassword(String newPassword,
            String comfirmPassword, String oldPassword) {
        return changePasswordWithType(newPassword, comfirmPassword,
                oldPassword, 3);
    }

    /**
     * All three passwords are encoded with DESUtil.getPassword using the current session's
     * encryption type, user id, password, token and cnonce. The new and confirm values are not
     * compared here; all three are sent as entered.
     */
    public int changePasswordWithType(final String newPassword,
            final String comfirmPassword, final String oldPassword,
            final int passwordType) {
        BaseAsyncTask<UpdatePasswordResponse> changePasswordTask = new BaseAsyncTask<UpdatePasswordResponse>(
                context) {
            // Written in call() and read in onSuccess. Each call creates a new task, so an error
            // never carries over between requests.
            private ErrorStringNode errorNode = null;

            @Override
            public UpdatePasswordResponse call() {
                UpdatePasswordRequest request = new UpdatePasswordRequest();

                Session session = SessionService.getInstance().getSession();
                String type = session.getEncryptionType();
                String name = session.getUserIdValue();
                String pass = session.getPassWordValue();
                String token = session.getEncryptToken();
                String cnonce = session.getCnonce();

                request.setOldpwd(DESUtil.getPassword(oldPassword, type, name,
                        pass, token, cnonce));
                request.setNewpwd(DESUtil.getPassword(newPassword, type, name,
                        pass, token, cnonce));
                request.setConfirmpwd(DESUtil.getPassword(comfirmPassword,
                        type, name, pass, token, cnonce));

                request.setType(passwordType);
                UpdatePasswordResponse updatePassworded = service
                        .updatePassword(request);
                // Nulling the response is the signal onSuccess uses to choose the failure
                // callback.
                if (!updatePassworded.isSuccess()) {
                    errorNode = ErrorCode.findError(updatePassworded);
                    updatePassworded = null;
                }

                return updatePassworded;
            }

            @Override
            protected void onSuccess(UpdatePasswordResponse response) {
                if (response != null) {
                    // Only type 3 selects the parent callbacks; type 2, or any other value passed
                    // to this public method, selects the plain changePassword callbacks.
                    if (passwordType == 3) {
                        accountCallback.changeParentPasswordSucceed();
                    } else {
                        accountCallback.changePasswordSucceed();
                    }
                } else {
                    if (passwordType == 3) {
                        // The code is always 0; the server's error is carried only in errorNode.
                        accountCallback.changeParentPasswordFailed(0,
                                errorNode);
                    } else {
                        accountCallback.changePasswordFailed(0, errorNode);
                    }
                }
            }

            @Override
            protected void handleOnException(Exception exceptionCheckPassword) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, exceptionCheckPassword);
            }

        };
        changePasswordTask.execute();
        return registeTask(changePasswordTask);

    }

    @Override
    public int modifyProfileName(final String profileName) {
        BaseAsyncTask<ModifyProfileResponse> task = new BaseAsyncTask<ModifyProfileResponse>(
                context) {
            private ErrorStringNode errorNode = null;

            @Override
            public ModifyProfileResponse call() {
                ModifyProfileRequest request = AccountController.this
                        .getModifyProfileReq();
                request.setProfileName(profileName);
                ModifyProfileResponse response = service
                        .modifyProfile(request);
                if (!response.isSuccess()) {
                    errorNode = ErrorCode.findError(response);
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(ModifyProfileResponse response) {
                if (response != null) {
                    accountCallback.changeProfileNameSucceed();
                } else {
                    accountCallback.changeProfileNameFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(TAG, e);
                accountCallback.onException(0);
            }

        };
        task.execute();
        return registeTask(task);

    }

    @Override
    public int changeClassify(final int id) {
        BaseAsyncTask<ModifyProfileResponse> changeClassifyTask = new BaseAsyncTask<ModifyProfileResponse>(
                context) {
            private ErrorStringNode errorNode = null;

            @Override
            public ModifyProfileResponse call() {
                ModifyProfileRequest request = AccountController.this.getModifyProfileReq();
                request.setProfileLevels(String.valueOf(id));
                ModifyProfileResponse setProfileLeveled = service.modifyProfile(request);
                if (!setProfileLeveled.isSuccess()) {
                    errorNode = ErrorCode.findError(setProfileLeveled);
                    setProfileLeveled = null;
                }
                return setProfileLeveled;
            }

            @Override
            protected void onSuccess(ModifyProfileResponse response) {
                if (response != null) {
                    accountCallback.changeClassifySucceed();
                } else {
                    accountCallback.changeClassifyFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception exceptionChangeClassify) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, exceptionChangeClassify);
            }

        };
        changeClassifyTask.execute();
        return registeTask(changeClassifyTask);
    }

    /**
     * Wraps a single type/value Extension in a request with user type 0, for changeSubscriberEx.
     */
    UpdateSubscriberExRequest getSubscriberExRequest(String type, String value) {
        Extension extension = new Extension(type, value);
        List<Extension> extensionInfoList = new ArrayList<Extension>();
        extensionInfoList.add(extension);

        UpdateSubscriberExRequest request = new UpdateSubscriberExRequest();
        request.setUserType(0);
        request.setExtensionInfoList(extensionInfoList);

        return request;
    }

    @Override
    public int changeLanguage(LanguageType languageType) {

        // Delegates straight to the task-based implementation; the language type must be non-null,
        // because equals is called on it in call().
        return changeProfileLanguage(languageType);

    }

    private int changeProfileLanguage(final LanguageType Language) {
        BaseAsyncTask<ModifyProfileResponse> changeLanguageTask = new BaseAsyncTask<ModifyProfileResponse>(
                context) {
            private ErrorStringNode errorNode = null;

            @Override
            public ModifyProfileResponse call() {
                ModifyProfileRequest request = AccountController.this.getModifyProfileReq();
                // LOCALE is sent as 1 and every other type as 2; getAccount maps only 1 back to
                // LOCALE.
                if (Language.equals(LanguageType.LOCALE)) {
                    request.setProfileLang(1);
                } else {
                    request.setProfileLang(2);
                }

                ModifyProfileResponse changeLanguageResponse = service
                        .modifyProfile(request);
                if (!changeLanguageResponse.isSuccess()) {
                    errorNode = ErrorCode.findError(changeLanguageResponse);
                    changeLanguageResponse = null;
                }

                return changeLanguageResponse;
            }

            @Override
            protected void onSuccess(ModifyProfileResponse response) {
                if (response != null) {
                    accountCallback.changeLanguageSucceed();
                    // The success callback fires first, and then the ISO code table fetch begins.
                    // Its result arrives later in getIsoCodeTableSuccess or is dropped on failure.
                    fetchIsoCodeTable();
                } else {
                    accountCallback.changeLanguageFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception exceptionChangeLanguage) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, exceptionChangeLanguage);
            }

        };
        changeLanguageTask.execute();
        return registeTask(changeLanguageTask);
    }

    @Override
    public int changeAudio(AccountNode.AccountAudio audioType) {
        // Stores the enum's value string under "AccountAudio"; getAccount turns it back into the
        // enum with typeForValue.
        return changeSubscriberEx("AccountAudio", audioType.getValue());
    }

    @Override
    public int changeSubtitle(AccountNode.AccountSubtitle subtitleType) {
        return changeSubscriberEx("AccountSubtitle", subtitleType.getValue());
    }

    /**
     * Sends one subscriber extension. The callback family is chosen by type: exactly
     * "AccountAudio" gives the audio callbacks, and any other type, such as "AccountSubtitle",
     * gives the subtitle callbacks.
     */
    public int changeSubscriberEx(final String type,
            final String value) {
        BaseAsyncTask<UpdateSubscriberExResponse> changeSubscriberTask = new BaseAsyncTask<UpdateSubscriberExResponse>(
                context) {
            private ErrorStringNode errorNode = null;

            @Override
            public UpdateSubscriberExResponse call() {
                UpdateSubscriberExRequest request = AccountController.this.getSubscriberExRequest(
                        type, value);
                UpdateSubscriberExResponse changeAudioResponse = service
                        .updateSubscriberEx(request);
                if (!changeAudioResponse.isSuccess()) {
                    errorNode = ErrorCode.findError(changeAudioResponse);
                    changeAudioResponse = null;
                }
                return changeAudioResponse;
            }

            @Override
            protected void onSuccess(UpdateSubscriberExResponse response) {
                if (type.equals("AccountAudio")) {
                    if (response != null) {
                        accountCallback.changeAudioSucceed();
                    } else {
                        accountCallback.changeAudioFailed(0, errorNode);
                    }
                } else {
                    if (response != null) {
                        accountCallback.changeSubtitleSucceed();
                    } else {
                        accountCallback.changeSubtitleFailed(0, errorNode);
                    }
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, e);
            }

        };
        changeSubscriberTask.execute();
        return registeTask(changeSubscriberTask);
    }

    @Override
    public int changeAutoLogin(boolean value) {
        ParameterHelper
                .setBoolData("autoLogin", value);
        accountCallback.changeAutoLoginSucceed();
        return -1;
    }

    @Override
    public int changeRentPassword(final boolean value) {
        BaseAsyncTask<ModifyProfileResponse> changeRentPassTask = new BaseAsyncTask<ModifyProfileResponse>(
                context) {

            private ErrorStringNode errorNode = null;

            @Override
            public ModifyProfileResponse call() {

                ModifyProfileRequest changeRentPasswordRequest = AccountController.this.getModifyProfileReq();
                changeRentPasswordRequest.setProfileNeedSubscriberConfirmation(value);

                ModifyProfileResponse needSubscribered = service.modifyProfile(changeRentPasswordRequest);
                if (!needSubscribered.isSuccess()) {
                    errorNode = ErrorCode.findError(needSubscribered);
                    needSubscribered = null;
                }

                return needSubscribered;
            }

            @Override
            protected void onSuccess(ModifyProfileResponse response) {
                if (response != null) {
                    accountCallback.changeRentPassrwordSucceed();
                } else {
                    accountCallback.changeRentPasswordFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception exceptionChangeRentPass) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, exceptionChangeRentPass);

            }

        };
        changeRentPassTask.execute();

        return registeTask(changeRentPassTask);

    }

    @Override
    public int logout() {
        BaseAsyncTask<LogoutResponse> logoutTask = new BaseAsyncTask<LogoutResponse>(
                context) {
            private ErrorStringNode errorNode = null;

            @Override
            public LogoutResponse call() {
                LogoutRequest request = new LogoutRequest(1);
                LogoutResponse logoutResponse = service.logout(request);
                if (0L != logoutResponse.getRetCode()) {
                    errorNode = ErrorCode.findError(logoutResponse);
                    logoutResponse = null;
                }
                return logoutResponse;
            }

            @Override
            protected void onSuccess(LogoutResponse response) {
                if (response != null) {
                    // The session is destroyed before logoutSucceed, so the callback already sees
                    // no session; on failure the session is kept.
                    SessionService.getInstance().destroySession();
                    accountCallback.logoutSucceed();
                } else {
                    accountCallback.logoutFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception exceptionLogout) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, exceptionLogout);
            }
        };
        logoutTask.execute();
        return registeTask(logoutTask);
    }

    /**
     * Each profile edit gets a fresh request holding the current profile id and name, so an edit
     * that changes another field still resends the current name.
     */
    private ModifyProfileRequest getModifyProfileReq() {
        ModifyProfileRequest request = new ModifyProfileRequest();

        MultiProfile profile = SessionService.getProfile();
        request.setProfileId(profile.getId());
        request.setProfileName(profile.getName());
        return request;
    }

    @Override
    public int resetPin(final String profileId) {
        BaseAsyncTask<ResetPasswordResponse> resetPinTask = new BaseAsyncTask<ResetPasswordResponse>(
                context) {

            private ErrorStringNode errorNode = null;

            @Override
            public ResetPasswordResponse call() {
                ResetPasswordRequest request = new ResetPasswordRequest();

                Session session = SessionService.getInstance().getSession();
                String type = session.getEncryptionType();
                String name = session.getUserIdValue();
                String pass = session.getPassWordValue();
                String token = session.getEncryptToken();
                String cnonce = session.getCnonce();

                // the pin is reset to an empty value
                request.setUserId(profileId);
                request.setPassword(DESUtil.getPassword("", type, name, pass,
                        token, cnonce));

                request.setType(3);
                ResetPasswordResponse response = service
                        .resetPassword(request);
                if (!response.isSuccess()) {
                    errorNode = ErrorCode.findError(response);
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(ResetPasswordResponse resetPasswordResponse) {
                if (resetPasswordResponse != null) {
                    accountCallback.resetPinSucceed();
                } else {
                    accountCallback.resetPinFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                accountCallback.onException(0);
                DebugLog.printException(TAG, e);
            }

        };
        resetPinTask.execute();
        return registeTask(resetPinTask);
    }

    /**
     * get language list
     */
    private void fetchIsoCodeTable() {
        DebugLog.info(TAG, "start fetchisoCode");
        // A new IsoCodeController is created on each call, with this controller as its callback.
        IsoCodeControllerInterface codeController = new IsoCodeController(
                context, this);
        codeController.getIsoCodeTable();

    }

    /**
     * operate languageList, covert list to map
     */
    protected void operateISOCodeTable(final GetISOCodeTableResponse response) {
        // With a null item list the map is empty, and it still replaces the application's map.
        // With duplicate codes the later item wins, so items en/A then en/B leave en mapped to B.
        ArrayList<CodeItem> isoCodeList = new ArrayList<CodeItem>();
        Map<String, String> tempMap = new HashMap<String, String>();
        if (response.getItemList() != null) {
            isoCodeList.addAll(response.getItemList());
        }
        for (CodeItem item : isoCodeList) {
            tempMap.put(item.getCode(), item.getName());
        }

        ((IApplication) context.getApplicationContext())
                .setTempMap(tempMap);
    }

    @Override
    public void getIsoCodeTableSuccess(GetISOCodeTableResponse isoCodeTableResponse) {
        operateISOCodeTable(isoCodeTableResponse);
    }

    /**
     * A failed fetch is ignored: the application's previous map stays, and no account callback
     * fires.
     */
    @Override
    public void getIsoCodeTableFailed() {
    }

    @Override
    public void onException() {
    }
}
