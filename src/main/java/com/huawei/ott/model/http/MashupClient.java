/*
 * Supplies a BaseClient whose plain and HTTPS base URLs are both empty strings, handing the
 * session service straight to the superclass.
 */
package com.huawei.ott.model.http;

public class MashupClient extends BaseClient
{
    /**
     * constructor with the session service
     */
    public MashupClient(final SessionService sessionService)
    {
        super(sessionService);
    }

    @Override
    protected String baseUrl()
    {
        return "";
    }

    @Override
    protected String baseHttpsUrl()
    {
        return "";
    }

}
