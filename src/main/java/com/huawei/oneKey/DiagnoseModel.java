package com.huawei.oneKey;

/**
 * One diagnosed log line. The line's fields are split on '|': the time, the log level and the
 * trace id come first.
 */
public class DiagnoseModel {
    private final DiagnoseNode node;
    private final String time;
    private final int logLevel;

    public DiagnoseModel(DiagnoseNode node, String[] fields) {
        this.node = node;
        this.time = fields[0];
        this.logLevel = Integer.parseInt(fields[1].trim());
    }

    public String getTime() {
        return time;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getDetailInfo() {
        return node.description;
    }

    public String getDetailEnglish() {
        return node.descriptionEnglish;
    }

    public String getSolution() {
        return node.solution;
    }

    public String getSolutionEnglish() {
        return node.solutionEnglish;
    }

    @Override
    public String toString() {
        return "DiagnoseModel{time=" + time + ", logLevel=" + logLevel + ", traceId=" + node.traceId
                + ", errorCode=" + node.errorCode + "}";
    }
}
