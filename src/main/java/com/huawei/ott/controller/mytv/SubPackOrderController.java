/*
 * Queries subscribed products, the user's content and VOD details through MemService, and reports
 * each outcome to a SubPackOrderCallbackInterface. Each method builds one BaseAsyncTask: call()
 * fills a request and queries the service, onSuccess passes the result on, and handleOnException
 * reports through a method-specific exception callback with reason 0 and logs. Only QueryOrder
 * checks the response for success and maps failures to an error node; the other two handle null
 * results themselves. Each method executes its task, registers it and returns the registration
 * result.
 */
package com.huawei.ott.controller.mytv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.QueryMyContentRequest;
import com.huawei.ott.model.mem.request.QueryOrderRequest;
import com.huawei.ott.model.mem.response.QueryMyContentResponse;
import com.huawei.ott.model.mem.response.QueryOrderResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class SubPackOrderController extends BaseController implements SubPackOrderControllerInterface {

    private static final String TAG = "SubPackOrderController";
    private SubPackOrderCallbackInterface callbackInterface = null;
    private MemService service = null;
    private Context context = null;

    public SubPackOrderController(Context context, SubPackOrderCallbackInterface callbackInterface) {
        this.context = context;
        this.callbackInterface = callbackInterface;
        this.service = MemService.getInstance();
    }

    @Override
    public int QueryOrder(final String profileId, final int count,
            final int offset, final int priceobjectType,
            final int productType, final int orderType, final int queryType) {
        BaseAsyncTask<QueryOrderResponse> queryOrderTask = new BaseAsyncTask<QueryOrderResponse>(context) {
            // Filled by call() only when the order response is unsuccessful, and read by onSuccess
            // of the same task instance. A fresh task per QueryOrder call keeps error nodes from
            // leaking across queries.
            ErrorStringNode errorNode = null;
            @Override
            public QueryOrderResponse call() {
                // 查询我的订购商品列表请求
                QueryOrderRequest request = new QueryOrderRequest();
                request.setProfileId(profileId);
                request.setCount(count);
                request.setOffset(offset);
                
                if(priceobjectType!=0){ //0位无效请求类型
                    request.setPriceobjectType(priceobjectType);
                }
               
                // productType is sent as its decimal string, so 2 becomes "2". Unlike
                // priceobjectType, a 0 here is still sent, as "0".
                request.setOrderProductType("" + productType);
                request.setOrderType(orderType);
                request.setQueryType(queryType);
                QueryOrderResponse queryOrderResponse = service.queryOrder(request);
                // A failed response is swapped for null so onSuccess can tell failure from success
                // by null alone.
                if (!queryOrderResponse.isSuccess()) {
                    errorNode = ErrorCode.findError(queryOrderResponse);
                    queryOrderResponse = null;
                }
                return queryOrderResponse;
            }

            @Override
            protected void onSuccess(QueryOrderResponse queryOrderResponse) {
                if (queryOrderResponse != null) {
                    // 设置成功消息
                    callbackInterface.QueryOrderSecceed(queryOrderResponse.getProductList());
                } else {
                    // 设置错误消息
                    callbackInterface.QueryOrderFailed(0, errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(TAG, e);
                callbackInterface.onOrderException(0);
            }

        };
        queryOrderTask.execute();
        return registeTask(queryOrderTask);
    }

    @Override
    public int getMyContent(final ContentType contentType, final int productType,final int count,final int offset,final int order) {
        BaseAsyncTask<QueryMyContentResponse> queryMyContentTask = new BaseAsyncTask<QueryMyContentResponse>(context) {
            @Override
            public QueryMyContentResponse call() {
                QueryMyContentRequest request = new QueryMyContentRequest();
                request.setMyContentType(contentType);
                request.setProductType(productType);
                // order is likewise sent as a string, so 1 becomes "1", while count and offset
                // stay ints.
                request.setOrder(""+order);
                request.setCount(count);
                request.setOffset(offset);
                return service.queryMyContent(request);
            }

            @Override
            protected void onSuccess(QueryMyContentResponse response) {
                // A null response still reaches showMyContent, as null, so the caller hears back
                // either way. No success flag is checked here.
                if (response == null) {
                    callbackInterface.showMyContent(null);
                    return;
                }
                List<Content> list = response.getContentList();
                callbackInterface.showMyContent(list);
            }

            @Override
            protected void handleOnException(Exception e) {
                // Reports through onQueryMyContentException rather than onOrderException, so
                // callers can tell which query failed. The callback runs before logging.
                callbackInterface.onQueryMyContentException(0);
                DebugLog.printException(e);

            }

        };
        queryMyContentTask.execute();
        return registeTask(queryMyContentTask);

    }
    
    


    /**
     * Fetches through MemService.getInstance() directly instead of the stored service field, with
     * the second getVodsDetails argument fixed at 0.
     */
    public int getVodContentDetail(final List<String> vodIDs) {
        BaseAsyncTask<List<Vod>> task = new BaseAsyncTask<List<Vod>>(context) {

            @Override
            public List<Vod> call() {
                return MemService.getInstance().getVodsDetails(vodIDs, 0);
            }

            @Override
            protected void onSuccess(List<Vod> vodList) {
                // A null list and an empty list are both reported as null, so showContentDetail
                // receives either null or a non-empty list.
                if (vodList == null || vodList.isEmpty()) {
                    callbackInterface.showContentDetail(null);
                    return;
                }
                callbackInterface.showContentDetail(vodList);

            }

            @Override
            protected void handleOnException(Exception e) {
                callbackInterface.onGetVodContentDetailException(0);
                DebugLog.printException(e);
            }

        };
        task.execute();
        return registeTask(task);
    }
}
