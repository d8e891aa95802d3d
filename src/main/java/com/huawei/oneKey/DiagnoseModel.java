package com.huawei.oneKey;

/**
 * One diagnosis shown by the one-key diagnosis: a log line ("time|level|traceId|detail...") with
 * the texts of its diagnosis entry.
 */
public class DiagnoseModel {

    private final String time;
    private final int logLevel;
    private final String detailInfo;
    private final String detailEnglish;
    private final String solution;
    private final String solutionEnglish;

    public DiagnoseModel(DiagnoseNode node, String[] logFields) {
        time = logFields.length > 0 ? logFields[0] : "";
        int level;
        try {
            level = Integer.parseInt(logFields.length > 1 ? logFields[1].trim() : "");
        } catch (NumberFormatException e) {
            level = -1;
        }
        logLevel = level;
        StringBuilder detail = new StringBuilder();
        for (int i = 3; i < logFields.length; i++) {
            detail.append(i > 3 ? " " : "").append(logFields[i]);
        }
        String extra = detail.length() > 0 ? " (" + detail + ")" : "";
        detailInfo = node.description + extra;
        detailEnglish = node.descriptionEnglish + extra;
        solution = node.solution;
        solutionEnglish = node.solutionEnglish;
    }

    public String getTime() {
        return time;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public String getDetailEnglish() {
        return detailEnglish;
    }

    public String getSolution() {
        return solution;
    }

    public String getSolutionEnglish() {
        return solutionEnglish;
    }

    @Override
    public String toString() {
        return time + " [" + logLevel + "] " + detailEnglish;
    }
}
