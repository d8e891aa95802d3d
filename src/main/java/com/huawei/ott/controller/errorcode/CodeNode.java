/*
 * Binds one ErrorCodeMapping XML element to an action type, an optional interface id, error code
 * text and a message code. ActionType and MessageCode are required, and the other two may be
 * absent.
 */
package com.huawei.ott.controller.errorcode;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ErrorCodeMapping", strict = false)
public class CodeNode {

    @Element(name = "ActionType", required = true)
    int actionType;

    @Element(name = "InterfaceID", required = false)
    String interfaceId;

    @Element(name = "ErrorCode", required = false)
    String code;

    @Element(name = "MessageCode", required = true)
    int messageCode;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    /**
     * The text is parsed on each call: only a lower-case 0x prefix means hexadecimal, so 0x1F
     * gives 31, and anything else is decimal, so 31 gives 31. Non-numeric text throws
     * NumberFormatException.
     */
    public long getCode() {
        long codeLong;
        if (code.startsWith("0x")) {
            codeLong = Long.parseLong(code.substring(2), 16);
        } else {
            codeLong = Long.parseLong(code, 10);
        }
        return codeLong;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }
}
