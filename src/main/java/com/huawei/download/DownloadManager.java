/*
 * Wraps a shared client binder so an Android app can run and watch media download tasks. Each
 * instance operation goes through executeCommand, which sends a numeric command id, an integer
 * type, a content id and a string argument, and returns the binder's string reply. Options are set
 * with command 108 and read with 109, using a DownloadParameter value as the type. Setting an
 * event callback starts a single-thread scheduler that polls for an event JSON every TICK
 * milliseconds and forwards each event to the listener. release stops that polling and clears the
 * callback before it sends the release command. The static helpers get the binder with a null
 * context.
 */
package com.huawei.download;

import android.content.Context;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;
import com.huawei.remoteplayer.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadManager {
    private static final String EVENT_ID = "EventId";
    private static final String EVENT_LEVEL = "EventLevel";
    private static final String EVENT_CONTENT_ID = "EventContentId";
    private static final String EVENT_INFO = "EventInfo";
    private static final String EVENT_REASON = "EventReason";
    private static final String EVENT_SOURCE = "EventSource";
    /**
     * Content id that marks an event as applying to every task; evnetLoop pauses all tasks when it
     * sees it.
     */
    private static final String GLOBAL_ID = "00000000-0000-0000-0000-000000000000";
    private static final String TAG = "DownloadManager";
    /**
     * Used as both the initial delay and the period, in milliseconds, of the event poll.
     */
    private static final int TICK = 500;

    public static final int EPP_TS_DOWNLOAD_OK = 0;
    public static final int EPP_TS_DOWNLOAD_ABORTED = 1;
    public static final int EPP_TS_DOWNLOAD_FAILED = 2;
    public static final int EPP_TS_DOWNLOAD_EXPECTED = 3;

    /**
     * executeCommand also reuses START and PAUSE as onError codes, for the binder's "not
     * initialed" and "crashed" replies.
     */
    public static final int EOP_DOWNLOAD_STATUS_START = 101;
    public static final int EOP_DOWNLOAD_STATUS_PAUSE = 102;
    public static final int EOP_DOWNLOAD_STATUS_WAITING = 103;
    public static final int EOP_DOWNLOAD_STATUS_FINISHED = 104;
    public static final int EOP_DOWNLOAD_STATUS_FAILED = 105;
    public static final int EOP_FILE_WRITE_ERROR = 200;
    public static final int EOP_PLAYLIST_DOWNLOAD_FAILED = 202;
    public static final int EOP_TS_DOWNLOAD_FAILED = 201;

    public static final int EOP_INVALID_SERVER = 201002;
    public static final int EOP_NO_SSL_CERTIFICATE = 201001;
    public static final int EOP_SOURCE_NONAVAILABLE = 301;
    public static final int EOP_OSM_FILE_NO_EXIST = 302;
    public static final int EOP_ODM_CHECK_FILE_FAIL = 303;
    public static final int EOP_LICENSE_LIMITED = 200001;

    /**
     * evnetLoop pauses all tasks when it receives an event with this id, whatever its content id.
     */
    public static final int EOP_NO_FREE_STORAGE = 401;
    public static final int EOP_NOT_FONND_PATH = 402;
    public static final int EOP_CONFIG_READED_FAILED = 403;
    public static final int EOP_PROTOCOL_PARSE_FAILED = 404;
    public static final int EOP_SEND_DATA_FAILED = 405;
    public static final int EOP_READ_DATA_FAILED = 406;
    public static final int EOP_LOCAL_SERVER_INIT_FAILED = 407;
    public static final int EOP_CA_FAILED = 408;

    public static final int EOP_DOWNLOAD_POST_FINISH = 110;

    /**
     * download event callback
     *
     */
    public interface DownloadListener {
        /**
         * @param contentId task id
         * @param errCode  error code
         * @param errSource  error source
         * @param errorString  error description
         */
        void onError(String contentId, int errCode, int errSource, String errorString);

        /**
         * @param contentId task id
         * @param eventId event id
         * @param progress  event level
         * @param eventInfo event str
         */
        void onDownLoadEvent(String contentId, int eventId, int progress, String eventInfo);
    }

    /**
     * Non-null only while polling is active; startDownloadEvent checks it so that it never creates
     * a second scheduler, and stopDownloadEvent resets it.
     */
    private ScheduledExecutorService mExecutorService = null;
    /**
     * Readers copy this into a local variable first, so the null check and the call use the same
     * reference even if stopDownloadEvent clears the field between them.
     */
    private DownloadListener eventCallback = null;

    private ClientBinder binder = null;

    /**
     * Creates a download manager bound to the client binder
     *
     * @param context the application context
     */
    public DownloadManager(Context context) {
        // Instance commands go through this binder; the static helpers call getInstance(null)
        // instead.
        binder = ClientBinder.getInstance(context);
        DmpLog.i(TAG, "eop  init ref:" + "haplayerVer" + ":" + "20.0.25.14");
    }

    /**
     * Sets download option.
     *
     * @param key   download optionitem enum value
     * @param value option value
     */
    public void setOption(DownloadParameter key, String value) {
        DmpLog.i(TAG, "eop  setEopOpt " + key + ", value:" + value);
        // Command 108 writes an option: the key's integer goes in the type slot and the value goes
        // in the argument slot, with an empty content id.
        executeCommand(108, key.getValue(), "", value);
    }

    /**
     * Gets download option.
     *
     * @param key   download optionitem enum value
     * @param value option value
     * @return option item value
     */
    public String getOption(DownloadParameter key, String value) {
        // Command 109 reads an option; value is sent as the argument, and the config and poster
        // getters use it as a lookup key.
        String ret = executeCommand(109, key.getValue(), "", value);
        DmpLog.i(TAG, "eop the " + key.name() + " is:" + ret);
        return ret;
    }

    /**
     * Starts a download task.
     *
     * @param url Download url, the url may have many bitrate, if you want to change the
     *            bit rate, please use setDownloadBitrate()
     */
    public String startDownload(String url) {
        DmpLog.i(TAG, "eop  StartDownload url:" + url);
        // The returned string is the binder's reply, or "-2000"/"-1000" when executeCommand maps a
        // library failure.
        final String ret = executeCommand(102, 0, "", url);
        DmpLog.i(TAG, "eop  StartDownload end:");
        return ret;
    }

    /**
     * restart task.
     *
     * @param contentId task id. default ""
     */
    public void resumeDownload(String contentId) {
        DmpLog.i(TAG, "begin eop  ResumeDownload contentid:" + contentId);
        // Command 104 resumes the task with this content id.
        executeCommand(104, 0, contentId, "");
    }

    /**
     * pause task.
     *
     * @param contentId task id. default ""
     */
    public void pauseDownload(String contentId) {
        DmpLog.i(TAG, "begin eop  PauseDownload contentid:" + contentId);
        // Command 103; eopPausAllTask relies on the empty content id here to pause its tasks.
        executeCommand(103, 0, contentId, "");
    }

    /**
     * delete task.
     *
     * @param contentId task id. default ""
     */
    public void deleteDownload(String contentId) {
        DmpLog.i(TAG, "eop  DeleteDownload contentid:" + contentId);
        executeCommand(105, 0, contentId, "");
    }

    /**
     * get task play url.
     *
     * @param contentId task id. default ""
     */
    public String getPlayUrl(String contentId) {
        DmpLog.i(TAG, "eop get Play url ");
        return executeCommand(107, 0, contentId, "");
    }

    /**
     * get all task list
     *
     */
    public String getTaskList() {
        String ret = executeCommand(106, 0, "", "");
        DmpLog.d(TAG, "eop  GetTaskList:" + ret);
        return ret;
    }

    /**
     * save config for contentid.
     *
     * @param contentId  contentid
     * @param configName confgi name
     * @param configData confgi content
     */
    public void saveConfig(String contentId, String configName, String configData) {
        DmpLog.i(TAG, "eopSaveConfig id:" + contentId + " configName:" + configName + " configValue:" + configData);
        // Parts are joined with colons and nothing is escaped, e.g. "c1", "bitrate", "800" becomes
        // "c1:bitrate:800".
        String value = contentId + ":" + configName + ":" + configData;
        setOption(DownloadParameter.EOP_SAVING_CONFIG, value);
    }

    /**
     * get config for contentid.
     *
     * @param contentId  contentid
     * @param configName config name
     */
    public String getConfig(String contentId, String configName) {
        // The read uses the same parameter, 203, with only id and name, e.g. "c1:bitrate", sent
        // through command 109.
        String value = contentId + ":" + configName;
        String result = getOption(DownloadParameter.EOP_SAVING_CONFIG, value);
        DmpLog.i(TAG, "eopGetConfig id:" + contentId + " configName:" + configName + " getvalue:" + result);
        return result;
    }

    /**
     * get download  task based on filter.
     *
     * @param filterJson json filter
     */
    public String getTaskByFilter(String filterJson) {
        DmpLog.i(TAG, " eopGetTaskByFilter filterJson:" + filterJson);
        return executeCommand(113, 0, "", filterJson);
    }

    /**
     * set poster info
     *
     * @param url  download poster url
     * @param height  poster height
     */
    public void setPosterInfo(String url, int height) {
        DmpLog.i(TAG, "eopSetPosterInfo url:" + url + " height:" + height);
        // Height comes first, e.g. height 720 and url "u" give "720:u".
        String value = String.valueOf(height) + ":" + url;
        setOption(DownloadParameter.EOP_DOWNLOAD_POST_INFO, value);
    }

    /**
     * get poster data
     *
     * @param contentId contentid
     * @param height poster height
     */
    public String getPosterUrl(String contentId, int height) {
        // Same height-first order as setPosterInfo, but with the content id, e.g. "720:c1".
        String result = String.valueOf(height) + ":" + contentId;
        String value = getOption(DownloadParameter.EOP_DOWNLOAD_POST_LOCAL_URL, result);
        DmpLog.i(TAG, "getPosterUrl:" + value);
        return value;
    }

    /**
     * set store path
     *
     * @param posterPath  download store path
     */
    public void setStorePath(String posterPath) {
        DmpLog.i(TAG, "setStorePath:" + posterPath);
        setOption(DownloadParameter.EOP_SAVING_PATH, posterPath);
    }

    /**
     * set max download bitrate
     *
     * @param bitrate the max bitrate value
     */
    public void setDownloadBitrate(int bitrate) {
        DmpLog.i(TAG, "eopSetDownloadBitrate:" + bitrate);
        // Sent as a decimal string under parameter 11, e.g. 800000 becomes "800000".
        setOption(DownloadParameter.EOP_DOWNLOAD_BITRATE, Integer.toString(bitrate));
    }

    /**
     * Release download resource
     *
     */
    public void release() {
        DmpLog.i(TAG, "eop  Release :");
        // Polling stops and the callback is cleared first, so a failure reply to command 110
        // reports no onError.
        stopDownloadEvent();
        executeCommand(110, 0, "", "");
    }

    /**
     * Set event callback
     *
     * @param callback media player event
     */
    public void setEventCallback(final DownloadListener callback) {
        // Later calls only swap the listener, because startDownloadEvent keeps the existing
        // scheduler.
        eventCallback = callback;
        startDownloadEvent();
    }

    //同步CA信息
    public void refreshCA() {
        executeCommand(111, 0, "", "");
    }

    //同步指定ID对应的TOKEN
    public void refreshCAWithId(String contentID) {
        executeCommand(112, 0, contentID, "");
    }

    private void evnetLoop() {
        // Runs on the scheduler thread, so listener calls arrive on that thread; an empty reply
        // means there is no event this tick.
        String event = executeCommand(109, DownloadParameter.EOP_EVENT_JSON.getValue(), "", "");


        DmpLog.i(TAG, "evnetLoop:" + event);
        try {
            if (event.length() > 0) {
                // All five keys are required; a missing key or malformed text throws
                // JSONException, which is caught below, and the event is dropped.
                JSONObject state = new JSONObject(event);
                int id = state.getInt(EVENT_ID);
                int level = state.getInt(EVENT_LEVEL);
                String content_id = state.getString(EVENT_CONTENT_ID);
                String msg = state.getString(EVENT_INFO);
                String reason = state.getString(EVENT_REASON);
                // The pause runs before the listener is told about the event.
                if (content_id.equals(GLOBAL_ID) || id == EOP_NO_FREE_STORAGE) { //全局事件&磁盘满
                    eopPausAllTask();
                }
                DownloadListener callback = eventCallback;
                if (callback != null) {
                    // The event level is passed in the progress slot, and info and reason are
                    // joined with a colon, e.g. "done" and "ok" give "done:ok".
                    callback.onDownLoadEvent(content_id, id, level, msg + ":" + reason);
                }
            }
        } catch (JSONException e) {
            DmpLog.w(TAG, "eventLoop() json data parse failed ");
        }
    }

    private void eopPausAllTask() {
        DmpLog.i(TAG, "eopPausAllTask");
        String list = getTaskList();
        // The "-2000" and "-1000" failure codes are non-empty, so a failed list read still leads
        // to the pause.
        if (list != null && !list.equals("")) {
            pauseDownload("");
        }
    }

    private void startDownloadEvent() {
        DmpLog.i(TAG, "player start time tick");
        if (mExecutorService == null) {
            // With one thread the ticks never overlap, and a slow tick delays the next one; an
            // unchecked exception thrown from evnetLoop stops all later ticks.
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
            mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    evnetLoop();
                }
            }, TICK, TICK, TimeUnit.MILLISECONDS);
        } else {
            DmpLog.i(TAG, "startDownloadEvent errorn has one service:");
        }
    }

    private void stopDownloadEvent() {
        DmpLog.i(TAG, "stopDownloadEvent");
        if (mExecutorService != null) {
            DmpLog.i(TAG, "stop download time tick");
            // shutdown cancels future periodic runs but lets a tick already running finish, so
            // that tick may still reach the listener.
            mExecutorService.shutdown();
            mExecutorService = null;
        }
        eventCallback = null;
    }

    private String executeCommand(int commandID, int commandType, String contentID, String commandName) {
        // Only the two failure strings are mapped; any other reply is returned unchanged.
        String result = binder.downloadExecute(commandID, commandType, contentID, commandName);
        DownloadListener callback = eventCallback;
        if (result.equals("Library is not initialed")) {
            if (callback != null) {
                // A "not initialed" reply reports code 101 with an empty content id and returns
                // "-2000"; a "crashed" reply reports 102 and returns "-1000".
                callback.onError("", DownloadManager.EOP_DOWNLOAD_STATUS_START, 0, "");
            }
            return "-2000";
        } else if (result.equals("Library is crashed")) {
            if (callback != null) {
                callback.onError("", DownloadManager.EOP_DOWNLOAD_STATUS_PAUSE, 0, "");
            }
            return "-1000";
        }
        return result;
    }

    /**
     * get download parms json
     * @param contentId task contentid
     * @param name param name
     *
     */
    public static String getDownloadParamsJson(String contentId, String name) {
        // A null or empty name returns "" without calling the binder.
        if ((name == null) || (name.equals("")) || (name.length() <= 0)) {
            DmpLog.w(TAG, "getDownloadParamsJson is null ");
            return "";
        }
        // Command 116 takes the content id and the parameter name.
        return ClientBinder.getInstance(null).downloadExecute(116, 0, contentId, name);
    }

    /**
     * get download  info
     * @param url sqm url
     * @param outTime Timeout period
     *
     */
    public String getDownloadInfo(String url,int outTime ) {
        // Command 226 takes outTime in the type slot and the url in the content-id slot.
        return binder.sqmExecute(226,outTime,url,"");
    }

    /**
     * get sqm
     *
     */
    public static String getEopSqmInfo() {
        // Command 115 takes no arguments and returns the binder's reply as is.
        return ClientBinder.getInstance(null).downloadExecute(115, 0, "","");
    }

    /**
     * init download sqm
     *
     */
    public static int initEopSqm() {
        ClientBinder client = ClientBinder.getInstance(null);
        // Command 101 runs before 114. The binder's two failure strings from 114 give -2000 and
        // -1000, as in executeCommand (without its onError report).
        client.downloadExecute(101, 0, "", "");//init sqm array
        String value = client.downloadExecute(114, 0, "", "");//init download sqm
        if (value.equals("Library is not initialed")) {
            return -2000;
        } else if (value.equals("Library is crashed")) {
            return -1000;
        }
        // Any other reply must be numeric; otherwise parseInt throws NumberFormatException.
        return Integer.parseInt(value);
    }

    /**
     * get video widths for the given bitrates
     *
     */
    @Deprecated
    public static int[] getWidthByBitrate(int[] bitrates, String jsonContent) {
        // Each call makes a fresh binder query. A bitrate that is not in the map leaves 0, e.g.
        // {800, 1200} with only 800→(1280,720) gives {1280, 0}.
        Map<Integer, Pair<Integer, Integer>> resolutionMap = getResolutionMap(jsonContent);
        int[] widthArr = new int[bitrates.length];
        for (int i = 0; i < bitrates.length; i++) {
            int bitrate = bitrates[i];
            if (resolutionMap.containsKey(bitrate)) {
                int width = resolutionMap.get(bitrate).first;
                widthArr[i] = width;
            }
        }
        return widthArr;
    }

    /**
     * get video heights for the given bitrates
     *
     */
    @Deprecated
    public static int[] getHeightByBitrate(int[] bitrates, String jsonContent) {
        // Same lookup as getWidthByBitrate, but it takes the pair's second value, e.g.
        // 800→(1280,720) gives 720.
        Map<Integer, Pair<Integer, Integer>> resolutionMap = getResolutionMap(jsonContent);
        int[] heightArr = new int[bitrates.length];
        for (int i = 0; i < bitrates.length; i++) {
            int bitrate = bitrates[i];
            if (resolutionMap.containsKey(bitrate)) {
                int height = resolutionMap.get(bitrate).second;
                heightArr[i] = height;
            }
        }
        return heightArr;
    }

    private static Map<Integer, Pair<Integer, Integer>> getResolutionMap(String jsonContent) {
        // Same command and argument order as getDownloadInfo, with 2 in its timeout slot.
        String infoStr = ClientBinder.getInstance(null).sqmExecute(226, 2, jsonContent, "");
        Map<Integer, Pair<Integer, Integer>> resolutionMap = new HashMap<>();
        if (infoStr != null) {
            try {
                JSONObject mediaInfoObject = new JSONObject(infoStr);
                JSONArray arr = mediaInfoObject.getJSONArray("MediaInfo");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject videoObject = arr.getJSONObject(i);
                    String bitrateStr = videoObject.getString("StreamBitrate");
                    Pair<Integer, Integer> resolutionPair = new Pair<>(0, 0);
                    if (videoObject.has("StreamResolution")) {
                        String resolution = videoObject.getString("StreamResolution");
                        // "1920x1080" gives (1920, 1080); a value that splits into fewer than two
                        // parts keeps (0, 0).
                        String[] resolutionArr = resolution.split("x");
                        if (resolutionArr.length >= 2) {
                            resolutionPair = new Pair<>(Integer.parseInt(resolutionArr[0]), Integer.parseInt(resolutionArr[1]));
                        }
                    }
                    // A repeated bitrate overwrites the earlier entry.
                    resolutionMap.put(Integer.parseInt(bitrateStr), resolutionPair);
                }
            } catch (JSONException e) {
                // A parse failure stops the loop, and the entries already added are still
                // returned.
                DmpLog.e(TAG, e);
            }
        }
        return resolutionMap;
    }
}
