package com.huawei.ott.controller.right.checkcp;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;

/**
 * Each check returns true when the content's CP list allows this device and false when it refuses
 * it.
 */
public interface CPControlInterface
{
    /**
     * 检查找点的cp是否满足
     * @param mVod
     * @return
     */
    public boolean checkVod(Vod mVod);

    /**
     * 检查频道的cp是否满足
     * @param mChannel
     * @return
     */
    public boolean checkChannel(Channel mChannel);

    /**
     * 检查家庭剧的cp是否满足
     * @param vod
     * @param season
     * @return
     */
    public boolean checkSeries(Vod vod,Vod season);

    /**
     * 检查tvod的cp是否满足
     * @param mPlayBill
     * @return
     */
    public boolean checkTVod(PlayBill mPlayBill);

}
