/*
 * Declares the ad waiting points a player reports during VOD or TV playback; an implementer
 * receives each change as one PlayAdType through playTypeListener.
 */
package com.huawei.phone.mqm.player.monitor;

/**
 * 
 * <p>
 * 描述：在播放VOD或TV视频时，出现的广告等待点
 * 
 */
public interface PlayAdState {

    /**
     * 播放广告的类型
     */
    public static enum PlayAdType {
        PLAYING_VODORTVOD,
        PLAYING_BEFORE_AD,
        PLAYING_INTERSTITIAL_AD,
        PLAYING_PAUDEVIDEO_AD,
        PLAYING_POST_AD
    }

    /**
     * 播放广告类型的监听事件
     * 
     * @param playAdType 广告类型
     */
    public void playTypeListener(PlayAdType playAdType);

}
