/*
 * Loads the home screen's three lists (top VOD, featured channels and featured VOD) by reading a
 * category ID from the session's custom configuration and running one background request per call
 * through a BaseAsyncTask. Each public method only resolves its category ID and delegates to one
 * of two private helpers. The helper builds the request in call(), then sends the response from
 * onSuccess, or a fixed error code from handleOnException, to the HomeCallbackInterface given at
 * construction. The two VOD lists share one helper and are told apart only by whether an order
 * type is passed. Each call returns the ID that registeTask gives the task.
 */
package com.huawei.ott.controller.home;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

/**
 * Home controller class to do jobs like get top vod list, get featured vod or channel list.
 */
public class HomeController extends BaseController implements HomeControllerInterface {

    /**
     * Class Tag.
     */
    protected static final String TAG = "HomeController";

	/**
	 * home controller interface object.
	 */
    protected HomeCallbackInterface homeCallbackInterface = null;
	
    /**
     * current context.
     */
    protected Context context = null;
    
    /**
     * mem service oject.
     */
    protected MemService service = null;

    /**
     * singleton sessiong service object.
     */
    protected SessionService sessionService = null;
    
    /**
     * top vod category id string.
     */
    String topVodCategoryID = "";
    
    /**
     * HomeController constructor.
     * @param context current context
     * @param callbackInterface  current home callback interface
     */
    public HomeController(Context context, HomeCallbackInterface callbackInterface) {
        // The callback receives every result and error from this controller, and none of the tasks
        // check it for null, so it must be set before any request finishes.
        this.homeCallbackInterface = callbackInterface;
        this.context = context;
        // Both services are fetched once here, but the session itself is read again on every
        // request, so configuration changes after construction are picked up.
        this.service = MemService.getInstance();
        this.sessionService = SessionService.getInstance();
    }

    @Override
    public int getTopVodList(int offset, int count)
    {		
        // The category ID is kept in a field, so when the session or its custom config is missing,
        // the ID from the last successful read is reused; before any read it is "".
        Session session = sessionService.getSession();
        if (null != session && null != session.getCustomConfig()) {
            CustomConfig customConfig = session.getCustomConfig();
            topVodCategoryID = customConfig.getVodPosterCategoryID();
        }
        
        DebugLog.debug(TAG, "getTopVodList: offset=" + offset + " count=" + count
                + " topVodCategoryID=" + topVodCategoryID);
        
        // Passing order type "3" marks this as the top list: it is parsed to 3 for the request and
        // makes onSuccess call showTopVodListData instead of showFeaturedVodList.
        return this.getVodListByCategoryId(topVodCategoryID, offset, count, "3");
    }
    
    @Override
    public int getFeaturedChannelList(int offset, int count) {
        // Unlike the top list, this ID is a local that falls back to "" on every call that finds
        // no custom config.
        String channelCategoryID = "";
        Session session = sessionService.getSession();
        if (null != session && null != session.getCustomConfig()) {
            CustomConfig customConfig = session.getCustomConfig();
            channelCategoryID = customConfig.getChannelRecCategoryID();
        }
        
        DebugLog.debug(TAG, "getFeaturedChannelList: offset=" + offset + " count=" + count
                + " channelCategoryID=" + channelCategoryID);
        
        return this.getChannelListByCategoryId(channelCategoryID, offset, count);
    }

    private int getChannelListByCategoryId(final String channelCategoryID, final int offset, final int count) {
        // Each call builds a new task and a new request from its own final parameters, so calls
        // made back to back do not share request state.
        BaseAsyncTask<ChannelListResponse> task = new BaseAsyncTask<ChannelListResponse>(this.context) {

            @Override
            public ChannelListResponse call() {
                // Content type CHANNEL and the temporary cache type are fixed; only the category,
                // offset and count change from call to call.
                ChannelListRequest channelListRequest = new ChannelListRequest();
                channelListRequest.setCategoryId(channelCategoryID);
                channelListRequest.setOffset(offset);
                channelListRequest.setCount(count);
                channelListRequest.setChannelListContentType(ContentType.CHANNEL);
                channelListRequest.setBufferCacheType(CacheType.CACHE_TEMP);

                ChannelListResponse channelListResponse = service.getChannelList(channelListRequest);

                return channelListResponse;
            }

            @Override
            protected void onSuccess(ChannelListResponse response) {
                // The list may be null: it is logged as size 0 and passed to the callback
                // unchanged. The total count is only logged.
                List<Channel> list = response.getChannelList();
                int counttotal = response.getChannelCountTotal();
                DebugLog.debug(TAG, "getChannelListByCategoryId size=" + (list == null ? 0 : list.size()) + ",counttotal="
                        + counttotal);
                
                // check if need to process the responses from server
                homeCallbackInterface.showFeaturedChannelList(list);
            }

            @Override
            protected void handleOnException(Exception exception) {
                DebugLog.printException(exception);
                // Any failure while loading channels maps to code 20002 (base 20000 plus 2),
                // whatever the exception was.
                homeCallbackInterface.onException(HomeCallbackInterface.GET_CHANNEL_LIST_BY_ID_EXCEPTION);
            }
        };

        // executes the request
        task.execute();
        // register task into base controller to handle event
        return registeTask(task);
    }

    @Override
    public int getFeaturedVodList(int offset, int count) {
        String vodCategoryID = "";
        Session session = sessionService.getSession();
        if (null != session && null != session.getCustomConfig()) {
            CustomConfig customConfig = session.getCustomConfig();
            
            vodCategoryID = customConfig.getVodRecCategoryID();
        }
        
        DebugLog.debug(TAG, "getFeaturedVodList: offset=" + offset + " count=" + count
                + " vodCategoryID=" + vodCategoryID);
        
        // An empty order type leaves the request's order type unset and sends the result to
        // showFeaturedVodList.
        return this.getVodListByCategoryId(vodCategoryID, offset, count, "");
    }

    private int getVodListByCategoryId(final String vodCategoryID, final int offset, final int count, final String orderType) {
        BaseAsyncTask<VodListResponse> task = new BaseAsyncTask<VodListResponse>(this.context) {

            @Override
            public VodListResponse call() {
                VodListRequest vodListRequest = new VodListRequest();
                vodListRequest.setVodListCategoryid(vodCategoryID);
                vodListRequest.setOffset(offset);
                vodListRequest.setCount(count);
                // Example: "3" sets order type 3, while "" or null skips this step so no order is
                // requested. A non-numeric string would throw NumberFormatException inside call().
                if (null != orderType && orderType.length() != 0) {
                    vodListRequest.setOrderType(Integer.parseInt(orderType));
                }

                vodListRequest.setBufferCacheType(CacheType.CACHE_TEMP);

                VodListResponse vodListResponse = service.getVodList(vodListRequest);

                return vodListResponse;
            }

            @Override
            protected void onSuccess(VodListResponse response) {
                List<Vod> vodList = response.getVodList();
                int counttotal = response.getVodListCount();
                DebugLog.debug(TAG, "getVodListByCategoryId vodCategoryID=" + vodCategoryID + ",size= " + (vodList == null ? 0 : vodList.size()) + ",counttotal="
                        + counttotal);
                
                // check if need to process the responses from server
                // here directly return the response
                if (null != orderType && orderType.length() != 0) {
                    // Only the top list request passes an order type, so it identifies which
                    // list this response belongs to, whatever the category IDs are.
                    homeCallbackInterface.showTopVodListData(vodList);
                } else {
                    homeCallbackInterface.showFeaturedVodList(vodList);
                }
            }

            @Override
            protected void handleOnException(Exception exception) {
                DebugLog.printException(exception);
                // Top and featured VOD failures both report code 20003 (base 20000 plus 3).
                homeCallbackInterface.onException(HomeCallbackInterface.GET_VOD_LIST_BY_ID_EXCEPTION);
            }
        };

        // executes the request
        task.execute();
        // register task into base controller to handle event
        return registeTask(task);
    }

}
