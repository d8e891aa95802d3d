package stubs.player;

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
 * Stand-in for the player SDK's native engine (PEPlayer's native methods; Robolectric's no-ops otherwise): its
 * start reads the HLS playlist its URL names (length: the sum of #EXTINF) and reports preparing, prepared and
 * buffered, and the tracks of a master playlist (bandwidths, audio, subtitles; the length from its first
 * variant); then it keeps a play clock (the looper's clock) from the start point (a bookmark), a seek or a pause,
 * and the audio and subtitle tracks switched to.
 */
@Implements(PEPlayer.class)
public class PEPlayerStandIn {
    private static final int BUFFERED = 3;

    private static final int PLAYING = 4;

    private static final int PAUSED = 5;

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

    /** A master playlist's bandwidths, which the streaming proxy answers (it fetches the playlist for the engine). */
    private static int[] bandwidths = new int[0];

    /** A master playlist's audio and subtitle renditions (their language codes). */
    private final java.util.List<String> audio = new java.util.ArrayList<>(), subtitles = new java.util.ArrayList<>();

    @Implementation
    protected int startNative(long jni) {
        try {
            String list = read(new URL(url));
            bandwidths = Pattern.compile("BANDWIDTH=([0-9]+)").matcher(list).results().mapToInt(r -> Integer.parseInt(r.group(1))).toArray();
            audio.clear();
            subtitles.clear();
            Pattern.compile("#EXT-X-MEDIA:TYPE=(AUDIO|SUBTITLES),.*LANGUAGE=\"([^\"]*)\"").matcher(list).results()
                    .forEach(r -> (r.group(1).equals("AUDIO") ? audio : subtitles).add(r.group(2)));
            Matcher variant = Pattern.compile("#EXT-X-STREAM-INF:.*\n(.+)").matcher(list);
            Matcher m = Pattern.compile("#EXTINF:([0-9.]+)").matcher(variant.find() ? read(new URL(new URL(url), variant.group(1))) : list);
            for (duration = 0; m.find(); ) {
                duration += (int) (Double.parseDouble(m.group(1)) * 1000);
            }
        } catch (java.io.IOException e) {
            return -1;
        }
        state = BUFFERED;
        for (int event : new int[] {443610771, 443610766, 205587672}) { // preparing, prepared, buffer finished
            player.pePlayerNotifyFunc(event);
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
        return index == 243122910 ? duration : index == 442120087 ? position() : index == 209520269 && state >= BUFFERED ? 100 : 0;
    }

    /** 192505694: audio tracks, 494716318: WebVTT subtitle tracks. */
    @Implementation
    protected Object[] getInfoStringArrayNative(long jni, int index) {
        return index == 192505694 ? audio.toArray(new String[0]) : index == 494716318 ? subtitles.toArray(new String[0]) : null;
    }

    /** The audio and WebVTT subtitle tracks switched to (192735132, 494716828; no subtitle: empty). */
    private String audioTrack = "", subtitleTrack = "";

    @Implementation
    protected int switchNative(long jni, int command, Object param) {
        if (command == 192735132) {
            audioTrack = (String) param;
        } else if (command == 494716828) {
            subtitleTrack = (String) param;
        }
        return 0;
    }

    /** 442118878: the audio track played, 442120030: the WebVTT subtitle track shown. */
    @Implementation
    protected String getInfoStringNative(long jni, int index) {
        return index == 442118878 ? audioTrack : index == 442120030 ? subtitleTrack : null;
    }

    private static String read(URL url) throws java.io.IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private int position() {
        return state == PLAYING ? (int) Math.min(duration, position + SystemClock.uptimeMillis() - since) : position;
    }

    /** The engine's streaming proxy (native too): it loads, and passes the URL on unchanged. */
    @Implements(PlayerProxy.class)
    public static class Proxy {
        @Implementation
        protected boolean initProxy(com.huawei.so.PlayerProxyListener listener) {
            return true;
        }

        @Implementation
        protected boolean isLoadSuccess() {
            return true;
        }

        @Implementation
        protected int[] proxyGetBandwidthArray() {
            return bandwidths;
        }
    }
}
