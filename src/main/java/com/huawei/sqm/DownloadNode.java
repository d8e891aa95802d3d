package com.huawei.sqm;

/** Downloaded byte count at a moment, for working out the download speed since then. */
class DownloadNode {
    long buffer;
    long time;

    DownloadNode(long buffer, long time) {
        this.buffer = buffer;
        this.time = time;
    }
}
