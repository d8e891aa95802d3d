/*
 * Singleton with the TS play and record codes. Play uses 2 at both start and end, while record
 * goes from 0 at start to 1 at end.
 */
package com.cylara.player.domain.playRecord;

import org.jetbrains.annotations.NotNull;

public final class PlayRecordTS extends PlayRecord {
    @NotNull
    public static final PlayRecordTS INSTANCE = new PlayRecordTS();
    public static final int endPlay = 2;
    public static final int endRecord = 1;
    public static final int startPlay = 2;
    public static final int startRecord = 0;

    private PlayRecordTS() {
        super();
    }
}
