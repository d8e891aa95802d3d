/*
 * Runs profile operations for the signed-in account: add, query, switch, modify, delete, logout
 * and password change. Each one runs as a BaseAsyncTask whose call() builds a request and sends it
 * through MemService. Then onSuccess or handleOnException maps the result onto a
 * ProfileOperatorListener callback. Password fields are encrypted by DESUtil with encryption
 * values copied from the session once, in the constructor. Every task except the one from
 * modifyProfile is registered under the single task id made at construction. A successful switch
 * writes the profile into the session, and one second later it asks a LoginController for the
 * rating list and currency info.
 */
package com.huawei.ott.controller.profile;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.login.LoginCallbackInterface;
import com.huawei.ott.controller.login.LoginController;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.VivacomSubscriber;
import com.huawei.ott.model.mem.request.AddProfileRequest;
import com.huawei.ott.model.mem.request.DelProfileRequest;
import com.huawei.ott.model.mem.request.LogoutRequest;
import com.huawei.ott.model.mem.request.ModifyProfileRequest;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.model.mem.request.SwitchProfileRequest;
import com.huawei.ott.model.mem.request.UpdatePasswordRequest;
import com.huawei.ott.model.mem.response.AddProfileResponse;
import com.huawei.ott.model.mem.response.DelProfileResponse;
import com.huawei.ott.model.mem.response.LogoutResponse;
import com.huawei.ott.model.mem.response.ModifyProfileResponse;
import com.huawei.ott.model.mem.response.QueryProfileResponse;
import com.huawei.ott.model.mem.response.SwitchProfileResponse;
import com.huawei.ott.model.mem.response.UpdatePasswordResponse;
import com.huawei.ott.utils.DESUtil;
import com.huawei.ott.utils.DebugLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProfileController extends BaseController implements LoginController.LoginProfileListener {
    
    protected static final String TAG = "ProfileController";
    
    /**
     * Receives every success, fail and exception callback this controller produces. It is never
     * null-checked before use.
     */
    protected ProfileOperatorListener profileOperator = null;
    
    protected Context context = null;
    
    /**
     * This field and the four that follow are a snapshot of the session taken in the constructor.
     * DESUtil.getPassword uses them on every encrypted field, so later changes to the session are
     * not seen here.
     */
    protected String encryptionType = null;
    
    protected String encryptionToken = null;
    
    protected String cnonce = null;
    
    private String userId = null;
    
    private String passWordValue = null;
    
    protected MemService service = null;
    
    private SessionService sessionService = null;
    
    /**
     * Generated once per controller. add, query, switch, delete, logout and password-update tasks
     * all register under it, and their exception handlers cancel by it.
     */
    private int taskId;
    
    public ProfileController(Context con, ProfileOperatorListener operator) {
        this.profileOperator = operator;
        this.context = con;
        this.taskId = generateTaskId();
        service = MemService.getInstance();
        sessionService = SessionService.getInstance();
        // The session is read here, and only here, for the encryption values. It must already hold
        // them when the controller is created.
        Session se = sessionService.getSession();
        this.encryptionType = se.getEncryptionType();
        this.encryptionToken = se.getEncryptToken();
        this.cnonce = se.getCnonce();
        this.userId = se.getUserIdValue();
        this.passWordValue = se.getPassWordValue();
    }
    
    /**
     * add Profile
     * 
     * @param profile
     */
    public void addProfile(final MultiProfile profile) {
        // Fields that are null on the profile are left unset on the request, so only supplied
        // values are sent.
        BaseAsyncTask<AddProfileResponse> task = new BaseAsyncTask<AddProfileResponse>(context) {
            public AddProfileResponse call() {
                AddProfileRequest addProfileRequest = new AddProfileRequest();
                if (profile.getLogoUrl() != null) {
                    addProfileRequest.setLogoUrl(profile.getLogoUrl());
                }
                
                if (profile.getName() != null) {
                    addProfileRequest.setName(profile.getName());
                }
                
                if (profile.getLevels() != null) {
                    addProfileRequest.setLevels(profile.getLevels());
                }
                
                if (profile.getQuota() != null) {
                    // The quota is stored as a string. A non-numeric value makes Integer.parseInt
                    // throw NumberFormatException inside call().
                    addProfileRequest.setQuota(Integer.parseInt(profile.getQuota()));
                }
                if (profile.getLoginName() != null) {
                    addProfileRequest.setLoginName(profile.getLoginName());
                }
                if (profile.getPassword() != null) {
                    // The plain password is encrypted with the session snapshot before it is sent.
                    // It is never sent as given.
                    addProfileRequest.setPassword(DESUtil.getPassword(profile.getPassword(),
                                                                      encryptionType,
                                                                      userId,
                                                                      passWordValue,
                                                                      encryptionToken,
                                                                      cnonce));
                }
                return service.addProfile(addProfileRequest);
            }
            
            @Override
            protected void onSuccess(AddProfileResponse response) {
                // A null response is reported as exception code 2, the same code used when an
                // exception is thrown.
                if (response == null) {
                    profileOperator.addProfileRoleException(2);
                    return;
                }
                onAddProfile(response);
            }
            
            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                profileOperator.addProfileRoleException(2);
                // The field taskId is cancelled, which is the id shared by every task this
                // controller registered under it.
                cancelTask(taskId);
            }
        };
        
        registeTask(this.taskId, task);
        task.execute();
    }
    
    /**
     * Maps the server return code onto listener calls. 0 and 83886088 both count as success and
     * report 0. Codes 1 and 3 report a fail with the same code. 2 reports an exception. 85983401
     * is passed on as a fail. Any other code falls back to fail 3; for example, a return code of 7
     * calls addProfileRoleFail(3).
     */
    private void onAddProfile(AddProfileResponse response) {
        long ret = response.getRetCode();
        if (ret == 0) {
            profileOperator.addProfileRoleSuccess(0);
        }
        else if (ret == 1) {
            profileOperator.addProfileRoleFail(1);
        }
        else if (ret == 2) {
            profileOperator.addProfileRoleException(2);
        }
        else if (ret == 3) {
            profileOperator.addProfileRoleFail(3);
        }
        else if (ret == 83886088) {
            profileOperator.addProfileRoleSuccess(0);
        }
        else if (ret == 85983401) {
            profileOperator.addProfileRoleFail(85983401);
        }
        
        else {
            profileOperator.addProfileRoleFail(3);
        }
        
    }
    
    /**
     * queryProfile
     * 
     * @param type
     * @param count
     * @param offset
     */
    public void queryProfile(final int type, final int count, final int offset) {
        // type, count and offset go into the request unchanged. Paging over results is left to the
        // caller.
        BaseAsyncTask<QueryProfileResponse> task =
                                                   new BaseAsyncTask<QueryProfileResponse>(context) {
                                                       public QueryProfileResponse call() {
                                                           QueryProfileRequest queryProfileRequest =
                                                                                                     new QueryProfileRequest();
                                                           queryProfileRequest.setType(type);
                                                           queryProfileRequest.setCount(count);
                                                           queryProfileRequest.setOffset(offset);
                                                           
                                                           return service.queryProfile(queryProfileRequest);
                                                       }
                                                       
                                                       @Override
                                                       protected void onSuccess(QueryProfileResponse response) {
                                                           onQueryProfile(response);
                                                       }
                                                       
                                                       @Override
                                                       protected void handleOnException(Exception e) {
                                                           DebugLog.printException(e);
                                                           // A thrown exception reports code 1, the same code
                                                           // as an empty list. A null response reports 3.
                                                           profileOperator.queryProfileRoleException(1);
                                                           cancelTask(taskId);
                                                       }
                                                   };
        registeTask(this.taskId, task);
        task.execute();
        
    }
    
    /**
     * The listener only hears success when at least one profile came back. Null or empty lists
     * both go to queryProfileRoleException(1).
     */
    public void onQueryProfile(QueryProfileResponse response) {
        DebugLog.info(TAG, "onQueryProfile--->");
        if (null == response) {
            profileOperator.queryProfileRoleException(3);
        }
        else {
            List<MultiProfile> profileList = response.getProfileList();
            if (null == profileList || profileList.isEmpty()) {
                DebugLog.warn(TAG, "onQueryProfile--->profileList is empty ");
                profileOperator.queryProfileRoleException(1);
            }
            else {
                profileOperator.queryProfileRoleSuccess(profileList);
            }
        }
    }
    
    public void switchProfile(final MultiProfile profile, final String pwd,
            final boolean isAdminToChildren) {
        // Besides the switch, call() may send a second modify request to bring the profile's
        // language in line with the device. Both requests finish before onSuccess sees the switch
        // response.
        BaseAsyncTask<SwitchProfileResponse> task =
                                                    new BaseAsyncTask<SwitchProfileResponse>(
                                                                                             context) {
                                                        public SwitchProfileResponse call() {
                                                            String id = profile.getId();
                                                            String passWord;
                                                            // For admin-child switching the profile's stored
                                                            // password is sent as it is. Otherwise the typed pwd
                                                            // is encrypted with the session snapshot.
                                                            if (isAdminToChildren) {
                                                                passWord = profile.getPassword();// 管理员和儿童之间切换,直接使用返回的密码
                                                            }
                                                            else {
                                                                passWord =
                                                                           DESUtil.getPassword(pwd,
                                                                                               encryptionType,
                                                                                               userId,
                                                                                               passWordValue,
                                                                                               encryptionToken,
                                                                                               cnonce);
                                                            }
                                                            SwitchProfileRequest switchProfileRequest =
                                                                                                        new SwitchProfileRequest(
                                                                                                                                 id,
                                                                                                                                 passWord);
                                                            SwitchProfileResponse response =
                                                                                             service.switchProfile(switchProfileRequest);
                                                            // Language sync runs only after a successful switch.
                                                            // The switch response is returned whatever the
                                                            // outcome of the modify request.
                                                            if (response.isSuccess()) {
                                                                int tempLanguageId = 2;
                                                                String localLanguage =
                                                                                       SettingLanguageUtil.getLanguage();
                                                                DebugLog.debug(TAG,
                                                                               "localLanguage = "
                                                                                       + localLanguage);
                                                                // Device language "fa" maps to language id 1 and any
                                                                // other language maps to 2. For example, device
                                                                // language "en" with profile lang 1 gives 2. Since
                                                                // that differs, a modify request is sent with lang
                                                                // 2.
                                                                if ("fa".equals(localLanguage)) {
                                                                    tempLanguageId = 1;
                                                                }else{
                                                                    tempLanguageId = 2;
                                                                }
                                                                DebugLog.debug(TAG,
                                                                               "profile.getLang = "
                                                                                       + profile.getLang());
                                                                if (tempLanguageId != profile.getLang()) {
                                                                    ModifyProfileRequest changeLanguageRequest =
                                                                                                                 new ModifyProfileRequest();
                                                                    changeLanguageRequest.setProfileId(profile.getId());
                                                                    changeLanguageRequest.setProfileName(profile.getName());
                                                                    changeLanguageRequest.setProfileLang(tempLanguageId);
                                                                    ModifyProfileResponse changeLanguageResponse =
                                                                                                                   service.modifyProfile(changeLanguageRequest);
                                                                    if (changeLanguageResponse.isSuccess()) {
                                                                        // The in-memory profile is updated only when the
                                                                        // server accepted the change, so a failed modify
                                                                        // leaves the old value in place.
                                                                        profile.setLang(tempLanguageId);
                                                                    }
                                                                }
                                                                
                                                            }
                                                            return response;
                                                        }
                                                        
                                                        @Override
                                                        protected void onSuccess(SwitchProfileResponse response) {
                                                            if (response == null) {
                                                                profileOperator.switchProfileException(2);
                                                                return;
                                                            }
                                                            onSwitchProfile(response, profile);
                                                        }
                                                        
                                                        @Override
                                                        protected void handleOnException(Exception e) {
                                                            DebugLog.printException(e);
                                                            profileOperator.switchProfileException(2);
                                                            cancelTask(taskId);
                                                        }
                                                    };
        
        registeTask(this.taskId, task);
        task.execute();
        
    }
    
    /**
     * Only return code 0 with a non-null profile changes the session. Code 0 with a null profile
     * calls no listener method at all.
     */
    private void onSwitchProfile(SwitchProfileResponse response, MultiProfile profile) {
        if (response == null) {
            profileOperator.switchProfileException(2);
            return;
        }
        
        if (response.getRetCode() == 0) {
            if (profile != null) {
                // An EULA value of 0 clears the need-to-sign flag, and any other value sets it.
                if (response.getProfileNeedSignEULA() == 0) {
                    sessionService.getSession().setNeedSignEula(false);
                }
                else {
                    sessionService.getSession().setNeedSignEula(true);
                }
                // The profile and EULA flag are committed first. The in-session flag is then set
                // and committed in a second commit, before the listener hears success.
                sessionService.getSession().setProfile(profile);
                sessionService.commitSession();
                sessionService.getSession().setProfile(profile);
                DebugLog.info("Session", "set in session = true");
                sessionService.getSession().setInSession(true);
                sessionService.commitSession();
                profileOperator.switchProfileSuccess(0);
                // Runs after the success callback, so the listener is told of the switch before
                // the rating-list and currency fetch is scheduled.
                getLevelCustom();
                
            }
        }
        else {
            // A non-zero code is turned into an error node by looking up the response's type and
            // code. That node is handed to the listener.
            ErrorStringNode errorNode =
                                        ErrorCode.findError(response.getMemType(),
                                                            response.getRetCode());
            profileOperator.switchProfileFail(errorNode);
        }
    }
    
    /**
     * Commits the profile with the in-session flag set and reports success for return code 0. Any
     * other code is mapped through ErrorCode to a switch fail.
     */
    private void onModifyLanguage(ModifyProfileResponse response, MultiProfile profile) {
        if (response.getRetCode() == 0) {
            sessionService.getSession().setProfile(profile);
            DebugLog.info("Session", "set in session = true");
            sessionService.getSession().setInSession(true);
            sessionService.commitSession();
            profileOperator.switchProfileSuccess(0);
        }
        else {
            ErrorStringNode errorNode =
                                        ErrorCode.findError(response.getMemType(),
                                                            response.getRetCode());
            profileOperator.switchProfileFail(errorNode);
        }
    }
    
    /**
     * modifyProfile
     * 
     * @param currenProfile
     */
    public int modifyProfile(final MultiProfile currenProfile, final String name,
            final String psw, final String logo, final String credit, final String level,
            final boolean modiPin) {
        // This local id hides the taskId field. Each modify gets its own id, which is returned so
        // the caller can tell modify tasks apart.
        int taskId = generateTaskId();
        BaseAsyncTask<ModifyProfileResponse> task =
                                                    new BaseAsyncTask<ModifyProfileResponse>(
                                                                                             context) {
                                                        public ModifyProfileResponse call() {
                                                            ModifyProfileRequest request =
                                                                                           new ModifyProfileRequest();
                                                            // The profile id is always sent. Every other field
                                                            // is sent only when its argument asks for it.
                                                            request.setProfileId(currenProfile.getId());
                                                            
                                                            if (name != null) {
                                                                request.setProfileName(name);
                                                                // For a non-super profile whose name really changes
                                                                // (compared ignoring case), the login name is
                                                                // rebuilt as subscriber id, "@", then name. For
                                                                // example, subscriber "1001" renamed to "kid" gives
                                                                // "1001@kid". That value is set on the local profile
                                                                // and also sent.
                                                                if (!currenProfile.isSuper()
                                                                        && !currenProfile.getName().equalsIgnoreCase(name)) {
                                                                    currenProfile.setName(name);
                                                                    currenProfile.setLoginName(currenProfile.getSubscriberId()
                                                                            + "@" + name);
                                                                    request.setProfileLoginName(currenProfile.getSubscriberId()
                                                                            + "@" + name);
                                                                }
                                                            }
                                                            
                                                            if (level != null) {
                                                                request.setProfileLevels(level);
                                                            }
                                                            
                                                            if (modiPin) {
                                                                // When modiPin is true, the password taken from
                                                                // currenProfile is encrypted with the session
                                                                // snapshot and sent.
                                                                request.setProfilePassword(DESUtil.getPassword(currenProfile.getPassword(),
                                                                                                               encryptionType,
                                                                                                               userId,
                                                                                                               passWordValue,
                                                                                                               encryptionToken,
                                                                                                               cnonce));
                                                            }
                                                            
                                                            // credit is parsed on every call with no null check.
                                                            // A null or non-numeric credit makes
                                                            // Integer.parseInt throw NumberFormatException
                                                            // before any request is sent.
                                                            request.setProfileQuota(Integer.parseInt(credit));
                                                            
                                                            if (logo != null) {
                                                                // A non-null logo only switches this field on. The
                                                                // value sent is currenProfile's logo URL.
                                                                request.setProfileLogourl(currenProfile.getLogoUrl());
                                                            }
                                                            
                                                            ModifyProfileResponse response =
                                                                                             service.modifyProfile(request);
                                                            
                                                            return response;
                                                            
                                                        }
                                                        
                                                        @Override
                                                        protected void onSuccess(ModifyProfileResponse response) {
                                                            onModify(response);
                                                        }
                                                        
                                                        @Override
                                                        protected void handleOnException(Exception e) {
                                                            // Reports exception code 2 but does not call
                                                            // cancelTask, unlike the other handlers in this
                                                            // controller.
                                                            DebugLog.printException(TAG, e);
                                                            profileOperator.modifyProfileRoleException(2);
                                                        }
                                                    };
        
        registeTask(taskId, task);
        task.execute();
        return taskId;
    }
    
    /**
     * Maps the return code onto listener calls. 0 and 83886088 report success 0. Codes 1 and 4 and
     * the listed eight-digit codes report a fail with the same code, and 2 reports an exception.
     * Anything else reports fail 85983514; for example, a code of 9 gives
     * modifyProfileRoleFail(85983514). A null response reports exception 2.
     */
    private void onModify(ModifyProfileResponse response) {
        if (response != null) {
            long ret = response.getRetCode();
            if (ret == 0) {
                profileOperator.modifyProfileRoleSuccess(0);
            }
            else if (ret == 1) {
                profileOperator.modifyProfileRoleFail(1);
            }
            else if (ret == 2) {
                profileOperator.modifyProfileRoleException(2);
            }
            else if (ret == 4) {
                profileOperator.modifyProfileRoleFail(4);
            }
            else if (ret == 85983401) {
                profileOperator.modifyProfileRoleFail(85983401);
            }
            else if (ret == 85983441) {
                profileOperator.modifyProfileRoleFail(85983441);
            }
            else if (ret == 85983443) {
                profileOperator.modifyProfileRoleFail(85983443);
            }
            else if (ret == 85983236) {
                profileOperator.modifyProfileRoleFail(85983236);
            }
            else if (ret == 85983471) {
                profileOperator.modifyProfileRoleFail(85983471);
            }
            else if (ret == 85983514) {
                profileOperator.modifyProfileRoleFail(85983514);
            }
            else if (ret == 83886088) {
                profileOperator.modifyProfileRoleSuccess(0);
            }
            else {
                profileOperator.modifyProfileRoleFail(85983514);
            }
        }
        
        else {
            profileOperator.modifyProfileRoleException(2);
        }
        
    }
    
    @Override
    public void getAllProfile(List<MultiProfile> profile) {
        
    }
    
    @Override
    public void getAllSubscriber(List<VivacomSubscriber> sub) {
        
    }
    
    /**
     * Sends only the profile id. Which profile may be deleted is left to the server.
     */
    public void deleteProfile(final String id) {
        BaseAsyncTask<DelProfileResponse> task = new BaseAsyncTask<DelProfileResponse>(context) {
            public DelProfileResponse call() {
                
                DelProfileRequest delProfileRequest = new DelProfileRequest();
                
                delProfileRequest.setId(id);
                
                return service.delProfile(delProfileRequest);
                
            }
            
            @Override
            protected void onSuccess(DelProfileResponse response) {
                if (response == null) {
                    profileOperator.deleteProfileRoleException(2);
                    return;
                }
                long ret = response.getRetCode();
                DebugLog.debug(TAG, "Delete Operator response retcode ====  " + ret);
                
                // 0 and 83886088 report success 0 and 1 reports fail 1. Code 2 and every unlisted
                // code report fail 2.
                if (ret == 0) {
                    profileOperator.deleteProfileRoleSuccess(0);
                }
                else if (ret == 1) {
                    profileOperator.deleteProfileRoleFail(1);
                }
                else if (ret == 2) {
                    profileOperator.deleteProfileRoleFail(2);
                }
                else if (ret == 83886088) {
                    profileOperator.deleteProfileRoleSuccess(0);
                }
                else {
                    profileOperator.deleteProfileRoleFail(2);
                }
            }
            
            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                profileOperator.deleteProfileRoleException(2);
                cancelTask(taskId);
            }
        };
        registeTask(this.taskId, task);
        task.execute();
    }
    
    public void logout() {
        
        BaseAsyncTask<LogoutResponse> logoutTask = new BaseAsyncTask<LogoutResponse>(context) {
            public LogoutResponse call() {
                // A LogoutRequest is built with argument 1.
                LogoutRequest request = new LogoutRequest(1);
                LogoutResponse logoutResponse = service.logout(request);
                // A non-zero return code is turned into null here. onSuccess therefore sees only
                // two cases: a real success or null.
                if (logoutResponse.getRetCode() != 0) {
                    logoutResponse = null;
                }
                return logoutResponse;
            }
            
            @Override
            protected void onSuccess(LogoutResponse response) {
                if (response != null) {
                    // The session is destroyed before logoutSucceed is called, so the listener
                    // already sees a cleared session.
                    SessionService.getInstance().destroySession();
                    DebugLog.info("Session", "destroySession");
                    profileOperator.logoutSucceed(0);
                }
                else {
                    profileOperator.logoutFailed(1);
                }
            }
            
            @Override
            protected void handleOnException(Exception exceptionLogout) {
                profileOperator.onException(1);
                DebugLog.printException(TAG, exceptionLogout);
            }
        };
        registeTask(this.taskId, logoutTask);
        logoutTask.execute();
    }
    
    public void updatePassWord(final String oldPsw, final String newpwd, final String confirmpwd) {
        
        BaseAsyncTask<UpdatePasswordResponse> logoutTask =
                                                           new BaseAsyncTask<UpdatePasswordResponse>(
                                                                                                     context) {
                                                               public UpdatePasswordResponse call() {
                                                                   UpdatePasswordRequest request =
                                                                                                   new UpdatePasswordRequest();
                                                                   
                                                                   // Each of the three passwords is encrypted
                                                                   // separately by DESUtil.getPassword with the same
                                                                   // session snapshot.
                                                                   request.setOldpwd(DESUtil.getPassword(oldPsw,
                                                                                                         encryptionType,
                                                                                                         userId,
                                                                                                         passWordValue,
                                                                                                         encryptionToken,
                                                                                                         cnonce));
                                                                   request.setConfirmpwd(DESUtil.getPassword(newpwd,
                                                                                                             encryptionType,
                                                                                                             userId,
                                                                                                             passWordValue,
                                                                                                             encryptionToken,
                                                                                                             cnonce));
                                                                   request.setNewpwd(DESUtil.getPassword(confirmpwd,
                                                                                                         encryptionType,
                                                                                                         userId,
                                                                                                         passWordValue,
                                                                                                         encryptionToken,
                                                                                                         cnonce));
                                                                   
                                                                   UpdatePasswordResponse updateResponse =
                                                                                                           service.updatePassword(request);
                                                                   // A null response is reported from inside call().
                                                                   // Then null is returned, and onUpdatePassword
                                                                   // ignores null, so the listener hears about it only
                                                                   // once.
                                                                   if (updateResponse == null) {
                                                                       profileOperator.updataPassWordException(87031808);
                                                                       updateResponse = null;
                                                                   }
                                                                   
                                                                   return updateResponse;
                                                               }
                                                               
                                                               @Override
                                                               protected void onSuccess(UpdatePasswordResponse response) {
                                                                   onUpdatePassword(response);
                                                               }
                                                               
                                                               @Override
                                                               protected void handleOnException(Exception exceptionLogout) {
                                                                   // A thrown exception goes to the generic onException
                                                                   // with code 87031808, not to
                                                                   // updataPassWordException.
                                                                   profileOperator.onException(87031808);
                                                                   DebugLog.printException(TAG,
                                                                                           exceptionLogout);
                                                               }
                                                           };
        registeTask(this.taskId, logoutTask);
        logoutTask.execute();
    }
    
    /**
     * The checks are separate ifs, and each code matches at most one of them. 0 reports success
     * and each listed code is passed on as a fail. A null response, or a code not listed, calls no
     * listener method.
     */
    private void onUpdatePassword(UpdatePasswordResponse response) {
        
        if (response != null) {
            long ret = response.getRetCode();
            if (ret == 0) {
                profileOperator.updataPassWordSuccess(0);
            }
            if (ret == 87031808) {
                profileOperator.updataPassWordFail(87031808);
            }
            if (ret == 85983237) {
                profileOperator.updataPassWordFail(85983237);
            }
            if (ret == 85983235) {
                profileOperator.updataPassWordFail(85983235);
            }
            if (ret == 85983236) {
                profileOperator.updataPassWordFail(85983236);
            }
            if (ret == 85983233) {
                profileOperator.updataPassWordFail(85983233);
            }
            if (ret == 85983302) {
                profileOperator.updataPassWordFail(85983302);
            }
        }
    }
    
    LoginController loginController;
    
    /**
     * Passed as the callback when getLevelCustom builds the LoginController.
     */
    LoginCallbackInterface loginCallbackInterface;
    
    private void getLevelCustom() {
        // A new LoginController is built on every successful switch, with this controller as its
        // profile listener. It is stored in the field, so the timer task below uses the latest
        // one.
        loginController = new LoginController(context, loginCallbackInterface, true, this);
        // fetch rating list and currency info after a one-second delay
        Timer timer = new Timer();
        long delay = 1000;
        // The two calls run once, on the Timer's own thread, 1000 ms after scheduling. The rating
        // list is always requested before the currency info.
        timer.schedule(new TimerTask() {
            
            @Override
            public void run() {
                try {
                    loginController.getRatinglist();
                    loginController.getCurrencyInfo();
                }
                finally {
                    // Cancelling in finally stops the timer thread even when getRatinglist or
                    // getCurrencyInfo throws.
                    timer.cancel();
                }
            }
        }, delay);
    }
    
}
