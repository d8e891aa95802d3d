package com.huawei.dmpbase;

/**
 * A lock that can be waited on until another thread releases it.
 */
public class DmpLock {
}
