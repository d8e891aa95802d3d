package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * 
 * This is a Demander api, this class represents a mem api function <br>
 *
 */
public interface IVodMain {
    /**
     * <p>VOD lock operations</p>
     * 
     */
    public enum LockOp {
        /**
         * Here each action string equals the constant name, but getValue is what the other enums
         * use for their strings.
         */
        ADD("ADD"), DELETE("DELETE"), CLEAR("CLEAR"), UNLOCK("UNLOCK");
        private String value;

        private LockOp(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Carries no value of its own, unlike the other enums here.
     */
    public enum FilterType {
        INCLUDE, EXCLUDE
    }

    /**
     * vod order
     */
    public enum VodOrder {
        /**
         * The values skip 3, so INCREASE is 4. Use getValue, never ordinal(), when the number is
         * needed.
         */
        DEFAULT(0), TOP(1), HOT(2), INCREASE(4);

        private int value;

        private VodOrder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    
    /**
     * 查询VOD目录树
     * @param pid
     */
    void getVodCategories(String pid);

    /**
     * <p>根据给定条件查询点播内容<br>
     * 该接口使用前提是必须现有该内容所属分类的信息，通过接口getCategoryById<br>
     * 进行获取，必须使用其中内容的mId参数。<br></p>
     *
     * @param categoryId
     *
    **/
    int getVodListByCategory(String categoryId,final VodFilter filter,final int pageIndex,final int pageSize);

    void getCategoryList(final List<String> categoryIds);

    void getGenreList(int count);

    /**
     * <p>get detailed infomation of multiple vod program</p>
     *
     * @param vodIds
     *
    **/
    void getVodContentDetail(final List<String> vodIds);
    

    /**
     * Takes Content items rather than ids, unlike getVodContentDetail.
     */
    void getContentDetail(final List<Content> vodContents);
    
    /**
     * query all sitcom for a vod
     * @param vod
     */
    void queryAllSitcom(Vod vod);
    
    
    /**
     * cancel all async task
     */
    void cancelAllTask();
    
    /**
     * cancel a specify async task
     * @param taskId
     */
    void cancelTask(long taskId);
    
    /**
     * get my content list, the property is same as favorite<br>
     * <br>
     * @param vodType  vod type
     * @param startIndex  startIndex
     * @param count  count number<br>
     */
    void getMyContent(ContentType vodType,int bookmarkType, final int startIndex, final int count,
            final String order);
    
    // 查询行业信息
    void queryProduceZone();
}
