package com.huawei.ott.controller.mytv;

import java.util.List;

/**
 * Each method starts one task and returns registeTask's value. offset and count go into the
 * request unchanged. A non-empty orderType must parse as an int.
 */
public interface SubPackDetailControllerInterface {

    /**
     * 功能描述：查询点播内容详情
     * 
     * @param vodIDlist
     * @return registeTask 的返回值
     */
    public int queryVideoVod(List<String> vodIDlist);

    /**
     * 功能描述：查询频道详情
     * 
     * @param channelIDlist
     * @return registeTask 的返回值
     */
    public int queryVideoChannel(List<String> channelIDlist);

    /**
     * 功能描述：查询栏目
     * 
     * @param categoryID
     * @return registeTask 的返回值
     */
    public int queryCategory(List<String> categoryID);

    /**
     * 按分类ID获取点播列表
     * 
     * @param vodCategoryID
     * @param offset
     * @param count
     * @param orderType
     * @return registeTask 的返回值
     */
    public int getVodListByCategoryId(String vodCategoryID, int offset, int count, String orderType);

    /**
     * 按分类ID获取频道列表
     * 
     * @param channelCategoryID
     * @param offset
     * @param count
     * @return registeTask 的返回值
     */
    public int getChannelListByCategoryId(String channelCategoryID, int offset, int count);
}
