/*
 * Models the JSON answer to an ad request: a result code and description, a count, a session id, a
 * check interval and the list of AdvItem entries, each bound to its key by @SerializedName for
 * Gson. The nested constants are String codes of the same type as resultCode, so they match it
 * with equals. Fields keep their initial values when a key is missing: numbers 0 and the list
 * null.
 */
package com.huawei.ott.model.adv.response;

import com.google.gson.annotations.SerializedName;
import com.huawei.ott.model.adv.node.AdvItem;

import java.io.Serializable;
import java.util.List;

public class GetAdvResp implements Serializable {

    /**
     * Codes are six-digit strings; keeping them as String preserves leading zeros such as those in
     * SUCCESS, which a numeric type would drop.
     */
    public interface GetAdvRespResultCodes {

        /**
         * //获取广告成功
         */
        String SUCCESS = "000000";
        /**
         * //json参数错误
         */
        String JSON_PARAMETER_ERROR = "000002";
        /**
         * //json参数打包拆包错误
         */
        String JSON_PARSE_ERROR = "000003";
        /**
         * 未找到适合的广告（广告位没有具体广告）
         */
        String NOT_FIND_SUITABLE_AD = "100000";
        /**
         * 广告位没有定义
         */
        String AD_SLOT_NOT_DEFINED = "100001";
        /**
         * //必要字段缺失
         */
        String MISSING_KEY_FIELD = "100002";
        /**
         * 用户状态不可用
         */
        String USER_NOT_AVAILABLE = "100004";
        /**
         * 其它错误
         */
        String OTHER_ERROR = "999999";
    }

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultDesc")
    private String resultDesc;

    /**
     * resultCount is parsed on its own and is never checked against advItems.size(), so the two
     * can disagree.
     */
    @SerializedName("resultCount")
    private long resultCount;

    @SerializedName("sessionId")
    private String sessionId;

    /**
     * Stays 0 when the key is missing from the response.
     */
    @SerializedName("checkInterval")
    private long checkInterval;

    /**
     * The JSON key is the singular advItem, while the field is a list. When the key is absent the
     * list stays null rather than empty, so callers must null-check before iterating.
     */
    @SerializedName("advItem")
    private List<AdvItem> advItems;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public long getResultCount() {
        return resultCount;
    }

    public void setResultCount(long resultCount) {
        this.resultCount = resultCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getCheckInterval() {
        return checkInterval;
    }

    public void setCheckInterval(long checkInterval) {
        this.checkInterval = checkInterval;
    }

    public List<AdvItem> getAdvItems() {
        return advItems;
    }

    public void setAdvItems(List<AdvItem> advItems) {
        this.advItems = advItems;
    }

    @Override
    public String toString() {
        return "GetAdvResp{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", resultCount=" + resultCount +
                ", sessionId='" + sessionId + '\'' +
                ", checkInterval=" + checkInterval +
                ", advItems=" + advItems +
                '}';
    }
}
