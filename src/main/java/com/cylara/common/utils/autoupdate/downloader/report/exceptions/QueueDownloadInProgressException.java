/*
 * Checked exception built on IllegalAccessException; its only constructor supplies a fixed message
 * saying a queue download is already in progress.
 */
package com.cylara.common.utils.autoupdate.downloader.report.exceptions;

public class QueueDownloadInProgressException extends IllegalAccessException{
    public QueueDownloadInProgressException() {
        super("queue download is already in progress");
    }
}
