package com.huawei.oneKey;

/**
 * A diagnosis entry read from the SQM database.
 */
public class DiagnoseNode {
}
