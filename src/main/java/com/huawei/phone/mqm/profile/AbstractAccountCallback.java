/*
 * Gives each account callback declared here an empty body, so a subclass overrides only the
 * success, failure or exception callbacks it needs and the rest do nothing. Each account operation
 * has a paired Succeed and Failed method. The Failed forms receive an error type and an
 * ErrorStringNode. onException receives only an error id.
 */
package com.huawei.phone.mqm.profile;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.account.AccountCallbackInterface;
import com.huawei.ott.controller.more.account.AccountNode;

/**
 *
 * Function:抽象的回调接口实现
 */

public abstract class AbstractAccountCallback implements AccountCallbackInterface
{

    
    /**
     * Success callbacks take no arguments, except getAccountSucceed, which receives the
     * AccountNode that was fetched.
     */
    public void logoutSucceed()
    { 
        
    }

    
    public void getAccountSucceed(AccountNode accountNode)
    {
        
    }

    
    public void changePasswordSucceed()
    {
        
    }

    
    public void changeParentPasswordSucceed()
    {
        
    }

    
    public void changeProfileNameSucceed()
    {
        
    }

    
    public void changeClassifySucceed()
    {
        
    }

    
    public void changeLanguageSucceed()
    {
        
    }

    
    public void changeAudioSucceed()
    {
        
    }

    
    public void changeSubtitleSucceed()
    {
        
    }

    
    public void changeAutoLoginSucceed()
    {
        
    }

    
    public void changeRentPassrwordSucceed()
    {
        
    }

    
    /**
     * Failure callbacks receive a numeric error type plus an ErrorStringNode for the error; this
     * default ignores both, so a subclass that wants to show the error must override the matching
     * method.
     */
    public void logoutFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void getAccountFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changePasswordFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeParentPasswordFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeProfileNameFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeClassifyFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeLanguageFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeAudioFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeSubtitleFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeAutoLoginFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void changeRentPasswordFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    public void resetPinSucceed()
    {
        
    }

    
    public void resetPinFailed(int errorType, ErrorStringNode error)
    {
        
    }

    
    /**
     * Receives only an error id, with no ErrorStringNode; left as is, the exception has no effect.
     */
    public void onException(int errorId)
    {
        
    }

}
