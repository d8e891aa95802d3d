package com.huawei.phone.mqm.right.util;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.player.constant.VideoEnum;
import com.huawei.phone.mqm.right.bean.UIPlayType;

/**
 * Class Function : Converts the type in UI and the player for unified management of playback types
 */
public final class PlayerTypeTransform {

    private static PlayerTypeTransform mPlayerTypeTransform;

    /**
     * Singleton mode
     *
     * @return PlayerTypeTransform
     */
    public static synchronized PlayerTypeTransform getInstance() {
        if (null == mPlayerTypeTransform) {
            mPlayerTypeTransform = new PlayerTypeTransform();
        }
        return mPlayerTypeTransform;
    }

    /**
     * About UIPlayType Conversion of enumerations that control players
     *
     * @param uiPlayType uiPlayType
     * @param channel channel
     * @return VideoEnum
     */
    public VideoEnum transform(UIPlayType uiPlayType, final Channel channel) {
        VideoEnum vodieType;
        // uiPlayType must not be null, because a switch on a null enum throws
        // NullPointerException. Any type not listed here maps to VOD.
        switch (uiPlayType) {
            case TRAILER:
                vodieType = VideoEnum.CLIPS;
                break;
            case SERIES:
                vodieType = VideoEnum.SERIES;
                break;
            case CHANNEL:
                vodieType = checkChannelType(channel);
                break;
            case TVOD:
                vodieType = VideoEnum.TVOD;
                break;
            case NPVR:
                vodieType = VideoEnum.NPVR;
                break;
            default:
                vodieType = VideoEnum.VOD;
                break;
        }
        return vodieType;
    }

    private VideoEnum checkChannelType(Channel channel) {
        VideoEnum vodieType = VideoEnum.TV;
        // A null channel, or a channel that is not PLTV, maps to TV. Only a PLTV channel maps to
        // TSTV.
        if (channel != null && channel.isChannelPltv()) {
            vodieType = VideoEnum.TSTV;
        }
        return vodieType;
    }
}
