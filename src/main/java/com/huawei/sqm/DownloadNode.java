package com.huawei.sqm;

/**
 * The downloaded size (buffer) at a time, to compute download speeds from.
 */
public class DownloadNode {
    public long buffer;
    public long time;

    public DownloadNode(long buffer, long time) {
        this.buffer = buffer;
        this.time = time;
    }
}
