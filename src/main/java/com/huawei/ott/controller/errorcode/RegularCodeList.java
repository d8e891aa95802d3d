package com.huawei.ott.controller.errorcode;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Regular error code information.
 */
@Root(name = "Root", strict = false)
public class RegularCodeList {

    /**
     * Regular error information.
     */
    @ElementList(name = "CodeList", required = false)
    List<RegularNode> codeList;

    /**
     * Get base code list.
     * 
     * @return the codeList
     */
    public List<RegularNode> getCodeList() {
        // May return null: the field has no default value and CodeList is optional, so it stays
        // unset when the element is absent.
        return codeList;
    }

    /**
     * Set code list.
     * 
     * @param codeList the codeList to set
     */
    public void setCodeList(List<RegularNode> codeList) {
        this.codeList = codeList;
    }
}
