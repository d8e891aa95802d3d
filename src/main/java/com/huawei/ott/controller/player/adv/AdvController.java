/*
 * Fetches ad data and reports ad events to the ad server as JSON HTTP POSTs. Each request runs as
 * a BaseAsyncTask, and results go to the AdvCallbackInterface given at construction. getAdv
 * serializes the request with Gson, posts it to the configured ad server URL plus /GetAdv, parses
 * the reply into GetAdvResp and calls back with success or error. advReport posts to the report
 * URL and only logs the HTTP status. Both use makeRequest, which builds a new client for each call
 * and returns null on any failure.
 */
package com.huawei.ott.controller.player.adv;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.model.adv.request.AdvReportReq;
import com.huawei.ott.model.adv.request.GetAdvReq;
import com.huawei.ott.model.adv.response.GetAdvResp;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class AdvController extends BaseController implements
        AdvControllerInterface {
    private static final String TAG = "AdvController";
    /**
     * HTTP status that advReport logs as plain success; it is compared against the unboxed Integer
     * that call returns.
     */
    private final int SUCCESS = 200;
    /**
     * Both URLs are read from the session config once, when the controller is built, so later
     * config changes don't reach this instance.
     */
    private String advServerUrl = SessionService.getInstance().getConfig()
            .getAdServerUrl();
    private String advServerReportUrl = SessionService.getInstance()
            .getConfig().getAdServerReportUrl();
    /**
     * Static, so each constructor call replaces the single instance shared by every controller.
     */
    private static Gson gson;

    private Context context = null;
    private AdvCallbackInterface callbackInterface = null;

    public AdvController(Context context, AdvCallbackInterface callback) {
        super();
        this.context = context;
        this.callbackInterface = callback;
        this.gson = new Gson();
    }

    /**
     * Returns the id from registeTask; the ad data itself arrives later through callbackInterface.
     */
    public int getAdv(final GetAdvReq getAdvReq) {
        @SuppressWarnings("rawtypes")
        BaseAsyncTask<GetAdvResp> task = new BaseAsyncTask<GetAdvResp>(context) {

            @Override
            protected void handleOnException(Exception e) {
                // Exceptions escaping call end here as a plain onGetAdvError, with no detail
                // passed to the caller.
                onGetAdvError(e);
            }

            @Override
            public GetAdvResp call() throws IOException {
                HttpResponse httpresponse = null;
                try {
                    // makeRequest catches its own exceptions and returns null, so failures
                    // normally show up as a null response below.
                    httpresponse = makeRequest(advServerUrl + "/GetAdv",
                            gson.toJson(getAdvReq));
                } catch (Exception e) {
                    e.printStackTrace();
                    onGetAdvError(e);
                }
                String jsonStr = null;
                if (httpresponse == null) {
                    return null;
                } else {
                    // makeRequest buffered the entity, so it can still be read after the client
                    // was shut down; this read may throw the IOException that call declares.
                    jsonStr = EntityUtils.toString(httpresponse.getEntity());
                    GetAdvResp getAdvResp = gson.fromJson(jsonStr,
                            GetAdvResp.class);
                    return getAdvResp;
                }
            }

            @Override
            protected void onSuccess(GetAdvResp getAdvResp) {
                // Success needs a parsed response whose result code equals the literal exactly; a
                // null response, an empty code or any other code goes to onGetAdvError.
                if (getAdvResp == null
                        || TextUtils.isEmpty(getAdvResp.getResultCode())
                        || !getAdvResp.getResultCode().equals("000000")) {
                    DebugLog.debug(TAG, "getAdv error");
                    callbackInterface.onGetAdvError();
                    return;
                }
                DebugLog.debug(TAG, "getAdv success");
                callbackInterface.onGetAdvSuccess(getAdvResp);
            }
        };
        task.execute();
        return registeTask(task);
    }

    private void onGetAdvError(Exception e) {
        DebugLog.printException(TAG, e);
        callbackInterface.onGetAdvError();
    }

    /**
     * The caller gets only a task id; the outcome is logged and never passed to callbackInterface.
     */
    public int advReport(final AdvReportReq advReportReq) {
        @SuppressWarnings("rawtypes")
        BaseAsyncTask<Integer> task = new BaseAsyncTask<Integer>(context) {

            @Override
            public Integer call() throws IOException {
                HttpResponse httpresponse = null;
                try {
                    httpresponse = makeRequest(advServerReportUrl
                            + "/AdvReport", gson.toJson(advReportReq));
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.debug(TAG, "advReport error");
                }
                // -1 means there was no response, for example when makeRequest returned null;
                // otherwise the raw status is returned, e.g. 200 or 500.
                if (httpresponse == null || httpresponse.getStatusLine() == null) {
                    return -1;
                } else {
                    return httpresponse.getStatusLine().getStatusCode();
                }
            }

            @Override
            protected void onSuccess(Integer retcodeInteger) {
                // Only 200 takes this branch; any other value, including -1, is logged together
                // with its code.
                if (retcodeInteger == SUCCESS) {
                    DebugLog.debug(TAG, "advReport success");
                    return;
                } else {
                    DebugLog.debug(TAG, "advReport success retcode: "
                            + retcodeInteger);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug(TAG, "advReport error");
            }
        };
        task.execute();
        return registeTask(task);
    }

    /**
     * Posts entity as a UTF-8 JSON body to url and returns the response, or null if building,
     * sending or buffering fails.
     */
    public static HttpResponse makeRequest(String url, String entity) {
        HttpResponse httpresponse = null;
        try {
            HttpPost httppost = new HttpPost(url);
            httppost.setEntity(new StringEntity(entity, "UTF-8"));
            httppost.setHeader("Accept", "application/json");
            httppost.setHeader("Content-type", "application/json");
            HttpParams httpParameters = new BasicHttpParams();
            // Values are in milliseconds: 1 s to connect and 3 s waiting for data; a timeout
            // throws and ends as a null return.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 1000);
            HttpConnectionParams.setSoTimeout(httpParameters, 3000);
            DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);

            try {
                httpresponse = httpclient.execute(httppost);
                if (httpresponse.getEntity() != null) {
                    // Buffering copies the body into memory so callers can read it after the
                    // connection manager is shut down in the finally block.
                    httpresponse.setEntity(new BufferedHttpEntity(httpresponse.getEntity()));
                }
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
            httpresponse = null;
        }
        return httpresponse;
    }

}
