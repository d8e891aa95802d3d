package com.huawei.oneKey;

/** One row of the diagnose table: what a trace id means and how to fix it. */
public class DiagnoseNode {
    public String traceId;
    public int errorCode;
    public String description;
    public String descriptionEnglish;
    public String solution;
    public String solutionEnglish;
    public String status;
}
