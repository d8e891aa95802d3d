// Stand-in for the media library's DownloadService (not served): a service that passes the actions sent to it to its DownloadManager.
package com.google.android.exoplayer2.offline;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import com.google.android.exoplayer2.scheduler.Scheduler;
import java.util.HashMap;
import java.util.List;

public abstract class DownloadService extends Service {
    public static final String ACTION_INIT = "com.google.android.exoplayer.downloadService.action.INIT";
    public static final String ACTION_ADD_DOWNLOAD = "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD";
    public static final String ACTION_REMOVE_DOWNLOAD = "com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD";
    public static final String ACTION_RESUME_DOWNLOADS = "com.google.android.exoplayer.downloadService.action.RESUME_DOWNLOADS";
    public static final String ACTION_PAUSE_DOWNLOADS = "com.google.android.exoplayer.downloadService.action.PAUSE_DOWNLOADS";
    public static final String ACTION_SET_STOP_REASON = "com.google.android.exoplayer.downloadService.action.SET_STOP_REASON";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_STOP_REASON = "stop_reason";
    public static final String KEY_FOREGROUND = "foreground";
    private static final String KEY_REQUEST_ID = "request_id";
    private static final String KEY_REQUEST_URI = "request_uri";
    private static final String KEY_REQUEST_CACHE_KEY = "request_cache_key";
    private static final String KEY_REQUEST_DATA = "request_data";
    public static final long DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000;

    private static final HashMap<Class<? extends DownloadService>, DownloadManager> managers = new HashMap<>();
    private final int foregroundNotificationId;
    private DownloadManager downloadManager;

    /**
     * Ignores the update interval and channel arguments, so no notification channel is created and
     * the foreground notification is never refreshed; the library creates the channel and updates
     * the notification at that interval.
     */
    protected DownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
        this.foregroundNotificationId = foregroundNotificationId;
    }

    protected abstract DownloadManager getDownloadManager();

    protected abstract Scheduler getScheduler();

    protected abstract Notification getForegroundNotification(List<Download> downloads, int notMetRequirements);

    public static void sendAddDownload(Context context, Class<? extends DownloadService> clazz, DownloadRequest request, boolean foreground) {
        Intent intent = intent(context, clazz, ACTION_ADD_DOWNLOAD, foreground)
                .putExtra(KEY_REQUEST_ID, request.id).putExtra(KEY_REQUEST_URI, request.uri.toString())
                .putExtra(KEY_REQUEST_CACHE_KEY, request.customCacheKey).putExtra(KEY_REQUEST_DATA, request.data);
        start(context, intent, foreground);
    }

    public static void sendRemoveDownload(Context context, Class<? extends DownloadService> clazz, String id, boolean foreground) {
        start(context, intent(context, clazz, ACTION_REMOVE_DOWNLOAD, foreground).putExtra(KEY_CONTENT_ID, id), foreground);
    }

    public static void sendSetStopReason(Context context, Class<? extends DownloadService> clazz, String id, int stopReason, boolean foreground) {
        start(context, intent(context, clazz, ACTION_SET_STOP_REASON, foreground).putExtra(KEY_CONTENT_ID, id).putExtra(KEY_STOP_REASON, stopReason), foreground);
    }

    public static void sendPauseDownloads(Context context, Class<? extends DownloadService> clazz, boolean foreground) {
        start(context, intent(context, clazz, ACTION_PAUSE_DOWNLOADS, foreground), foreground);
    }

    public static void sendResumeDownloads(Context context, Class<? extends DownloadService> clazz, boolean foreground) {
        start(context, intent(context, clazz, ACTION_RESUME_DOWNLOADS, foreground), foreground);
    }

    private static Intent intent(Context context, Class<? extends DownloadService> clazz, String action, boolean foreground) {
        return new Intent(context, clazz).setAction(action).putExtra(KEY_FOREGROUND, foreground);
    }

    private static void start(Context context, Intent intent, boolean foreground) {
        if (foreground && Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }

    @Override
    public void onCreate() {
        synchronized (managers) {
            downloadManager = managers.get(getClass());
            if (downloadManager == null) {
                downloadManager = getDownloadManager();
                managers.put(getClass(), downloadManager);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null || intent.getAction() == null ? ACTION_INIT : intent.getAction();
        // Shows the notification once and never leaves the foreground or stops the service, while
        // the library keeps the notification updated and stops itself when no download is running.
        if (intent != null && intent.getBooleanExtra(KEY_FOREGROUND, false))
            startForeground(foregroundNotificationId, getForegroundNotification(downloadManager.getCurrentDownloads(), 0));
        // Only these five actions are acted on; the library also handles restart and
        // set-requirements actions, and it checks requirements through getScheduler, which this
        // stub never calls.
        switch (action) {
            case ACTION_ADD_DOWNLOAD:
                android.net.Uri uri = android.net.Uri.parse(intent.getStringExtra(KEY_REQUEST_URI));
                downloadManager.addDownload(new DownloadRequest.Builder(intent.getStringExtra(KEY_REQUEST_ID), uri)
                        .setCustomCacheKey(intent.getStringExtra(KEY_REQUEST_CACHE_KEY))
                        .setData(intent.getByteArrayExtra(KEY_REQUEST_DATA)).build(), intent.getIntExtra(KEY_STOP_REASON, DownloadManager.STOP_REASON_NONE));
                break;
            case ACTION_REMOVE_DOWNLOAD:
                downloadManager.removeDownload(intent.getStringExtra(KEY_CONTENT_ID));
                break;
            case ACTION_SET_STOP_REASON:
                downloadManager.setStopReason(intent.getStringExtra(KEY_CONTENT_ID), intent.getIntExtra(KEY_STOP_REASON, DownloadManager.STOP_REASON_NONE));
                break;
            case ACTION_PAUSE_DOWNLOADS:
                downloadManager.pauseDownloads();
                break;
            case ACTION_RESUME_DOWNLOADS:
                downloadManager.resumeDownloads();
                break;
            default:
                break;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives null here, while the library throws an UnsupportedOperationException.
        return null;
    }
}
