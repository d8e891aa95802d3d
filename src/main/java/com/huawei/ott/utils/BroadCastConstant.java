/*
 * Holds the string names of the session-timeout, EPG-server-crash and subscribe-success
 * broadcasts. The private constructor prevents instances.
 */
package com.huawei.ott.utils;

public class BroadCastConstant {

    public static final String SESSION_TIME_OUT = "com.turkcell.tv.session.timeout";
    public static final String EPG_SERVER_CRASH = "com.turkcell.tv.epg.crash";
    public static final String SUBSCRIBE_SUCCESS = "com.huawei.ott.subscribeSuccess";

    private BroadCastConstant() {
    }

}
