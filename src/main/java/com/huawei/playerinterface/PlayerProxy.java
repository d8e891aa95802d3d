/*
 * Declares the Java entry points of a native streaming proxy; every method here is native, so the
 * class keeps no state of its own and each call runs entirely in the native library. getVer is
 * static and needs no instance, while everything else acts on one proxy object. A listener passed
 * to initProxy receives the proxy's events as int codes through
 * PlayerProxyListener.onProxyCallBack. Setters take plain ints for switches, sizes and bitrates,
 * and getters return ints, longs, strings or an int array read from the native side. Each call
 * needs the native library loaded into the process first, or Java throws UnsatisfiedLinkError.
 */
package com.huawei.playerinterface;

import com.huawei.so.PlayerProxyListener;

/**
 * Java side of the native streaming proxy that fetches HLS/HSS segments for the PE player. All
 * work is done by the native library.
 */
public class PlayerProxy {
    /**
     * Static, so it can be called before any proxy is created or initialized.
     */
    public static native String getVer();

    /**
     * The listener handed over here is the one that later receives the proxy's event codes.
     */
    public native boolean initProxy(PlayerProxyListener listener);

    public native long getInitId();

    public native boolean isLoadSuccess();

    public native boolean isPaused();

    public native void pause();

    public native void resume();

    public native void release();

    public native void disableProxyAgent();

    public native void setSessionId(String sessionId);

    public native void setLiveDelaySwitch(int onOff);

    public native void setLowLatencyContent(int lowLatency);

    public native void setMultiMediaInfo(String info);

    public native String getMultiMediaInfo();

    public native void setSeekTime(long time);

    public native void proxySeek(int time);

    public native void proxySetPlayType(int playType);

    public native void proxySetTimeZone(int time);

    public native void proxySetFilterBitrate();

    public native int proxyGetNewQuickSeek();

    public native int proxyGetQuickSeekAbsoluteTime();

    public native int[] proxyGetBandwidthArray();

    public native int proxyGetVideoHeigth(int bitrate);

    public native int proxyGetVideoWidth(int bitrate);

    public native long getTsDownloadSpeed();

    public native long getDownloadBytes();

    public native String getFinlaUrl();

    public native String getTsHMSAdress();

    public native int getTsHMSPort();

    public native String getLastErrorHost();

    public native long getFirstPackageTime();

    public native String getEitInfo();

    public native void setMaxBitrate(int bitrate);

    public native void setMinBitrate(int bitrate);

    public native void setSegmentLength(int length);

    public native void setThreadNum(int num);

    public native void setLongConnetion(int onOff);

    public native void setCookie(String cookie);

    public native void setUserAgent(String userAgent);

    public native void closeIPV6(int close);

    public native void setXOnlineHost(String host);

    public native void setCDNrecovery(int onOff);

    public native void setNoCache(int noCache);

    public native void stopDownload();

    public native void resumeDownload();
}
