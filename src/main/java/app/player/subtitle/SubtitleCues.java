package app.player.subtitle;

import c4.Cue;
import c4.Subtitle;

import java.util.Collections;
import java.util.List;

import s4.H0_2;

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
    public int a(long timeUs) {
        int index = H0_2.j(cueTimesUs, timeUs, false, false);
        return index < cueTimesUs.length ? index : -1;
    }

    // The cue active at timeUs, or an empty list.
    @Override
    public List<Cue> b(long timeUs) {
        int index = H0_2.n(cueTimesUs, timeUs, true, false);
        // A cue that is the very object Cue.r counts as no cue and yields an empty list.
        if (index != -1 && cues[index] != Cue.r) {
            return Collections.singletonList(cues[index]);
        }
        return Collections.emptyList();
    }

    // Time of the cue at the given index.
    @Override
    public long c(int index) {
        // Valid indices run from 0 to cueTimesUs.length - 1.
        s4.a_2.a(index >= 0);
        s4.a_2.a(index < cueTimesUs.length);
        return cueTimesUs[index];
    }

    // Number of cue times.
    @Override
    public int d() {
        return cueTimesUs.length;
    }
}
