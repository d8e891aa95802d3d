package com.huawei.oneKey;

/**
 * A diagnosis entry (one trace id) read from the diagnosis table.
 */
public class DiagnoseNode {
    public String traceId;
    public int errorCode;
    public String status;
    public String description;
    public String descriptionEnglish;
    public String solution;
    public String solutionEnglish;
}
