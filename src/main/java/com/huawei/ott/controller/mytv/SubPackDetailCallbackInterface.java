package com.huawei.ott.controller.mytv;

import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * Receives results from SubPackDetailController. Every failure goes to onException with the
 * exception's message, which can be null, and actiontpye 0.
 */
public interface SubPackDetailCallbackInterface {

    /**
     * 功能描述：显示点播内容详情
     * 
     * @param vodlist
     * @return void
     */
    public void showVodContentDetail(List<Vod> vodlist);

    /**
     * 功能描述：显示频道详情
     * 
     * @param channellist
     * @return void
     */
    public void showChannelDetail(List<Channel> channellist);

    /**
     * 功能描述：显示栏目信息
     * 
     * @param categoryList
     * @return void
     */
    public void showCategoryList(List<Category> categoryList);

    /**
     * 功能描述：获取点播列表展现数据
     * 
     * @param list
     * 
     * @return void
     */
    public void showVodListData(List<Vod> list);
    
    /**
     * 功能描述：异常处理
     * 
     * @param msg
     * @param actiontpye
     * @return void
     */
    public void onException(String msg,int actiontpye);
    
    /**
     * 功能描述：获取频道列表展现数据
     * 
     * @param list
     * 
     * @return void
     */
    public void showChannelListData(List<Channel> list);

}
