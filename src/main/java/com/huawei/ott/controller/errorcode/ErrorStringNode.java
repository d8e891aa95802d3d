/*
 * Carries one error result. MessageCode, Description and Suggestion are bound from an
 * ErrorMsgMapping XML element, while errorCode, the query fields and actionType are set only
 * through setters. ErrorCode creates a new node for each lookup and sets only errorCode and the
 * message, so stringCode stays 0.
 */
package com.huawei.ott.controller.errorcode;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = true makes the parser reject unknown elements inside ErrorMsgMapping, unlike the other
 * mapping classes here.
 */
@Root(name = "ErrorMsgMapping", strict = true)
public class ErrorStringNode {

    @Element(name = "MessageCode", required = true)
    private int stringCode;

    @Element(name = "Description", required = false)
    private String errorMessage;

    @Element(name = "Suggestion", required = false)
    private String suggestion;

    /**
     * Fields without annotations are not bound from XML.
     */
    private long errorCode;

    /**
     * Both query fields are boxed Long, so they stay null until set, whereas errorCode defaults to
     * 0.
     */
    private Long queryErrorCode;

    private Long queryErrorFailed;

    private int actionType = 0;

    public Long getQueryErrorCode() {
        return queryErrorCode;
    }

    public void setQueryErrorCode(Long queryErrorCode) {
        this.queryErrorCode = queryErrorCode;
    }

    public Long getQueryErrorFailed() {
        return queryErrorFailed;
    }

    public void setQueryErrorFailed(Long queryErrorFailed) {
        this.queryErrorFailed = queryErrorFailed;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getStringCode() {
        return stringCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String title) {
        this.errorMessage = title;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long code) {
        this.errorCode = code;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String content) {
        this.suggestion = content;
    }

}
