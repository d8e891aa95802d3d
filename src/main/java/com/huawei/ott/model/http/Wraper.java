/*
 * Describes one outgoing request: its path, HTTP method, payload and payload format, expected
 * response format and class, query parameters and a message. These are assembled through the
 * nested Builder, whose create() copies every builder field into a new instance. Each instance
 * takes an ID from IntSequence when it is constructed, keyed by its runtime class's simple name.
 * The is... methods classify a request by substring checks on its path, and toString renders a
 * multi-line summary for logging.
 */
package com.huawei.ott.model.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Wraper<P, R> {

    /**
     * Meta information to tell which response to expect: an XML response.
     *
     * @see Builder#setResponseFormat(int)
     */
    @SuppressWarnings("WeakerAccess")
    public static final int RESPONSE_XML = 0;

    /**
     * Meta information to tell which response to expect. It can be anything
     * other than XML.
     *
     * @see Builder#setResponseFormat(int)
     */
    @SuppressWarnings("WeakerAccess")
    public static final int RESPONSE_OTHER = 2;

    /**
     * Platform line separator, so toString breaks lines the local way.
     */
    private static final String NEW_LINE = System
            .getProperty("line.separator");

    /**
     * Assigned once in the constructor, so each create() call asks IntSequence for a new value.
     */
    private final String msgID;
    private String path;
    private HttpMethod method;
    private P payload;
    private int payloadFormat;
    private int responseFormat;
    private Class<R> responseClass;
    /**
     * Holds the same list object the builder held, so params added to the builder after create()
     * also show up here.
     */
    private List<NameValuePair> params;
    private String message;

    public Wraper() {
        msgID = IntSequence.getInstance().generateSequence(this.getClass().getSimpleName());
    }

    public String getMsgID() {
        return msgID;
    }

    public String getPath() {
        return path;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public P getPayload() {
        return payload;
    }

    public int getPayloadFormat() {
        return payloadFormat;
    }

    public int getResponseFormat() {
        return responseFormat;
    }

    public Class<R> getResponseClass() {
        return responseClass;
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is a substring test, not equality. A path built as new Builder(cls, "Login") is
     * "/EPG/XML/Login", which contains "/XML/Login" and returns true; whatever comes before "/XML"
     * does not matter. Like the checks below, it needs a non-null path.
     */
    public boolean isLogin() {
        return path.contains("/XML/Login");
    }

    public boolean isLogout() {
        return path.contains("/XML/Logout");
    }

    public boolean isAuthenticate() {
        return path.contains("/XML/Authenticate");
    }

    public boolean isGetGuestInfo(){
        return path.contains("/XML/GetGuestInfo");
    }

    public boolean isVivacomSSOAuth() {
        return path.contains("/XML/VivacomSSOAuth");
    }

    public boolean isSendEmail() {
        return path.contains("/XML/SendEmail");
    }

    public boolean isGetCustomizeConfig() {
        return path.contains("/XML/GetCustomizeConfig");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("msgId : ").append(getMsgID()).append(NEW_LINE);
        sb.append(" path: '").append(path).append("'").append(NEW_LINE);
        sb.append(" method: '").append(getMethod()).append("'").append(NEW_LINE);
        sb.append(" response format: '").append(getResponseFormat()).append("'").append(NEW_LINE);
        sb.append(" request class: '").append(getClass()).append("'");
        sb.append(" response class: '").append(getResponseClass()).append("'").append(NEW_LINE);

        return sb.toString();
    }

    /**
     * Defaults are POST, XML for both payload and response format, no payload, an empty parameter
     * list and no message; only the response class must be given.
     */
    public static class Builder<P, R> {
        private String path;
        private HttpMethod method = HttpMethod.POST;
        private P payload = null;
        private int payloadFormat = RESPONSE_XML;
        private int responseFormat = RESPONSE_XML;
        private final Class<R> responseClass;
        private List<NameValuePair> params = new ArrayList<>();
        private String message = null;

        /**
         * Leaves the path empty, so every is... check on the built request returns false until
         * setPath is called.
         */
        public Builder(Class<R> responseClass) {
            this.responseClass = responseClass;
            path = "";
        }

        /**
         * Prefixes the given segment, so "GetGuestInfo" becomes "/EPG/XML/GetGuestInfo"; a later
         * setPath replaces the whole path without adding the prefix.
         */
        public Builder(Class<R> responseClass, String path) {
            this.responseClass = responseClass;
            this.path = "/EPG/XML/" + path;
        }

        public Builder<P, R> setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder<P, R> setPayload(P payload) {
            this.payload = payload;
            return this;
        }

        public Builder<P, R> setPayloadFormat(int payloadFormat) {
            this.payloadFormat = payloadFormat;
            return this;
        }

        public Builder<P, R> setResponseFormat(int responseFormat) {
            this.responseFormat = responseFormat;
            return this;
        }

        /**
         * Replaces the default list, and later addParam calls append to the caller's list itself.
         */
        public Builder<P, R> setParams(List<NameValuePair> params) {
            this.params = params;
            return this;
        }

        public Builder<P, R> addParam(String key, Object value) {
            // Concatenation turns the value into text, so a null value is stored as "null" and
            // numbers use their toString form.
            params.add(new BasicNameValuePair(key, value + ""));
            return this;
        }

        public Builder<P, R> addMessage(String msg) {
            this.message = msg;
            return this;
        }

        public Builder<P, R> setPath(String url) {
            this.path = url;
            return this;
        }

        /**
         * Each call builds a new Wraper with a new msgID but hands over the same payload and
         * parameter-list references.
         */
        public Wraper<P, R> create() {
            Wraper<P, R> request = new Wraper<>();
            request.path = path;
            request.method = method;
            request.payload = payload;
            request.payloadFormat = payloadFormat;
            request.responseFormat = responseFormat;
            request.responseClass = responseClass;
            request.params = params;
            request.message = message;
            return request;
        }
    }
}
