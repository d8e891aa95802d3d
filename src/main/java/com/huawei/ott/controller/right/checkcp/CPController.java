/*
 * Decides whether content may play on this device by matching content-provider group IDs. The
 * constructor reads the cached device groups once and keeps the IDs of those with type "0". Every
 * check then compares an item's own groups or IDs against that fixed set. A null item, or one with
 * no groups, passes, as does any item sharing at least one ID with the device; otherwise the check
 * fails.
 */
package com.huawei.ott.controller.right.checkcp;

import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.DeviceGroup;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CPController extends BaseController implements CPControlInterface
{
    private List<DeviceGroup> mCP = null;

    private final String TYPE_CP = "0";

    /**
     * Built once in the constructor and empty when the cache holds no groups, in which case any
     * item that lists groups fails its check.
     */
    private List<String>      deviceSupportCPIDs = new ArrayList<String>();

    /**
     * 从缓存中读取设备分组，收集设备支持的CP
     */
    public CPController()
    {
        mCP = (List<DeviceGroup>) MemCacheData.getInstance().getAttribute("GetDeviceGroupByType");
        if (mCP != null)
        {
            // 将支持的CPID放在集合中，便于判断
            for (DeviceGroup mDeviceGroup : mCP)
            {
                // Only groups whose type is "0" count as CP groups; groups of other types are
                // skipped.
                if (TYPE_CP.equals(mDeviceGroup.getGroupType()))
                {
                    deviceSupportCPIDs.add(mDeviceGroup.getGroupId());
                }
            }
        }
    }

    /**
     * 检查找点的cp是否满足
     * @param mVod,真正的单集可播放实体please use "vod"
     * @return
     */
    @Override
    public boolean checkVod(Vod mVod)
    {
        // 为null时不做限制
        if (null == mVod)
        {
            return true;
        }

        List<DeviceGroup> vodCP = mVod.getDeviceGroups();

        // 为null或空表示全部CP可以播放
        if (vodCP == null || vodCP.isEmpty())
        {
            return true;
        }

        // 判断当前的CP是否可以播放
        for (DeviceGroup itemCP : vodCP)
        {
            // One shared ID is enough: with device IDs {A, B}, VOD groups {C, B} pass at B, while
            // VOD groups {C} alone reach the false below.
            if (deviceSupportCPIDs.contains(itemCP.getGroupId()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查频道的cp是否满足
     * @param mChannel
     * @return
     */
    @Override
    public boolean checkChannel(Channel mChannel)
    {
        // 为null时不做限制
        if (null == mChannel)
        {
            return true;
        }

        List<DeviceGroup> channelCP = mChannel.getDeviceGroups();

        // 为null或空表示全部CP可以播放
        if (channelCP == null || channelCP.isEmpty())
        {
            return true;
        }

        // 判断当前的CP是否可以播放
        for (DeviceGroup itemCP : channelCP)
        {
            if (deviceSupportCPIDs.contains(itemCP.getGroupId()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查家庭剧的cp是否满足
     * @param fatherVod
     * @param sitcom
     * @return
     */
    @Override
    public boolean checkSeries(Vod fatherVod, Vod sitcom)
    {
        // Both checks run before their results are combined; a null father or episode passes on
        // its own, so only the non-null one decides.
        boolean isFatherVodCpSupported = checkVod(fatherVod);
        boolean isSitcomSupported = checkVod(sitcom);
        return isFatherVodCpSupported && isSitcomSupported;
    }
    
    /**
     * 检查tvod的cp是否满足
     * @param mPlayBill
     * @return
     */
    @Override
    public boolean checkTVod(PlayBill mPlayBill)
    {

        // 为null时不做限制
        if (null == mPlayBill)
        {
            return true;
        }

        // Here the IDs come straight from the play bill's advisory list as strings rather than
        // from device group objects.
        List<String> playBillCpId = mPlayBill.getAdvisory();

        // 为null或空表示全部CP可以播放
        if (playBillCpId == null || playBillCpId.isEmpty())
        {
            return true;
        }

        // 判断当前的CP是否可以播放
        for (String itemCP : playBillCpId)
        {
            if (deviceSupportCPIDs.contains(itemCP))
            {
                return true;
            }
        }

        return false;
    }
}
