package com.huawei.playerinterface;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.ca.OTTCA;
import com.huawei.clientplayer.DmpListener;
import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.ott.eop.OTTEop;
import com.huawei.so.OTTProxy;

import java.util.Locale;

@SuppressWarnings("PMD.MessageWithoutID")
public final class DmpFactory
{
    public final static String TAG = "HAPlayer_MediaFactory";

    public final static int HA_OK = 0;

    public final static int HA_ERR = -1;

    public final static int HA_NO_SUPPORT = 1;
    
    public final static int PLAYER_CODEC_AUTO = 0;

    public final static int PLAYER_CODEC_PE = 1;

    public final static int PLAYER_CODEC_MEDIACODE = 2;

    public final static int CONTENT_HLS =100;

    public final static int CONTENT_HSS =101;

    public final static int CONTENT_DASH =102;

    public final static int CONTENT_OTHER =103;

    public final static int CONTENT_MP4 =104;

    public final static int CONTENT_FILE =105;

    public final static int CONTENT_UNKOWN =-1;

    //add for make sure dmpbase isloaded successfully, only for Exception detect
    static {
        // Only logs a failed native base load; the class still initialises.
        if (DmpBase.isLibSuccess() == false) {
            PlayerLog.e(TAG,"DmpBase is loaded fail");
        }
    }

    private DmpFactory()
    {
    }

    public static DmpPlayer createInner(Context context, int decoderType, String url, DmpListener dmpNotifyListener)
    {
        PlayerLog.i(TAG,"HAPlayer create codecMode: " + decoderType + " url:" + url);
        // Called for its logging side effect; the returned version is ignored.
        getDmpVersion();
        PlayerLog.i(TAG,"HAPlayer create epp isLoaded: " + OTTProxy.isLoaded());
        // map the codec mode to the player type used by PowerPlayer
        switch (decoderType)
        {
            // For example, AUTO (0) becomes 2, PE (1) becomes 0 and MEDIACODE (2) becomes 1; any
            // other value falls to 0, the same as PE.
            case PLAYER_CODEC_AUTO:
                decoderType = 2;
                break;
            case PLAYER_CODEC_PE:
                decoderType = 0;
                break;
            case PLAYER_CODEC_MEDIACODE:
                decoderType = 1;
                break;
            default:
                decoderType = 0;
        }
        PowerPlayer audioPlayer = new PowerPlayer(context, decoderType, dmpNotifyListener);

        return audioPlayer;
    }
    public final static String HAPLAYER_VERSION_DEBUG = "debug";
    public final static String HAPLAYER_VERSION_PRERELEASE ="prerelease";
    private static final String HAPLAYER_VERSION = "20.0.25.14";
    private final static String HAPLAYER_VERISON_GATEWAY = "EPP" ;

    /**
     * Builds the combined version line of all components only for the log, and returns just this
     * player's own version constant.
     */
    public static String getDmpVersion() {
        final String coreVer = DmpBase.getDmpBaseVer();
        final String haplayerVer = PlayerProxy.getVer();
        final String peVer =  PEPlayer.pePlayer_GetVersion();
        final String ottcaVer = OTTCA.getVer();

        String dmpVer = "version: DmpPlayer("+HAPLAYER_VERSION+ ") "+"PE("+peVer+") "+HAPLAYER_VERISON_GATEWAY+"("
                +haplayerVer+") "+ "OTTCA("+ottcaVer + ") "+"DmpBase(" +  coreVer+")";
        PlayerLog.i("DmpPlayer Version:",dmpVer);
        return HAPLAYER_VERSION;
    }
    public static String getHAPlayerVersion() {
        return HAPLAYER_VERSION;
    }

    public static NetMedia getMediaType(String streamUrl){
        NetMedia netMedia = NetMedia.HLS;
        int streamType = parserUrl(streamUrl);
        switch (streamType){
            case DmpFactory.CONTENT_HLS:
                netMedia = NetMedia.HLS;
                break;
            case DmpFactory.CONTENT_HSS:
                netMedia = NetMedia.HSS;
                break;
            case DmpFactory.CONTENT_DASH:
                netMedia = NetMedia.DASH;
                break;

        }
        return netMedia;
    }
    public static int parserUrl(String sourceUrl) {
        int resultType = DmpFactory.CONTENT_OTHER;
        if(TextUtils.isEmpty(sourceUrl)){
            PlayerLog.e(TAG,"HAPlayer parserUrl is null! ");
            return resultType;
        }
        String stringUrl = removePendix(sourceUrl).trim().toLowerCase(Locale.getDefault());
        if(stringUrl.startsWith("offline://")){
            // The text after the prefix, already lowercased, is used as the content id. If the
            // engine is not initialised this returns "", which ends as CONTENT_OTHER. The returned
            // URL is checked as is, without query stripping or lowercasing.
            stringUrl = OTTEop.eopGetPlayUrl(stringUrl.substring("offline://".length()));
        }
        if(stringUrl.startsWith("http://")||stringUrl.startsWith("https://")){
            if(stringUrl.endsWith(".m3u8")){
                return DmpFactory.CONTENT_HLS;
            }

            // Matches URLs such as ".../stream.ism/manifest" as HSS.
            if(stringUrl.endsWith("/manifest")){
                return DmpFactory.CONTENT_HSS;
            }

            if(stringUrl.endsWith(".mpd")){
                return DmpFactory.CONTENT_DASH;
            }

            if(stringUrl.endsWith(".mp4")){
                return DmpFactory.CONTENT_MP4;
            }

        }else if (stringUrl.startsWith("file://")) {
            return DmpFactory.CONTENT_FILE;
        }
        return resultType;
    }

    /**
     * Cuts at the first '?'; a string without one comes back unchanged, and "?a" becomes "".
     */
    private static String removePendix(String sourceStr) {
        int pendix = sourceStr.indexOf('?');
        return pendix >= 0 ? sourceStr.substring(0,pendix) : sourceStr;
    }


}
