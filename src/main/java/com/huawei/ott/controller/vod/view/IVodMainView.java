package com.huawei.ott.controller.vod.view;

import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.Genre;
import com.huawei.ott.model.mem.node.ProduceZone;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * Callbacks for VodMainController requests. Each request ends in its own show or update call or in
 * an onException.
 */
public interface IVodMainView {
    
    public void onPreExecute();
    /**
     * the callback function of the request getVodCategories, includes the list
     * of VOD category. Notice, categoryList may be empty.
     * 
     * @param vodCategoryList
     */
    public void showVodCategory(List<VodCategory> vodCategoryList);


    /**
     * vodList may be null. taskId is the value getVodListByCategory returned for this request.
     */
    public void updateVodListData(List<Vod> vodList, String vodCategoryID, int taskId);


    /**
     * Used only for getVodListByCategory failures, identifying the request by taskId and category.
     */
    public void onException(String message, int taskId, String vodCategoryID);

    /**
     * Used by all other requests; the controller always passes 0 as errorCode.
     */
    public void onException(String message, int errorCode);


    public void onQueryAllSitcom(Vod fatherVod, List<Vod> sitcomList);


    public void showMyContent(List<Content> contentList);


    /**
     * the callback function of the request getVodContentDetail, includes the
     * list of VOD. Notice, vodList may be null.
     * 
     * @param vodList
     */
    public void showContentDetail(List<Vod> vodList);

    /**
     * the callback function of the request getCategoryList, includes the list of
     * category. Notice, categoryList may be null.
     * 
     * @param categoryList
     */
    public void showCategoryList(List<Category> categoryList);

    public void showProduceZone(List<ProduceZone> produceZoneList);

    /**
     * categoryList is null on failure or when the response has no detail list.
     */
    public void showCategoryDetail(List<Category> categoryList);

    public void showGenreList(List<Genre> genreList);

}
