package com.huawei.phone.mqm.player.monitor;

/**
 * 
 * <p>
 * 描述：在播放VOD或TV视频时，出现的广告等待点的回调函数
 * 
 */
public interface PlayAdListener {
    /**
     * 播放前贴广告
     */
    public void playAdBefore();

    /**
     * 启动插播广告计时器
     */
    public void startInterstitialAdTimer();

    /**
     * VOD资源播放后，触发广告事件
     */
    public void playADAfterVod();

    /**
     * 获取暂停广告的URL
     */
    public void getPauseAdUrl();

}
