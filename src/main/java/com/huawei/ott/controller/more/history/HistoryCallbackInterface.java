package com.huawei.ott.controller.more.history;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

import java.util.List;

/**
 * 
 * Implement this interface if you want to get user history callback                                                                                                               <br> 
 *                                                                                                               <br> <br>
 */
public interface HistoryCallbackInterface
{
    /**
     * It will callback with the user history once it has been fetched
     * 
     * @param comboBookmarkList the user history
     */
    void getBookmarkSucceed(List<ComboBookmark> comboBookmarkList);
    
    /**
     * delete history succeed
     */
    void deleteBookmarkSucceed();
    
    /**
     * delete History failed, please note errorType and ret
     * @param errorType
     * @param ret
     */
    void deleteBookmarkFailed(int errorType, ErrorStringNode ret);
    
    /**
     * Clear History fail callback
     * @param errorType
     * @param ret
     */
    void clearBookmarkFailed(int errorType, ErrorStringNode ret);
    
    /**
     * Clear History succeed callback
     */
    void clearBookmarkSucceed();
    /**
     * HistoryController logs the exception first and always passes 0. A failed fetch reaches only
     * this method, never getBookmarkSucceed.
     */
    void onException(int exceptionType);
}
