package com.huawei.ott.controller.errorcode;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Filter node information for the error code.
 */
@Root(name = "FilterNode", strict = false)
public class FilterNode {

    /**
     * Member type information.
     */
    @Element(name = "Type", required = false)
    private String memType;

    /**
     * The error code's message, may be a polymorphic message.
     */
    @Element(name = "Message", required = false)
    private String message;

    /**
     * The list that need to match the filter.
     */
    @ElementList(name = "CodeList", required = false)
    private List<Long> codeList = new ArrayList<Long>();

    /**
     * Get mem type.
     * 
     * @return the memType
     */
    public String getMemType() {
        return memType;
    }

    /**
     * Set mem type.
     * 
     * @param memType the memType to set
     */
    public void setMemType(String memType) {
        this.memType = memType;
    }

    /**
     * Get message.
     * 
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Set message.
     * 
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Get code list.
     * 
     * @return the codeList
     */
    public List<Long> getCodeList() {
        // Returns the live list rather than a copy, so changes made through it change what
        // contains() matches.
        return codeList;
    }

    /**
     * Set code list.
     * 
     * @param codeList the codeList to set
     */
    public void setCodeList(List<Long> codeList) {
        // The list is stored as given; contains() iterates it, so it expects a non-null list.
        this.codeList = codeList;
    }

    /**
     * Judge current codeList contains the id or not.
     * 
     * @param value the id to check
     * @return true if contained
     */
    public boolean contains(long value) {
        // Linear scan with exact value match. Each Long is unboxed, so a null element throws
        // NullPointerException; an empty list gives false.
        for (long temp : codeList) {
            if (value == temp) {
                return true;
            }
        }

        return false;
    }
}
