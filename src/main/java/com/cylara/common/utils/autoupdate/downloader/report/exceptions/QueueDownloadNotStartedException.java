/*
 * Unchecked exception built on IllegalStateException; its only constructor supplies a fixed
 * message saying the queue download has not started.
 */
package com.cylara.common.utils.autoupdate.downloader.report.exceptions;

public class QueueDownloadNotStartedException extends IllegalStateException {
    public QueueDownloadNotStartedException() {
        super("Queue Download not started yet");
    }
}
