/*
 * Makes sure a child episode's VOD bookmark is filed under the given father VOD, then tells the
 * callback. In the background it looks for a cached bookmark for that child and father pair. Only
 * if none exists does it delete every cached bookmark of the child and add a new one with time 0
 * under the father. Server failures are only logged, so the callback's success path still runs.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.BookmarkType;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.BMMgmtRequest;
import com.huawei.ott.model.mem.response.BMMgmtResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class SeriesVodBookmarkSerivce implements ISeriesVodBookmark {
    private static final String TAG = SeriesVodBookmarkSerivce.class.getSimpleName();

    private Context context;
    private MemService service;

    private ISeriesBookmarkCallback callback;

    /**
     * The service comes from the MemService singleton, the same instance the other controllers
     * use.
     */
    public SeriesVodBookmarkSerivce(Context context, ISeriesBookmarkCallback callback) {
        this.context = context;
        service = MemService.getInstance();
        this.callback = callback;
    }

    @Override
    public void queryBookmarkForChildSeries(final Vod vod, final Vod fatherVod) {
        BaseAsyncTask<Integer> addBookmarkTask = new BaseAsyncTask<Integer>(context) {
            @Override
            public Integer call() {
                // The lookup is keyed on both the child id and the father id. A bookmark for the
                // same child under a different father counts as a miss.
                Bookmark fartheridSeach = MemCacheData.getInstance().getBookmark(vod.getId(),
                        fatherVod.getId());
                if (fartheridSeach == null) {
                    // replace the vod's other bookmarks with one under this father vod
                    List<Bookmark> list = MemCacheData.getInstance().getBookmarkList(vod.getId());
                    // A null list skips the deletions, but the new bookmark is still added.
                    if (list != null) {
                        for (Bookmark bookmark : list) {
                            delBookmark(bookmark);
                        }
                    }
                    addBookmark();
                }
                // The value is always 0. It only signals that the work finished, so onSuccess
                // runs.
                return 0;
            }

            // Deletes by the bookmark's own id. The father id is sent only when the bookmark has
            // one, and a null bookmark is ignored.
            private void delBookmark(Bookmark bookmark) {
                BMMgmtResponse response = null;
                if (bookmark != null) {
                    BMMgmtRequest request = new BMMgmtRequest();
                    request.setBookMarkType(BookmarkType.VOD_BOOKMARK.getValue());
                    request.setAction("DELETE");
                    request.setContentId(bookmark.getBookmarkId());
                    if (!TextUtils.isEmpty(bookmark.getBookmarkFatherVodId())) {
                        request.setFathervodId(bookmark.getBookmarkFatherVodId());
                    }
                    response = service.manageBookmark(request);
                    // A failed delete is logged and not thrown, so the remaining deletions and the
                    // add still run.
                    if (response == null || !response.isSuccess()) {
                        DebugLog.error(TAG, "delBookmark failed.");
                    }
                }
            }

            // Adds a VOD bookmark for the child at time 0. The father id is attached only when it
            // is non-empty.
            private void addBookmark() {
                BMMgmtResponse response = null;
                BMMgmtRequest request = new BMMgmtRequest();
                request.setBookMarkType(BookmarkType.VOD_BOOKMARK.getValue());
                request.setAction("ADD");
                request.setContentId(vod.getId());
                if (!TextUtils.isEmpty(fatherVod.getId())) {
                    request.setFathervodId(fatherVod.getId());
                }
                // 此处需要确认传入值
                request.setTime(0);

                response = service.manageBookmark(request);

                // A failed add is only logged, so the callback still reports success.
                if (response == null || !response.isSuccess()) {
                    DebugLog.error(TAG, "addBookmark failed.");
                }
            }

            @Override
            protected void onSuccess(Integer response) {
                // This reaches the callback with the original child and father, whether or not any
                // server call succeeded.
                callback.onQueryChildSeries(vod, fatherVod);
            }

            @Override
            protected void handleOnException(Exception e) {
                callback.onQueryBookmarkException(e);
                DebugLog.printException(e);
            }
        };

        // The task is started directly and is not registered anywhere. This class does not extend
        // BaseController.
        addBookmarkTask.execute();
    }
}
