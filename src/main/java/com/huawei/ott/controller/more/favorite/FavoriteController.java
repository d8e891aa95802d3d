/*
 * Lists and deletes the user's favorites on background tasks, answering through the callback given
 * to the constructor. queryFavoriteByType reads favorites for a content type from MemCacheData and
 * resolves them to VOD details through MemService. deleteFavorite sends a DELETE request for the
 * given items and, on success, removes them from the same cache, so a later query no longer
 * returns them. In both flows each task is executed before it is registered, and every callback
 * passes 0 as the task id rather than the registered id.
 */
package com.huawei.ott.controller.more.favorite;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.FavoriteManagementRequest;
import com.huawei.ott.model.mem.response.FavoriteManagementResponse;
import com.huawei.ott.utils.CollectionUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * Favorite Controller.
 */
public class FavoriteController extends BaseController implements
        FavoriteControllerInterface {

    /**
     * TAG.
     */
    private static final String TAG = "FavoriteController";
    
    /**
     * Callback Interface.
     */
    private FavoriteCallbackInterface callbackInterface = null;
    
    /**
     * Service
     */
    private MemService service = null;
    
    /**
     * Context.
     */
    private Context context = null;

    /**
     * Constructor.
     * 
     * @param context
     *            The context.
     * @param callbackInterface
     *            The Favorite Callback Interface.
     */
    public FavoriteController(Context context, FavoriteCallbackInterface callbackInterface) {
        super();
        this.context = context;
        this.service = MemService.getInstance();
        this.callbackInterface = callbackInterface;
    }

    @Override
    public int queryVODFavorite() {
        // Only the VOD type is queried through the interface; other types go through
        // queryFavoriteByType directly.
        return queryFavoriteByType(ContentType.VOD);
    }

    /**
     * Qurey favorite by content type
     * 
     * @param contentType
     *            The content type.
     */
    public int queryFavoriteByType(final ContentType contentType) {

        BaseAsyncTask<List<Vod>> task = new BaseAsyncTask<List<Vod>>(context) {
            @Override
            public List<Vod> call() {

                List<Vod> ret = null;

                // Favorites come from the in-memory cache, not from a server query.
                Map<String, Content> favoriteMap = MemCacheData.getInstance()
                        .getFavoriteMapByContentType(contentType, false);
                // A null or empty cache entry gives an empty list without calling the service, so
                // the caller still receives queryVODFavoriteSucceed.
                if (favoriteMap != null && !favoriteMap.isEmpty()) {
                    List<Content> favoriteChannels = new ArrayList<Content>(
                            favoriteMap.values());
                    // All cached favorite contents are sent in one details request, and only its
                    // VOD list is returned.
                    ret = service.getContentDetails(favoriteChannels)
                            .getDetailVodList();
                } else {
                    ret = new ArrayList<Vod>();
                }
                return ret;
            }

            @Override
            protected void onSuccess(List<Vod> vodList) {
                // This callback is used for every content type passed to queryFavoriteByType.
                callbackInterface.queryVODFavoriteSucceed(vodList);
            }

            @Override
            protected void handleOnException(Exception exceptionQueryFavorite) {
                // The callback gets 0 as the task id, not the value that registeTask returns.
                callbackInterface.onException(0);
                DebugLog.printException(TAG, exceptionQueryFavorite);
            }
        };
        task.execute();

        return registeTask(task);
    }

    /**
     * Delete favorate with content type
     * 
     * @param nodes
     *            Source list.
     * @param contentType
     *            The content type.
     * @param getor
     *            Need to implement Interface and override getName() function
     * @return Task ID, or -1 if the list is empty.
     */
    public int deleteFavorite(final List<Vod> nodes,
            final ContentType contentType, final CollectionUtils.NameGetor<Vod> getor) {
    	// Stays -1 when nodes is null or empty, in which case no task is created or run. For
    	// example, deleteVODFavorite with an empty list returns -1.
    	int registeTask = -1;
    	
    	if (nodes != null && !nodes.isEmpty())  {

	        BaseAsyncTask<FavoriteManagementResponse> task = new BaseAsyncTask<FavoriteManagementResponse>(
	                context) {
	            private ErrorStringNode errorNode = null;
	
	            @Override
	            public FavoriteManagementResponse call() {
	
	                FavoriteManagementRequest request = new FavoriteManagementRequest();
	                // The content id is one string built from every node through getor, so all
	                // items are deleted in a single request.
	                request.setAction("DELETE");
	                request.setContentId(CollectionUtils.listToString(nodes,
	                        getor));
	                request.setFavoriteContentType(contentType);
	
	                FavoriteManagementResponse deleteFavoriteResponse = service
	                        .manageFavorite(request, true);
	                // The cache is updated inside call(), on the task's thread, before onSuccess
	                // reports the deletion; a failed request leaves the cache unchanged.
	                if (deleteFavoriteResponse.isSuccess()) {
	                    MemCacheData.getInstance().removeVodListFromFavoriteMap(
	                            nodes);
	                } else {
	                    errorNode = ErrorCode.findError(deleteFavoriteResponse
	                            .getMemType(), deleteFavoriteResponse
	                            .getErrorCode());
	                    // Nulling the response tells onSuccess to report errorNode through the
	                    // failure callbacks.
	                    deleteFavoriteResponse = null;
	                }
	                return deleteFavoriteResponse;
	            }
	
	            @Override
	            protected void onSuccess(FavoriteManagementResponse response) {
	                if (response != null) {
	                    // Only CHANNEL selects the channel callbacks; VOD and any other type use
	                    // the VOD callbacks.
	                    if (contentType.equals(ContentType.CHANNEL)) {
	                        callbackInterface.deleteChannelFavoriteSucceed();
	                    } else {
	                        callbackInterface.deleteVODFavoriteSucceed();
	                    }
	                } else {
	                    if (contentType.equals(ContentType.CHANNEL)) {
	                        callbackInterface.deleteChannelFavoriteFailed(
	                                0, errorNode);
	                    } else {
	                        callbackInterface.deleteVODFavoriteFailed(0,
	                                errorNode);
	                    }
	                }
	            }
	
	            @Override
	            protected void handleOnException(Exception exceptionDeleteFavorite) {
	                callbackInterface.onException(0);
	                DebugLog.printException(TAG, exceptionDeleteFavorite);
	            }
	        };
	        // The task starts before registeTask runs, and the id returned is whatever registeTask
	        // gives back.
	        task.execute();
	
	        registeTask = registeTask(task);
    	}
        return registeTask;
    }

    @Override
    public int deleteVODFavorite(List<Vod> vodList) {
        // The getor maps each Vod to its id, so the request names the VODs by id.
        return deleteFavorite(vodList, ContentType.VOD, new CollectionUtils.NameGetor<Vod>() {

            @Override
            public String getName(Vod t) {
                return t.getId();
            }
        });
    }

}
