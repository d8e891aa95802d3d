package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.ContentType;

/**
 * 
 * This is a Demander api, this class represents a mem api function <br>
 *  
 * 
 */
public interface IVodDetail {

    /**
     * Favorite operations. The constant names differ from their action strings ("ADD", "DELETE"),
     * so use getValue, not name(), wherever the string is needed.
     */
    public enum VodFavorOP{
        ADD_FAVOR("ADD"),
        CANCEL_FAVOR("DELETE");
        private String value;
        
        private VodFavorOP(String value){
            this.value = value;
        }
        
        public String getValue(){
            return value;
        }
    }
    
    /**
     * get the detailed information of vod
     * @param vodId
     * @param needRefresh
     */
    void getVodDetail(String vodId,boolean needRefresh);
    
    /**
     * 获取点播内容
     * @param contentId
     * @param needRefresh
     * @param scoreType 1:vod 2整季用户评价.
     */
    void getVodDetail(String contentId,boolean needRefresh,int scoreType);
    
    /**
     * get the detailed information of vod
     * @param vodId
     */
    void getVodDetail(String vodId);
    
    /**
     * get children detailed information of a vod program collection 
     * @param vodId
     * @param pageIndex
     * @param count
     */
    void getSitcomlist(final String vodId,final int pageIndex,final int count);
    
    /**
     * add\cancel favor options for one favorite of corresponding content <br>
     * 设置\取消 收藏内容 <br>
     * <br>
     * @param contentId  featured item id<br>
     * @param contentType  featured item type<br>
     * @param op  operation<br>
     */
    void manageVodFavor(String contentId, ContentType contentType, VodFavorOP op);
    
    /**
     * manage vod score
     * @param vodId
     * @param vodType
     * @param score
     * @param isanonymous
     */
    void manageVodSocre(String vodId,ContentType vodType,int score,boolean isanonymous);
    
    /**
     * Declared public explicitly, like a few other members here. Interface methods are public
     * either way.
     */
    public void cancelAllTask();
    
    /**
     * get recommend vods information include name,picture,subjection
     */
    void getRecmVod(final int vodType,final int startIndex);
    
    /**
     * <p>动态VOD栏目列表,拉片场景获取动态VOD程序列表接口 （大平台）</p>
     * @param cornerInnerVodId
     * @param direction
     * @param columnId
     * @param vodCount
     */
    public void getDynamicRecmFilmVod(int vodId, int offset, int count);
    
    /**
     * get the rating name for a rating id
     * @param ratingId
     * @return
     */
    public String getRatingName(String ratingId);
    
    /**
	 *
     * <p>查询书签</p>
	 * @param vodId
	 */
	void querySitcomInBookmark(String vodId);
}
