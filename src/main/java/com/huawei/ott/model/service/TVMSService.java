/*
 * Fetches message tasks through the session-bound TVMS client as GetMsgTaskResponse objects, and
 * separately downloads a plain notification body over a raw URLConnection as text.
 */
package com.huawei.ott.model.service;

import com.huawei.ott.model.http.BaseClient;
import com.huawei.ott.model.http.HttpMethod;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.http.TVMSClient;
import com.huawei.ott.model.http.Wraper;
import com.huawei.ott.model.mem.response.GetMsgTaskResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class TVMSService {


    public GetMsgTaskResponse call(String url) {
        BaseClient client = getClient();
        // The same url serves as both target and path; send returns the reply as a
        // GetMsgTaskResponse.
        Wraper.Builder<Void, GetMsgTaskResponse> builder = new Wraper.Builder<Void, GetMsgTaskResponse>(
                GetMsgTaskResponse.class, url);

        builder.setMethod(HttpMethod.GET);
        builder.setResponseFormat(0);
        builder.setPath(url);

        return client.send(builder.create());
    }


    public String getSimpleNotificationContent(String url) throws Exception {

        StringBuilder strNotification = new StringBuilder();

        URL urlNotification = new URL(url);

        URLConnection connection = urlNotification.openConnection();

        // The reader uses the platform default charset; if opening the stream throws, the
        // exception goes straight to the caller.
        BufferedReader readerNotification = new BufferedReader(
                new InputStreamReader(connection.getInputStream()));

        String strValue = "";
        try {
            while ((strValue = readerNotification.readLine()) != null) {
                // Every line, the last included, gets "\n", so CRLF bodies come back with LF
                // endings and a non-empty result ends in a newline; an empty body yields "".
                strNotification.append(strValue + "\n");
            }
        } finally {
            readerNotification.close();
        }


        return strNotification.toString();
    }


    /**
     * Makes a new TVMSClient on each call, sharing the SessionService singleton; being protected,
     * a subclass can supply another client.
     */
    protected BaseClient getClient() {
        return new TVMSClient(SessionService.getInstance());
    }
}
