/*
 * Receives the results of a bookmark query: a time value, the full Bookmark on success, or the
 * exception on failure.
 */
package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.Bookmark;

public interface IBookmarkCallback {
    void onQueryBookmark(int time);

    void onQueryBookmarkException(Exception e);
    
    void onQuerySuccess(Bookmark bookmark);
}
