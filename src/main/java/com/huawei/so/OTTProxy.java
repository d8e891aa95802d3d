package com.huawei.so;

/**
 * The OTT proxy of the player SDK (native; Robolectric's instrumentedPackages stands in for it).
 */
public class OTTProxy {
}
