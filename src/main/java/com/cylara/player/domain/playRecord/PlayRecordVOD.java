/*
 * Singleton with the VOD play and record codes. Play uses 3 at both start and end; record uses 4
 * then 5, the same record pair as catch-up.
 */
package com.cylara.player.domain.playRecord;

import org.jetbrains.annotations.NotNull;

public final class PlayRecordVOD extends PlayRecord {
    @NotNull
    public static final PlayRecordVOD INSTANCE = new PlayRecordVOD();
    public static final int endPlay = 3;
    public static final int endRecord = 5;
    public static final int startPlay = 3;
    public static final int startRecord = 4;

    private PlayRecordVOD() {
        super();
    }
}
