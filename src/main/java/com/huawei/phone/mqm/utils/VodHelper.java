/*
 * Classifies a Vod by its type code and its parent list; a null Vod counts as neither kind.
 */
package com.huawei.phone.mqm.utils;

import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * vod辅助类
 */
public class VodHelper {

    /**
     * 判断是否是电视剧（父集）
     * @param vod vod对象
     * @return boolean
     */
    public static boolean isFatherSeries(Vod vod) {
        if (null == vod) {
            return false;
        }
        // Type code 1 on its own is enough to mark the parent kind.
        if (vod.getVodType() == 1) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 是否是电视剧集详情
     * @param vod vod对象
     * @return boolean
     */
    public static boolean isChildSeries(Vod vod) {
        if (null == vod) {
            return false;
        }
        // The child kind needs type code 0 and a non-empty parent list, so type 0 with no parents
        // returns false.
        if (vod.getVodType() == 0 && isListNotEmpty(vod.getFatherVodList())) {
            return true;
        } else {
            return false;
        }
    }
    
    private static boolean isListNotEmpty(List list) {
        return null != list && list.size() > 0;
    }
}
