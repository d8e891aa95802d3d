package com.huawei.vr;

/**
 * Reads the device's rotation sensor for VR playback.
 */
public class HeadTracker {
}
