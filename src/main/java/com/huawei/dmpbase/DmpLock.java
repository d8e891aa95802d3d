package com.huawei.dmpbase;

/** A lock object the player synchronizes on. */
public class DmpLock {
}
