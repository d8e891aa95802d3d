/*
 * Runs the registration and one-time-password SOAP calls as background tasks and reports results
 * to the SoapCallbackInterface given at construction. Each entry point takes a task id, builds its
 * request through createRequest, or createMvpnRequest for processAbility, with fixed routing
 * fields, resource credentials, the current language and a new message id, then registers and
 * executes the task. For every call except processAbility, result code 0 goes to the success
 * callback, any other code to the failure callback, and an exception to the failure callback with
 * -1. register is a two-step chain: checkMsisdn runs first and on success handlOnTaskReturn leads
 * to doRegister under the same task id. processAbility has no callback and writes its result into
 * the shared session instead.
 */
package com.huawei.phone.mqm.login.controller;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.http.HttpUtils;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;
import com.huawei.ott.utils.StringUtils;
import com.huawei.phone.mqm.login.soap.BaseRequest;
import com.huawei.phone.mqm.login.soap.CheckMsisdnRequest;
import com.huawei.phone.mqm.login.soap.CheckMsisdnResponse;
import com.huawei.phone.mqm.login.soap.GetOtpRequest;
import com.huawei.phone.mqm.login.soap.GetOtpResponse;
import com.huawei.phone.mqm.login.soap.OtpValidationRequest;
import com.huawei.phone.mqm.login.soap.OtpValidationResponse;
import com.huawei.phone.mqm.login.soap.OtpVerificationRequest;
import com.huawei.phone.mqm.login.soap.OtpVerificationResponse;
import com.huawei.phone.mqm.login.soap.ProcessAbilityRequest;
import com.huawei.phone.mqm.login.soap.ProcessAbilityResponse;
import com.huawei.phone.mqm.login.soap.RegisterMobileAppRequest;
import com.huawei.phone.mqm.login.soap.RegisterMobileAppResponse;
import com.cylara.R;

public class SoapController extends BaseController
{

    /**
     * The what code handlOnTaskReturn receives when the msisdn check returns code 0, and the only
     * code it acts on.
     */
    private static final int CHECK_MSISDN_SUCCESS = 0;

    /** System property that points the proxy at another server (runs and tests); unset, the given URL is used. */
    public static final String URL_PROPERTY = "mqm.soap.url";

    private Context context;

    /**
     * Code given to the failure callbacks when a task ends in handleOnException instead of
     * returning a response.
     */
    private static final int EXCEPTION = -1;

    /**
     * Gets every outcome except processAbility's, from each task's onSuccess or handleOnException.
     */
    private SoapCallbackInterface callback;
    /**
     * password, confirmedPassword and msisdn hold the register chain's input in fields because
     * doRegister reads them later, inside a separate task; calling register again before the chain
     * ends overwrites them.
     */
    private String password;
    private String confirmedPassword;
    private String msisdn;

    public SoapController(Context context, SoapCallbackInterface callbackInterface)
    {
        this.context = context;
        this.callback = callbackInterface;
    }
    
    public void register(String msisdn) {
        this.msisdn = msisdn;
        // Registration sends empty password fields; only the msisdn comes from the caller.
        password = "";
        confirmedPassword = "";
        checkMsisdn();
    }
    
    /**
     * Query the process ability of the msisdn and store the result in the session
     * 
     * @param msisdn
     *            String
     */
    public void processAbility(final String msisdn)
    {
        // Ids come from the base controller; registeTask ties the task to its id so cancelTask can
        // drop it when the call fails.
        final int taskId = generateTaskId();
        BaseAsyncTask<ProcessAbilityResponse> task = new BaseAsyncTask<ProcessAbilityResponse>(context)
        {
            
            @Override
            protected void handleOnException(Exception e)
            {
                DebugLog.info("Registration", "Process Ability failed " + e.toString());
                cancelTask(taskId);
                // On failure both session fields are set to empty strings, so values from an
                // earlier query do not remain.
                SessionService.getInstance().getSession().setProcessAbilityServiceStatus("");
                SessionService.getInstance().getSession().setProcessAbilityContractType("");
            }
            
            @Override
            protected void onSuccess(ProcessAbilityResponse processAbilityResponse)
            {
                DebugLog.info("Registration", "Process Ability success " + processAbilityResponse.toString());
                SessionService.getInstance().getSession().setProcessAbilityServiceStatus(processAbilityResponse.getServiceStatus());
                SessionService.getInstance().getSession().setProcessAbilityContractType(processAbilityResponse.getContractType());
            }
            
            @Override
            public ProcessAbilityResponse call() throws Exception
            {
                ProcessAbilityRequest req = new ProcessAbilityRequest();
                // The cast holds because createMvpnRequest returns the same object it was given.
                ProcessAbilityRequest processAbilityRequest = (ProcessAbilityRequest) createMvpnRequest(req);
                processAbilityRequest.setMsisdn(msisdn);
                DebugLog.info("Registration", "Process Ability call with msisdn " + msisdn);
                return processAbilityRequest.processAbility();
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /********************************************************************************************
     * Check the msisdn, then register on success
     *******************************************************************************************/
    private void checkMsisdn()
    {
        final int taskId = generateTaskId();
        BaseAsyncTask<CheckMsisdnResponse> task = new BaseAsyncTask<CheckMsisdnResponse>(context)
        {

            @Override
            protected void handleOnException(Exception e)
            {
                cancelTask(taskId);
                callback.onCheckMsisdnFail(EXCEPTION);
            }

            @Override
            protected void onSuccess(CheckMsisdnResponse checkSOLByMsisdnResponse)
            {
                // Only code 0 continues to registration; any other code ends the chain at
                // onCheckMsisdnFail with that code.
                if (checkSOLByMsisdnResponse.getResultCode() == 0)
                {
                    // Passes the check task's id along, so doRegister registers its task under the
                    // same id.
                    handlOnTaskReturn(taskId, CHECK_MSISDN_SUCCESS, checkSOLByMsisdnResponse);
                }
                else
                {
                    callback.onCheckMsisdnFail(checkSOLByMsisdnResponse.getResultCode());
                }
            }

            @Override
            public CheckMsisdnResponse call() throws Exception
            {
                CheckMsisdnRequest req = new CheckMsisdnRequest();
                CheckMsisdnRequest checkSOLByMsisdnRequest = (CheckMsisdnRequest) createRequest(req);
                checkSOLByMsisdnRequest.setMsisdn(msisdn);
                return checkSOLByMsisdnRequest.checkMsisdn();
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    private BaseRequest createRequest(BaseRequest req)
    {
        // Credentials are read from string resources each time a request is built; application,
        // domain, service, sender and user are fixed for this service.
        req.setAuthUser(context.getString(R.string.registerServiceUser));
        req.setAuthPassword(context.getString(R.string.registerServicePassword));
        req.setApplicationName("MTNI");
        req.setDomain("Portal");
        req.setService("IPTVService");
        req.setSender("abl_care");
        req.setUserId("abl_care");
        // When the system property URL_PROPERTY is set, its value replaces the default endpoint
        // for every request built here and in createMvpnRequest.
        req.setUrl(System.getProperty(URL_PROPERTY, "https://soap-gateway.example:33207/EPG/services/MTNIranCell_Proxy"));
        req.setLanguage(SettingLanguageUtil.getLanguage());
        req.setMessageId(createMessageId());
        return req;
    }

    /**
     * Differs from createRequest in domain, service, sender and user, sends the language
     * capitalized, and sets no application name.
     */
    private BaseRequest createMvpnRequest(BaseRequest req)
    {
        req.setAuthUser(context.getString(R.string.registerServiceUser));
        req.setAuthPassword(context.getString(R.string.registerServicePassword));
        req.setDomain("abl_Portal");
        req.setService("MVPNService");
        req.setSender("abl_iptv");
        req.setUserId("mvpn_operator");
        req.setUrl(System.getProperty(URL_PROPERTY, "https://soap-gateway.example:33207/EPG/services/MTNIranCell_Proxy"));
        req.setLanguage(StringUtils.capitalize(SettingLanguageUtil.getLanguage()));
        req.setMessageId(createMessageId());
        return req;
    }

    private String createMessageId() {
        // Device id followed by the current time in milliseconds written backwards, which puts the
        // fastest-changing digits first; a time ending in 123 contributes 321 at the front of its
        // part.
        String id = HttpUtils.getOttDeviceId(context)+ new StringBuilder(String.valueOf(System.currentTimeMillis())).reverse();
        // Dashes are removed before the cut, so they do not use up any of the 45 characters.
        id = id.replaceAll("-","");
        // Keeps the first 45 characters; the combined id must be at least 45 characters long after
        // removing dashes, or substring throws StringIndexOutOfBoundsException.
        id = id.substring(0,45);
        return id;
    }

    /********************************************************************************************
     * call back handle
     * @param taskId
     * @param what
     * @param obj
     *******************************************************************************************/
    protected void handlOnTaskReturn(int taskId, int what, Object obj)
    {
        // Only CHECK_MSISDN_SUCCESS is acted on; any other what value is ignored.
        switch (what)
        {
            case CHECK_MSISDN_SUCCESS:
                onCheckMsisdnSuccess(taskId);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike register, takes the msisdn as a parameter and neither reads nor changes the stored
     * msisdn field.
     */
    public void verifyOtp(final String msisdn, final String otp)
    {
        final int taskId = generateTaskId();
        BaseAsyncTask<OtpVerificationResponse> task = new BaseAsyncTask<OtpVerificationResponse>(context)
        {

            @Override
            protected void handleOnException(Exception e)
            {
                cancelTask(taskId);
                callback.onOtpVerificationFailed(EXCEPTION);
            }

            @Override
            protected void onSuccess(OtpVerificationResponse registerMobileAppResponse)
            {
                // Only code 0 counts as verified; any other code is passed to
                // onOtpVerificationFailed unchanged.
                if (registerMobileAppResponse.getResultCode() == 0)
                {
                    callback.onOtpVerificationSuccess();
                } else
                {
                    callback.onOtpVerificationFailed(registerMobileAppResponse.getResultCode());
                }
            }

            @Override
            public OtpVerificationResponse call() throws Exception
            {
                OtpVerificationRequest req = new OtpVerificationRequest();
                OtpVerificationRequest otpVerificationRequest = (OtpVerificationRequest) createRequest(req);
                otpVerificationRequest.setOtp(otp);
                otpVerificationRequest.setMsisdn(msisdn);
                return otpVerificationRequest.verifyOtp();
            }
        };
        registeTask(taskId, task);
        task.execute();
    }

    /********************************************************************************************
     * call back for check msisdn success
     * @param taskId
     *******************************************************************************************/
    private void onCheckMsisdnSuccess(int taskId)
    {
        // Registration starts only after a check that returned code 0, and reuses that check's
        // task id.
        doRegister(taskId);
    }

    /********************************************************************************************
     * do register
     * @param taskId
     *******************************************************************************************/
    private void doRegister(final int taskId)
    {
        // No new id is generated here; the task is registered under the id of the check that led
        // to it, so cancelTask on failure targets that id.
        BaseAsyncTask<RegisterMobileAppResponse> task = new BaseAsyncTask<RegisterMobileAppResponse>(context)
        {

            @Override
            protected void handleOnException(Exception e)
            {
                cancelTask(taskId);
                callback.onRegisterFail(EXCEPTION);
            }

            @Override
            protected void onSuccess(RegisterMobileAppResponse registerMobileAppResponse)
            {
                if (registerMobileAppResponse.getResultCode() == 0)
                {
                    callback.onRegisterSuccess();
                } else
                {
                    callback.onRegisterFail(registerMobileAppResponse.getResultCode());
                }
            }

            @Override
            public RegisterMobileAppResponse call() throws Exception
            {
                RegisterMobileAppRequest req = new RegisterMobileAppRequest();
                RegisterMobileAppRequest registerMobileAppRequest = (RegisterMobileAppRequest) createRequest(req);
                // The fields are read when the task runs, so they hold whatever the latest
                // register call stored.
                registerMobileAppRequest.setMsisdn(msisdn);
                registerMobileAppRequest.setPassword(password);
                registerMobileAppRequest.setConfirmedPassword(confirmedPassword);
                // The preferred language is "E" only for exactly "en"; any other value, including
                // null, sends "F".
                if ("en".equals(SettingLanguageUtil.getLanguage())) {
                    registerMobileAppRequest.setPreferredLanguage("E");
                } else {
                    registerMobileAppRequest.setPreferredLanguage("F");
                }

                return registerMobileAppRequest.registerMobileAppResponse();
            }
        };
        registeTask(taskId, task);
        task.execute();
    }
    
    /**
     * get Otp Request
     * 
     * @param msisdn
     *            String
     */
    public void getOtp(String msisdn)
    {
        final int taskId = generateTaskId();
        // Copied into a final local so the anonymous task can read it.
        final String msisdnParam = msisdn;
        BaseAsyncTask<GetOtpResponse> task = new BaseAsyncTask<GetOtpResponse>(context)
        {
            
            @Override
            protected void handleOnException(Exception e)
            {
                cancelTask(taskId);
                callback.onGetOtpFailed(EXCEPTION);
            }

            @Override
            protected void onSuccess(GetOtpResponse getOtpResponse)
            {
                // Code 0 reports success; any other code is passed to onGetOtpFailed unchanged.
                if(0 == getOtpResponse.getResultCode()){
                    callback.onGetOtpSuccess();
                }else{
                    callback.onGetOtpFailed(getOtpResponse.getResultCode());
                }
            }

            @Override
            public GetOtpResponse call() throws Exception
            {
                GetOtpRequest req = new GetOtpRequest();
                GetOtpRequest getOtpRequest = (GetOtpRequest) createRequest(req);
                getOtpRequest.setMsisdn(msisdnParam);
                return getOtpRequest.getOtp();
            }
        };
        registeTask(taskId, task);
        task.execute();
    }
    
    /**
     * msisdnNumber, otp and password are sent as given, and the anonymous task reads them, so they
     * must not be reassigned in this method.
     */
    public void validateOtp(String msisdnNumber , String otp,String password)
    {
        final int taskId = generateTaskId();
        BaseAsyncTask<OtpValidationResponse> task = new BaseAsyncTask<OtpValidationResponse>(context)
        {
            
            @Override
            protected void handleOnException(Exception e)
            {
                cancelTask(taskId);
                callback.onValidateOtpFailed(EXCEPTION);
            }
            
            @Override
            protected void onSuccess(OtpValidationResponse otpValidationResponse)
            {
                // Code 0 reports success; any other code is passed to onValidateOtpFailed
                // unchanged.
                if(0 == otpValidationResponse.getResultCode()){
                    callback.onValidateOtpSuccess();
                }else{
                    callback.onValidateOtpFailed(otpValidationResponse.getResultCode());
                }
            }
            
            @Override
            public OtpValidationResponse call() throws Exception
            {
                OtpValidationRequest req = new OtpValidationRequest();
                OtpValidationRequest otpValidationRequest = (OtpValidationRequest) createRequest(req);
                otpValidationRequest.setMsisdn(msisdnNumber);
                otpValidationRequest.setOtp(otp);
                otpValidationRequest.setPassword(password);
                return otpValidationRequest.validateOtp();
            }
        };
        registeTask(taskId, task);
        task.execute();
    }
    
}
