/*
 * Maps a Simple XML Root element to the CodeNode entries in its CodeList element; strict=false
 * ignores unknown elements, and a missing CodeList leaves codeList null.
 */
package com.huawei.ott.controller.errorcode;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Root", strict = false)
public class CodeLists {

    @ElementList(name = "CodeList", required = false)
    List<CodeNode> codeList;

    public List<CodeNode> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<CodeNode> codeList) {
        this.codeList = codeList;
    }
}
