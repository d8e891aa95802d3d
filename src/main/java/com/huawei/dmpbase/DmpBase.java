/*
 * Wraps a set of native libraries that load when the class initializes, and exposes their logging,
 * crash-record, memory, license and debug functions as static calls. open must run first. It
 * installs an uncaught-exception handler and settles a Wi-Fi MAC string, taken from private
 * preferences, the Wi-Fi service, a network interface or device identifiers. It then passes the
 * license asset to native code and sets isOpened only after native construction succeeds. Most
 * other wrappers check that flag under the class lock and, while it is false, log an error and
 * return a fallback such as DMP_ERR, 0, null, an empty array or the caller's default. Log upload
 * and log switching go through ClientBinder, using numeric command codes and RemoteParameter
 * payloads instead of native calls.
 */
package com.huawei.dmpbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.clientplayer.ClientBinder;
import com.huawei.remoteplayer.RemoteParameter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Every member is static, so the fields below are shared across the whole process. Synchronized
 * static methods and the synchronized(DmpBase.class) blocks lock the same monitor, so these calls
 * run one at a time with each other.
 */
public class DmpBase {

    /**
     * Gates every native-backed wrapper. It becomes true only near the end of open, after
     * nativeOnConstruct returns 0. Nothing shown sets it back to false, not even close.
     */
    private static boolean isOpened = false;
    /**
     * Snapshot of getUpTime taken right after isOpened is set. It stays 0 if open never succeeds,
     * and getInitialTime returns it without any check.
     */
    private static long initial_uptime = 0;
    /**
     * The MAC string settled during open and handed to nativeSetWifiMac. getWifiMac exposes it
     * only once isOpened is true.
     */
    private static String wifi_mac = null;
    /**
     * Cache for getCurProcessName. It is filled on the first read, with an empty string when a
     * checked exception occurs, so /proc is not read again after that.
     */
    private static String process_name = null;
    private static Context context;

    public static final int DMP_ERR = -1;
    public static final int DMP_OK = 0;
    /**
     * Preference key under which open stores the MAC it settled on, so later launches reuse the
     * stored value instead of probing again.
     */
    private static final String DMP_WIFI_MAC = "dmp_wifi_mac";

    private static final String TAG = "DmpBase";
    /**
     * Besides naming the native library, this string names the private SharedPreferences file used
     * by readSystemSettings and writeSystemSettings.
     */
    private static final String LIBDMPBASE = "dmpbase";
    private static final String LIBCDNSELECTOR = "CDNSelector";
    private static final String LIBCURL = "curl";
    private static final String LIBSTLBASE = "c++_shared";

    //Load DmpBase and CDNSelector
    static {
        Log.i(TAG, "DmpBase begin load static code.");
        // Libraries load in dependency order: the shared C++ runtime and curl come before dmpbase.
        // A failure in any of these three is not caught, so the UnsatisfiedLinkError aborts class
        // initialization and DmpBase cannot be used at all.
        System.loadLibrary(LIBSTLBASE);
        System.loadLibrary(LIBCURL);
        System.loadLibrary(LIBDMPBASE);
        // The version string comes from native code, which is why this log line has to follow
        // loading dmpbase.
        Log.i(TAG, "Succeed to load library " + getDmpBaseVer());
        try {
            // CDNSelector is optional. A load failure is only logged as a warning, and the class
            // still initializes.
            System.loadLibrary(LIBCDNSELECTOR);
            Log.i(TAG, "Succeed to load library " + LIBCDNSELECTOR);
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "Failed to load library " + LIBCDNSELECTOR + " : " + e);
        }
    }

    /**
     * @brief 通过Wifi管理获取mac地址
     * @param context 环境上下文
     * @return Mac字符串
     */
    public static String loadWifiMacFromManager(Context context) {
        //通过wifi管理获取
        String mac;
        // Reads the MAC from the Wi-Fi service's connection info. Any exception here, such as a
        // missing permission, returns null so that open can try the next source.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            mac = wifiinfo.getMacAddress();
        } catch (Exception ex) {
            Log.w(TAG, "Failed to get wifi state, \"android.permission.ACCESS_WIFI_STATE\" maybe missing!");
            return null;
        }

        //如果从Wifi取出的mac地址是空且Wifi未启用，则主动启用Wifi触发生成Mac地址
        if (TextUtils.isEmpty(mac) && !wifiManager.isWifiEnabled()) {
            try {
                wifiManager.setWifiEnabled(true);
            } catch (Exception ex) {
                Log.w(TAG, "Failed to change wifi state, \"android.permission.CHANGE_WIFI_STATE\" maybe missing!");
                return null;
            }

            // Polls up to 1000 times with a 10 ms sleep between tries, so this can block the
            // calling thread for roughly 10 seconds. The first non-empty MAC ends the loop early.
            for (int i = 0; i < 1000; i++) {
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                mac = wifiinfo.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt is only printed and does not end the polling loop.
                    e.printStackTrace();
                }
            }
            // Wi-Fi is switched back off after polling whether or not a MAC was found, since this
            // branch runs only when Wi-Fi was off to begin with.
            wifiManager.setWifiEnabled(false);
        }

        return mac;
    }

    /**
     * @brief 通过网络接口获取mac地址
     */
    public static String loadWifiMacFromNetworkInterface(Context context) {
        // Stays null unless an interface whose name matches the native-reported Wi-Fi name has a
        // non-empty hardware address.
        byte[] macbts = null;
        try {
            Enumeration<NetworkInterface> en  = NetworkInterface.getNetworkInterfaces();
            if(null == en){
                return null;
            }
            // The interface name comes from native code. The static initializer has already loaded
            // that code, so this works even before open.
            String wlanName = nativeGetWifiName();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                // A matching interface with a null or empty address does not stop the search; the
                // loop moves on to later interfaces.
                if (nif.getName().equals(wlanName)) {
                    macbts = nif.getHardwareAddress();
                    if (macbts != null && macbts.length != 0) {
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            // 获取失败时返回null
        }
        // No matching interface, a SocketException, or an empty address all end up here and return
        // null.
        if (macbts == null || macbts.length == 0) {
            return null;
        }
        StringBuilder macstr = new StringBuilder();
        for (byte bt : macbts) {
            // Each byte becomes two lowercase hex digits and a colon. The formatter treats a
            // negative byte as unsigned, so bytes 0x12 and (byte) 0xAB give "12:ab:" before the
            // trailing colon is removed.
            macstr.append(String.format("%02x:", bt));
        }
        // Strips the final colon. The length check always passes here because macbts is known to
        // be non-empty.
        if (macstr.length() > 0) {
            macstr.deleteCharAt(macstr.length() - 1);
        }
        return macstr.toString();
    }

    /**
     * @brief 创建一个伪的mac地址
     * @param context context
     */
    public static String createPseudoWifiMac(Context context) {
        StringBuilder macstring = new StringBuilder();
        // Prefers the ANDROID_ID setting as the source of the pseudo address.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if(androidId != null) {
            // Takes the first 12 characters of the id, two per group, joined by colons: an id
            // starting abcdef012345 yields ab:cd:ef:01:23:45. An id shorter than 12 characters
            // makes charAt throw StringIndexOutOfBoundsException.
            for (int i = 0; i < 6; i++) {
                macstring.append(androidId.charAt(i * 2));
                macstring.append(androidId.charAt(i * 2 + 1));
                macstring.append(":");
            }
            // Removes the colon left after the sixth group.
            macstring.deleteCharAt(macstring.length() - 1);
            return macstring.toString();
        }
        else {
            // Without an ANDROID_ID, six bytes come from hash codes: all four bytes of the
            // Build.TAGS hash, high to low, then the top two bytes of the Build.SERIAL hash. For
            // example, a TAGS hash of 0x1234ABCD contributes "12:34:ab:cd:". The last format has
            // no colon, so no trimming is needed.
            int dev = Build.TAGS.hashCode();
            int ram = Build.SERIAL.hashCode();
            return macstring.append(String.format("%02x:", (dev >> 24) & 0xff))
                    .append(String.format("%02x:", (dev >> 16) & 0xff))
                    .append(String.format("%02x:", (dev >> 8) & 0xff))
                    .append(String.format("%02x:", dev & 0xff))
                    .append(String.format("%02x:", (ram >> 24) & 0xff))
                    .append(String.format("%02x", (ram >> 16) & 0xff))
                    .toString();
        }
    }

    /**
     * @brief 打开本地文件log，如果要关闭本地文件log可调用CloseLocalFileLog
     * @param path 日志路径
     * @param file_level 日志级别
     */
    public static void openLocalFileLog(String path, final int file_level) {
        // Like the other log-control wrappers, this only logs an error until open has set
        // isOpened. open relies on that order, calling these helpers only after it sets the flag.
        if (isOpened) {
            nativeOpenLocalFileLog(path, file_level);
            Log.d(TAG, "DmpBase.openLocalFileLog(" + path + " , " + file_level + ")" );
        } else {
            Log.e(TAG, "Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * @brief 关闭本地文件log
     */
    public static void closeLocalFileLog() {
        if (isOpened) {
            nativeCloseLocalFileLog();
        } else {
            Log.e(TAG, "Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * @brief 打开logcat log，如果要关闭logcat log可调用CloseLogCatLog
     * @param logcat_level 日志级别
     */
    public static void openLogCatLog(final int logcat_level) {
        if (isOpened) {
            nativeOpenLogCatLog(logcat_level);
            Log.d(TAG, "DmpBase.openLogCatLog(" + logcat_level + ")");
        } else {
            Log.e(TAG, "Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * @brief 关闭logcat log
     */
    public static void closeLogCatLog() {
        if (isOpened) {
            nativeCloseLogCatLog();
            Log.d(TAG, "DmpBase.closeLogCatLog");
        } else {
            Log.e(TAG, "Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * @brief 设置日志级别
     * @param file_level 文件日志级别
     */
    public static void setLocalFileLogLevel(final int file_level) {
        if (isOpened) {
            nativeSetLocalFileLogLevel(file_level);
            Log.d(TAG, "DmpBase.SetLocalFileLogLevel(" + file_level + ")");
        } else {
            Log.e(TAG, "Call DmpBase.Open(this) at Application.onCreate() first!");
        }
    }

    /**
     * @brief 设置DMP Logcat日志级别
     * @param log_level 日志级别
     */
    public static void setLogCatLogLevel(final int log_level) {
        if (isOpened) {
            nativeSetLogCatLogLevel(log_level);
            Log.d(TAG, "DmpBase.setLogCatLogLevel(" + log_level + ")" );
        }  else {
            Log.e(TAG, "Call DmpBase.Open(this) at Application.onCreate() first!" );
        }
    }

    /**
     * @brief 写日志，文件名和行号取自调用方
     * @param level 日志级别
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static synchronized void writeLog(int level, String tag, String msg) {
        // Before open, messages go straight to logcat. After open they go to native code together
        // with a caller file name and line.
        if (isOpened) {
            // 调用栈中第4层为实际的调用方
            StackTraceElement element = Thread.currentThread().getStackTrace()[4];
            // Index 4 is a fixed depth into the current stack. Adding or removing a wrapper
            // between the logging site and writeLog changes which file and line get reported.
            nativeWriteLog(level, tag, element.getFileName(), element.getLineNumber(), msg);
        } else {
            // Maps the library level to an android.util.Log priority by adding 3: level 0 becomes
            // priority 3 (Log.DEBUG) and level 3 becomes 6 (Log.ERROR).
            Log.println(level + 3, tag, msg);
        }
    }

    /**
     * @brief 写日志，文件名和行号由调用方指定
     * @param level 日志级别
     * @param tag 日志标签
     * @param file 文件名
     * @param line 行号
     * @param msg 日志内容
     */
    public static synchronized void writeRawLog(int level, String tag, String file, int line, String msg) {
        if (isOpened) {
            // Routes messages the same way as writeLog, but the caller supplies file and line, so
            // no stack walk is needed.
            nativeWriteLog(level, tag, file, line, msg);
        } else {
            Log.println(level + 3, tag, msg);
        }
    }

    /**
     * @brief 打开调试功能
     * @param addr 调试地址
     * @retval 0 成功
     * @retval -1 失败
     */
    public static synchronized int startDebugAgent(String addr) {
        if (isOpened) {
            // Returns the native result as is. This wrapper itself produces DMP_ERR only on the
            // not-opened path.
            return nativeStartDebugAgent(addr);
        } else {
            Log.e(TAG, "StartDebugAgent fail. Should Call DmpBase.Open(this) before !");
            return DMP_ERR;
        }
    }

    /**
     * @brief 设置内容CA证书路径
     * @param cert_path 证书路径
     * @retval 0 成功
     * @retval -1 失败
     */
    public static synchronized int setCaCertPath(String cert_path) {
        if (isOpened) {
            return nativeSetCaCertPath(cert_path);
        } else {
            Log.e(TAG, "setCaCertPath fail.Should Call DmpBase.Open(this) before");
            return DMP_ERR;
        }
    }

    /**
     * @brief 关闭调试功能
     */
    public synchronized static void stopDebugAgent() {
        if (isOpened) {
            nativeStopDebugAgent();
        } else {
            Log.e(TAG, "stopDebugAgent fail.Should Call DmpBase.Open(this) before !");
        }
    }

    /**
     * @brief 开启事件跟踪日志
     * @param file_name 事件跟踪日志名
     * @retval 0 成功
     * @retval -1 失败
     */
    public synchronized static int startEventTrace(String file_name) {
        if (isOpened){
            return nativeStartEventTrace(file_name);
        } else{
            Log.e(TAG, "startEventTrace fail.Should Call DmpBase.Open(this) before !");
            return DMP_ERR;
        }
    }


    /**
     * @biref 将事件跟踪日志写入文件
     * @param file_name 事件跟踪日志名
     * @param log_id 事件编号
     * @param info 事件信息
     * @retval 0 成功
     * @retval -1 失败
     */
    public synchronized static int writeEventTrace(String file_name, int log_id, String info) {
        if (isOpened) {
            return nativeWriteEventTrace(file_name, log_id, info);
        } else {
            Log.e(TAG, "writeDiagTrace fail.Should Call DmpBase.Open(this) before !");
            return DMP_ERR;
        }
    }

    /**
     * @brief 结束事件跟踪日志打印
     * @param file_name 事件跟踪日志名
     * @retval 0 成功
     * @retval -1 失败
     */
    public synchronized static int stopEventTrace(String file_name) {
        if (isOpened) {
            return nativeStopEventTrace(file_name);
        } else {
            Log.e(TAG, "StopDiagTrace fail.Should Call DmpBase.Open(this) before ");
            return DMP_ERR;
        }
    }

    /**
     * @biref 指定域名地址列表，可以指定多个域名，之间用;隔开。当指定域名列表，则不会采用默认的域名列表
     * @param domain_list 域名列表
     */
    public static synchronized void setDomainList(String domain_list) {
        if (isOpened) {
            nativeSetDomainList(domain_list);
        } else {
            Log.e(TAG, "setDomainList fail.Should Call DmpBase.Open(this) before");
        }
    }


    /**
     * @brief 获取ANR CRASH列表
     * @return list ANR或CRASH记录列表(目录方式)
     */
    public synchronized static String[] getCrashList() {
        if(isOpened) {
            // Before open, an empty array is returned rather than null, so callers can iterate
            // over the result without a null check.
            return nativeGetCrashList();
        } else {
            Log.e(TAG, "getCrashList fail.Should Call DmpBase.Open(this) before");
            return new String[0];
        }
    }

    /**
     * @brief 获取ANR或CRASH发生时间
     * @param crash_id ANR或CRASH记录ID(目录方式
     * @return time 时间
     */
    public synchronized static long getCrashTime(String crash_id) {
        if(isOpened) {
            // 0 doubles as the not-opened result, so a native time of 0 looks the same as an
            // unopened library.
            return nativeGetCrashTime(crash_id);
        } else {
            Log.e(TAG, "getCrashTime fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * @brief 获取ANR或CRASH发生时开机至今经过时间
     * @param crash_id ANR或CRASH记录ID(目录方式)
     * @return time 时间(ms)
     */
    public synchronized static long getCrashBootTime(String crash_id) {
        if(isOpened) {
            return nativeGetCrashBootTime(crash_id);
        } else {
            Log.e(TAG, "getCrashBootTime fail.Should Call DmpBase.Open(this) before");
            return 0;
        }
    }

    /**
     * @brief 获取ANR或CRASH报告
     * @param crash_id ANR或CRASH记录ID(目录方式)
     * @return report 报告
     */
    public synchronized static String getCrashReport(String crash_id) {
        if(isOpened) {
            return nativeGetCrashReport(crash_id);
        } else {
            Log.e(TAG, "getCrashReport fail.Should Call DmpBase.Open(this) before");
            return null;
        }
    }

    /**
     * @brief 获取ANR或CRASH发生原因
     * @param crash_id ANR或CRASH记录ID(目录方式),目前只支持CRASH
     * @return cause 原因
     */
    public synchronized static String getCrashCause(String crash_id) {
        if(isOpened) {
            return nativeGetCrashCause(crash_id);
        } else {
            Log.e(TAG, "getCrashCause fail.Should Call DmpBase.Open(this) before");
            return null;
        }
    }

    /**
     * @brief 获取应用常驻内存
     * @return app_resident 已分配内存
     */
    public static int getAppResidentMemory() {
        // This block locks DmpBase.class, the same monitor the synchronized static methods use, so
        // it is serialized with them.
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetAppResidentMemory();
            } else {
                Log.e(TAG, "getAppResidentMemory fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取应用虚拟内存使用情况
     * @return app_virtual 虚拟内存
     */
    public static int getAppVirtualMemory() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetAppVirtualMemory();
            } else {
                Log.e(TAG, "getAppVirtualMemory fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取系统总线程数
     * @return task_num 系统总线程数
     */
    public static int getBlackBoxTaskNum() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetBlackBoxTaskNum();
            } else {
                Log.e(TAG, "getBlackBoxTaskNum fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取 CPU 占用率
     * @return rate CPU占用比率
     */
    public static int getCpuUsage() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetCpuUsage();
            } else {
                Log.e(TAG, "getCpuUsage fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取 设备可用内存
     * @return avail_memory 可用内存
     */
    public static int getFreeMemory() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetFreeMemory();
            } else {
                Log.e(TAG, "getFreeMemory fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取设备总内存
     * @return total_memory 总内存
     */
    public static int getTotalMemory() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetTotalMemory();
            } else {
                Log.e(TAG, "getTotalMemory fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取 开机至今
     * @return time 开机至今经过时间(单位:毫秒)
     */
    public static long getUpTime() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetUpTime();
            } else {
                Log.e(TAG, "getUpTime fail.Should Call DmpBase.Open(this) before");
                return 0;
            }
        }
    }

    /**
     * @brief 获取设备用户标识
     * @return dev_id
     */
    public static String getDevUid() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetDevUid();
            } else {
                Log.e(TAG, "GetDevUid fail.Should Call DmpBase.Open(this) before !");
                return null;
            }
        }
    }

    /**
     * @brief 获取 VMX用户标识
     * @return uid
     */
    public static String getVmxUid(){
        synchronized (DmpBase.class) {
            if(isOpened) {
                return nativeGetVmxUid();
            } else {
                Log.e(TAG, "getVmxUid fail.Should Call DmpBase.Open(this) before !");
                return null;
            }
        }
    }

    /**
     * @brief 获取Wifi Mac地址
     * @return mac地址
     */
    public static String getWifiMac() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                // Returns the value cached by open, not a fresh reading. It may be a pseudo
                // address built by createPseudoWifiMac.
                return wifi_mac;
            } else {
                Log.e(TAG, "getWifiMac fail.Should Call DmpBase.Open(this) before !");
                return null;
            }
        }
    }

    /**
     * @brief 获取 DmpBase初始化时的开机至今时间
     * @return time 时间(单位:毫秒)
     */
    public static long getInitialTime() {
        // Has no isOpened check and takes no lock. Before a successful open it returns 0.
        return initial_uptime;
    }

    /**
     * @brief 日志上传初始化
     * @return result
     */
    public synchronized static int logUploadInit(final String url_encode){
        int ret = DMP_ERR;
        if (!isOpened) {
            Log.e(TAG, "logUploadInit fail.Should Call DmpBase.Open(this) before");
            return ret;
        }
        try {
            // Sends command code 1111 with the encoded URL wrapped in a RemoteParameter through
            // the shared ClientBinder instance. The reply string is parsed as the result code.
            String reply = ClientBinder.getInstance(null).dmpExecute(
                    1111,
                    new RemoteParameter(url_encode)
            );
            // A null or non-numeric reply throws NumberFormatException. The catch below handles
            // it, so ret stays DMP_ERR.
            ret = Integer.parseInt(reply);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "logUploadInit", e);
        }
        return ret;
    }


    /**
     * @brief 开始日志上传
     * @return result
     */
    public synchronized static int logUploadStart(){
        int ret = DMP_ERR;
        if (!isOpened) {
            Log.e(TAG, "logUploadStart fail.Should Call DmpBase.Open(this) before");
            return ret;
        }
        try {
            // Command 1112 is sent with no payload.
            String reply = ClientBinder.getInstance(null).dmpExecute(
                    1112,
                    null
            );
            ret = Integer.parseInt(reply);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "logUploadStart", e);
        }
        return ret;
    }

    /**
     * @brief 结束日志上传
     * @return result
     */
    public synchronized static  int logUploadStop(final String contentid,
                                                  final String questioninfo,
                                                  final String contacts,
                                                  final String carriersname,
                                                  final String reproduction,
                                                  final String reproductionstep,
                                                  final String uploadperson,
                                                  final String sessionid,
                                                  final String equipmenttype){
        int ret = DMP_ERR;
        if (!isOpened) {
            Log.e(TAG, "logUploadStop fail.Should Call DmpBase.Open(this) before");
            return ret;
        }
        try {
            // The nine fields are packed by position, so the order here decides which value lands
            // in which slot of the RemoteParameter.
            String[] params = {contentid,questioninfo,contacts,carriersname,reproduction,
                    reproductionstep,uploadperson,sessionid,equipmenttype};
            // Sent as command 1113. A failure anywhere, including parsing the reply, returns
            // DMP_ERR.
            String reply = ClientBinder.getInstance(null).dmpExecute(
                    1113,
                    new RemoteParameter(params)
            );
            ret = Integer.parseInt(reply);
        } catch (Exception e) {
            DmpLog.eLogcat(TAG, "logUploadStop", e);
        }
        return ret;
    }

    /**
     * @brief 获取 LIC 功能
     * @param key_name   LIC 具体关键字
     * @param default_val  LIC 具体关键字缺省值
     * @return  LIC 值
     */
    public synchronized static boolean getLicenseBool(String key_name, boolean default_val) {
        // Before open, the caller's default comes back silently. Unlike most other wrappers, no
        // error is logged.
        if (isOpened) {
            return nativeGetLicenseBool(key_name, default_val);
        }
        return default_val;
    }

    /**
     * @brief 获取 LIC 功能
     * @param key_name   LIC 具体关键字
     * @param default_val  LIC 具体关键字缺省值
     * @return  LIC 值
     */
    public synchronized static int getLicenseInt(String key_name, int default_val) {
        if (isOpened) {
            return nativeGetLicenseInt(key_name, default_val);
        }
        return default_val;
    }

    /**
     * @brief 获取 LIC 功能
     * @param key_name   LIC 具体关键字
     * @param default_val  LIC 具体关键字缺省值
     * @return  LIC 值
     */
    public synchronized static String getLicenseString(String key_name, String default_val) {
        if (isOpened) {
            return nativeGetLicenseString(key_name, default_val);
        }
        return default_val;
    }

    /**
     * @brief 读取系统设置项
     * @param context   环境上下文
     * @param key   系统设置项关键字
     * @return 系统设置项值
     */
    public static String readSystemSettings(Context context, String key) {
        // Both settings helpers share the private preferences file named by LIBDMPBASE, so a key
        // written by writeSystemSettings is what readSystemSettings returns.
        SharedPreferences settings = context.getSharedPreferences(LIBDMPBASE, Context.MODE_PRIVATE);
        // Returns null when the key has never been written. open relies on this to decide whether
        // it must probe for a MAC.
        return settings.getString(key, null);
    }

    /**
     * @brief 设置系统设置项
     * @param context   环境上下文
     * @param key   系统设置项关键字
     * @param value  系统设置项值
     */
    public static void writeSystemSettings(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(LIBDMPBASE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes to storage before returning, so the stored MAC exists before open
        // continues. Its success flag is not checked.
        editor.commit();
    }

    /**
     * @brief 获取当前进程名
     * @return result 进程名
     */
    public static String getCurProcessName() {
        // Returns the cached name after the first call, including a cached empty string left by an
        // earlier failure.
        if (null != process_name) return process_name;
        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process name followed by NUL bytes. readLine reads up to
            // a line break, and trim removes leading and trailing NULs because they sort below
            // space.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "UTF-8"));
            String processName = reader.readLine();
            if (processName != null) {
                processName = processName.trim();
            } else {
                processName = "";
            }
            return process_name = processName;
        } catch (RuntimeException ex) {
            // Runtime exceptions propagate without touching the cache, so a later call tries
            // again. Checked exceptions, such as a missing file, cache an empty name instead.
            throw ex;
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            // open tests the name with contains(":"), so an empty name here leads open down the
            // main-process path.
            return process_name = "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }

            }
        }
    }

    /**
     * @brief 开启DMP动态切换日志模式
     * @param dmp_log_output   日志输出路径
     * @param dmp_log_level 日志输出最高级别
     */
    public static void switchDmpLog(int dmp_log_level, String dmp_log_output){
        // No isOpened check is made here. The path goes first and the level, as text, second, sent
        // under command 1101.
        String[] params = {dmp_log_output, String.valueOf(dmp_log_level)};
        ClientBinder.getInstance(null).dmpExecute(
                1101,
                new RemoteParameter(params)
        );
    }

    /**
     * @brief 获取 Root权限
     * @return 是否已root
     */
    public static boolean isRooted() {
        synchronized (DmpBase.class) {
            if(isOpened) {
                // false is also the not-opened result, so a false answer does not show whether the
                // native check actually ran.
                return nativeIsRooted();
            } else {
                Log.e(TAG, "isRooted fail.Should Call DmpBase.Open(this) before !");
                return false;
            }
        }
    }

    /**
     * @brief 观察程序是否处于调试模式
     * @return 系统调试状态
     */
    public static boolean isUnderDebug() {
        synchronized (DmpBase.class) {
            // A connected Java debugger yields true even before open. Only the native check needs
            // isOpened.
            if (Debug.isDebuggerConnected()) {
                return true;
            } else {
                if(isOpened) {
                    return nativeIsUnderDebug();
                } else {
                    Log.e(TAG, "IsUnderDebug fail.Should Call DmpBase.Open(this) before !");
                    return false;
                }
            }
        }
    }

    /**
     * @brief 查看动态库是否加载成功，内部使用
     * @return 动态库加载状态
     */
    public static boolean isLibSuccess() {
        return isOpened;
    }

    /**
     * @brief 浮点数是否相等，内部使用
     * @return 浮点数是否相等
     */
    public static boolean isFloatEqual(float f1,float f2){
        // Uses an absolute tolerance of 1e-7 regardless of magnitude. From 1.0 upward, adjacent
        // floats are already about 1.19e-7 apart, so distinct values there never compare equal.
        return Math.abs(f1-f2) < 0.0000001;
    }

    /**
     * @brief 双精度浮点数是否相等，内部使用
     * @return 浮点数是否相等
     */
    public static boolean isDoubleEqual(double d1 , double d2){
        // Uses the same absolute tolerance. 0.1 + 0.2 exceeds 0.3 by about 5.6e-17, so the two
        // compare equal.
        return Math.abs(d1 - d2) < 0.0000001;
    }

    /**
     * @brief 获取动态库版本号
     * @return 版本号
     */
    public synchronized static String getDmpBaseVer() {
        // Not guarded by isOpened, because the static initializer calls it right after loading the
        // library and before any open.
        return nativeGetDmpBaseVer();
    }

    //native
    public static native int nativeOnConstruct();
    /**
     * These native entry points are public. Calling one directly skips the isOpened check that the
     * wrappers in this class apply.
     */
    public static native void nativeOnDestruct();
    public static native void nativeWriteLog(int level, String tag, String filename, int lineno, String text);
    public static native void nativeWriteCrashLog(String path);
    public static native void nativeWriteAnrLog(String path);
    public static native void nativeOpenLocalFileLog(String path, int level);
    public static native void nativeCloseLocalFileLog();
    public static native void nativeOpenLogCatLog(int level);
    public static native void nativeSetLocalFileLogLevel(int level);
    public static native void nativeSetLogCatLogLevel(int level);
    public static native void nativeCloseLogCatLog();
    public static native int nativeSetCaCertPath(String cert_path);
    public static native int nativeSetJsonConfig(String json_config);
    public static native int nativeSetLicense(String raw_json);
    public static native int nativeStartDebugAgent(String addr);
    public static native void nativeStopDebugAgent();
    public static native int nativeStartEventTrace(String path);
    public static native int nativeWriteEventTrace(String path, int log_id, String info);
    public static native int nativeStopEventTrace(String  path);
    public static native void nativeSetDomainList(String domain_list);
    public static native String nativeGetDmpBaseVer();
    public static native String[] nativeGetCrashList();
    public static native long nativeGetCrashTime(String crash_id);
    public static native long nativeGetCrashBootTime(String crash_id);
    public static native String nativeGetCrashReport(String crash_id);
    public static native String nativeGetCrashCause(String crash_id);
    public static native int nativeGetAppResidentMemory();
    public static native int nativeGetAppVirtualMemory();
    public static native int nativeGetBlackBoxTaskNum();
    public static native int nativeGetCpuUsage();
    public static native String nativeGetCpuUsageHistory();
    public static native int nativeGetFreeMemory();
    public static native int nativeGetTotalMemory();
    public static native long nativeGetUpTime();
    public static native String nativeGetDevUid();
    public static native String nativeGetVmxUid();
    public static native void nativeSetAppVer(String app_ver);
    public static native void nativeSetWifiMac(String addr);
    public static native String nativeGetWifiName();
    public static native boolean nativeGetLicenseBool(String key_name, boolean default_val);
    public static native int nativeGetLicenseInt(String key_name, int default_val);
    public static native String nativeGetLicenseString(String key_name, String default_val);
    public static native int nativeLogUploadInit(String smb_flag);
    public static native int nativeLogUploadStart();
    public static native int nativeLogUploadStop(final String contentid,
                                                  final String questioninfo,
                                                  final String contacts,
                                                  final String carriersname,
                                                  final String reproduction,
                                                  final String reproductionstep,
                                                  final String uploadperson,
                                                  final String sessionid,
                                                  final String equipmenttype);
    public static native boolean nativeIsRooted();
    public static native boolean nativeIsUnderDebug();
    public static native int nativeCloudLicenseGet();
    public static native int nativeCloudLicenseInit(String app_id , String app_cert);


    /**
     * @brief 获取云License
     * @return retval 0 成功，-1 失败
     */
    public static int cloudLicenseGet() {
        synchronized (DmpBase.class) {
            if (isOpened) {
                return nativeCloudLicenseGet();
            } else {
                Log.e(TAG, "cloudLicenseGet fail.Should Call DmpBase.Open(this) before");
                return DMP_ERR;
            }
        }
    }

    /**
     * @brief 初始化云License参数
     * @param certificate_url License网址
     * @param string_to_sign 附加请求头
     * @retval 0 成功
     * @retval -1 失败
     */
    public synchronized static int cloudLicenseInit(String certificate_url, String string_to_sign) {
        if (isOpened) {
            return nativeCloudLicenseInit(certificate_url, string_to_sign);
        } else {
            Log.e(TAG, "cloudLicenseInit fail.Should Call DmpBase.Open(this) before");
            return DMP_ERR;
        }
    }


    /**
     * @biref 调用此接口初始化DmpBase动态库
     * @param context android环境上下文
     * @param file_level 文件log打印级别
     * @param log_path log路径
     * @retval 0 成功
     * @retval -1 失败
     */
    synchronized public static int open(Context context, final int file_level, String log_path) {
        Log.i(TAG, "begin DmpBase.Open() ");
        // A second call returns DMP_OK without redoing any step, even if the arguments differ. A
        // failed earlier call leaves isOpened false, so the whole sequence runs again.
        if (isOpened) {
            Log.i(TAG, "DmpBase.Open() already called.");
            return DMP_OK;
        } else {
            DmpBase.context = context;
            // The handler is installed before native construction, so it stays in place even if
            // open later returns DMP_ERR. The local reference is kept so startAnrMonitor can be
            // called on it below.
            DmpExceptionHandler exception_handler = new DmpExceptionHandler(context);
            Thread.setDefaultUncaughtExceptionHandler(exception_handler);
            // A MAC stored by an earlier run takes priority. Probing happens only when no stored
            // value exists.
            wifi_mac = readSystemSettings(context, DMP_WIFI_MAC);
            if (null == wifi_mac) {
                wifi_mac = loadWifiMacFromManager(context);
                // The Wi-Fi service result is rejected when it is null or equals this fixed value,
                // and the network interface is tried next.
                if (null == wifi_mac || wifi_mac.equals("02:00:00:00:00:00")) {
                    wifi_mac = loadWifiMacFromNetworkInterface(context);
                }
                // A result that is still null, or starts with this fixed prefix, is replaced by
                // the pseudo address. Because createPseudoWifiMac returns a built string on both
                // of its branches, wifi_mac is non-null from here on.
                if (null == wifi_mac || wifi_mac.startsWith("00:90:4c")) {
                    wifi_mac = createPseudoWifiMac(context);
                }
                // Persists whatever was chosen, pseudo address included, so later opens skip
                // probing entirely.
                writeSystemSettings(context, DMP_WIFI_MAC, wifi_mac);
            }
            // Native code receives the MAC before nativeOnConstruct runs.
            nativeSetWifiMac(wifi_mac);

            byte[] byBuff = new byte[1024];
            ByteArrayOutputStream output = null;
            String licenseJson_Raw = null;
            AssetManager asset_mgr = context.getAssets();
            InputStream in_stream = null;
            try {
                output = new ByteArrayOutputStream();
                in_stream = asset_mgr.open("dmp_player.lic");
                int count = 0;
                // read returns -1 at end of stream, which ends the loop. Each chunk of up to 1024
                // bytes is appended to the buffer.
                while ((count = in_stream.read(byBuff)) > 0) {
                    output.write(byBuff, 0, count);
                }
                // The text is decoded only after the whole file is buffered, so a multi-byte UTF-8
                // character split across two reads is decoded correctly.
                licenseJson_Raw = output.toString("UTF-8");
            } catch (IOException e) {
                // 读取失败时license为空，下面会给出提示
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (in_stream != null) {
                        in_stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A missing or unreadable asset only logs a warning, and open continues without a
            // license. When present, the license reaches native code before construction, and
            // nativeSetLicense's return value is not checked.
            if (null == licenseJson_Raw) {
                Log.w(TAG, "The license file for DMP Player (dmp_player.lic) is missing!");
            } else {
                Log.i(TAG, "The license for DMP Player is \r\n" + licenseJson_Raw);
                nativeSetLicense(licenseJson_Raw);
            }

            // Any nonzero result aborts with DMP_ERR and leaves isOpened false. The handler, MAC
            // and license steps above have already taken effect by then.
            if (nativeOnConstruct() != 0) {
                Log.e(TAG, "DMP native construct failed!");
                return DMP_ERR;
            }

            // The flag must be set before the calls below. getUpTime returns 0, and the log open
            // and close helpers only log errors, while isOpened is false.
            isOpened = true;
            initial_uptime = getUpTime();

            String str_process_name = DmpBase.getCurProcessName();
            Log.i(TAG, "processName:" + str_process_name);
            // A name without a colon is treated as the main process: the native debug agent is
            // stopped, ANR monitoring starts, and ClientBinder is created with the context. Names
            // containing ":player" get log settings instead. Any other name containing a colon
            // takes neither branch.
            if (!str_process_name.contains(":")) {
                nativeStopDebugAgent();
                exception_handler.startAnrMonitor();
                DmpLog.setLogcatLevelForPlayerClient(file_level);
                ClientBinder.getInstance(context);
            } else if (str_process_name.contains(":player")) {
                // file_level 10 switches off both file and logcat output. Any other value opens
                // both at that level, with file output going to log_path.
                if (file_level == 10) {
                    closeLocalFileLog();
                    closeLogCatLog();
                } else {
                    openLocalFileLog(log_path, file_level);
                    openLogCatLog(file_level);
                }
            }

            Log.i(TAG, "end DmpBase.Open(): ");
        }

        return DMP_OK;
    }

    /**
     * @brief 解除DmpBase动态库与java的绑定关系，调用之后不能再调用其它函数
     */
    synchronized public static void close() {
        // Only writes a log line. isOpened and the native side are left as they are, so later
        // wrapper calls still reach native code.
        Log.i(TAG, "DmpBase.Close()");
    }

    /**
     * @brief 设置json配置
     * @param json_config 配置文件的json字符串
     * @retval 0 成功
     * @retval -1 失败
     */
    public synchronized static int setJsonConfig(String json_config) {
        if (isOpened) {
            return nativeSetJsonConfig(json_config);
        } else {
            Log.e(TAG, "setJsonConfig fail.Should Call DmpBase.Open(this) before");
            return DMP_ERR;
        }
    }


    /**
     * @brief 设置Dmpbase的Licence
     * @param raw_json License的json字符串
     * @retval 0 成功
     * @retval -2 未调用open
     */
    public synchronized static int setLicense(String raw_json) {
        // The raw license text is logged before the isOpened check, so it is written on both
        // paths.
        PlayerLog.d(TAG, "setLicense:" + raw_json);
        if (isOpened) {
            return nativeSetLicense(raw_json);
        }else {
            // DMP_ERR - 1 evaluates to -2, which distinguishes this not-opened result from the -1
            // the other wrappers return.
            return DMP_ERR -1;
        }
    }
}
