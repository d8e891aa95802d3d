package com.huawei.oneKey;

/**
 * One diagnosis item of the one-key diagnosis.
 */
public class DiagnoseModel {
}
