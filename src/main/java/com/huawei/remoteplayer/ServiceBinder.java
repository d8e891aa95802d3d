/*
 * Exposes a remote binder through which a client process creates native players, drives their
 * playback, and sends commands to the native logging, DRM, quality-monitoring and download
 * modules. createMediaPlayer hands out an integer key from a static counter and stores a
 * BinderHandler that owns the DmpPlayer in handlerMap. Every later player command resolves that
 * key through findPlayer, does nothing for an unknown key, and logs exceptions instead of passing
 * them back to the caller. sqmExecute keeps the handle returned by action 201 so that
 * releaseBinder can close it with action 203. downloadExecute initialises the download library on
 * first use, guarded by syncniseEOPObject, and action 110 tears it down so the next call
 * initialises it again.
 */
package com.huawei.remoteplayer;

import android.content.Context;
import android.graphics.Rect;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Surface;

import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;
import com.huawei.ca.OTTCA;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.ott.eop.OTTEop;
import com.huawei.playerinterface.DmpFactory;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.PowerPlayer;
import com.huawei.playerinterface.entity.CloudLienseInitParam;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.playerinterface.entity.DrmCertReq;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.so.OTTProxy;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceBinder {
    private static final String TAG = "ServiceBinder";

    public static final int CALLBACK_TYPE_PREPARE = 1006;

    public static final int CALLBACK_TYPE_COMPLETION = 1007;

    public static final int CALLBACK_TYPE_BUFFER = 1008;

    public static final int CALLBACK_TYPE_STARTING = 1009;

    public static final int CALLBACK_TYPE_SEEK_COMPLETION = 1010;

    public static final int CALLBACK_TYPE_SEEK_START = 1011;

    public static final int CALLBACK_TYPE_SIZE_CHANGE = 1012;

    public static final int CALLBACK_TYPE_PREPARING = 1013;

    /**
     * Shared by every instance in the process, so keys start at 10000 and keep rising across
     * binders.
     */
    private static int sequence = 10000;
    /**
     * Held by createMediaPlayer so that reading and incrementing the counter and registering the
     * new handler happen as one step per call.
     */
    private final Object syncniseObject = new Object();
    /**
     * Guards isDownloadLibraryInited together with the native init and release calls, so two
     * threads cannot both initialise the download library.
     */
    private final Object syncniseEOPObject = new Object();
    /**
     * Binder calls arrive on several threads, so the map from key to handler is concurrent; a key
     * is present from creation until release or releaseBinder.
     */
    private Map<Integer, BinderHandler> handlerMap = new ConcurrentHashMap<>();
    private Context context = null;
    private boolean isDownloadLibraryInited = false;
    /**
     * Set from the result of sqmExecute action 201 and cleared by action 203; releaseSQM sends 203
     * only when this is not null.
     */
    private String sqm_handle=null; // store intelligent operation key

    /**
     * Post-increment returns the current value and then advances it: the first call gives 10000
     * and the next gives 10001. It is only called inside the createMediaPlayer lock.
     */
    private static int getSequence() {
        return sequence++;
    }

    public ServiceBinder(Context context) {
        this.context = context;
        PlayerLog.i(TAG, "new BinderConnector");
    }

    /**
     * get binder.
     */
    public IRegistMediaPlay.Stub getBinder() {
        return mediaBinder;
    }

    /**
     * release binder.
     */
    public void releaseBinder() {
        PlayerLog.d(TAG, "releaseBinder");
        // Each handler releases its own player before the map is emptied, so no native player is
        // left without an owner once the binder is gone.
        Collection<BinderHandler> values = handlerMap.values();
        for (BinderHandler handler : values) {
            handler.releasePlayer();
        }
        PlayerLog.d(TAG, "releaseSQM");
        // release intelligent operation handle
        releaseSQM();
        // Cleared last, so any command arriving after this point finds no player and is ignored.
        handlerMap.clear();
    }

    private IRegistMediaPlay.Stub mediaBinder = new IRegistMediaPlay.Stub() {
        @Override
        public int createMediaPlayer(String libPath, int codecWorkMode, String source,
                                     IMediaPlayCallBack callBack) throws RemoteException {
            synchronized (syncniseObject)
            {
                PlayerLog.i(TAG, "External command: createMediaPlayer,  libPath=" + libPath);
                // The key returned to the client is the only way it can refer to this player in
                // later calls.
                int key = getSequence();
                // The handler is built before the player because DmpFactory.createInner receives
                // it, and the client callback is attached to it first.
                BinderHandler handler = new BinderHandler(key);
                handler.setMediaCallback(callBack);                
                DmpPlayer player = DmpFactory.createInner(context, codecWorkMode, source, handler);
                handler.setPlayer(player);
                PlayerLog.i(TAG, "External command: createMediaPlayer, DmpPlayer created:" + player);
                // The handler goes into the map only after its player has been set, so findPlayer
                // never returns a registered handler that has no player.
                handlerMap.put(key, handler);
                return key;
            }
        }

        @Override
        public String dmpExecute(int key, RemoteParameter value) throws RemoteException {
            PlayerLog.i(TAG, "External command: dmpExecute, key:" + key);
            // Each action code reads its own type out of value's inner data; any case that breaks,
            // and any unknown code, ends with the empty string at the bottom.
            switch (key) {
                case 1101: {
                    String[] innerData = (String[]) value.getInnerData();
                    // innerData[0] is the log file path and innerData[1] is the numeric level.
                    int logLevel = Integer.parseInt(innerData[1]);
                    // Level 10 turns off both file and logcat logging and opens nothing again.
                    if (logLevel == 10) {
                        DmpBase.closeLocalFileLog();
                        DmpBase.closeLogCatLog();
                        return "";
                    }
                    // Both logs are closed before being reopened, so a second call switches to the
                    // new path and level instead of stacking outputs.
                    DmpBase.closeLocalFileLog();
                    DmpBase.closeLogCatLog();
                    DmpBase.openLocalFileLog(innerData[0], logLevel);
                    DmpBase.openLogCatLog(logLevel);
                    PlayerLog.i(TAG, "External command: dmpExecute, logON:" + logLevel + ", path:" + innerData[0]);
                    return "";
                }
                case 1102: {
                    DRMInfo innerData = (DRMInfo) value.getInnerData();
                    // A null DRMInfo registers nothing and falls through to return the empty
                    // string.
                    if (innerData != null) {
                        PlayerLog.i(TAG, "External command: dmpExecute, setDRM:" + innerData);
                        OTTCA.vmxRegister(new VeriMatrixCaInfo(innerData.getServer(), innerData.getCompanyName(),
                                innerData.getDeviceId(), innerData.getLogPath()));
                    }
                    break;
                }
                case 1103: {
                    // The native return value is converted to a string, because every dmpExecute
                    // result travels back as a String.
                    String ret = String.valueOf(DmpBase.startDebugAgent((String) value.getInnerData()));
                    PlayerLog.i(TAG, "External command: dmpExecute, ACTION_START_DEBUG_AGENT:" + value.getInnerData()
                            + " (return " + ret + ")");
                    return ret;
                }
                case 1104:
                    PlayerLog.i(TAG, "External command: dmpExecute, ACTION_STOP_DEBUG_AGENT");
                    DmpBase.stopDebugAgent();
                    return "";
                case 1105: {
                    String ret = String.valueOf(DmpBase.getCpuUsage());
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_GET_CPU_USAGE:" + ret);
                    return ret;
                }
                case 1106: {
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_LOAD_DMP_LIBRARY");
                    // Called only for its side effect; the version it returns is discarded and the
                    // caller always gets the empty string.
                    DmpFactory.getDmpVersion();
                    return "";
                }
                case 1107: {
                    String innerData = (String) value.getInnerData();
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_SET_CERT_PATH:" + innerData);
                    DmpBase.setCaCertPath(innerData);
                    return "";
                }
                case 1108: {
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_CLOUD_LICENSE_INIT");
                    CloudLienseInitParam innerData = (CloudLienseInitParam) value.getInnerData();
                    DmpBase.cloudLicenseInit(innerData.getLicenseUrl(), innerData.getHttpHeader());
                    return "";
                }
                case 1109: {
                    DrmCertReq innerData = (DrmCertReq) value.getInnerData();
                    if (innerData != null) {
                        PlayerLog.i(TAG, "External command: dmpExecute,  DrmCertReq:" + innerData);
                        // The request is rebuilt field by field into a new DrmCertReq before being
                        // passed to OTTCA; a null request breaks out and returns the empty string.
                        OTTCA.setPrDevCertReqParam(new DrmCertReq(innerData.getDrmType(), innerData.getDeviceType(),
                                innerData.getServerUrl(), innerData.getAdditionalHeader(),
                                innerData.getNetworkDeviceId(), innerData.getjSessionId()));
                        return "";
                    }
                    break;
                }
                case 1110: {
                    String innerData = (String) value.getInnerData();
                    PlayerLog.i(TAG, "External command: dmpExecute,  ACTION_SET_ALG_PARA:" + innerData);
                    DmpBase.setJsonConfig(innerData);
                    return "";
                }
                case 1111: {
                    String innerData = (String) value.getInnerData();
                    PlayerLog.i(TAG, "External command: dmpExecute ACTION_LOG_UPLOAD_INIT:" + innerData);
                    return String.valueOf(DmpBase.nativeLogUploadInit(innerData));
                }
                case 1112:
                    PlayerLog.i(TAG, "External command: dmpExecute ACTION_LOG_UPLOAD_START:");
                    return String.valueOf(DmpBase.nativeLogUploadStart());
                case 1113: {
                    // The array must hold at least nine strings, indexes 0 to 8, which are passed
                    // to the native stop call in order; index 7 is also logged.
                    String[] innerData = (String[]) value.getInnerData();
                    PlayerLog.i(TAG, "External command: dmpExecute ACTION_LOG_UPLOAD_STOP:" + innerData[7]);
                    return String.valueOf(DmpBase.nativeLogUploadStop(innerData[0], innerData[1], innerData[2],
                            innerData[3], innerData[4], innerData[5], innerData[6], innerData[7], innerData[8]));
                }
                default:
                    break;
            }
            return "";
        }

        @Override
        public void setMediaUrl(int key, String url) throws RemoteException {
            PlayerLog.i(TAG, "External command: setMediaUrl,  playerId:" + key + " url:" + url);
            try {
                // This lookup, null check and catch pattern repeats in every player command below:
                // an unknown key is ignored and an exception is only logged.
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.setDataSource(url);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }
        @Override
        public int setMultiMediaJsonString(int key, String multiMediaJsonStr) throws RemoteException {
            PlayerLog.i(TAG, "External command: setMultiMediaJsonString,  playerId:" + key + " JsonString:"
                + multiMediaJsonStr);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    // Returns the player's own result; -1 below covers both an unknown key and a
                    // thrown exception.
                    return player.setMultiMediaDataSource(multiMediaJsonStr);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
            return -1;
        } 
       
        @Override
        public void prepare(int key) throws RemoteException {
            PlayerLog.i(TAG, "External command: prepare,  playerId:" + key);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.prepare();
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void setSurfaceSize(int key, Surface surface, Rect rect) throws RemoteException {
            PlayerLog.i(TAG, "External command: setSurfaceSize,  playerId:" + key + " surface:" + surface + " rect:"
                + rect);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.setSurfaceSize(surface, rect);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void redrawSurface(int key, Rect rect) throws RemoteException {
            PlayerLog.i(TAG, "External command: redrawSurface,  playerId:" + key + " rect:" + rect);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    ((PowerPlayer) player).redrawSurface(rect);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void start(int key) throws RemoteException {
            PlayerLog.i(TAG, "External command: start,  playerId:" + key);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.start();
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void pause(int key) {
            PlayerLog.i(TAG, "External command: pause,  playerId:" + key);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.pause();
                    PlayerLog.d(TAG, "pause end:" + key);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void resume(int key, int time) throws RemoteException {
            PlayerLog.i(TAG, "External command: resume,  playerId:" + key + " play:" + time);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.resume(time);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void seek(int key, int offset, int type) throws RemoteException {
            PlayerLog.i(TAG, "External command: seek,  playerId:" + key + " time:" + offset + " play:" + type);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    PlayerLog.d(TAG, "seek---------:" + key);
                    player.seekTo(offset, type);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void stop(int key) {
            PlayerLog.i(TAG, "External command: stop,  playerId:" + key);
            try {
                DmpPlayer player = findPlayer(key);
                if (player != null) {
                    player.stop();
                    PlayerLog.d(TAG, "stop---------:" + key);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public void release(int key) throws RemoteException {
            PlayerLog.i(TAG, "External command: release,  playerId:" + key);
            try {
                // The handler is removed before it is released, so commands sent with the same key
                // afterwards find nothing; releasing an unknown key does nothing.
                BinderHandler handler = handlerMap.remove(key);
                if (handler != null) {
                    handler.releasePlayer();
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e); 
            }
        }

        @Override
        public RemoteParameter getParameter(int playerId, int key) throws RemoteException {
            RemoteParameter retVal = null;
            try {
                DmpPlayer player = findPlayer(playerId);
                if (player != null) {
                    // The five keys checked first go to dedicated getters. Any other key is looked
                    // up among the HAGetParam values and read through getProperties.
                    if (key == HAGetParam.IS_PLAYING.getValue()) {
                        retVal = new RemoteParameter(player.isPlaying());
                    } else if (key == HAGetParam.CURRENT_POSITION.getValue()) {
                        retVal = new RemoteParameter(player.getCurrentPosition());
                    } else if (key == HAGetParam.MEDIA_DURATION.getValue()) {
                        retVal = new RemoteParameter(player.getDuration());
                    } else if (key == HAGetParam.MEDIA_WIDTH.getValue()) {
                        retVal = new RemoteParameter(player.getVideoWidth());
                    } else if (key == HAGetParam.MEDIA_HEIGHT.getValue()) {
                        retVal = new RemoteParameter(player.getVideoHeight());
                    } else {
                        HAGetParam[] values = HAGetParam.values();
                        // An unknown key, an unknown player or an exception all leave retVal null,
                        // and that null is what the client receives.
                        retVal = null;
                        for (HAGetParam param : values) {
                            if (param.getValue() == key) {
                                retVal = new RemoteParameter(player.getProperties(param));
                                break;
                            }
                        }
                    }
                }   
            } catch (Exception e) {
                PlayerLog.e(TAG, e);
            }
            PlayerLog.i(TAG, "External command: getParameter,  playerId:" + playerId + " key:" + key + " ret:"
                + retVal);
            return retVal;
        }

        @Override
        public int setParameter(int playerId, int key, RemoteParameter values) throws RemoteException {
            PlayerLog.i(TAG, "External command: setParameter,  playerId:" + playerId + " key:" + key + " value:"
                + values);
            try {
                DmpPlayer player = findPlayer(playerId);
                if (player != null) {
                    HASetParam[] valuesSet = HASetParam.values();
                    // Only the first HASetParam whose value equals key is applied. An unmatched
                    // key is ignored, and the method returns 0 whether or not anything was set.
                    for (HASetParam param : valuesSet) {
                        if (param.getValue() == key) {
                            player.setProperties(param, values.getInnerData());
                            break;
                        }
                    }
                }   
            } catch (Exception e) {
                PlayerLog.e(TAG, e);
            }
            return 0;
        }

        @Override
        public long getLastError(int playerId) {
            PlayerLog.i(TAG, "External command: getLastError,  playerId:" + playerId);
            try {
                DmpPlayer player = findPlayer(playerId);
                if (player != null) {
                    return player.getLastError();
                }   
            } catch (Exception e) {
                PlayerLog.e(TAG, e);
            }
            // 0 is returned both for an unknown player and after an exception, so it cannot be
            // told apart from a player that reports 0.
            return 0;
        }

        @Override
        public void suspend(int playerId) throws RemoteException {
            PlayerLog.i(TAG, "External command: suspend,  playerId:" + playerId);
            try {
                DmpPlayer player = findPlayer(playerId);
                if (player != null) {
                    player.suspend();
                }   
            } catch (Exception e) {
                PlayerLog.e(TAG, e);
            }
        }

        @Override
        public int getVideoWidthByBitrate(int playerId, int bitrate) throws RemoteException {
            PlayerLog.i(TAG, "External command: getVideoWidthByBitrate,  playerId:" + playerId + " bitrate:" + bitrate);
            try {
                DmpPlayer player = findPlayer(playerId);
                if (player != null) {
                    return player.getVideoWidthByBitrate(bitrate);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e);
            }
            // As with the height lookup below, 0 means an unknown player, an exception, or a real
            // width of 0.
            return 0;
        }

        @Override
        public int getVideoHeightByBitrate(int playerId, int bitrate) throws RemoteException {
            PlayerLog.i(TAG, "External command: getVideoHeightByBitrate,  playerId:" + playerId + " bitrate:" + bitrate);
            try {
                DmpPlayer player = findPlayer(playerId);
                if (player != null) {
                    return player.getVideoHeightByBitrate(bitrate);
                }
            } catch (Exception e) {
                PlayerLog.e(TAG, e);
            }
            return 0;
        }

        @Override
        public String sqmExecuteNew(SQMExecuteParameter sQMRequest) throws RemoteException {
            return null;
        }

        @Override
        public String sqmExecute(int key, int id, String param1, String param2) throws RemoteException {
            PlayerLog.i(TAG, "External command: sqmExecute,  int1:" + key + " int2:" + id + " str1:" + param1
                + " str2:" + param2);
            String ret = "";

            // This switch only decides how much gets logged. Keys 205 and 233, and key 211 with id
            // 0, 1 or 5 to 9, log only the key; every other combination also logs id and both
            // parameters.
            switch(key){
                case 205:
                case 233:
                    PlayerLog.d(TAG, "sqmExecute: int1 :" + key);
                    break;
                case 211:
                    if (id == 0 || id == 1 ) {
                        PlayerLog.d(TAG, "sqmExecute: int1 :" + key);
                        break;
                    }
                    switch(id) {
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            PlayerLog.d(TAG, "sqmExecute: int1 :" + key);
                            break;
                        default:
                            PlayerLog.d(TAG, "sqmExecute: int1 :" +
                                key + " key is :" + id + " param1:" + param1 + " param2:" + param2);
                            break;
                    }
                    break;
                default:
                    PlayerLog.d(TAG, "sqmExecute: int1 :" +
                        key + " key is :" + id + " param1:" + param1 + " param2:" + param2);
            }

            // Key 235 does not go through the generic call. param1 is parsed as a long and param2
            // as an int for the native data lookup, so both must be numeric strings.
            if (key == 235) {
                ret = OTTProxy.getDataStringNative(Long.parseLong(param1), Integer.parseInt(param2), id);
                // A null from the native call becomes "", so processStartEvent and the caller
                // never see null on this path.
                if (ret == null) {
                    ret = "";
                }
                if (id == 0x31) {// start event
                    ret = processStartEvent(ret);
                }
            } else {
                ret = OTTProxy.sqmExecute(key, id, param1, param2);
            }

            // Runs after the native call, so ret here is the native result. For example, action
            // 201 returning "h1" stores "h1", and a later releaseBinder sends action 203 with
            // "h1".
            switch(key) {
                case 201:
                    sqm_handle = ret; // record and store handle
                    break;
                case 203:
                    sqm_handle = null; // release handle
                    break;
                default:
                    break;
            }
            PlayerLog.i(TAG, "External command: sqmExecute, key:" + key + " ret :" + ret);
            return ret;
        }

        @Override
        public void log(int level, String tag, String fun, int lineNumber, String log) throws RemoteException {
            // Forwards the client's log record to the native logger unchanged; nothing is written
            // through PlayerLog.
            DmpBase.writeRawLog(level, tag, fun, lineNumber, log);     
        }

        @Override
        public String downloadExecute(int key, int id, String param1, String param2) throws RemoteException {
            PlayerLog.i(TAG, "External command: downloadExecute,  int1:" + key + " int2:" + id + " str1:" + param1
                + " str2:" + param2);
            String ret = "";

            // Every call makes sure the library is initialised first. If eopInit fails, the call
            // returns this message and the next call retries the initialisation.
            if (initDownloadLibrary() < 0) {
                return "Library is not initialed";
            }
            if (key == 110) {
                // Action 110 releases the library and resets the flag under the same lock used for
                // initialisation, so the next call runs the full init again. Sending 110 when the
                // library was not yet initialised initialises it and then releases it.
                synchronized (syncniseEOPObject) {
                    OTTEop.eopRelease();
                    isDownloadLibraryInited = false;
                }
            } else {
                ret = OTTEop.downloadExecute(key, id, param1, param2);
            }
            PlayerLog.d(TAG, "downloadExecute end int1:" + key + " int2:" + id + " str1:" + param1 + " str2:"
                    + param2);
            return ret;
        }
    };

    /**
     * Returns null when no handler is registered under the key; callers treat that as an unknown
     * player and do nothing.
     */
    private DmpPlayer findPlayer(int key) {
        BinderHandler handler = handlerMap.get(key);
        DmpPlayer ret = null;
        if (handler != null) {
            ret = handler.getPlayer();
        }
        PlayerLog.d(TAG,"findPlayer:" + key + " ret:" + ret);
        return ret;
    }

    /**
     * Returns an empty string when there is no context or no DHCP info; otherwise it returns the
     * Wi-Fi DHCP DNS server in dotted form.
     */
    private String getWIFIDNS() {
        String dns = "";
        if (context != null) {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = manager.getDhcpInfo();
            if (dhcpInfo != null) {
                int ipAddress = dhcpInfo.dns1;
                if (ipAddress != 0) {
                    dns = Formatter.formatIpAddress(ipAddress);
                }else{
                    dns = Formatter.formatIpAddress(dhcpInfo.dns2);
                }
            }
        }
        return dns;
    }

    /**
     * Replaces every field between the first and last comma of each event entry that is not
     * an IPv4 address with the Wi-Fi DNS address.
     */
    private String processStartEvent(String openJsonStr) {
        // The DNS address is read before the empty check, so it is fetched even when there is
        // nothing to rewrite.
        String newDNS = getWIFIDNS();
        if (!TextUtils.isEmpty(openJsonStr)) {
            // Entries are separated by "),", and split drops that separator, so it is appended
            // back after each entry below.
            String[] eventStr = openJsonStr.split("\\),");
            String DNSStr;
            int dnspos;
            int pos;
            StringBuilder ret = new StringBuilder();
            for (String s : eventStr) {
                dnspos = s.indexOf(',');
                pos = s.lastIndexOf(',');
                // An entry needs two different commas with at least one character between them.
                // With no comma, one comma, or ",," the entry is copied unchanged.
                if (dnspos + 1 > 0 && pos > (dnspos + 1)) {
                    DNSStr = s.substring(dnspos + 1, pos);
                    if (!DNSStr.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")) {
                        s = s.replace(DNSStr, newDNS);
                    }
                }
                ret.append(s).append("),");
            }
            return ret.substring(0, ret.length() - 2);
        }
        return openJsonStr;
    }

    /**
     * Returns 0 when the library is already initialised, 1 after a successful first
     * initialisation, and -1 when eopInit fails. On failure the flag stays false, so the proxy
     * init and CA version call run again on the next attempt.
     */
    private int initDownloadLibrary() {
        int ret = 0;
        synchronized (syncniseEOPObject) {
            if (!isDownloadLibraryInited) { 
                ret = 1;
                // The proxy is initialised and the CA version queried before eopInit on every
                // attempt that starts from the uninitialised state.
                OTTProxy.native_proxy_init();
                getCaVersion();
                if (OTTEop.eopInit()<0)
                {
                    ret = -1;
                }
                else
                {
                    isDownloadLibraryInited = true;
                }
            }   
        }
        return ret;
    }

    private void getCaVersion() {
        OTTCA.getVer();
    }

    /**
     * release intelligent operation.
     */
    private void releaseSQM() {
        // Sends the close action 203 with the stored handle directly to the proxy, without going
        // through sqmExecute; the field itself is left unchanged here.
        if (sqm_handle != null) {
            PlayerLog.i(TAG, "onUnBind releaseSQM");
            OTTProxy.sqmExecute(203, 0, sqm_handle, "");
        }
    }    

}
