/*
 * Supplies BaseClient with a SessionService, an empty plain base URL and no HTTPS base URL.
 */
package com.huawei.ott.model.http;

public class TVMSClient extends BaseClient {

    public TVMSClient(SessionService sessionService){
       super(sessionService);
    }

    @Override
    protected String baseUrl() {
        return "";
    }

    @Override
    protected String baseHttpsUrl() {
        return null;
    }
}
