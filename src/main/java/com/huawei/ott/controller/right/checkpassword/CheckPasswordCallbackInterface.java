/*
 * Callbacks for a password check: success, failure with its error node, or an exception identified
 * by task ID.
 */
package com.huawei.ott.controller.right.checkpassword;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface CheckPasswordCallbackInterface
{
    public void onCheckPasswordSuccess();
    
    public void onCheckPasswordFailed(ErrorStringNode errorNode);
    
    public void onException(int taskId);
}
