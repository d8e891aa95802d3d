/*
 * Declares the account operations that AccountController implements. Results arrive later through
 * AccountCallbackInterface. Each int is the value registeTask returns for the started task, except
 * changeAutoLogin, which completes at once and returns -1.
 */
package com.huawei.ott.controller.more.account;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.LanguageType;

public interface AccountControllerInterface extends BaseControllerInterface{
    
    public int getAccount();
    public int changePassword(String newPassword,String comfirmPassword,String oldPassword);
    public int changeParentPassword(String newPassword,String comfirmPassword,String oldPassword);
    public int modifyProfileName(String profileName);
    public int changeClassify(int id);
    public int changeLanguage(LanguageType type);
    public int changeRentPassword(boolean enable);
    /**
     * AccountController saves this value as-is under the autoLogin key.
     */
    public int changeAutoLogin(boolean donotNeed);
    public int changeAudio(AccountNode.AccountAudio audioValue);
    public int changeSubtitle(AccountNode.AccountSubtitle subtitle);
    public int resetPin(String profileId);
    public int logout();

}
