/*
 * Returns the call number from the session's CustomConfig, or DEFAULT_CALL_NUM when the config is
 * absent or its number is null or empty.
 */
package com.huawei.ott.controller.errorcode;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.CustomConfig;

public class CallNumberUtil {
    private static final String DEFAULT_CALL_NUM = "09000000000";

    private CallNumberUtil() {

    }

    public static String getCallNum() {
        SessionService sessionService = SessionService.getInstance();
        CustomConfig customConfig = sessionService.getSession().getCustomConfig();
        // Null and empty are both treated as missing, so a zero-length number never replaces the
        // default in messages.
        if (customConfig == null || customConfig.getCallNumber() == null
                || customConfig.getCallNumber().isEmpty()) {
            return DEFAULT_CALL_NUM;
        }

        return customConfig.getCallNumber();
    }
}
