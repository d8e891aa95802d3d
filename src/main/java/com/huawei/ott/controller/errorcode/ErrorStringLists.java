/*
 * Maps a Simple XML Root element to the ErrorStringNode entries in its NodeList element; unknown
 * elements are ignored, and a missing NodeList leaves nodeList null.
 */
package com.huawei.ott.controller.errorcode;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Root", strict = false)
public class ErrorStringLists {

    @ElementList(name = "NodeList", required = false)
    List<ErrorStringNode> nodeList;

    public List<ErrorStringNode> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<ErrorStringNode> nodeList) {
        this.nodeList = nodeList;
    }
}
