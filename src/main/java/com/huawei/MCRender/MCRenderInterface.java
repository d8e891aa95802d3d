package com.huawei.MCRender;

/**
 * The VR renderer of the player SDK (native; Robolectric's instrumentedPackages stands in for it).
 */
public class MCRenderInterface {
}
