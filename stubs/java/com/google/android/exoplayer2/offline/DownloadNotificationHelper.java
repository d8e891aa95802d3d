// Stand-in for the media library's DownloadNotificationHelper (not served): builds the progress notification of the downloads.
package com.google.android.exoplayer2.offline;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import java.util.List;

public final class DownloadNotificationHelper {
    private final String channelId;

    public DownloadNotificationHelper(Context context, String channelId) {
        this.channelId = channelId;
    }

    public Notification buildProgressNotification(Context context, int smallIcon, PendingIntent contentIntent, String message, List<Download> downloads, int notMetRequirements) {
        // Averages the percent of every listed download, queued ones too, and is never
        // indeterminate, unlike the library.
        float percent = 0;
        for (Download d : downloads) percent += d.getPercentDownloaded();
        int progress = downloads.isEmpty() ? 0 : (int) (percent / downloads.size());
        return new NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon).setContentIntent(contentIntent)
                .setContentText(message).setProgress(100, progress, false).setOngoing(true).build();
    }
}
