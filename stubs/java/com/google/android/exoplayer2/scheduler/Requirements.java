// Stand-in for the media library's Requirements (not served): the conditions downloads wait for.
package com.google.android.exoplayer2.scheduler;

public final class Requirements {
    public final int requirements;

    public Requirements(int requirements) {
        this.requirements = requirements;
    }
}
