/*
 * Classifies the session user from two process-ability fields: status "AC" with contract type "P"
 * is prepaid, and status "AC" with contract type "N" is postpaid. A null or empty field, or any
 * other combination, makes both checks false, so a user can be neither.
 */
package com.huawei.phone.mqm.utils;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.StringUtils;

public class RegisterUtils
{
    /*prepaid user : AC-P*/
    public static boolean isPrepaidUser()
    {
        String status = SessionService.getInstance().getSession().getProcessAbilityServiceStatus();

        String contractType = SessionService.getInstance().getSession().getProcessAbilityContractType();

        if(StringUtils.isNotNullOrEmpty(status) && StringUtils.isNotNullOrEmpty(contractType) && status.equals("AC") && contractType.equals("P"))
        {
            return true;
        }
        return false;
    }

    public static boolean isPostPaidUser()
    {
        String status = SessionService.getInstance().getSession().getProcessAbilityServiceStatus();

        String contractType = SessionService.getInstance().getSession().getProcessAbilityContractType();

        if(StringUtils.isNotNullOrEmpty(status) && StringUtils.isNotNullOrEmpty(contractType) && !contractType.isEmpty() && status.equals("AC") && contractType.equals("N"))
        {
            return true;
        }
        return false;
    }
}
