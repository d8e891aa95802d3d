/*
 * Lists two socket message kinds, each carrying the string tag that getType returns.
 */
package com.cylara.live.domain.model;

import org.jetbrains.annotations.NotNull;

public enum SocketType {
    MESSAGE("message"),
    GAMIFICATION("game");

    @NotNull
    private final String type;

    SocketType(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
