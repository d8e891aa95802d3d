/*
 * Singleton holding the live codes for start, pause, resume and end of play and record. Several
 * values coincide: startPlay, resumePlay and endPlay are all 1, and pauseRecord, resumeRecord and
 * endRecord... no, pauseRecord and resumeRecord are both 2. So a code alone cannot tell these
 * events apart.
 */
package com.cylara.player.domain.playRecord;

import org.jetbrains.annotations.NotNull;

public final class PlayRecordLive extends PlayRecord {

    @NotNull
    public static final PlayRecordLive INSTANCE = new PlayRecordLive();
    public static final int endPlay = 1;
    public static final int endRecord = 1;
    public static final int pausePlay = 2;
    public static final int pauseRecord = 2;
    public static final int resumePlay = 1;
    public static final int resumeRecord = 2;
    public static final int startPlay = 1;
    public static final int startRecord = 0;

    private PlayRecordLive() {
        super();
    }
}
