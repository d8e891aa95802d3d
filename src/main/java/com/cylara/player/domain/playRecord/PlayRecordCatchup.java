/*
 * Singleton holding the catch-up codes for play and record. The private constructor leaves
 * INSTANCE as the only object. startPlay, endPlay and startRecord are all 4; only endRecord is 5.
 */
package com.cylara.player.domain.playRecord;

import org.jetbrains.annotations.NotNull;

public final class PlayRecordCatchup extends PlayRecord {
    @NotNull
    public static final PlayRecordCatchup INSTANCE = new PlayRecordCatchup();
    public static final int endPlay = 4;
    public static final int endRecord = 5;
    public static final int startPlay = 4;
    public static final int startRecord = 4;

    private PlayRecordCatchup() {
        super();
    }
}
