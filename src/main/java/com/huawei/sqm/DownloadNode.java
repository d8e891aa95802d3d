package com.huawei.sqm;

/**
 * One download record of the quality report.
 */
public class DownloadNode {
}
