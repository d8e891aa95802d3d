package com.huawei.playerinterface.version;

/**
 * Exposes the player version both as a constant and through getVersion.
 */
public final class PlayerVersion {
    /**
     * As a compile-time constant, this value is copied into calling classes when they compile.
     */
    public static final String PLAYER_VERSION = "20.0.25.14";

    /**
     * Get player version number.
     *
     * @return String version number
     */
    public static String getVersion() {
        return PLAYER_VERSION;
    }
}
