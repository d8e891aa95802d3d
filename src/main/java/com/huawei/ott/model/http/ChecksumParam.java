/*
 * Holds two lists of parameter names, one for the request and one for the response.
 */
package com.huawei.ott.model.http;

import java.util.List;

/**
 * The request and response parameter names an interface's anti-tamper checksum covers.
 */
public class ChecksumParam {

    /**
     * Either list stays null until set.
     */
    private List<String> requestParameters;

    private List<String> responseParameters;

    public List<String> getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(List<String> requestParameters) {
        this.requestParameters = requestParameters;
    }

    public List<String> getResponseParameters() {
        return responseParameters;
    }

    public void setResponseParameters(List<String> responseParameters) {
        this.responseParameters = responseParameters;
    }
}
