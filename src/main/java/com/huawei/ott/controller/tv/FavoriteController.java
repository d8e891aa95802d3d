/*
 * Manages the signed-in user's favorites through asynchronous tasks. Each task reports to the
 * FavoriteCallbackInterface given at construction. Query and check read the favorite map held by
 * MemCacheData. Add and delete first send a FavoriteManagementRequest through MemService; only
 * when the server reports success do they start a second task, which updates that cached map and
 * then fires the success callback. Each public method returns the id it registered its main task
 * under; the cache-update tasks are never registered. Server failures reach the caller as an
 * ErrorStringNode, and exceptions as onFavoriteException(-1).
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.FavoriteManagementRequest;
import com.huawei.ott.model.mem.response.FavoriteManagementResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FavoriteController extends BaseController implements
        FavoriteControllerInterface {

    /**
     * Receives every result of this controller; each task calls into it from its onSuccess or
     * handleOnException.
     */
    protected FavoriteCallbackInterface favoriteCallbackInterface;

    protected Context context;

    /**
     * MemService instance taken at construction. It sends add and delete requests and is also
     * handed to TvUtils when a query resolves channels.
     */
    protected MemService service = null;

    public FavoriteController(Context context,
            FavoriteCallbackInterface favoriteCallbackInterface) {
        this.context = context;
        this.favoriteCallbackInterface = favoriteCallbackInterface;
        this.service = MemService.getInstance();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int queryFavoriteChannel() {
        // The id created here is the one the cache task is registered under, so the returned value
        // identifies that task.
        int taskId = generateTaskId();
        // The content id is null because the query branch never reads it; ContentType.CHANNEL
        // becomes the filter applied to the cached favorites.
        queryFavoriteChannelFromCache(taskId, ActionType.ACTION_TYPE_QUERY,
                null, ContentType.CHANNEL);

        return taskId;
    }

    @Override
    public int checkFavorite(final String contendid, final ContentType contenttype) {
        int taskId = generateTaskId();
        // Reuses the cached-list task in its check branch, which answers onCheckFavoriteSuccess;
        // nothing is sent to the server for a check.
        queryFavoriteChannelFromCache(taskId, ActionType.ACTION_TYPE_CHECK,
                contendid, contenttype);
        return taskId;
    }

    @Override
    public int addFavorite(final String contendid, final ContentType contenttype,
            final int autoCover) {
        int taskId = generateTaskId();
        BaseAsyncTask<FavoriteManagementResponse> task = new BaseAsyncTask<FavoriteManagementResponse>(
                context) {
            // Set by call() when the server rejects the request, and read by onSuccess, which then
            // receives a null response.
            ErrorStringNode errorNode = null;

            @Override
            public FavoriteManagementResponse call() {
                FavoriteManagementRequest request = new FavoriteManagementRequest(
                        ActionType.ACTION_TYPE_ADD, contendid, contenttype,
                        null, autoCover);
                FavoriteManagementResponse response = service
                        .manageFavorite(request, true);

                // A rejected request is turned into a null result with errorNode set, so onSuccess
                // can tell failure from success.
                if (!response.isSuccess()) {
                    errorNode = ErrorCode.findError(response.getMemType(),
                            response.getErrorCode());
                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(FavoriteManagementResponse response) {
                // Success does not call onAddFavoriteSuccess here; the cache task does that once
                // the entry is stored, so the callback arrives only after the local map reflects
                // the add.
                if (null != response) {
                    addFavoriteChannelToCache(contendid, contenttype);
                } else {
                    favoriteCallbackInterface.onAddFavoriteFailed(errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                // Any exception is reported with the fixed code -1, and the qualified call cancels
                // the task registered under taskId through the controller's cancelTask.
                favoriteCallbackInterface
                        .onFavoriteException(-1);
                FavoriteController.this.cancelTask(taskId);
            }
        };

        // The task is registered under taskId before it is started.
        registeTask(taskId, task);
        task.execute();

        return taskId;
    }

    @Override
    public int deleteFavorite(final String contendid, final ContentType contenttype) {
        int taskId = generateTaskId();
        BaseAsyncTask<FavoriteManagementResponse> task = new BaseAsyncTask<FavoriteManagementResponse>(
                context) {
            ErrorStringNode errorNode = null;

            @Override
            public FavoriteManagementResponse call() {
                // Delete builds its request without the extra null and autoCover arguments that
                // add passes.
                FavoriteManagementRequest request = new FavoriteManagementRequest(
                        ActionType.ACTION_TYPE_DELETE, contendid, contenttype);
                FavoriteManagementResponse response = service
                        .manageFavorite(request, true);

                if (!response.isSuccess()) {
                    // Unlike add, the error node is looked up from the whole response rather than
                    // from its mem type and error code.
                    errorNode = ErrorCode.findError(response);
                    response = null;
                }

                return response;
            }

            @Override
            protected void onSuccess(FavoriteManagementResponse response) {
                if (null != response) {
                    // As with add, onDeleteFavoriteSuccess fires from the cache task after the
                    // entry has been removed locally.
                    deleteFavoriteChannelFromCache(contendid, contenttype);
                } else {
                    favoriteCallbackInterface
                            .onDeleteFavoriteFailed(errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                favoriteCallbackInterface
                        .onFavoriteException(-1);
                FavoriteController.this.cancelTask(taskId);
            }
        };

        registeTask(taskId,task);
        task.execute();

        return taskId;
    }

    /**
     * Passes false as the refresh flag for getFavoriteMap, and every caller in this class goes
     * through this overload.
     */
    private void queryFavoriteChannelFromCache(final int taskId, final String actionType,
            final String contendid, final ContentType contenttype) {
        queryFavoriteChannelFromCache(taskId, actionType, contendid, contenttype, false);
    }

    /**
     * Builds one task that copies the cached favorites and branches on actionType. QUERY filters
     * them by contenttype and hands them to TvUtils; CHECK scans them for contendid. Any other
     * action type produces no callback.
     */
    private void queryFavoriteChannelFromCache(final int taskId, final String actionType,
            final String contendid, final ContentType contenttype,
            final boolean isRefreshCache) {
        BaseAsyncTask<List<Content>> task = new BaseAsyncTask<List<Content>>(
                context) {

            @Override
            public List<Content> call() {

                // A guest session yields null instead of reading the map, and onSuccess treats
                // that like an empty list: QUERY answers onQueryFavoriteSuccess(null) and CHECK
                // answers false. The map values are copied into a new list before being returned.
                return SessionService.getInstance().getSession()
                        .isGuestUser() ? null : new ArrayList<Content>(
                        MemCacheData.getInstance().getFavoriteMap(isRefreshCache)
                                .values());
            }

            @Override
            protected void onSuccess(List<Content> contentList) {

                if (contentList == null || contentList.isEmpty()) {

                    if (actionType
                            .equals(ActionType.ACTION_TYPE_QUERY)) {

                        favoriteCallbackInterface
                                .onQueryFavoriteSuccess(null);
                    } else if (actionType
                            .equals(ActionType.ACTION_TYPE_CHECK)) {

                        favoriteCallbackInterface
                                .onCheckFavoriteSuccess(false);
                    }

                } else {
                    if (actionType
                            .equals(ActionType.ACTION_TYPE_QUERY)) {
                        
                        List<Content> tmpContentLis = new ArrayList<Content>();
                        for (Content content : contentList) {
                            
                            // The type test is a substring match on toString(), not equality: a
                            // stored type passes when its string contains the requested type's
                            // string.
                            if (content.getContentType().toString().contains(contenttype.toString())) {
                                
                                tmpContentLis.add(content);
                            }
                        }
                                               
                        // The filtered list, which may be empty, goes to TvUtils together with the
                        // callback interface; this branch makes no callback of its own.
                        TvUtils.queryChannelListFromDB(
                                favoriteCallbackInterface, tmpContentLis, context,
                                service);

                    } else if (actionType
                            .equals(ActionType.ACTION_TYPE_CHECK)) {
                        boolean isFavorite = false;
                        for (Content content : contentList) {
                            // The id must match exactly and the type by substring, as in the query
                            // branch; the loop stops at the first hit. A null contendid would
                            // throw here whenever the list is non-empty.
                            if (contendid.equals(content.getId())
                                    && content.getContentType().toString().contains(contenttype.toString())) {
                                isFavorite = true;
                                break;
                            }
                        }
                        favoriteCallbackInterface
                                .onCheckFavoriteSuccess(isFavorite);
                    }
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                favoriteCallbackInterface
                        .onFavoriteException(-1);
                FavoriteController.this.cancelTask(taskId);
            }
        };

        registeTask(taskId,task);
        task.execute();
    }

    /**
     * Stores the new favorite in the MemCacheData map, then reports onAddFavoriteSuccess. If
     * storing throws, the exception is only logged and the caller gets no add callback at all.
     */
    protected void addFavoriteChannelToCache(final String contentId,
            final ContentType contentType) {

        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(context) {
            @Override
            public Object call() {

                MemCacheData.getInstance().putFavoriteMap(contentId,
                        contentType);
                return null;
            }

            @Override
            protected void onSuccess(Object object) {
                favoriteCallbackInterface.onAddFavoriteSuccess();
                DebugLog.debug("FavoriteController", "add favorite success");

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug("FavoriteController",
                        "add favorite exception:" + e.getMessage());
                DebugLog.printException(e);
            }
        };

        task.execute();
    }

    /**
     * Mirrors the add path: removes the entry for this id and type from the cached map, then
     * reports onDeleteFavoriteSuccess. On an exception it only logs, so the caller gets no delete
     * callback.
     */
    protected void deleteFavoriteChannelFromCache(final String contendid, final ContentType contenttype) {

        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(context) {
            @Override
            public Object call() {
                MemCacheData.getInstance()
                        .removeFavoriteMap(contendid, contenttype);
                return null;
            }

            @Override
            protected void onSuccess(Object object) {
                favoriteCallbackInterface.onDeleteFavoriteSuccess();
                DebugLog.debug("FavoriteController", "delete favorite success");

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug("FavoriteController",
                        "delete favorite exception:" + e.getMessage());
                DebugLog.printException(e);

            }

        };

        task.execute();
    }
}
