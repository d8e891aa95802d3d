package com.huawei.playerinterface;

/**
 * The playback proxy of the player SDK (native; Robolectric's instrumentedPackages stands in for it).
 */
public class PlayerProxy {
}
