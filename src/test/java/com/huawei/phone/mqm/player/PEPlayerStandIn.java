package com.huawei.phone.mqm.player;

import android.os.SystemClock;

import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.playerinterface.PlayerProxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the player SDK's native engine (PEPlayer's native methods, Robolectric no-ops otherwise): on its first
 * start after a URL it reads the HLS playlist the URL names (length: the sum of its #EXTINF, none when live, i.e.
 * without #EXT-X-ENDLIST) and reports preparing, prepared and buffered; then it keeps a play clock (the looper's clock)
 * from the start point, a seek or a pause.
 */
@Implements(PEPlayer.class)
public class PEPlayerStandIn {
    private static final int PLAYING = 4;

    private static final int PAUSED = 5;

    private static final int BUFFERED = 3;

    @RealObject
    private PEPlayer player;

    private String url;

    private int state;

    private int duration;

    private int position;

    private long since;

    @Implementation
    protected int setUrlNative(long jni, String url) {
        this.url = url;
        state = 0;
        position = 0;
        return 0;
    }

    @Implementation
    protected int startNative(long jni) {
        if (state == 0 && url != null) {
            try (InputStream in = new URL(url).openStream()) {
                String playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                double seconds = 0;
                for (Matcher m = Pattern.compile("#EXTINF:([0-9.]+)").matcher(playlist); m.find(); ) {
                    seconds += Double.parseDouble(m.group(1));
                }
                duration = playlist.contains("#EXT-X-ENDLIST") ? (int) (seconds * 1000) : 0;
            } catch (java.io.IOException e) {
                return -1;
            }
            state = BUFFERED;
            for (int event : new int[] {443610771, 443610766, 205587672}) {
                player.pePlayerNotifyFunc(event);
            }
        }
        return 0;
    }

    @Implementation
    protected int playNative(long jni) {
        if (state != PLAYING) {
            since = SystemClock.uptimeMillis();
            state = PLAYING;
        }
        return 0;
    }

    @Implementation
    protected int pauseNative(long jni) {
        position = position();
        state = PAUSED;
        return 0;
    }

    @Implementation
    protected int seekToNative(long jni, int pos) {
        position = pos;
        since = SystemClock.uptimeMillis();
        return 0;
    }

    /** 208754334: the point to start from (a bookmark). */
    @Implementation
    protected int setParamNative(long jni, int index, Object param) {
        if (index == 208754334) {
            position = (Integer) param;
        }
        return 0;
    }

    @Implementation
    protected int getStateNative(long jni) {
        return state;
    }

    /** 243122910: length, 442120087: position (ms), 209520269: buffered percent. */
    @Implementation
    protected int getInfoIntegerNative(long jni, int index) {
        switch (index) {
            case 243122910:
                return duration;
            case 442120087:
                return position();
            case 209520269:
                return state >= BUFFERED ? 100 : 0;
            default:
                return 0;
        }
    }

    /** The engine's streaming proxy (PlayerProxy, native too): loaded; it passes the URL on unchanged. */
    @Implements(PlayerProxy.class)
    public static class Proxy {
        @Implementation
        protected boolean isLoadSuccess() {
            return true;
        }
    }

    private int position() {
        return state == PLAYING ? (int) Math.min(duration, position + SystemClock.uptimeMillis() - since) : position;
    }
}
