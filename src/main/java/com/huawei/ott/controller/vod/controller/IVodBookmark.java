package com.huawei.ott.controller.vod.controller;

/**
 * Bookmarks are keyed by vod id plus parent id, and bookmarkType selects the kind of bookmark.
 */
public interface IVodBookmark {

    /**
     * query bookmark for a vod
     * 
     * @param vodId
     *            a vod id
     */
    void queryBookmark(String vodId, String parentId);

    /**
     * Takes only the child vod id, with no parent id.
     */
    void querySeriesBookMark(String vodChildId);

    /**
     * add bookmark for a vod
     * 
     * @param vodId
     *            a vod id
     * @param time
     *            bookmark time
     */
    void addBookmark(String vodId,String parentId, int bookmarkType, int time);

    /**
     * delete bookmark for a vod
     * 
     * @param vodId
     *            a vod id
     */
    void delBookmark(String vodId, String parentId, int bookmarkType);
    
    /**
     * clear all bookmark
     */
    void clearBookmark();
}
