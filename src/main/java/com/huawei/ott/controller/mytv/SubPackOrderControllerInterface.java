package com.huawei.ott.controller.mytv;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ContentType;

import java.util.List;

/**
 * Unlike the other mytv controller interfaces, this one extends BaseControllerInterface. Each
 * method starts one task and returns the value registeTask gives for it.
 */
public interface SubPackOrderControllerInterface extends BaseControllerInterface {

    /**
     * 
     * <p>
     * 查询我的订购
     * <p>
     * 
     * @param profileId
     * @param count
     * @param offset
     * @param priceobjectType
     * @param productType
     * @param orderType
     * @param queryType
     * @return 返回task 
     */
    public int QueryOrder(String profileId, int count,
            int offset, int priceobjectType, int productType,
            int orderType, int queryType);

    /**
     * 功能简述：查询我的内容
     * 
     * @return 返回task
     */
    public int getMyContent(final ContentType contentType,
            final int productType,final int count,final int offset,final int order);

    /**
     * 功能描述：点播内容详情
     * 
     * @param vodIDs
     * @return 返回task
     */
    public int getVodContentDetail(List<String> vodIDs);
	
	
}
