// Stand-in for the media library's Scheduler (not served): restarts a download service when requirements are met.
package com.google.android.exoplayer2.scheduler;

public interface Scheduler {
    boolean cancel();
}
