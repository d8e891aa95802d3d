/*
 * Turns an interface id and a numeric result code into an ErrorStringNode with a localized
 * message. It loads an English table and a local table from raw XML once, each grouping
 * RegularNode entries by id. A lookup first asks ErrorCommon whether the code is filtered for that
 * interface, then searches by code for a node covering the interface, then falls back to the entry
 * with id 999999999. Every call_number in the result is replaced by the configured number.
 */
package com.huawei.ott.controller.errorcode;

import com.example.ottcontroller.R;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.mem.node.LanguageType;
import com.huawei.ott.model.mem.response.BaseErrorResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ErrorCode {
    private static final String TAG = "errorCode";

    private static ErrorCode gInstance = null;

    /**
     * English table, used whenever the saved language is not fa.
     */
    private Map<Long, List<RegularNode>> defaultMemNodeMap = null;

    /**
     * Local table, used only when the saved language is fa.
     */
    private Map<Long, List<RegularNode>> localMemNodeMap = null;

    private ErrorCode() {
        defaultMemNodeMap = readRegularMap(R.raw.error_node_default);
        localMemNodeMap = readRegularMap(R.raw.error_node_local);
    }

    /**
     * Builds the instance lazily, so both raw resources are parsed during the first lookup, under
     * the class lock.
     */
    private static synchronized ErrorCode getInstance() {
        if (null == gInstance) {
            gInstance = new ErrorCode();
        }
        return gInstance;
    }

    public static synchronized ErrorStringNode findError(BaseErrorResponse response) {
        return findError(response.getMemType(), response.getRetCode());
    }

    public static synchronized ErrorStringNode findError(String interfaceId, long code) {
        ErrorCode errorCode = getInstance();
        return errorCode.getStringMem(interfaceId, code);
    }

    public static synchronized ErrorStringNode findHttpError(String errorStr) {
        ErrorCode errorCode = getInstance();
        // Drops the first character and decodes the rest with Long.decode, so E404 gives 404,
        // E0x1F gives 31 and a leading zero means octal (E010 gives 8); HTTP serves as the
        // interface id.
        return errorCode.getStringMem("HTTP", Long.decode(errorStr.substring(1)));
    }

    private LanguageType getLanguageType() {
        LanguageType curLanguage;

        String localeSavedLan = SettingLanguageUtil.getLanguage();

        if (localeSavedLan.equals("fa")) {
            curLanguage = LanguageType.LOCALE;
        } else {
            curLanguage = LanguageType.ENGLISH;
        }

        DebugLog.debug("error code language:", "language:" + localeSavedLan);
        return curLanguage;
    }

    private ErrorStringNode getStringMem(String interfaceId, long codeInt) {
        ErrorStringNode ret;
        if (getLanguageType().equals(LanguageType.ENGLISH)) {
            ret = getRegularInLanguage(defaultMemNodeMap, interfaceId, codeInt);
        } else {
            ret  = getRegularInLanguage(localMemNodeMap, interfaceId, codeInt);
        }

        String phoneNumber = CallNumberUtil.getCallNum();
        // call_number contains no regex metacharacters, so replaceAll matches it literally. Each
        // lookup builds a fresh node, so this edit touches no shared state.
        String msg = ret.getErrorMessage().replaceAll("call_number", phoneNumber);
        ret.setErrorMessage(msg);

        return ret;

    }

    public static String getCallNumberStr(String msg) {
       String returnMsg = msg;
       String phoneNumber = CallNumberUtil.getCallNum();
       // This method uses replace, which matches and inserts literally, unlike the replaceAll in
       // getStringMem.
       return returnMsg.replace("call_number", phoneNumber);
    }

    @SuppressWarnings("boxing")
    private void setDefaultMsg(Map<Long, List<RegularNode>> stringMap, ErrorStringNode node) {
        // The table entry with id 999999999 supplies the fallback text, read under the key
        // default; if no such entry exists, the node's message stays unset.
        long errorcode = 999999999L;
        List<RegularNode> regularNodes = stringMap.get(errorcode);
        if (regularNodes != null && !regularNodes.isEmpty()) {
            node.setErrorMessage(regularNodes.get(0).getPureMessage("default"));
        }
    }

    @SuppressWarnings("boxing")
    private ErrorStringNode getRegularInLanguage(Map<Long, List<RegularNode>> stringMap,
            String interfaceId, long codeLong) {
        ErrorStringNode ret = new ErrorStringNode();

        DebugLog.debug(TAG, "interface:" + interfaceId + " errorCode:" + codeLong);

        ret.setErrorCode(codeLong);

        // A filtered code skips the code table, and its message depends only on the interface, so
        // all filtered codes of one interface share it; with no filter message, the fallback is
        // used.
        if (ErrorCommon.needQueryFromFilter(interfaceId, codeLong)) {
            String msg = ErrorCommon.getNetworkErrorCodeStringQuery(interfaceId, getLanguageType());
            if (msg != null) {
                ret.setErrorMessage(msg);
            } else {
                setDefaultMsg(stringMap, ret);
            }

            return ret;
        }

        List<RegularNode> regularNodes = stringMap.get(codeLong);
        if (regularNodes != null && !regularNodes.isEmpty()) {
            // Several nodes can share one code, and the first in parse order that covers
            // interfaceId wins.
            for (RegularNode regularNode : regularNodes) {
                if (regularNode.hasMemType(interfaceId)) {
                    ret.setErrorMessage(regularNode.getPureMessage(interfaceId));
                    return ret;
                }
            }
        }

        setDefaultMsg(stringMap, ret);

        return ret;
    }

    private Map<Long, List<RegularNode>> readRegularMap(int resId) {
        Map<Long, List<RegularNode>> stringMap = new HashMap<Long, List<RegularNode>>();
        RegularCodeList list = ErrorCommon.doParseStream(RegularCodeList.class, resId);
        List<RegularNode> nodes;
        if (list != null) {
            for (RegularNode node : list.getCodeList()) {
                // Nodes with the same id are appended to one list in parse order. A failed parse
                // gives an empty map, so no code or fallback entry is ever found.
                if (stringMap.containsKey(node.getId())) {
                    nodes = stringMap.get(node.getId());
                    nodes.add(node);
                } else {
                    nodes = new ArrayList<RegularNode>();
                    nodes.add(node);
                    stringMap.put(node.getId(), nodes);
                }
            }
        }
        return stringMap;
    }

}
