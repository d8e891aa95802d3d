/*
 * Entry factory that builds a DmpClient for the given codec type and URI. getDecoderList ignores
 * its context and always returns PE then MEDIACODE, never AUTO.
 */
package com.huawei.playerinterface;

import android.content.Context;

import com.huawei.clientplayer.DmpClient;

import java.util.ArrayList;
import java.util.List;

public class MediaFactory
{

    /**
     * 日志tag
     */
    private static final String TAG = "MediaFactory";

    /**
     * 根据输入创建播放器
     */
    public static DmpPlayer create(Context context, int codecType, String uri)
    {
        return new DmpClient(context, codecType, uri);
    }

    /**
     * 硬解种类：PE硬解，MediaPlayer硬解
     */
    public final static int PLAYER_CODEC_AUTO = 0;
    public final static int PLAYER_CODEC_PE = 1;
    public final static int PLAYER_CODEC_MEDIACODE = 2;

    public static List<Integer> getDecoderList(Context context)
    {
        List<Integer> decoderlist = new ArrayList<Integer>();
        decoderlist.add(PLAYER_CODEC_PE);
        decoderlist.add(PLAYER_CODEC_MEDIACODE);
        return decoderlist;
    }

}
