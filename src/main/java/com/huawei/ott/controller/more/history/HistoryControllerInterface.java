package com.huawei.ott.controller.more.history;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.BookmarkType;

import java.util.List;

/**
 * 
 * Controller interface for history module                                                                                                          <br> 
 *                                                                                                               <br> <br>
 */
public interface HistoryControllerInterface extends BaseControllerInterface
{
    /**
     * Get user history
     * @param type the type of bookmark to get
     * @return task identify if success
     */
    int getBookmark(BookmarkType type);
    
    /**
     * User can delete history
     * @param comboBookmarkList
     * @return -1 or task identify
     */
    int deleteBookmark(List<ComboBookmark> comboBookmarkList);

    /**
     * User can delete history
     * @param thisBookmark
     * @return -1 or task identify
     */
    int deleteBookmark(Bookmark thisBookmark);
    
    /**
     * User can clear history
     * @param bookMarkType the type of history to clear
     * @return task identify if success
     */
    int clearBookmark(int bookMarkType);
    
}
