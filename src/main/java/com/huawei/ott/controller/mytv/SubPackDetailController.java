/*
 * Loads detail and list data for VOD items, channels and categories from MemService and hands each
 * result to a SubPackDetailCallbackInterface. Every public method builds one BaseAsyncTask. Its
 * call() queries the service, its onSuccess passes the result to the matching show callback, and
 * its handleOnException logs the exception and passes the message to onException with action type
 * 0. Unlike the other controllers here, no response is checked for success or mapped to an error
 * node. Each method executes its task, registers it and returns the registration result.
 */
package com.huawei.ott.controller.mytv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class SubPackDetailController extends BaseController implements SubPackDetailControllerInterface {

    private static final String TAG = "SubPackDetailController";
    private SubPackDetailCallbackInterface callbackInterface = null;
    private MemService service = null;
    private Context context = null;

    public SubPackDetailController(Context context, SubPackDetailCallbackInterface callbackInterface) {
        this.context = context;
        this.service = MemService.getInstance();
        this.callbackInterface = callbackInterface;
    }
    
    /**
     * Asks for the details of the given VOD ids, with the second getVodsDetails argument fixed at
     * 0. The returned list goes to showVodContentDetail unfiltered.
     */
    public int queryVideoVod(final List<String> vodIDlist) {
        BaseAsyncTask<List<Vod>> queryVideoVodTask = new BaseAsyncTask<List<Vod>>(context) {
            @Override
            public List<Vod> call() {
                return service.getVodsDetails(vodIDlist, 0);
            }

            @Override
            protected void onSuccess(List<Vod> resultdata) {
                callbackInterface.showVodContentDetail(resultdata);
            }

            @Override
            protected void handleOnException(Exception e) {
                // The action type is always 0, so the callback cannot tell which of this
                // controller's queries failed. e.getMessage() may be null.
                callbackInterface.onException(e.getMessage(),0);
                DebugLog.printException(e);
            }

        };
        queryVideoVodTask.execute();
        return registeTask(queryVideoVodTask);
        
    }
    
    
    /**
     * Same pattern as queryVideoVod, but for channel ids, with results sent to showChannelDetail.
     */
    public int queryVideoChannel(final List<String> channelIDlist) {
        BaseAsyncTask<List<Channel>> queryVideoChannelTask = new BaseAsyncTask<List<Channel>>(context) {
            @Override
            public List<Channel> call() {
                return service.getChannelDetails(channelIDlist);
            }

            @Override
            protected void onSuccess(List<Channel> resultdata) {
                callbackInterface.showChannelDetail(resultdata);
            }

            @Override
            protected void handleOnException(Exception e) {
                callbackInterface.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }

        };
        queryVideoChannelTask.execute();
        return registeTask(queryVideoChannelTask);
        
    }  
    
    
    
    /**
     * Looks up categories by id, with the second getCategoryList argument fixed at 0.
     */
    public int queryCategory(final List<String> categoryID) {
        BaseAsyncTask<List<Category>> queryCategoryTask = new BaseAsyncTask<List<Category>>(context) {
            @Override
            public List<Category> call() {
                return service.getCategoryList(categoryID, 0);
            }

            @Override
            protected void onSuccess(List<Category> resultdata) {
                // A null or empty category list triggers no callback at all, so a caller waiting
                // on showCategoryList hears nothing in that case.
                if (resultdata != null && !resultdata.isEmpty()) {
                    callbackInterface.showCategoryList(resultdata);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                callbackInterface.onException(e.getMessage(),0);
                DebugLog.printException(e);
            }

        };
        queryCategoryTask.execute();
        return registeTask(queryCategoryTask);
        
    }  

    @Override

    public int getVodListByCategoryId(final String vodCategoryID, final int offset, final int count,
            final String orderType) {
        // offset, count and vodCategoryID are copied into the request unchecked.
        BaseAsyncTask<VodListResponse> task = new BaseAsyncTask<VodListResponse>(context) {

            @Override
            public VodListResponse call() {
                VodListRequest req = new VodListRequest();
                req.setVodListCategoryid(vodCategoryID);
                req.setOffset(offset);
                req.setCount(count);
                // A null or empty orderType leaves the order type unset. Otherwise it must be a
                // decimal integer string: "2" becomes 2, while a value such as "abc" makes
                // parseInt throw NumberFormatException inside call().
                if(orderType!=null&&orderType.length()!=0) req.setOrderType(Integer.parseInt(orderType));
                req.setBufferCacheType(CacheType.CACHE_TEMP);
               return  service.getVodList(req);
            }

            @Override
            protected void onSuccess(VodListResponse response) {
                // The list size and the reported total are only logged, and the total never
                // reaches the callback. The list, which may be null, is passed on as is.
                List<Vod> list = response.getVodList();
                int counttotal = 0;
                counttotal = response.getVodListCount();
                int size = 0;
                if (list != null) {
                    size = list.size();
                }
                DebugLog.debug(TAG, "getVodListByCategoryId vodCategoryID=" + vodCategoryID + ",size= "
                        + size + ",counttotal=" + counttotal);
                callbackInterface.showVodListData(list);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                callbackInterface.onException(e.getMessage(), 0);
            }
        };
        task.execute();
        return registeTask(task);
    }

    @Override
    public int getChannelListByCategoryId(final String channelCategoryID, final int offset, final int count) {
        BaseAsyncTask<ChannelListResponse> task = new BaseAsyncTask<ChannelListResponse>(context) {

            @Override
            public ChannelListResponse call() {
            	ChannelListRequest req = new ChannelListRequest();
            	req.setCategoryId(channelCategoryID);
            	req.setOffset(offset);
            	req.setCount(count);
            	req.setChannelListContentType(ContentType.CHANNEL);
            	req.setBufferCacheType(CacheType.CACHE_TEMP);
               return  service.getChannelList(req);
            }

            @Override
            protected void onSuccess(ChannelListResponse response) {
            	List<Channel> list = response.getChannelList();
            	int counttotal = 0;
            	counttotal = response.getChannelCountTotal();
            	int size = 0;
            	// As with VOD lists, size and total are only logged, and a null list is still
            	// passed to showChannelListData.
            	if(list!=null){size=list.size();}
            	DebugLog.debug(TAG, "getChannelListByCategoryId size="+size+",counttotal="+counttotal);
                callbackInterface.showChannelListData(list);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                callbackInterface.onException(e.getMessage(), 0);
            }
        };
        task.execute();
        return registeTask(task);
    }
}
