package com.huawei.ott.controller.mytv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.SubscriptionInfo;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * Callbacks for SubPackOrderController. QueryOrder failures carry an ErrorStringNode. getMyContent
 * and getVodContentDetail report exceptions with reason 0 only. showMyContent and
 * showContentDetail may receive null.
 */
public interface SubPackOrderCallbackInterface {
    /**
     * 
     * <p>
     * 查询我的订购商品成功 回调
     * <p>
     * 
     * @param productList
     */
    public void QueryOrderSecceed(List<SubscriptionInfo> productList);
    
    /**
     * The service answered but reported no success. methodId is always 0 from
     * SubPackOrderController.
     */
    public void QueryOrderFailed(int methodId, ErrorStringNode errorNode);

    /**
     * 
     * <p>
     * 查询我的订购商品异常 回调
     * <p>
     * 
     * @param methodId
     */
    public void onOrderException(int methodId);

    /**
     * 功能简述：显示我的内容列表
     * 
     * @param conts
     */
    public void showMyContent(List<Content> conts);

    /**
     * 功能描述：显示订单视频列表
     * 
     * @param vodlist
     * @return void
     */
    public void showContentDetail(List<Vod> vodlist);

    /**
     * 功能描述：点播内容详情异常
     * 
     * @param exceptionReason
     * @return void
     */
    public void onGetVodContentDetailException(int exceptionReason);

    /**
     * 功能描述：我的视频异常
     * 
     * @param exceptionReason
     * @return void
     */
    public void onQueryMyContentException(int exceptionReason);
}
