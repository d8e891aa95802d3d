/*
 * Supplies the push server address from the session's custom configuration as the base URL for
 * requests, and offers no HTTPS base address.
 */
package com.huawei.ott.model.http;

public class PushClient extends BaseClient
{
    public PushClient(SessionService sessionService)
    {
        super(sessionService);
    }

    @Override
    protected String baseUrl()
    {
        return sessionService.getSession().getCustomConfig().getNetrixPushServerUrl();
    }

    @Override
    protected String baseHttpsUrl()
    {
        return null;
    }
}
