package app.player.subtitle;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

@Deprecated
public final class SubtitleCues implements Subtitle {

    /**
     * cues[i] pairs with cueTimesUs[i], so cues must be at least as long as cueTimesUs.
     */
    public final Cue[] cues;
    public final long[] cueTimesUs;

    /**
     * Both arrays are stored by reference, so later changes by the caller show through here.
     */
    public SubtitleCues(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    // Index of the next cue time after timeUs, or -1 when there is none.
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
        return index < cueTimesUs.length ? index : -1;
    }

    // The cue active at timeUs, or an empty list.
    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Util.binarySearchFloor(cueTimesUs, timeUs, true, false);
        // A cue that is the very object Cue.EMPTY counts as no cue and yields an empty list.
        if (index != -1 && cues[index] != Cue.EMPTY) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

    // Time of the cue at the given index.
    @Override
    public long getEventTime(int index) {
        // Valid indices run from 0 to cueTimesUs.length - 1.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < cueTimesUs.length);
        return cueTimesUs[index];
    }

    // Number of cue times.
    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }
}
