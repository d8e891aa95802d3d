/*
 * Play operations that a playback controller offers, plus the PlayType codes; in PlayController
 * each method returns a task id and reports results later through callbacks.
 */
package com.huawei.ott.controller.player.play;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.request.PlayRequest;

public interface PlayControllerInterface extends BaseControllerInterface
{

    /**
     * 播放类型
     */
    public interface PlayType
    {
        int PLAY_TYPE_VOD = 1;

        int PLAY_TYPE_LIVETV = 2;

        int PLAY_TYPE_NVOD = 3;

        int PLAY_TYPE_CATCH_UP_TV = 4;

        int PLAY_TYPE_VOD_TRAILER = 5;

        int PLAY_TYPE_VOD_BOOKMARK = 6;

        int PLAY_TYPE_NON_PVR = 8;

        int PLAY_TYPE_PVR = 9;

    }

    /**
     * 节目播放
     *
     * @param playrequest
     *            托管播放请求（PlayRequest）
     */

    int play(PlayRequest playrequest);

    /**
     * 根据contentID和mediaID播放
     */

    int play(String contentid, String mediaid, int playtype);

    /**
     * 根据contentID和节目单ID播放
     */

    int play(String contentId, int playType, String playbillId);
    /**
     * Plays from startTime to endTime; PlayController sends playbillId only when isPeriod is true
     * and always clears the media id.
     */
    int play(String contentId,int playType,String playbillId,String startTime, String endTime,boolean isPeriod);
}
