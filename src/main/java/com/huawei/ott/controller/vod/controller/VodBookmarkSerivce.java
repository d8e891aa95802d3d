/*
 * Wraps VOD bookmark reads and writes in BaseAsyncTask instances, each started with execute(). The
 * two queries (queryBookmark, querySeriesBookMark) look only at the bookmark map cached in
 * MemCacheData and report through the IBookmarkCallback given to the constructor. The three writes
 * (add, delete, clear) send a BMMgmtRequest through the MemService singleton. They only log a
 * retCode of 0 and never call the callback, so a caller learns nothing about a write's outcome.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.BMMgmtRequest;
import com.huawei.ott.model.mem.response.BMMgmtResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.Iterator;
import java.util.Map;

public class VodBookmarkSerivce implements IVodBookmark {

    private static final String TAG = "VodBookmarkSerivce";
    /**
     * MemService singleton fetched once in the constructor; every write request goes through it.
     */
    private MemService service;
    private Context context;
    /**
     * May be null, and every use is null-checked; only the two queries and their failures reach
     * it.
     */
    private IBookmarkCallback callback;

    public VodBookmarkSerivce(Context context, IBookmarkCallback callback) {
        this.context = context;
        service = MemService.getInstance();
        this.callback = callback;
    }

    @Override
    public void queryBookmark(final String vodId, final String fatherVodId) {
        // The task's result is the saved playback position taken from Bookmark.getTime(), or 0
        // when no position can be found.
        BaseAsyncTask<Integer> task = new BaseAsyncTask<Integer>(context) {

            @Override
            public Integer call() {
                Map<String, Bookmark> bookmark = MemCacheData.getInstance()
                        .getCachedBookmarkMap();
                Integer integer = null;
                // With no cached map the result is 0 rather than null, so onQueryBookmark always
                // gets a number.
                if (bookmark == null) {
                    integer = 0;
                } else {
                    // Cache keys are the ContentType value, an underscore and the content id; the
                    // video key is tried first and the audio key only if that misses.
                    Bookmark vodBookmark = bookmark.get(ContentType.VIDEO_VOD
                            + "_" + vodId);
                    if (vodBookmark == null) {
                        vodBookmark = bookmark.get(ContentType.AUDIO_VOD + "_"
                                + vodId);
                    }
                    if (vodBookmark != null) {
                        integer = vodBookmark.getTime();
                    } else {
                        // A missing entry also gives 0, so the callback cannot tell "no bookmark"
                        // apart from a bookmark at position 0.
                        integer = 0;
                    }
                }
                return integer;
            }

            @Override
            protected void onSuccess(Integer response) {

                if (callback != null) {
                    callback.onQueryBookmark(response);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                if (callback != null) {
                    callback.onQueryBookmarkException(e);
                }
                // Logged after the callback has been told, so the log also happens when there is
                // no callback.
                DebugLog.printException(e);
            }
        };
        task.execute();
    }

    @Override
    public void addBookmark(final String vodId, final String fatherVodId,
            final int time, final int bookMarkType) {
        BaseAsyncTask<BMMgmtResponse> task = new BaseAsyncTask<BMMgmtResponse>(
                context) {
            @Override
            public BMMgmtResponse call() {
                BMMgmtRequest req = new BMMgmtRequest();
                req.setBookMarkType(bookMarkType);
                req.setAction("ADD");
                req.setContentId(vodId);
                // The father id is set only when non-empty, so a request for a standalone VOD
                // carries none, while an episode passes its series id.
                if (!TextUtils.isEmpty(fatherVodId)) {
                    req.setFathervodId(fatherVodId);
                }
                req.setTime(time);
                BMMgmtResponse resp = service.manageBookmark(req);
                return resp;
            }

            @Override
            protected void onSuccess(BMMgmtResponse response) {
                // Only a non-null response with retCode 0 is logged; a null response or any other
                // code is dropped without notice.
                if (response != null && response.getRetCode() == 0) {
                    DebugLog.debug(TAG, "add vod " + vodId
                            + " bookmark success!");
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
            }
        };
        task.execute();

    }

    @Override
    public void delBookmark(final String vodId, final String fatherVodId,
            final int bookMarkType) {

        BaseAsyncTask<BMMgmtResponse> task = new BaseAsyncTask<BMMgmtResponse>(
                context) {
            @Override
            public BMMgmtResponse call() {
                BMMgmtRequest req = new BMMgmtRequest();
                req.setBookMarkType(bookMarkType);
                // Unlike ADD, a DELETE request carries no time.
                req.setAction("DELETE");
                req.setContentId(vodId);
                if (!TextUtils.isEmpty(fatherVodId)) {
                    req.setFathervodId(fatherVodId);
                }
                BMMgmtResponse resp = service.manageBookmark(req);
                return resp;
            }

            @Override
            protected void onSuccess(BMMgmtResponse response) {
                if (response != null && response.getRetCode() == 0) {
                    DebugLog.debug(TAG, "del vod " + vodId
                            + " bookmark success!");
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
            }
        };
        task.execute();

    }

    @Override
    public void clearBookmark() {
        BaseAsyncTask<BMMgmtResponse> task = new BaseAsyncTask<BMMgmtResponse>(
                context) {
            @Override
            public BMMgmtResponse call() {
                BMMgmtRequest req = new BMMgmtRequest();
                // CLEAR sets only the action, with no content id, father id or bookmark type, so
                // the request names no single item.
                req.setAction("CLEAR");
                BMMgmtResponse resp = service.manageBookmark(req);
                return resp;
            }

            @Override
            protected void onSuccess(BMMgmtResponse response) {
                if (response != null && response.getRetCode() == 0) {
                    DebugLog.debug(TAG, "clear vod " + " bookmark success!");
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
            }
        };
        task.execute();

    }

    @Override
    public void querySeriesBookMark(final String fatherVodId) {
        BaseAsyncTask<Bookmark> task = new BaseAsyncTask<Bookmark>(context) {
            @Override
            public Bookmark call() {
                Map<String, Bookmark> bookmark = MemCacheData.getInstance()
                        .getCachedBookmarkMap();
                if (bookmark != null) {
                    // Linear scan of every cached entry that returns the first bookmark whose
                    // father id equals fatherVodId. If several episodes of one series have
                    // bookmarks, map iteration order decides which one comes back.
                    // TextUtils.equals treats two nulls as equal, so a null fatherVodId matches a
                    // bookmark with no father id.
                    Iterator<String> iterator = bookmark.keySet().iterator();
                    while (iterator.hasNext()) {
                        String tempId = iterator.next();
                        Bookmark seriesBookmark = bookmark.get(tempId);
                        if (seriesBookmark != null) {
                            // 找到剧集书签bookmark
                            if (TextUtils.equals(seriesBookmark.getBookmarkFatherVodId(),
                                    fatherVodId)) {
                                return seriesBookmark;
                            }
                        }
                    }

                }
                // Null when there is no cache or no match; onSuccess passes this null on to
                // onQuerySuccess.
                return null;
            }

            @Override
            protected void onSuccess(Bookmark response) {
                if (callback != null) {
                    callback.onQuerySuccess(response);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                if (callback != null) {
                    // Shares onQueryBookmarkException with queryBookmark, so the callback cannot
                    // tell which query failed.
                    callback.onQueryBookmarkException(e);
                }
                DebugLog.printException(e);
            }
        };
        task.execute();
    }

}
