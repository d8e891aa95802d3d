package com.huawei.playerinterface;

import com.huawei.so.PlayerProxyListener;

/**
 * The playback proxy of the player SDK (downloads and serves the stream to the engine). Its work
 * is native code; Robolectric's instrumentedPackages makes these methods no-ops (the plain
 * stand-in, see README).
 */
public class PlayerProxy {

    /** The SDK version. */
    public static native String getVer();

    public native void closeIPV6(Integer v);

    public native void disableProxyAgent();

    public native long getDownloadBytes();

    public native String getEitInfo();

    public native String getFinlaUrl();

    public native long getFirstPackageTime();

    public native long getInitId();

    public native String getLastErrorHost();

    public native String getMultiMediaInfo();

    public native long getTsDownloadSpeed();

    public native String getTsHMSAdress();

    public native int getTsHMSPort();

    public native boolean initProxy(PlayerProxyListener listener);

    public native boolean isLoadSuccess();

    public native boolean isPaused();

    public native void pause();

    public native int[] proxyGetBandwidthArray();

    public native int proxyGetNewQuickSeek();

    public native long proxyGetQuickSeekAbsoluteTime();

    public native int proxyGetVideoHeigth(int bitrate);

    public native int proxyGetVideoWidth(int bitrate);

    public native void proxySetFilterBitrate();

    public native void proxySetTimeZone(int time);

    public native void proxySetPlayType(int type);

    public native int proxySeek(int msec);

    public native void release();

    public native void resume();

    public native void resumeDownload();

    public native void setCDNrecovery(Integer v);

    public native void setCookie(String v);

    public native void setLiveDelaySwitch(int v);

    public native void setLongConnetion(Integer v);

    public native void setLowLatencyContent(Integer v);

    public native void setMaxBitrate(Integer v);

    public native void setMinBitrate(Integer v);

    public native void setNoCache(Integer v);

    public native void setSeekTime(long v);

    public native void setSegmentLength(Integer v);

    public native void setSessionId(String v);

    public native void setMultiMediaInfo(String v);

    public native void setThreadNum(Integer v);

    public native void setUserAgent(String v);

    public native void setXOnlineHost(String v);

    public native void stopDownload();
}
