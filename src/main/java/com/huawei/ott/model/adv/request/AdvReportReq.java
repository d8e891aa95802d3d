/*
 * JSON body of an ad report: the list of report items, under the key "reportItems".
 */
package com.huawei.ott.model.adv.request;

import com.google.gson.annotations.SerializedName;
import com.huawei.ott.model.adv.node.ReportItem;

import java.util.List;

import java.io.Serializable;

/**
 * Ad display report (JSON, posted by AdvController).
 */
public class AdvReportReq implements Serializable {

    /**
     * Null until set.
     */
    @SerializedName("reportItems")
    private List<ReportItem> reportItems;

    public List<ReportItem> getReportItems() {
        return reportItems;
    }

    public void setReportItems(List<ReportItem> reportItems) {
        this.reportItems = reportItems;
    }

}
