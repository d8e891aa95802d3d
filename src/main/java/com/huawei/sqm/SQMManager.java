/*
 * Gathers playback-quality statistics on the client and relays them, along with configuration,
 * reports and queries, to a native quality-monitoring engine reached through
 * ClientBinder.sqmExecute, using a handle obtained at initialization. sqmInit must run first: it
 * resets all static state, obtains the handle, forwards credentials, registers and creates the
 * histogram wrappers, while a polling thread sets mSqmIsWorking once the engine reports success.
 * The player drives the notify methods, which keep a bit-mask player state, stall timing, bitrate
 * switch counts and download baselines in static fields. getParamThroughSQM then answers queries
 * either from the engine or from these local counters, most of which come in cycle and once
 * variants that are read and reset separately. All state is static and shared, and only a few
 * methods are synchronized.
 */
package com.huawei.sqm;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.dmpbase.DmpLog;
import com.huawei.download.DownloadManager;
import com.huawei.remoteplayer.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SQMManager {
    private static final String TAG = "SQM_MANAGER";

    /**
     * Player state is a bit mask: INIT (1) is assigned outright by notifyCreate, PLAYING, ERROR,
     * COMPLETE and SEEKING are ORed in by the notify methods and tested by getResult, and UN_INIT
     * (0) clears every bit.
     */
    private static final int PLAYING = 1 << 1;

    private static final int COMPLETE = 1 << 3;

    private static final int ERROR = 1 << 2;

    private static final int SEEKING = 1 << 4;

    private static final int INIT = 1;

    private static final int UN_INIT = 0;

    /**
     * Bitrate-switch totals already moved out of the pending up and down counters; each once/cycle
     * pair holds amounts that the opposite reader has collected but this reader has not yet
     * returned.
     */
    private static int mProfileSwitchDown ;

    private static int mProfileSwitchUp ;

    /**
     * Pending up and down switches counted by notifyBitrateUpdate since the last query;
     * getBitrateProfileTimes hands them out and zeroes them.
     */
    private static int bitrateUpTimes = 0;

    private static int bitrateDownTimes = 0;

    /**
     * Previous positive bitrate seen by notifyBitrateUpdate; 0 means there is no baseline yet, so
     * the next positive value is stored without counting a switch.
     */
    private static int lastBitrate = 0;

    private static int mProfileSwitchUpCycle ;

    private static int mProfileSwitchDownCycle ;

    /**
     * Set by sqmInit and cleared again when no native handle comes back; setParamThroughSQM sends
     * nothing while it is false.
     */
    private static boolean isLoaded = false;

    /**
     * True from notifyActionMayBuffer until notifyPlay or notifyRelease, so buffering that follows
     * a user action is not opened as a stall by notifyStartBuffer.
     */
    private static boolean actionCauseBuffer ;

    /**
     * Elapsed-realtime stamp from notifyPrepare; stalls are measured only while it is non-zero,
     * and their offset into the session is taken from it.
     */
    private static long mSwitchChannelTime;

    /**
     * Elapsed-realtime start of the current buffering episode, or 0 when none is open;
     * notifyBufferFinish closes it.
     */
    private static long bufferStartTime ;

    private static long startUpTime ;

    /**
     * Becomes true only when checkInitResult sees state 1 from the engine; nearly every method
     * that talks to the engine checks it first, and clearAllData and sqmClear drop it.
     */
    private static boolean mSqmIsWorking;

    /**
     * One entry per measured stall, formatted as secondsSincePrepare,stallMillis; its size is the
     * session stall count, and it is emptied only by notifyRelease and clearAllData.
     */
    private static List<String> stallingTrack = new ArrayList<String>();

    /**
     * Native handle string returned by command 201 in sqmInit and passed to most engine calls;
     * null before init and after sqmRelease.
     */
    private static String g_hanlder ;

    /**
     * Shared binder; sqmInit, clearAllData and the UvMos helpers fetch it again with
     * ClientBinder.getInstance(null).
     */
    private static ClientBinder binder = ClientBinder.getInstance(null);

    /**
     * Redirect counts fetched from the engine but not yet returned by the once reader
     * (mRedirectTimes) or by the cycle reader (mRedirectTimesCycle).
     */
    private static int mRedirectTimes = 0;

    private static int mRedirectTimesCycle = 0;

    /**
     * Stalls counted per reporting cycle by reportFrozenPictureEvent; getStallingCountCycle
     * returns and zeroes it.
     */
    private static int mStallingCountCycle = 0;

    /**
     * The histogram wrappers are built in sqmInit with the shared binder, the current handle and a
     * fixed id each, and are set to null by clearAllData.
     */
    private static Histogram sStallingHistogram;

    /**
     * Accumulated stall milliseconds for the session and for the cycle; both grow in
     * reportEveryBufferTime, and each reader returns and zeroes only its own total.
     */
    private static int mStallingDuration = 0;

    private static Histogram sQualityHistogram;

    private static Histogram sViewHistogram;

    /**
     * Set on the first notifyPlay after notifyCreate; in this class it only marks that the startup
     * event has already been fetched for this playback.
     */
    private static long firstFrameTime = 0;

    private  static int mStallingDurationCycle = 0;

    /**
     * Receiver of the init result; checkInitResult calls it, possibly from the polling thread,
     * with state 1 or 2.
     */
    private static OnInitStateCallBack mCallBack;

    /**
     * Loop condition of the polling thread started by getInitState; sqmClear and sqmRelease clear
     * it to stop polling.
     */
    private static boolean needQuery = false;

    /**
     * True once the engine has reported state 1 or 2; exposed through isSQMInitedOK.
     */
    private static boolean hasInited = false;

    private static Histogram sInteractionHistogram;

    private static Histogram sPlayDurationHistogram;

    /**
     * Cached startup-event text; notifyPlay or the first SQM_GET_STARTUP_EVENT query fills it, and
     * notifyCreate empties it so each playback fetches it again.
     */
    private static String startUpEvent = "";

    private static Histogram sDownloadSpeedHistogram;
    
    private static Histogram sMosHistogram;

    /**
     * Baselines (counter value and elapsed time) for the once and cycle download-speed averages;
     * initDownloadNode always replaces both together.
     */
    static DownloadNode downloadNodeCycle = null;

    static DownloadNode downloadNodeOnce = null;

    /**
     * Running sum and sample count of MOS values, one pair per reader; getMosAvg adds each
     * positive sample to both pairs and resets only the pair it reports.
     */
    private static Pair<Double,Integer> mosAverage = new Pair<Double,Integer>(0.0,0);
    
    private static Pair<Double,Integer> mosAverageCycle = new Pair<Double,Integer>(0.0,0);

    /**
     * Starts as UN_INIT and moves through the notify methods; getDownloadBuffer returns 0 while it
     * is UN_INIT.
     */
    private static int mPlayerState = UN_INIT;
    
    /**
     * Result codes returned by getResult for the two result query keys.
     */
    private static int PLAY_RESULT_NOT_INITED = 0;
    
    private static int PLAY_RESULT_INPLAY = 1;
    
    private static int PLAY_RESULT_FAIL_START = 2;
    
    private static int PLAY_RESULT_ERROR_INPLAY = 3;
    
    private static int PLAY_RESULT_SUCCEED_END = 4;

    /**
     * Polling thread started by the latest getInitState call.
     */
    static Thread mThread;
    /**
     * 卡顿事件
     */
    public static final int KARDUN_EVENT_CODE = 1000;

    /**
     * 设置sqm参数
     */
    public static void setParamThroughSQM(SQMSetParam key, Object value) {
        DmpLog.i(TAG, "setParamThroughSQM begin:" + key);

        // Three gates, each logging and returning without effect: the library must be marked
        // loaded, a handle must exist, and the value must not be null. Unlike most senders this
        // method does not require mSqmIsWorking, which lets sqmInit forward credentials before
        // registration has finished.
        if (!isLoaded) {
            DmpLog.e(TAG, " load EPP.so failed setParamThroughSQM");
            return ;
        }
        
        if (g_hanlder == null) {
            DmpLog.e(TAG, " g_hanlder is null");
            return ;
        }
        
        if (value == null) {
            DmpLog.e(TAG, "setParamThroughSQM value is null key:" + key);
            return;
        }
        
        // Each key maps to a fixed command and sub-key pair. Most values are converted with
        // String.valueOf, but the certificate path and the download update are cast to String, so
        // they must already be strings. Keys not listed fall to default and send nothing.
        switch (key) {
            case SQM_USER_NAME: {
                binder.sqmExecute(211,
                        0, g_hanlder, String.valueOf(value));
                DmpLog.i(TAG, "SQM_USER_NAME----" + "  g_hanlder:" + g_hanlder);
                break;
            }
            case SQM_USER_PASSWORD: {
                binder.sqmExecute(211,
                        1, g_hanlder, String.valueOf(value));
                DmpLog.i(TAG, "SQM_USER_PASSWORD------" + "  g_hanlder:" + g_hanlder);
                break;
            }
            case SQM_HTTPS_CERT_FULLPATH: {
                binder.sqmExecute(211,
                        2, g_hanlder, (String)value);
                DmpLog.i(TAG, "-----设置证书类型------" + "  g_hanlder:" + g_hanlder);
                break;
            }
            case SQM_SUBSCIBER_SWITCH: {
                binder.sqmExecute(210,
                        113, g_hanlder, String.valueOf(value));
                DmpLog.i(TAG, "-----设置用户级别开关状态------" + "  g_hanlder:" + g_hanlder);
                break;
            }

            case SQM_UPDATE_DOWNLOAD_VALUE: {
                // Only this key also waits for the engine to be working.
                if (!mSqmIsWorking) {
                    DmpLog.i(TAG, "sqm not in working state");
                    return;
                }
                binder.sqmExecute(210,
                        14, g_hanlder, (String)value);
                break;
            }
            case SQM_SET_CPUUSAGR: {
                binder.sqmExecute(236,
                        11, g_hanlder, String.valueOf(value));
                break;
            }
            case SQM_SET_RAMUSAGE: {
                binder.sqmExecute(236,
                        12, g_hanlder, String.valueOf(value));
                break;
            }
            case SQM_SESSIONID: {
                binder.sqmExecute(211,
                        5, g_hanlder, String.valueOf(value));
                break;
            }
            case SQM_TOKEN: {
                binder.sqmExecute(211,
                        6, g_hanlder, String.valueOf(value));
                break;
            }
            case SQM_DEVICEID: {
                binder.sqmExecute(211,
                        7, g_hanlder, String.valueOf(value));
                break;
            }
            case SQM_SUBSCRIBEID: {
                binder.sqmExecute(211,
                        8, g_hanlder, String.valueOf(value));
                break;
            }
            case SQM_DISPATCHINFO: {
                binder.sqmExecute(211,
                        9, g_hanlder, String.valueOf(value));
                break;
            }
            default:
                break;
        }
        DmpLog.i(TAG, "setParamThroughSQM end:" + key);
    }

    /**
     *  查询sqm的参数
     */
    public static Object getParamThroughSQM(SQMGetParam key) {
        // -2 is the failure value: it is returned when the engine is not working, and it also
        // replaces any null result at the end of the method.
        Object outValue = -2;
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or " +
                    "The registration function sqmInit() does not call sqm");
            return outValue;
        }
        
        switch (key) {
            case SQM_REPORT_PARAM:
            case SQM_ERROR_EVENT_PARA:
            case SQM_ERROR_EVENT_TYPE:
            // These four keys return the engine's reply string unchanged, queried by the key's own
            // id.
            case SQM_REG_RESPONSE_PARA:{
                outValue = binder.sqmExecute(218,
                        key.getKey(), g_hanlder, "");
                break;
            }
            case SQM_SUBSCIBER_SWITCH :
            case SQM_DEVICE_SWITCH:
            case SQM_MOS_TRIGER :
            case SQM_REALTIME_SWITCH:
            case SQM_ALARM_SWITCH:
            case SQM_STATISTICS_CYCLE:
            case SQM_REPORT_LOG_SWITCH:
            case SQM_CRASH_LOG_SWITCH :
            case SQM_ERROR_LOG_SWITCH:
            case SQM_FROZEN_PIC_TRIGER :
            case SQM_ARTEFACT_TRIGER:
            case SQM_LIPSYNC_TRIGER :
            case SQM_THRESHOLD_PROGRAMDURATION :
            case SQM_ERROR_INTERVAL:
            case SQM_ERROR_CACHE_NUM :{
                // Switch, trigger and threshold keys come back as text and are parsed to Integer;
                // a non-numeric reply throws NumberFormatException out of this method.
                String value = binder.sqmExecute(217,
                        key.getKey(), g_hanlder, "");
                outValue = Integer.parseInt(value);
                break;
            }
            case DOWNLOADED_SLICE_NUMBER:
            case EXPECTED_DOWNLOAD_SLICE_NUMBER:
            case DOWNLOAD_INTERRUPT_SLICE_NUMBER:
            case DON_NOT_DOWNLOAD_SLICE_NUMBER:
            case SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM:
            case SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM:
            case SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM:
            case SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM:
            case SQM_SIGNALSTRENGTH_HISTOGRAM:
            case SQM_CPUUSAGR_HISTOGRAGE:
            case SQM_RAMUSAGE_HISTOGRAM:
            case KEY_INDEX_DELAY:
            case RECDATION_DELAY_HISTOGRAM:
            case KEY_SEARCH_DELAY_HISTOGRAM:
            case KEY_HOMEPAGE_DELAY_HISTOGRAM:
            case KEY_TVGUIDE_DElAY_HISTOGRAM:
            case KEY_VODLIST_DELAY_HISTOGRAM:
            case KEY_VODDETAIL_DELAY_HISTOGRAM:
            case LAST_SLICE_IP_ADDRESS:
            case UP_BAND_WIDTH_HISTOGRAM:
            case DOWN_BAND_WIDTH_HISTOGRAM:
            case MEDIA_CHANGED_DELAY_HISTOGRAM:
            case REALTIME_HAS_INFO:
            case RECEIVER_IP:
            case KEY_CHUNK_DELAY:
            case SQM_GET_NETWORK_RTT_ARRAY:
            	// Histogram, address and delay keys return the engine's string for the key's own
            	// id, with "0" as the extra argument.
            	outValue = binder.sqmExecute(235,
    					key.getKey(), g_hanlder, String.valueOf("0"));
                break;
            case SQM_GET_STARTUP_EVENT:
            	// The startup event is fetched at most once per playback: once it is non-empty it
            	// is served from the cache until notifyCreate empties it.
            	if(TextUtils.isEmpty(startUpEvent)) {
            	 startUpEvent = binder.sqmExecute(235,
                         49, g_hanlder, String.valueOf(0));
            	}
            	outValue = startUpEvent;
            	break;
            case SQM_GET_STARTUP_TIME:
            	// Read-and-reset: the stored value is returned and startUpTime is zeroed.
            	outValue = startUpTime;
            	startUpTime = 0;
            	break;
            case SQM_GET_STALLING_TRACK:
            	outValue = getStallingTrack();
            	break;
            case KEY_INDEX_REQUEST :
            case KEY_INDEX_REQUEST_SUCCESSED :
            case KEY_INDEX_AVG_DELAY:
            case KEY_CHUNK_REQUEST :
            case KEY_CHUNK_REQUEST_SUCCESSED :
            case KEY_CHUNK_AVG_DELAY :
            case SECONDS_WITHOUT_ERROR :
            case RECEIVER_PORT :
            case ERROR_CHUNCK_PORT:
            case KEY_AVERAGE_DOWNLOAD_SPEED_VALUE:
            	// Request counts, averages and ports are parsed to Integer, so a non-numeric reply
            	// throws here as well.
            	String value = binder.sqmExecute(234,
    					key.getKey(), g_hanlder, String.valueOf("0"));
                outValue = Integer.parseInt(value);
                break;
            case PROFILE_STREAN_NUMBER:
                // From here the once/cycle keys are served from the histogram wrappers or local
                // counters; the plain keys cover the reporting cycle and the _ONCE keys the
                // session reader.
                outValue = sPlayDurationHistogram.getHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case PROFILE_STREAN_NUMBER_ONCE:
                outValue = sPlayDurationHistogram.getHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            case BITRATE_REDUCE_NUMBER:
                outValue = getProfileSwitchDownCycle();
                break;
            case BITRATE_REDUCE_NUMBER_ONCE:
                outValue = getProfileSwitchDown();
                break;
            case BITRATE_INCREASE_NUMBER:
                outValue = getProfileSwitchUpCycle();
                break;
            case BITRATE_INCREASE_NUMBER_ONCE:
                outValue = getProfileSwitchUp();
                break;
            case SQM_NODATA_HISTOGRAM:
                outValue = sStallingHistogram.getHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_NODATA_HISTOGRAM_ONCE:
                outValue = sStallingHistogram.getHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            case SQM_MOS_HISTOGRAM:
                outValue = sMosHistogram.getHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_MOS_HISTOGRAM_ONCE:
                outValue = sMosHistogram.getHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            case SQM_MOS_AVERAGE:
            	outValue = getMosAvg(true);
            	break;
            case SQM_MOS_AVERAGE_ONCE:
            	outValue = getMosAvg(false);
            	break;
            case SQM_REDIRECTIMES:
                outValue = getRedirectTimesCycle();
                break;
            case SQM_REDIRECTIOMES_ONCE:
                outValue = getRedirectTimes();
                break;
            case SQM_PLAYDURATION:
                outValue = getPlayDurationCycle();
                break;
            case SQM_PLAYDURATION_ONCE:
                outValue = getPlayDuration();
                break;
            case SQM_CDN_SWITCH_PLAYDURATION:
                outValue = getPlayDurationCDNChange();
                break;
            case SQM_DOWNLOAD_SPEED_AVG:
                outValue = getDownloadSpeedCycleAVG();
                break;
            case SQM_DOWNLOAD_SPEED_AVG_ONCE:
                outValue = getDownloadSpeedAVG();
                break;
            case SQM_DOWNLOAD_SPEED_HISTOGRAM:
                outValue = sDownloadSpeedHistogram.getHistogram(HistogramTypeId.TYPE_CYCLE);
                break;
            case SQM_DOWNLOAD_SPEED_HISTOGRAM_ONCE:
                outValue = sDownloadSpeedHistogram.getHistogram(HistogramTypeId.TYPE_ONCE);
                break;
            case SQM_STALLINGCOUNT_NUMBER:
                outValue = getStallingCountCycle();
                break;
            case SQM_STALLINGCOUNT_NUMBER_ONCE:
                outValue = getStallingCount();
                break;
            case SQM_STALLINGDURATION_TIME:
                outValue = getmStallingDurationCycle();
                break;
            case SQM_STALLINGDURATION_TIME_ONCE:
                outValue = getmStallingDuration();
                break;
            case EOP_GET_SQM_INFO:
                // Raw EOP statistics come from DownloadManager; an empty string yields null, which
                // the end of the method turns into -2.
                String eopData = DownloadManager.getEopSqmInfo();
                DmpLog.i(TAG, "EOP sqm info is:" + eopData);
                if (TextUtils.isEmpty(eopData)) {
                    outValue = null;
                } else {
                    outValue = parseAndJointEopSqm(eopData);
                }
                break;
            case SQM_GET_RESULT_CYCLE:
                // Both result keys are answered by getResult, which only reads the player state.
                outValue = getResult(true);
                break;
            case SQM_GET_RESULT:
            	outValue = getResult(false);
            	break;
            case SQM_GET_DOWNLOAD_BUFFER:
            	outValue = getDownloadBuffer();
            	break;
            default:
                break;
        }

        DmpLog.d(TAG, "getParamThroughSQM() key is " + key + ",return value is:" + outValue);

        // Any null result, for example from an engine reply, is reported as -2 so callers never
        // receive null.
        if (outValue == null) {
            return -2;
        }
        return outValue;
    }

	/**
	 * Returns 0 until a player has been created; otherwise parses the engine counter from command
	 * 224, the same command read for AGM_RECEIVED_BYTE_NUMBER and by the download-speed averages.
	 */
	private static Long getDownloadBuffer() {
		if (mPlayerState == UN_INIT) {
			return 0L;
		}
		Long temp = Long.parseLong(binder.sqmExecute(224,
				0, "", ""));
		return temp;
	}

	/**
     * 根据播放状态获取播放结果
     */
    private static int getResult(boolean clear) {
        int value;
        DmpLog.i(TAG, "getResult mPlayerState==" + mPlayerState);
        	
        if ((mPlayerState & ERROR) != 0) {
            if ((mPlayerState & PLAYING) != 0) {
                value = PLAY_RESULT_ERROR_INPLAY;
            } else {
                value =  PLAY_RESULT_FAIL_START;
            }
        } else if ((mPlayerState & COMPLETE) != 0) {
        	value = PLAY_RESULT_SUCCEED_END;
        } else if ((mPlayerState & PLAYING) != 0) {
            value = PLAY_RESULT_SUCCEED_END;
        } else {
            value = PLAY_RESULT_NOT_INITED;
        }
        DmpLog.i(TAG, "value is:"+ value + " status:" + mPlayerState);
        return value;
    }


    /**
     * 获取周期卡顿次数
     */
    private static int getStallingCountCycle() {
        int ret = mStallingCountCycle;
        mStallingCountCycle = 0;
        return ret;
    }


    /**
     * 获取周期重定向次数
     */
    private static int getRedirectTimesCycle() {
        String jsretTimes = binder.sqmExecute(225,0,"","");
        int onceTimes = 0;

        if (TextUtils.isEmpty(jsretTimes)) {
            onceTimes = 0;
        } else {
            onceTimes = Integer.parseInt(jsretTimes);
        }
        int redirectTimes = mRedirectTimesCycle + onceTimes;
        DmpLog.i(TAG, "mRedirectTimesCycle ==" +
                mRedirectTimesCycle + ";once==" + onceTimes);
        mRedirectTimes += onceTimes;
        mRedirectTimesCycle = 0;
        return  redirectTimes;
    }


    /**
     * 获取上次重定向到现在的次数
     */
    private static int getRedirectTimes() {
        String jsretTimes = binder.sqmExecute(225,0,"","");
        int onceTimes = 0;

        if (TextUtils.isEmpty(jsretTimes)) {
            onceTimes = 0;
        } else {
            onceTimes = Integer.parseInt(jsretTimes);
        }
        int redirectTimes = mRedirectTimes + onceTimes;
        DmpLog.i(TAG, "mRedirectTimes ==" +
                mRedirectTimes + ";once==" + onceTimes);
        mRedirectTimes = 0;
        mRedirectTimesCycle += onceTimes;
        return redirectTimes;
    }


    /**
     * Read-and-reset of the cycle stall duration in milliseconds; the session total is left alone.
     */
    private static int getmStallingDurationCycle() {

        int ret = mStallingDurationCycle;
        mStallingDurationCycle = 0;
        return  ret;
    }

    /**
     * Read-and-reset of the session stall duration; the cycle total is left alone.
     */
    private static int getmStallingDuration() {

        int ret = mStallingDuration;
        mStallingDuration = 0;
        return  ret;
    }

    /**
     * The session stall count is the number of tracked stalls; unlike the other readers it is not
     * reset here.
     */
    private static int getStallingCount() {

        return stallingTrack.size();
    }

    /**
     * Joins at most the first 20 tracked stalls with ';' and drops the trailing separator.
     * Example: entries 3,500 and 12,900 give 3,500;12,900, and an empty list gives an empty
     * string. subList returns a view, so the list itself is not trimmed.
     */
    private static String getStallingTrack() {

        List<String> trackList = stallingTrack;

        if (stallingTrack.size() > 20) {
            trackList = stallingTrack.subList(0,20);
        }

        StringBuilder sb = new StringBuilder();

        Iterator it = trackList.iterator();

        while(it.hasNext()) {
            sb.append(it.next() + ";");
        }

        if (sb.length() > 1) {
            return sb.substring(0, sb.length() - 1);
        }

        return "";
    }

    /**
     * 通过sqm获取Agm的值
     */
    public static Object getAgmThroughSQM(SQMGetParam key) {

        Object value = -2;
        switch (key) {
        	case AGM_PLAYLIST_CONTENT:
        		value = binder.sqmExecute(219,
        				0, "", "");
            break;
	        case AGM_FRIST_TS_URI:
	        	value = binder.sqmExecute(220,
	        			0, "", "");
	        	break;
            case AGM_REQUEST_TS_ALL_NUMBER:
        		value = binder.sqmExecute(221,
        				0, "", "");
                 return Integer.parseInt(value.toString());
            case AGM_RECEIVED_TS_NUMBER:
            	value = binder.sqmExecute(222,
            			0, "", "");
                return Integer.parseInt(value.toString());
            case AGM_HTTP_REQUEST_FAILED_NUMBER:
            	value = binder.sqmExecute(223,
            			0, "", "");
            	return Integer.parseInt(value.toString());
            case AGM_RECEIVED_BYTE_NUMBER:
            	value = binder.sqmExecute(224,
            			0, "", "");
            	return Long.parseLong(value.toString());
            default:
                break;
        }
        return value;

    }

    /**
     * 设置下载类Sqm信息
     */
    public static void setDownloadSqmInfo(long bitrate,long size,int type) {
        // The type goes in the sub-key slot and the bitrate in the handle slot, the same layout
        // setDownloadSqmWithJson uses for EOP histograms; nothing is sent until the engine is
        // working.
        if (mSqmIsWorking) {
        	binder.sqmExecute(213, 
					type,
					String.valueOf(bitrate),
					String.valueOf(size));
            DmpLog.i(TAG, "setDownloadSqmInfo");
        } else {
            DmpLog.i(TAG, "set Sqm Infor failed ,because SQM init is failed");
        }
    }

    /**
     * 设置搜索的时延时间
     */
    public static void setSearchDelayTime(long delayTime) {
        // The delay, band-width and Wi-Fi setters all follow one shape: while the engine is
        // working, send the value as text under command 236 with a sub-key of their own; otherwise
        // only log.
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					35, 
					g_hanlder, 
					String.valueOf(delayTime));
            DmpLog.i(TAG, "setSearchDelayTime");
        } else {
            DmpLog.i(TAG, "set SearchDelayTime failed ," +
                    "because SQM init is failed");
        }
    }

    /**
     * 设置推荐的时延时间
     */
    public static void setRecommendDelayTime(long delayTime) {
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					42, 
					g_hanlder, 
					String.valueOf(delayTime));
            DmpLog.i(TAG, "setRecommendDelayTime");
        } else {
            DmpLog.i(TAG, "set RecommendDelayTime failed ," +
                    "because SQM init is failed");
        }
    }


    /**
     * 设置首页的时延时间
     */
    public static void setHomepageDelayTime(long delayTime) {
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					36, 
					g_hanlder, 
					String.valueOf(delayTime));
            DmpLog.i(TAG, "setSearchDelayTime");
        } else {
            DmpLog.i(TAG, "set SearchDelayTime failed ," +
                    "because SQM init is failed");
        }
    }

    /**
     * 设置TVGuide的时延时间
     */
    public static void setTVGuideDelayTime(long delayTime) {
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					37, 
					g_hanlder, 
					String.valueOf(delayTime));
            DmpLog.i(TAG, "setTVGuideDelayTime");
        } else {
            DmpLog.i(TAG, "set TVGuideDelayTime failed ," +
                    "because SQM init is failed");
        }
    }


    /**
     * 设置VODList的时延时间
     */
    public static void setVODListDelayTime(long delayTime) {
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					38, 
					g_hanlder, 
					String.valueOf(delayTime));
            DmpLog.i(TAG, "setVODListDelayTime");
        } else {
            DmpLog.i(TAG, "set VODListDelayTime failed ," +
                    "because SQM init is failed");
        }
    }


    /**
     * 设置VODDetail的时延时间
     */
    public static void setVODDetailDelayTime(long delayTime) {
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					39, 
					g_hanlder, 
					String.valueOf(delayTime));
            DmpLog.i(TAG, "setVODDetailDelayTime");
        } else {
            DmpLog.i(TAG, "set VODDetailDelayTime failed ," +
                    "because SQM init is failed");
        }
    }


    /**
     * 设置上行带宽
     */
    public static void setUpBandWidthHistogram(int upBandWidth) {
        // The raw input is logged before the working check, so values that are dropped still
        // appear in the log.
        DmpLog.i(TAG, "setUpBandWidthHistogram :" + upBandWidth);
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					16, 
					g_hanlder, 
					String.valueOf(upBandWidth));
            DmpLog.i(TAG, "setUpBandWidthHistogram");
        } else {
            DmpLog.i(TAG, "set UpBandWidthHistogram failed ," +
                    "because SQM init is failed");
        }
    }


    /**
     * 设置下行带宽
     */
    public static void setDownBandWidthHistogram(int downBandWidth) {
        DmpLog.i(TAG, "setDownBandWidthHistogram :" + downBandWidth);
        if (mSqmIsWorking) {
        	binder.sqmExecute(236, 
					17, 
					g_hanlder, 
					String.valueOf(downBandWidth));
            DmpLog.i(TAG, "setDownBandWidthHistogram");
        } else {
            DmpLog.i(TAG, "set DownBandWidthHistogram failed ," +
                    "because SQM init is failed");
        }
    }

    /**
     * 设置wifi信号强度
     */
    public static void setWiFiSignal(double strength) {
        // The double is sent in String.valueOf form, for example -65.0.
        if (mSqmIsWorking) {
            binder.sqmExecute(236,
            		13,
                    g_hanlder, String.valueOf(strength));
            DmpLog.i(TAG, "setWiFiSignal");
        } else {
            DmpLog.i(TAG, "set setWiFiSignal failed ," +
                    "because SQM init is failed");
        }
    }


    /**
     * Returns the timers, counters and flags listed here to their start values, drops the
     * histogram wrappers, empties the stall list and fetches the binder again. It leaves the
     * handle, callback, polling flags, pending bitrate counts and baseline, MOS accumulators and
     * download baselines as they are; sqmRelease clears the handle afterwards.
     */
    private static void clearAllData(){
        mSqmIsWorking = false;
        mSwitchChannelTime = 0;
        startUpTime = 0;
        bufferStartTime = 0;
        mPlayerState = UN_INIT;

        mStallingCountCycle = 0;
        mRedirectTimes = 0;
        mRedirectTimesCycle = 0;
        mProfileSwitchDown = 0;
        mProfileSwitchDownCycle = 0;
        mProfileSwitchUp = 0;
        mProfileSwitchUpCycle = 0;
        mStallingDuration = 0;
        mStallingDurationCycle = 0;
        isLoaded = false;
        sQualityHistogram = null;
        sViewHistogram = null;
        sInteractionHistogram = null;
        sDownloadSpeedHistogram = null;
        sMosHistogram = null;
        sStallingHistogram = null;
        sPlayDurationHistogram = null;

        stallingTrack.clear();
        binder = ClientBinder.getInstance(null);
    }

    /**
     * 初始化sqm，创建Sqm的管线
     */
    public static void sqmInit(final SQMInitParam param,
                               final OnInitStateCallBack callBack) {
        // Starts from a clean state, then marks the library loaded before asking for a handle; a
        // null handle clears isLoaded again, which makes every setParamThroughSQM call below
        // return early and skips registration.
        clearAllData();
        isLoaded = true;
        binder = ClientBinder.getInstance(null);
        if (binder == null) {
        	DmpLog.eLogcat(TAG, "binder is null");
        	return ;
        }
        g_hanlder = binder.sqmExecute(201, 0, "", "");
        DmpLog.i(TAG, "sqm init -g_hanlder :" + g_hanlder);

        if (g_hanlder == null) {
            isLoaded = false;
        }

        // Optional credentials and identifiers are forwarded only when present, and all of them
        // are sent before the registration command below.
        if (param.getCaFile() != null) {
            setParamThroughSQM(SQMSetParam.SQM_HTTPS_CERT_FULLPATH, param.getCaFile());
        }

        if (param.getUserName() != null) {
            setParamThroughSQM(SQMSetParam.SQM_USER_NAME, param.getUserName());
        }

        if (param.getPassword() != null) {
            setParamThroughSQM(SQMSetParam.SQM_USER_PASSWORD, param.getPassword());
        }

        setParamThroughSQM(SQMSetParam.SQM_USE_HTTPS, param.isUseHttps() ? 1:0);
        setParamThroughSQM(SQMSetParam.SQM_USE_HTTPS_CERT, param.isUseHttpsCert() ? 1:0);
        setParamThroughSQM(SQMSetParam.SQM_USE_DIGEST_AUTH, param.isUseDigestAuthenticate() ? 1:0);

        if (param.getSessionId() != null) {
            setParamThroughSQM(SQMSetParam.SQM_SESSIONID, param.getSessionId());
        }

        if (param.getToken() != null) {
            setParamThroughSQM(SQMSetParam.SQM_TOKEN, param.getToken());
        }

        if (param.getDeviceId() != null) {
            setParamThroughSQM(SQMSetParam.SQM_DEVICEID, param.getDeviceId());
        }

        if (param.getSubscribeId() != null) {
            setParamThroughSQM(SQMSetParam.SQM_SUBSCRIBEID, param.getSubscribeId());
        }

        if (param.getDispatchInfo() != null) {
            setParamThroughSQM(SQMSetParam.SQM_DISPATCHINFO, param.getDispatchInfo());
        }


        mCallBack = callBack;
        // Registration runs only with non-empty init data and a loaded handle: the server URL and
        // the init data are joined with &_&, so url and data become url&_&data, and getInitState
        // then polls for the outcome in the background.
        if (TextUtils.isEmpty(param.getInitData()) || !isLoaded) {
        	DmpLog.i(TAG, "init the sqm failed");
        } else {
            binder.sqmExecute(233,
            		0, g_hanlder, param.getServerUrl()+"&_&"+param.getInitData());
            DmpLog.i(TAG, "registerSQM");
            getInitState();
            DmpLog.i(TAG, "init the sqm");
        }

        //建立直方图
        sQualityHistogram = new Histogram(binder,g_hanlder,31);
        sViewHistogram = new Histogram(binder,g_hanlder,32);
        sInteractionHistogram = new Histogram(binder,
                g_hanlder,33);
        sDownloadSpeedHistogram = new Histogram(binder,
                g_hanlder,14);
        sMosHistogram = new Histogram(binder,g_hanlder,10);
        sStallingHistogram = new Histogram(binder,
                g_hanlder,8);
        sPlayDurationHistogram = new Histogram(binder,
                g_hanlder,15);
    }


    /**
     * Stops init polling and marks the engine as neither working nor inited, but keeps the handle
     * and all counters; sqmRelease is the full teardown.
     */
    public static synchronized void sqmClear() {
        DmpLog.i(TAG, "release sqm");
        needQuery = false;
        mSqmIsWorking = false;
        hasInited = false;
    }

    /**
     * 释放sqm资源
     */
    public static synchronized void sqmRelease() {
        // Clears local state first, then sends commands 204 and 203 on the handle in that order
        // and forgets it; with no handle only the local reset happens.
        DmpLog.i(TAG, "release sqm");
        clearAllData();
        needQuery = false;
        hasInited = false;
        if (g_hanlder != null) {
        	DmpLog.i(TAG, "ACTION_RELEASE");
            binder.sqmExecute(204,
                    0, g_hanlder, "");
            binder.sqmExecute(203,
                    0, g_hanlder, "");
            g_hanlder = null;
        }
        DmpLog.i(TAG, "release sqm after");
    }

    /**
     * 每100毫秒查询一次初始化状态，直到成功或失败
     */
    private static synchronized void getInitState() {
    	// Sets needQuery before starting a new thread that calls checkInitResult every 100 ms
    	// until it returns 1 or 2 or needQuery is cleared; an interrupt during the sleep is logged
    	// and polling continues.
    	needQuery = true;
    	mThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (needQuery) {
					int state = checkInitResult();
					if (state == 2 || state == 1 ){
						break;
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						DmpLog.e(TAG, e);
					}
				}
		    	
			}
		});
    	mThread.start();
    }
    
    /**
     * Asks the engine (command 232) for its init state: 1 marks it working, and 1 or 2 mark init
     * finished and pass that code to the callback; any other value changes nothing. Being public,
     * it notifies the callback on every call that sees 1 or 2. A non-numeric reply throws
     * NumberFormatException.
     */
    public static int checkInitResult(){
        int stateCode = Integer.parseInt(
        		binder.sqmExecute(232, 0, g_hanlder, ""));
        DmpLog.d(TAG, "sqm state is :" + stateCode);
        if (stateCode == 1) {
            mSqmIsWorking = true;
        }

        if (stateCode == 2 || stateCode == 1) {
            hasInited = true;
            if (mCallBack != null) {
                mCallBack.initCallBack(stateCode);
                DmpLog.i(TAG, "call back the init state code is :" + stateCode);
            } else {
                DmpLog.i(TAG, "OnInitStateCallBack is null");
            }
        }
        return stateCode;
    }

    /**
     * 初始化下载sqm
     */
    public static void initDownloadSqm() {
        // Command 202 is sent without the handle, and only while the engine is working.
        if (mSqmIsWorking) {
            binder.sqmExecute(202,
            		0,"","");
        } else {
            DmpLog.i(TAG, "initDownloadSqm failed ," +
                    "because SQM init is failed");
        }
    }

    /**
     * 错误报表
     * @param msg sqm的json报表
     */
    public static int sqmErrorReport(String msg) {
        // The report methods share one pattern: with non-empty text and a working engine, send it
        // under command 205 with a sub-key per report kind and return the reply parsed as an int;
        // otherwise return -1. A non-numeric reply throws NumberFormatException.
        if (!TextUtils.isEmpty(msg) && mSqmIsWorking) {
            String retString = binder.sqmExecute(205, 2, g_hanlder, msg);
            DmpLog.i(TAG, "sqmErrorReport");
            return Integer.parseInt(retString);
        } else {
            DmpLog.i(TAG, "report error data  failed");
        }

        return -1;
    }


    /**
     * 日志报表
     * @param msg sqm的json报表
     */
    public static int sqmReport(String msg) {
        if (!TextUtils.isEmpty(msg) && mSqmIsWorking) {
            DmpLog.i(TAG, "report log befo");
            String retString = "";
            retString = binder.sqmExecute(205, 
				         	1, 
				        	g_hanlder, 
				        	msg);
            DmpLog.i(TAG, "sqmReport");
            // Integer.valueOf is unboxed to the int return value, giving the same result parseInt
            // would.
            return Integer.valueOf(retString);
            
        } else {
            DmpLog.i(TAG, "report Log data  failed");
        }

        return -1;
    }

    /**
     * 崩溃报表
     * @param msg sqm的json报表
     */
    public static int sqmCrashReport(String msg) {
        if (!TextUtils.isEmpty(msg) && mSqmIsWorking) {
        	String retString = "";
            retString = binder.sqmExecute(205, 
				         	3, 
				        	g_hanlder, 
				        	msg);
            DmpLog.i(TAG, "sqmCrashReport");
            return Integer.valueOf(retString);
        } else {
            DmpLog.i(TAG, "report error data  failed ");
        }
        return -1;
    }


    /**
     * 上报告警报表
     * @param msg sqm的json报表
     */
    public static int sqmAlarmReport(String msg) {
        if (!TextUtils.isEmpty(msg) && mSqmIsWorking) {
            DmpLog.i(TAG, "report alarm data befo");
            String retString = "";
            retString = binder.sqmExecute(205, 
	         	5, 
	        	g_hanlder, 
	        	msg);
            DmpLog.i(TAG, "sqmAlarmReport");
            return Integer.valueOf(retString);
        } else {
            DmpLog.i(TAG, "report alarm data failed");
        }

        return -1;
    }


    /**
     * 上报告警清除报表
     * @param msg sqm的json报表
     */
    public static int sqmAlarmClear(String msg) {
        if (!TextUtils.isEmpty(msg) && mSqmIsWorking) {
            String retString = "";
            retString = binder.sqmExecute(205, 
	         	6, 
	        	g_hanlder, 
	        	msg);
            DmpLog.i(TAG, "sqmAlarmReportClear");
            return Integer.valueOf(retString);
        } else {
            DmpLog.i(TAG, "alarm report clear failed");
        }

        return -1;
    }

    /**
     * 上报实时报表
     * @param msg sqm的json报表
     */
    public static int sqmRealtimeReport(String msg) {
        if (!TextUtils.isEmpty(msg) && mSqmIsWorking) {
            DmpLog.i(TAG, "report realtime data befo");
            String retString = "";
            retString = binder.sqmExecute(205, 
	         	4, 
	        	g_hanlder, 
	        	msg);
            DmpLog.i(TAG, "sqmRealtimeReport");
            return Integer.valueOf(retString);
        } else {
            DmpLog.i(TAG, "report realtime data failed");
        }

        return -1;
    }

    /**
     * Opens a stall only when none is open and no user action is flagged; repeated start
     * notifications keep the first timestamp, so the stall length runs from the earliest one.
     */
    public static void notifyStartBuffer() {
        DmpLog.i(TAG, "_notifyStartBuffer_:" + mPlayerState +
                " bufferStartTime:" + bufferStartTime + " actionCauseBuffer:" + actionCauseBuffer);
        if (bufferStartTime == 0 && !actionCauseBuffer) {
            bufferStartTime = SystemClock.elapsedRealtime();
            DmpLog.i(TAG, "notifyStartBuffer recordBufferTime:" + bufferStartTime);
        }
        
    }

    /**
     * Flags that upcoming buffering comes from a user action and discards any open stall, so
     * notifyStartBuffer ignores buffering until notifyPlay clears the flag.
     */
    public static void notifyActionMayBuffer() {
        DmpLog.i(TAG, "notifyActionMayBuffer");
        actionCauseBuffer = true;
        bufferStartTime = 0;
    }

    public static void notifyBufferFinish() {
        long currentTime = 0;

        DmpLog.i(TAG, "notifyBufferFinish " +
                "startUpTime" + startUpTime + " bufferStartTime:" + bufferStartTime);
        // A stall is recorded only after notifyPrepare with an open start, when it lasted more
        // than 200 ms and the engine is working. Example: prepare at 10000 ms and buffering from
        // 13500 to 14000 gives 500 ms at second 3, stored as 3,500, then reported and counted.
        // Once the outer condition holds, the open start is closed even for short stalls.
        if (mSwitchChannelTime > 0 && bufferStartTime > 0) {
            currentTime = SystemClock.elapsedRealtime();
            long timedelta = currentTime - bufferStartTime;
            if (timedelta > 200 && mSqmIsWorking) {
                long bufferStartTimeSeconds = (bufferStartTime - mSwitchChannelTime) / 1000;

                DmpLog.i(TAG, "notifyBufferFinish:" +
                        mPlayerState + ",timeFromStart:" + bufferStartTimeSeconds +
                        ",mSwitchChannelTime：" + mSwitchChannelTime +
                        ",currentTime:" + currentTime + ",bufferStartTime:" +
                        bufferStartTime + ",bufferedTime:" + timedelta);
                stallingTrack.add(bufferStartTimeSeconds + "," + timedelta);
                reportEveryBufferTime(timedelta);
                reportFrozenPictureEvent(timedelta);
            }
            bufferStartTime = 0;
        }
    }

    /**
     * Counts switches between successive positive bitrates. Example: 2000, 3000, 1500, 1500 gives
     * one up, one down and nothing for the repeat. A zero or negative value discards the baseline
     * and both pending counts, and the first positive value after it only sets a new baseline.
     */
    public static void notifyBitrateUpdate(int bitrate) {
        DmpLog.i(TAG, "notifyStartBuffer new bitrate:" + bitrate);
        if (bitrate <= 0) {
        	bitrateUpTimes = 0;
        	bitrateDownTimes = 0;
        	lastBitrate = 0;
        } else {
        	if (lastBitrate == 0) {
        		lastBitrate = bitrate;
        		return;
        	}
        	if (bitrate > lastBitrate) {
        		bitrateUpTimes++;
        	} else if (bitrate < lastBitrate) {
        		bitrateDownTimes++;
        	}
        	lastBitrate = bitrate;
        }
    }

    /**
     * Starts the session clock that stall offsets are measured from and discards any open stall.
     */
    public static void notifyPrepare() {
        bufferStartTime = 0;
        mSwitchChannelTime = SystemClock.elapsedRealtime();

        DmpLog.i(TAG, "mSwitchChannelTime：" + mSwitchChannelTime);
    }

    /**
     * Assigns INIT, discarding earlier bits, and clears the startup cache and session clock, so no
     * stall is recorded until notifyPrepare runs again. Download baselines are created only if
     * missing, which keeps the speed averages continuous across players.
     */
    public static void notifyCreate() {
    	mPlayerState = INIT;
        startUpTime = 0;
        firstFrameTime = 0;
        startUpEvent = "";
        mSwitchChannelTime = 0;
        if (downloadNodeCycle == null || downloadNodeOnce == null) {
            initDownloadNode(0);
        }
        DmpLog.i(TAG, "notifyCreate:" + mPlayerState);
    }

    /**
     * Sets PLAYING, clears bit 1<<4 (the SEEKING bit) and ends the user-action grace period. The
     * first call after notifyCreate stamps firstFrameTime and, if the engine is working, caches
     * the startup event; later calls leave both alone.
     */
    public static void notifyPlay() {
        mPlayerState |= PLAYING;
        mPlayerState &= ~(0x1<<4);
        actionCauseBuffer = false;

        DmpLog.i(TAG, "notifyCreate firstTime:" +
                firstFrameTime + " isSqmWorking:" + mSqmIsWorking);

        if (firstFrameTime <= 0) {
            firstFrameTime = SystemClock.elapsedRealtime();

            if (mSqmIsWorking) {
            	startUpEvent = binder.sqmExecute(235,
	                    49, g_hanlder, String.valueOf(0));
            }
        }
        DmpLog.i(TAG, "notifyPlay:" + mPlayerState);
    }


    public static void notifyComplete() {
        // Bits accumulate: COMPLETE, ERROR and SEEKING stay set until notifyCreate or
        // notifyRelease reset the state, and SEEKING is also cleared by notifyPlay.
        mPlayerState |= COMPLETE;
        DmpLog.i(TAG, "notifyComplete:" + mPlayerState);
    }

    public static void notifyError() {
        mPlayerState |= ERROR;
        DmpLog.i(TAG, "notifyError:" + mPlayerState);
    }

    public static void notifySeek() {
        mPlayerState |= SEEKING;
        DmpLog.i(TAG, "notifySeek:" + mPlayerState);
    }

    /**
     * Ends the playback: state back to UN_INIT, bitrate baseline dropped while pending switch
     * counts are kept, stall list emptied, and both download baselines restarted at zero at the
     * current time.
     */
    public static void notifyRelease() {
        actionCauseBuffer = false;
        mPlayerState = UN_INIT;
        lastBitrate = 0;
        stallingTrack.clear();
        initDownloadNode(0);
        DmpLog.i(TAG, "notifyRelease:" + mPlayerState);
    }

    /**
     * Adds the stall length to both duration totals (the compound assignment narrows the long to
     * int) and forwards it under command 209 when it is positive and the engine is working.
     */
    private static void reportEveryBufferTime(long timms) {

        mStallingDurationCycle += timms;
        mStallingDuration += timms;
        DmpLog.i(TAG, "mStallingDurationCycle==" + mStallingDurationCycle +
                ";  mStallingDuration==" + mStallingDuration);

        if (mSqmIsWorking && timms > 0) {
        	binder.sqmExecute(209, 
					8, 
					g_hanlder, 
					String.valueOf(timms));
            DmpLog.i(TAG, "reportEveryBufferTime");
        } else {
            DmpLog.i(TAG, "report bufferTime failed reportEveryBufferTime");
        }
    }


    /**
     * Counts the stall in the cycle stall count, but only while the engine is working.
     */
    private static void reportFrozenPictureEvent(long timms) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, "reportKartunEvent failed because sqm init failed");
            return;
        }
        mStallingCountCycle++;
    }

    /**
     * 上报sqm参数
     */
    public static int reportSqmParam(String param) {
        // Unlike the report methods, empty text is still sent; returns the parsed reply, or -1
        // when the engine is not working.
        int retValue = -1;
        if (mSqmIsWorking) {
            String retJson = binder.sqmExecute(205, 
			         	9, 
			        	g_hanlder, 
			        	param);
            DmpLog.i(TAG, "reportSqmParam");
            retValue = Integer.parseInt(retJson);
        } else {
            DmpLog.i(TAG, "reportSqmParam failed ," +
                    "because SQM init is failed");
        }
        return retValue;
    }

    public static void reportSwitchStreamTime(long timems) {
        // Only positive durations are forwarded, and only while the engine is working.
        if (mSqmIsWorking && timems > 0) {
            DmpLog.i(TAG, "report switch channel time length is :" + timems);
	        binder.sqmExecute(212, 
	        		9, 
	        		g_hanlder, 
	        		String.valueOf(timems));
            DmpLog.i(TAG, "reportSwitchStreamTime");
        } else {
            DmpLog.i(TAG, "The sqm dont working," +
                    "because sqm init failed or loaded epp failed ");
        }
    }

    /**
     * 上报VMOS信息。
     */
    public static void reportVmosInfo(String param) {
    	DmpLog.i(TAG, "reportVmosInfo");
        // Needs non-empty text and a working engine; nothing is returned to the caller.
        if (!TextUtils.isEmpty(param) && mSqmIsWorking) {
        	binder.sqmExecute(216, 
			         	26, 
			        	g_hanlder, 
			        	param);
        } else {
            DmpLog.i(TAG, "reportVmosInfo  failed");
        }
    }
    
    /**
     * The UvMos helpers fetch the binder again and need neither the handle nor the working flag;
     * the reply is parsed as a long service id, which unregisterUvMos and calcSegment take back as
     * text.
     */
    public static long registerUvMos(String param){
		binder = ClientBinder.getInstance(null);
        if (binder == null) {
        	DmpLog.eLogcat(TAG, "binder is null");
        	return -1L;
        }
		String retString = binder.sqmExecute(228, 0,
				param, "");
		DmpLog.i(TAG, "media_info_jstr ==" + param+" retString:"+retString);
		return Long.parseLong(retString);
    }

    public static void unregisterUvMos(long uvmos_service){
		binder = ClientBinder.getInstance(null);
        if (binder == null) {
        	DmpLog.eLogcat(TAG, "binder is null");
        	return ;
        }
		String retString = binder.sqmExecute(229, 0,
				String.valueOf(uvmos_service), "");
		DmpLog.i(TAG, "uvmos_service ==" + uvmos_service+" retString:"+retString);
    }
    
    /**
     * Returns the engine's reply text as is, or null when no binder is available.
     */
    public static String calcNetworkPlan(String param,String segment){
		binder = ClientBinder.getInstance(null);
        if (binder == null) {
        	DmpLog.eLogcat(TAG, "binder is null");
        	return null;
        }
        String retString = binder.sqmExecute(231, 0,
        				param, segment);
        DmpLog.i(TAG, "media_info_jstr ==" + param+"uvmos_statistics_info_jstr =="+
                   segment +" uvmos_result:"+retString);
        return retString;
    }
    
    public static String calcSegment(long uvmos_service,String param){
        binder = ClientBinder.getInstance(null);
        if (binder == null) {
        	DmpLog.eLogcat(TAG, "binder is null");
        	return null;
        }
        String retString = binder.sqmExecute(230, 0,
        		   Long.toString(uvmos_service), param);
        DmpLog.i(TAG, "uvmos_result:"+retString);
        return retString;
    }

    /**
     * While working, sends kbps,seconds, for example 2000,30, under command 215, and then the
     * seconds alone under command 236.
     */
    private static void reportBitrateAndPlayTime(int bitrate, int timeSeconds) {

        if (mSqmIsWorking) {
        	
	        binder.sqmExecute(215, 
					15, 
					g_hanlder, 
					String.valueOf(bitrate) + "," + String.valueOf(timeSeconds));
	
	        binder.sqmExecute(236, 
					24, 
					g_hanlder, 
					String.valueOf(timeSeconds));
        }
    }


    public static void notifyPlayStatus(int bitrate, int playDuration, int bufferDuration) {
        // The bitrate is divided by 1024 with integer division, so 2048000 becomes 2000;
        // bufferDuration is only logged.
        int bitrate_kbps = (int) (bitrate / 1024);

        DmpLog.i(TAG, "playing bitrate is :" + bitrate_kbps +
                ",playTimeSec is:" + playDuration + ",bufferingTimeMs is:" + bufferDuration);

        reportBitrateAndPlayTime(bitrate_kbps, playDuration);
    }

    /**
     * Both baselines get the same counter value and elapsed time, so once and cycle speeds restart
     * together.
     */
    private static void initDownloadNode(long size) {
        long time = SystemClock.elapsedRealtime();
        downloadNodeCycle = new DownloadNode(size, time);
        downloadNodeOnce = new DownloadNode(size, time);
    }

    /**
     * Speed since the last once query: counter gain over elapsed milliseconds times 1000 gives
     * units per second, then times 8 and divided by 1000, which is kilobits per second when the
     * counter counts bytes. Example: 500000 in 2000 ms gives 250000 per second, then 2000. A
     * negative counter returns -1, and a positive gain that rounds to 0 is reported as 1.
     */
    private static int getDownloadSpeedAVG() {
        DmpLog.i(TAG, "getDownloadSpeedOnceAVG==");
        int value = 0;
        long nowBuffer = Long.parseLong(binder.sqmExecute(224,
            0, "", ""));
        if (nowBuffer < 0) {
            return -1;
        }
        long bufferTemp = 0;
        if (downloadNodeCycle != null && downloadNodeOnce != null) {
            // A counter below the baseline restarts both baselines, including the cycle one, and
            // this query returns 0.
            if (nowBuffer < downloadNodeOnce.buffer) {
                DmpLog.i(TAG, "getDownloadSpeedOnceAVG== init 1");
                initDownloadNode(0);
            } else {
                long timeNow = SystemClock.elapsedRealtime();
                long timeTemp = timeNow - downloadNodeOnce.time;
                bufferTemp = nowBuffer - downloadNodeOnce.buffer;
                // With no elapsed time the speed stays 0, and the floor to 1 below applies if the
                // counter still grew.
                if (timeTemp > 0) {
                    value = (int)((nowBuffer - downloadNodeOnce.buffer) * 1000L/ timeTemp);
                }
                // Advancing the baseline makes the next query measure only new growth.
                downloadNodeOnce.buffer = nowBuffer;
                downloadNodeOnce.time = timeNow;
            }
        } else {
            DmpLog.i(TAG, "getDownloadSpeedOnceAVG== init");
            initDownloadNode(0);
        }
        value *= 8;
        value /= 1000L;
        if (value <= 0 && bufferTemp > 0) {
            value = 1;
        }
        

        return value;
    }

    /**
     * Same calculation as getDownloadSpeedAVG, measured against the cycle baseline, which advances
     * separately from the once baseline.
     */
    private static int getDownloadSpeedCycleAVG() {
        DmpLog.i(TAG, "getDownloadSpeedCycleAVG==");
        int value = 0;
        long nowBuffer = Long.parseLong(binder.sqmExecute(224,
            0, "", ""));
        if (nowBuffer < 0) {
            return -1;
        }
        long bufferTemp = 0;
        if (downloadNodeCycle != null && downloadNodeOnce != null) {
            if (nowBuffer < downloadNodeCycle.buffer) {
                DmpLog.i(TAG, "getDownloadSpeedCycleAVG== init1");
                initDownloadNode(0);
            } else {
                long timeNow = SystemClock.elapsedRealtime();
                long timeTemp = timeNow - downloadNodeCycle.time;
                bufferTemp = nowBuffer - downloadNodeCycle.buffer;
                if (timeTemp > 0) {
                    value = (int)((nowBuffer - downloadNodeCycle.buffer) * 1000L / timeTemp);
                }
                downloadNodeCycle.buffer = nowBuffer;
                downloadNodeCycle.time = timeNow;
            }
        } else {
            DmpLog.i(TAG, "getDownloadSpeedCycleAVG== init");
            initDownloadNode(0);
        }
        value *= 8;
        value /= 1000L;
        if (value <= 0 && bufferTemp > 0) {
            value = 1;
        }

        return value;
    }

    /**
     * Replays the four chunk histograms from the EOP JSON into the engine (types 2, 1, 3, 0),
     * reads them back through getParamThroughSQM and joins a JSON text from the raw
     * DownloadAborted fragment and the four quoted results. The nested queries pass the working
     * gate because this is only reached from getParamThroughSQM after that gate passed. A
     * JSONException is logged and yields null.
     */
    private static String parseAndJointEopSqm(String eopData) {
        String sqmInfo = null;
        if (TextUtils.isEmpty(eopData)) {
            return sqmInfo;
        }
        try {
            JSONObject sqmJson = new JSONObject(eopData);
            JSONObject sqmParams = sqmJson.getJSONObject("DownloadPlay");

            // Takes the raw text from one character before DownloadAborted up to, but not
            // including, the final two characters of the input; the fragment is placed unparsed
            // right after the opening brace below.
            String downloadAbortString = eopData.substring(
                    (eopData.indexOf("DownloadAborted") -1), eopData.length() -2);
            DmpLog.i(TAG, "get chilen String is:" + downloadAbortString);

            setDownloadSqmWithJson(sqmParams.getString("ChunkNonavailable"),
                    null, 2);
            setDownloadSqmWithJson(sqmParams.getString("ChunksAborted"),
                    null, 1);
            setDownloadSqmWithJson(sqmParams.getString("ChunksExpected"),
                    null, 3);
            setDownloadSqmWithJson(sqmParams.getString("ChunksReceived"),
                    null, 0);

            // The received histogram is read first; the other three are read inside the
            // concatenation in the order none-available, aborted, expected.
            String indexRecord = (String) getParamThroughSQM(
                    SQMGetParam.SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM);

            sqmInfo = "{" + downloadAbortString +
                ",\"ChunkNonavailable\":\"" + (String) getParamThroughSQM(
                    SQMGetParam.SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM) +
                "\",\"ChunksAborted\":\"" + (String) getParamThroughSQM(
                    SQMGetParam.SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM) +
                "\",\"ChunksExpected\":\"" + (String) getParamThroughSQM(
                    SQMGetParam.SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM) +
            "\",\"ChunksReceived\":\"" + indexRecord + "\"}";
            DmpLog.i(TAG, "Joint eop sqm data is:" + sqmInfo);
        } catch (JSONException e) {
            DmpLog.i(TAG, "parse json data failed ,because :" + e.toString());
        }
        return sqmInfo;
    }

    /**
     * Each entry of the histogram object maps a bitrate key to a count, both as decimal text; for
     * example {"2000":"15"} sends bitrate 2000 and count 15 under command 213 with the given type,
     * the layout setDownloadSqmInfo uses, and without a working check. With a keyName, the object
     * under that key is used. Empty input is ignored, JSON errors are logged, and number parse
     * errors are not caught here.
     */
    private static  void setDownloadSqmWithJson(String jsonData, String keyName, int type) {
        if (TextUtils.isEmpty(jsonData)) {
            DmpLog.i(TAG, "EOP sqm param is null");
            return;
        }
        try {
            DmpLog.i(TAG, "will parse json data is:" + jsonData);
            JSONObject histogram = null;

            if (TextUtils.isEmpty(keyName)) {
                histogram = new JSONObject(jsonData);
            } else {
                histogram = (JSONObject) new JSONObject(jsonData).get(keyName);
            }

            Iterator keys = histogram.keys();

            while(keys.hasNext()) {
                DmpLog.i(TAG, "eop ts value is:" + jsonData);
                String keyMap = (String) keys.next();
                DmpLog.i(TAG, "eop ts key is:" + keyMap);
                long terminalnumber = Long.parseLong(histogram.getString(keyMap));
                long bitrate = Long.parseLong(keyMap);
                
		        binder.sqmExecute(213, 
						type,
						String.valueOf(bitrate),
						String.valueOf(terminalnumber));
                DmpLog.i(TAG, "set eop ts info is:bitrate:" + bitrate +
                        ";number" + terminalnumber + ";state:" + type);
            }

        } catch (JSONException e) {
            DmpLog.i(TAG, "parse eop ts histrogram failed,because is:" + e.toString());
        }
    }

    private static int getPlayDuration() {
        // Play durations are sums of the view histogram: once here, the other type for the
        // CDN-switch key, and the cycle type.
        return sViewHistogram.getSum(HistogramTypeId.TYPE_ONCE);
    }

    private static int getPlayDurationCDNChange() {
        return sViewHistogram.getSum(HistogramTypeId.TYPE_OTHER);
    }

    private static int getPlayDurationCycle() {
        return sViewHistogram.getSum(HistogramTypeId.TYPE_CYCLE);
    }

    /**
     * 周期内码率上调次数
     */
    private static int getProfileSwitchUpCycle() {

	 	// Same once/cycle hand-off as the redirect readers, with the pending count from
	 	// getBitrateProfileTimes(true): returns the cycle total plus pending, credits pending to
	 	// the once total and zeroes the cycle total.
	 	int onceValue = 0;
	    onceValue = getBitrateProfileTimes(true);
        DmpLog.i(TAG, "mProfileSwitchUpCycle ==" +
                mProfileSwitchUpCycle + ";once==" + onceValue);
        int ret = onceValue + mProfileSwitchUpCycle;
        mProfileSwitchUp += onceValue;
        mProfileSwitchUpCycle = 0;
        return ret;
    }

    private static int getProfileSwitchUp() {

        // Session-side counterpart: returns the once total plus pending, parks pending in the
        // cycle total and zeroes the once total.
        int onceValue = 0;
        onceValue = getBitrateProfileTimes(true);
        DmpLog.i(TAG, "mProfileSwitchUp ==" + mProfileSwitchUp + ";once==" + onceValue);
        int ret = onceValue + mProfileSwitchUp;
        mProfileSwitchUpCycle += onceValue;
        mProfileSwitchUp = 0;
        return ret;
    }

    private static int getProfileSwitchDown() {
        // Down-switch version of getProfileSwitchUp, fed by getBitrateProfileTimes(false).
        int onceValue = 0;
        onceValue = getBitrateProfileTimes(false);
        DmpLog.i(TAG, "mProfileSwitchDown ==" + mProfileSwitchDown + ";once==" + onceValue);
        int ret = onceValue + mProfileSwitchDown;
        mProfileSwitchDownCycle += onceValue;
        mProfileSwitchDown = 0;
        return ret;
    }

    private static int getProfileSwitchDownCycle() {

        // Down-switch version of getProfileSwitchUpCycle: returns the cycle total plus pending
        // down switches and credits them to the once total.
        int onceValue = 0;
        onceValue = getBitrateProfileTimes(false);
        DmpLog.i(TAG, "getProfileSwitchDownCycle == " +
                mProfileSwitchDownCycle + ";once ==" + onceValue);
        int ret = onceValue + mProfileSwitchDownCycle;
        mProfileSwitchDown += onceValue;
        mProfileSwitchDownCycle = 0;
        return ret;
    }

    /**
     * Hands over and zeroes the pending up or down count, so each switch counted by
     * notifyBitrateUpdate reaches exactly one reader call before being moved between the once and
     * cycle totals.
     */
    private static int getBitrateProfileTimes(boolean isUp) {
        if (isUp) {
            int upTimes = bitrateUpTimes;
            bitrateUpTimes = 0;
            return upTimes;
        } else {
            int downTimes = bitrateDownTimes;
            bitrateDownTimes = 0;
            return downTimes;
        }
    }



    public static String getViewHistogram(boolean isRest) {
        // Returns an empty string unless the engine is working; isRest true selects the cycle
        // histogram and false the once histogram, as in the two histogram getters below.
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or " +
                    "The getViewHistogram function sqmInit() does not call sqm");
            return "";
        }
        return sViewHistogram.getHistogram(isRest ? HistogramTypeId.TYPE_CYCLE: HistogramTypeId.TYPE_ONCE);
    }

    public static String getViewHistogramByType(HistogramTypeId typeId) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or " +
                    "The getViewHistogramByType function sqmInit() does not call sqm");
            return "";
        }
        // Lets the caller choose any histogram type, including TYPE_OTHER, which the boolean
        // getters cannot reach.
        return sViewHistogram.getHistogram(typeId);
    }

    public static String getQualityHistogram(boolean isRest) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or " +
                    "The getQualityHistogram function sqmInit() does not call sqm");
            return "";
        }
        return sQualityHistogram.getHistogram(isRest ? HistogramTypeId.TYPE_CYCLE: HistogramTypeId.TYPE_ONCE);
    }

    public static String getInteractionHistogram(boolean isRest) {
        if (!mSqmIsWorking) {
            DmpLog.i(TAG, " load EPP.so failed or " +
                    "The getInteractionHistogram function sqmInit() does not call sqm");
            return "";
        }

        return sInteractionHistogram.getHistogram(isRest ? HistogramTypeId.TYPE_CYCLE: HistogramTypeId.TYPE_ONCE);
    }

    public static synchronized boolean isSQMInitedOK() {
        // True after the engine has reported 1 or 2, until sqmClear or sqmRelease clear it.
        return hasInited;
    }

    /**
     * 初始化EOP sqm get函数
     */
    public int initEopSqm() {
        // Instance method, unlike the rest of the class; it returns DownloadManager.initEopSqm's
        // result unchanged.
        return DownloadManager.initEopSqm();
    }

    /**
     * Implemented by callers of sqmInit; receives 1 when the engine is working, or 2, from
     * checkInitResult.
     */
    public static interface OnInitStateCallBack {
        public void initCallBack(int initState);
    }

    /**
     * Plain holder read by sqmInit: URL and init data are joined for registration, string fields
     * left null are skipped, and the three booleans are passed on as 1 or 0.
     */
    public static class SQMInitParam {

        private String url;
        private String content;
        private String caFile;
        private String userName;
        private String password;
        private boolean useHttps;
        private boolean useHttpsCert;
        private boolean useDigestAuthenticate;
        private String sessionId;
        private String token;
        private String deviceId;
        private String subscribeId;
        private String dispatchInfo;
        private String carrierID;

        /**
         * The server URL is sent joined to the init data; registration requires non-empty init
         * data but does not check the URL.
         */
        public String getServerUrl() {
            return url;
        }

        public void setServerUrl(String url) {
            this.url = url;
        }

        public String getInitData() {
            return content;
        }

        public void setInitData(String content) {
            this.content = content;
        }

        public String getCaFile() {
            return caFile;
        }

        public void setCaFile(String caFile) {
            this.caFile = caFile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isUseHttps() {
            return useHttps;
        }

        public void setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
        }

        public boolean isUseHttpsCert() {
            return useHttpsCert;
        }

        public void setUseHttpsCert(boolean useHttpsCert) {
            this.useHttpsCert = useHttpsCert;
        }

        public boolean isUseDigestAuthenticate() {
            return useDigestAuthenticate;
        }

        public void setUseDigestAuthenticate(boolean useDigestAuthenticate) {
            this.useDigestAuthenticate = useDigestAuthenticate;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getDispatchInfo() {
            return dispatchInfo;
        }

        public void setDispatchInfo(String dispatchInfo) {
            this.dispatchInfo = dispatchInfo;
        }

        public String getCarrierID() {
            return carrierID;
        }

        public void setCarrierID(String carrierID) {
            this.carrierID = carrierID;
        }
    }
    
    /**
     * Each call samples the current MOS from the engine (command 235, sub-key 26) and, when the
     * reply contains a '.' and is above 0, adds it to both accumulators; it then returns the mean
     * of the chosen accumulator and resets only that one. Example: cycle pair (7.5, 2) plus sample
     * 4.5 becomes (12.0, 3), so the cycle read returns 4.0.
     */
    private static double getMosAvg(boolean isResetCycle){
    	String value =  binder.sqmExecute(235,
		                                   26, 
		                                   g_hanlder, 
		                                   String.valueOf(0));
    	DmpLog.i(TAG,"getMosAvg isCycle:"+isResetCycle+" value:"+value);
    	double currentMos = 0.0;
    	if(!TextUtils.isEmpty(value)&&value.contains(".")){
    		currentMos = Double.parseDouble(value);
    		if(currentMos >0){	
    			mosAverage = new Pair<Double,Integer>(mosAverage.first+currentMos,mosAverage.second+1);
    			mosAverageCycle = new Pair<Double,Integer>(mosAverageCycle.first+currentMos,mosAverageCycle.second+1);
    		}
    	}else{
    		DmpLog.e(TAG, "getMosAvg ACTION_GET_DATA_STRING is invalid number:"+value);
    	}
    	
    	
        // With no samples in the chosen accumulator the result is 0, and that accumulator is still
        // reset.
        double ret =0;
        if(isResetCycle){
        	if(mosAverageCycle.second > 0){
          	  ret = mosAverageCycle.first/mosAverageCycle.second;
            }
        	mosAverageCycle = new Pair<Double, Integer>(0.0, 0);
        } else {
        	if(mosAverage.second > 0){
        		ret = mosAverage.first/mosAverage.second;
        	}
        	mosAverage = new Pair<Double, Integer>(0.0, 0);
		}
    	DmpLog.i(TAG,"getMosAvg isCycle:"+isResetCycle+" ret:"+ret);
    	return ret;
    }
}
