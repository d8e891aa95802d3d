/*
 * Sends three kinds of video-on-demand list requests through the shared MemService, each on its
 * own BaseAsyncTask, and reports each result to a callback the caller supplies. The three requests
 * are a category list, a static recommended-film list, and a recommended list with an action and
 * an order type. Each public method builds its task, starts it, and returns the id that
 * registeTask gives back. Inside each task, call() builds and sends the request. Then either
 * onSuccess unpacks the total and the Vod list from the response, or handleOnException forwards
 * the exception. Every callback is optional: a null one is skipped, and the request still runs
 * with only logging.
 */
package com.huawei.ott.controller.recommended;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.RecmVodListRequest;
import com.huawei.ott.model.mem.request.StaticRecmFilmRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.RecmVodListResponse;
import com.huawei.ott.model.mem.response.StaticRecmFilmResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public final class RecommendedSuperController extends BaseController
{
    
    private final static String TAG = RecommendedSuperController.class
            .getSimpleName();
    
    /**
     * Context passed to every BaseAsyncTask this controller creates.
     */
    private Context mContext;
    
    /**
     * Taken once in the constructor; all three tasks send their requests through this one service
     * from call().
     */
    private MemService mMemService;
    
    public RecommendedSuperController(Context context)
    {
        mMemService = MemService.getInstance();
        mContext = context;
    }
    
    /**
     * Fetches one page of the VOD list, optionally limited to a category. offset and count go into
     * the request as given, with no range checks here. The category ID is handed back to both
     * callback methods, so a caller that starts loads for several categories can tell the results
     * apart.
     */
    public int getVodList(final String vodCategoryID, final int orderType,
            final int offset, final int count, final GetVodListCallback callback)
    {
        BaseAsyncTask<VodListResponse> task = new BaseAsyncTask<VodListResponse>(
                mContext)
        {
            @Override
            public VodListResponse call() throws Exception
            {
                DebugLog.debug(
                        TAG,
                        "getVodList() task call() vodCategoryID:"
                                + vodCategoryID + ",orderType:" + orderType
                                + ",offset:" + offset + ",count:" + count
                                + ",null == callback:" + (null == callback));
                VodListRequest request = new VodListRequest();
                // 仅在vodCategoryID不为空时按栏目过滤
                if (!TextUtils.isEmpty(vodCategoryID))
                {
                    request.setVodListCategoryid(vodCategoryID);
                }
                request.setOrderType(orderType);
                request.setCount(count);
                request.setOffset(offset);
                return mMemService.getVodList(request);
            }
            
            protected void onSuccess(VodListResponse response)
            {
                // -1 and null mean "not available". With a null response the callback receives
                // (vodCategoryID, -1, null). If the response's list is null, the callback still
                // gets the server's count but a null list, so callers must check the list before
                // using it.
                List<Vod> vodList = null;
                int vodListSize = -1;
                int countTotal = -1;
                
                if (null != response)
                {
                    vodList = response.getVodList();
                    if (null != vodList)
                    {
                        vodListSize = vodList.size();
                    }
                    // The total is read from its own response field, not from the list size. For
                    // one page it is the server's figure, not the number of items returned.
                    countTotal = response.getVodListCount();
                }
                DebugLog.debug(
                        TAG,
                        "getVodList() task onSuccess(),vodCategoryID:"
                                + vodCategoryID + ",null == response:"
                                + (null == response) + ",null == vodList:"
                                + (null == vodList) + ",vodListSize:"
                                + vodListSize + ",countTotal:" + countTotal);
                if (null != callback)
                {
                    callback.onSuccess(vodCategoryID, countTotal, vodList);
                }
            };
            
            @Override
            protected void handleOnException(Exception e)
            {
                // The exception may be null. The message then stays null, and the callback still
                // receives the null exception together with the category ID.
                String message = null;
                if (null != e)
                {
                    message = e.getMessage();
                }
                DebugLog.debug(TAG, "getVodList() task handleOnException() e:"
                        + e + ",vodCategoryID:" + vodCategoryID + ",message:"
                        + message);
                if (null != callback)
                {
                    callback.onException(vodCategoryID, e);
                }
            }
        };
        // The task is started first and registered second. The returned int is whatever id
        // registeTask assigns, and it is the caller's only handle on this request.
        task.execute();
        return this.registeTask(task);
    }
    
    /**
     * Parameters come as count then offset, the reverse of getVodList's offset then count, so
     * callers must not swap them.
     */
    public int getItemYouMayLikeForStaticRecmFilm(final int count,
            final int offset,
            final GetItemYouMayLikeForStaticRecmFilmCallback callback)
    {
        BaseAsyncTask<StaticRecmFilmResponse> task = new BaseAsyncTask<StaticRecmFilmResponse>(
                mContext)
        {
            @Override
            public StaticRecmFilmResponse call() throws Exception
            {
                DebugLog.debug(TAG,
                        "getItemYouMayLikeForStaticRecmFilm() task call(),count:"
                                + count + ",offset:" + offset);
                StaticRecmFilmResponse response = null;
                StaticRecmFilmRequest request = new StaticRecmFilmRequest();
                request.setStaticRecmFilmCount(count);
                request.setStaticRecmFilmOffset(offset);
                response = mMemService.getStaticRecmFilm(request);
                return response;
            }
            
            protected void onSuccess(StaticRecmFilmResponse response)
            {
                // Uses the same -1 and null defaults as getVodList, so a null response reaches the
                // callback as (-1, null). Here the list comes from getContentlist and the total
                // from getStaticFilmCount.
                List<Vod> vodList = null;
                int vodListSize = -1;
                int countTotal = -1;
                
                if (null != response)
                {
                    vodList = response.getContentlist();
                    if (null != vodList)
                    {
                        vodListSize = vodList.size();
                    }
                    countTotal = response.getStaticFilmCount();
                }
                
                DebugLog.debug(
                        TAG,
                        "getItemYouMayLikeForStaticRecmFilm() task onSuccess(),null == response:"
                                + (null == response) + ",null == vodList:"
                                + (null == vodList) + ",vodListSize:"
                                + vodListSize + ",countTotal:" + countTotal);
                
                if (null != callback)
                {
                    callback.onSuccess(countTotal, vodList);
                }
            };
            
            @Override
            protected void handleOnException(Exception e)
            {
                String message = null;
                if (null != e)
                {
                    message = e.getMessage();
                }
                
                DebugLog.debug(TAG,
                        "getItemYouMayLikeForStaticRecmFilm() task handleOnException() e:"
                                + e + ",message:" + message);
                if (null != callback)
                {
                    // Unlike getVodList, this callback gets no identifying key, only the
                    // exception, which may be null.
                    callback.onException(e);
                }
            }
        };
        task.execute();
        return this.registeTask(task);
    }
    
    /**
     * Requests a page of a recommended VOD list filtered by action and orderType. All four values
     * are copied into RecmVodListRequest unchanged; their meaning is left to the service.
     */
    public int getItemEveryoneIsWatchingForRecmVodList(final int count,
            final int offset, final int action, final int orderType,
            final GetItemEveryoneIsWatchingRecmVodListCallback callback)
    {
        BaseAsyncTask<RecmVodListResponse> task = new BaseAsyncTask<RecmVodListResponse>(
                mContext)
        {
            @Override
            public RecmVodListResponse call() throws Exception
            {
                DebugLog.debug(TAG,
                        "getItemEveryoneIsWatchingForRecmVodList() task call(),count:"
                                + count + ",offset:" + offset + ",action:"
                                + action + ",orderType:" + orderType);
                
                RecmVodListResponse response = null;
                RecmVodListRequest request = new RecmVodListRequest();
                request.setCount(count);
                request.setOffset(offset);
                request.setAction(action);
                request.setOrderType(orderType);
                response = mMemService.getRecmVodList(request);
                return response;
            }
            
            protected void onSuccess(RecmVodListResponse response)
            {
                // A null response reaches the callback as (-1, null). Otherwise the total and the
                // list both come from the same response, and either can be missing independently.
                int countTotal = -1;
                List<Vod> vodList = null;
                int vodListSize = -1;
                
                if (null != response)
                {
                    countTotal = response.getVodListCount();
                    vodList = response.getVodList();
                    if (null != vodList)
                    {
                        vodListSize = vodList.size();
                    }
                }
                
                DebugLog.debug(
                        TAG,
                        "getItemEveryoneIsWatchingForRecmVodList() task onSuccess(),null == response:"
                                + (null == response) + ",countTotal:"
                                + countTotal + ",vodListSize:" + vodListSize
                                + ",(null == vodList):" + (null == vodList));
                
                if (null != callback)
                {
                    callback.onSuccess(countTotal, vodList);
                }
            };
            
            @Override
            protected void handleOnException(Exception e)
            {
                String message = null;
                if (null != e)
                {
                    message = e.getMessage();
                }
                
                DebugLog.debug(TAG,
                        "getItemEveryoneIsWatchingForRecmVodList() task handleOnException() e:"
                                + e + ",message:" + message);
                if (null != callback)
                {
                    callback.onException(e);
                }
            }
        };
        // Same order as the other two methods: execute first, then registeTask supplies the
        // returned id.
        task.execute();
        return this.registeTask(task);
    }
    
    /**
     * Result contract for getVodList. onSuccess echoes the requested category ID, which may be
     * null or empty, along with the -1 or null values described above.
     */
    public interface GetVodListCallback
    {
        public void onSuccess(String vodCategoryID, int countTotal,
                List<Vod> vodList);
        
        public void onException(String vodCategoryID, Exception e);
    }
    
    /**
     * Result for the static-film request: a total and a list on success, or the exception.
     */
    public interface GetItemYouMayLikeForStaticRecmFilmCallback
    {
        public void onSuccess(int countTotal, List<Vod> vodList);
        
        public void onException(Exception e);
    }
    
    /**
     * Same shape as the static-film callback, kept as a separate type for the recommended list.
     */
    public interface GetItemEveryoneIsWatchingRecmVodListCallback
    {
        public void onSuccess(int countTotal, List<Vod> vodList);
        
        public void onException(Exception e);
    }
    
}
