/*
 * Checks whether content may be played by sending an AuthorizationRequest through MemService on a
 * BaseAsyncTask, and reports the result to the single callback given at construction. Each
 * authorization overload takes a new task id, builds or accepts the request, and passes both to
 * doAuthorization. doAuthorization registers the task under that id and then executes it, so the
 * id is returned at once while the result arrives later through the callback. The response's
 * retCode selects one of three callbacks. queryDiscountInfos and setCurrencyRate rewrite product
 * prices in place before the product lists reach the callback.
 */
package com.huawei.ott.controller.right.authorization;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.ProductDiscountInfo;
import com.huawei.ott.model.mem.node.Prop;
import com.huawei.ott.model.mem.request.AuthorizationRequest;
import com.huawei.ott.model.mem.request.GetDiscountInfosRequest;
import com.huawei.ott.model.mem.response.AuthorizationResponse;
import com.huawei.ott.model.mem.response.GetDiscountInfosResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorizationController extends BaseController implements
        AuthorizationControllerInterface {
    protected static final String TAG = "AuthorizationController->";
    private Context context = null;

    /**
     * Callback methods receive no task id. A receiver running several authorizations at once
     * therefore cannot tell from the callback which one finished.
     */
    private AuthorizationCallbackInterface authorizationCallbackInterface = null;

    private MemService service = null;

    /**
     * retCode that onSuccess treats as authorized.
     */
    private static final int AUTHORIZATION_SUCCESS = 0;

    /**
     * retCode for which onSuccess passes the response's monthly and time-based product lists on to
     * the callback instead of reporting a failure.
     */
    private static final int NEED_SUBSCRIBE = 117571586;

    /**
     * Shared by all tasks of this controller. Each authorization task keeps its own error node,
     * set in call() only when its response reports failure, and does not write this field.
     */
    private ErrorStringNode errorNode = null;

    /**
     * The callback is stored without a null check and every task calls it directly, so it must not
     * be null.
     */
    public AuthorizationController(Context context, AuthorizationCallbackInterface authorizationCallbackInterface ) {
        this.context = context;
        this.authorizationCallbackInterface = authorizationCallbackInterface;
        service = MemService.getInstance();
    }

    @Override
    public int authorization(AuthorizationRequest request) {

        DebugLog.debug(TAG, TAG + "contentid = " + request.getContentId()
                + ", contenttype = " + request.getAuthorizationContentType()
                + ", businesstype = " + request.getBusinessType() + ", playtype = "
                + request.getPlayType() + ", fathervodid = " + request.getAuthorizationFathervodid());
        int taskId = generateTaskId();
        doAuthorization(taskId, request);
        return taskId;
    }

    @Override
    public int authorization(String contentid, int businesstype, int playtype, ContentType contenttype) {

        DebugLog.debug(TAG, TAG + "contentid = " + contentid + ", contenttype = " + ", businesstype = "
                + businesstype + ", playtype = " + playtype);
        int taskId = generateTaskId();
        // The constructor takes playtype before businesstype, the reverse of this method's
        // parameter order.
        AuthorizationRequest request = new AuthorizationRequest(contentid, playtype, businesstype, contenttype);
        doAuthorization(taskId, request);
        return taskId;
    }

    @Override
    public int authorization(String contentid, int businesstype, int playtype, ContentType contenttype, String fathervodid) {

        DebugLog.debug(TAG, TAG + "contentid = " + contentid + ", contenttype = " + ", businesstype = "
                + businesstype + ", playtype = " + playtype + ", fathervodid = " + fathervodid);
        int taskId = generateTaskId();
        AuthorizationRequest request = new AuthorizationRequest(contentid, playtype, businesstype, contenttype, fathervodid);
        doAuthorization(taskId, request);
        return taskId;
    }
    
    private void doAuthorization(final int taskId, final AuthorizationRequest request) {

        BaseAsyncTask<AuthorizationResponse> authorizationTask = new BaseAsyncTask<AuthorizationResponse>(this.context) {

            // Written in call() and read in onSuccess, which may run on different threads, hence
            // volatile. It stays null when the response reports success.
            private volatile ErrorStringNode taskErrorNode = null;

            @Override
            public AuthorizationResponse call() {
                DebugLog.debug(TAG, TAG + "doAuthorization->call");
                Prop prop = null;
                prop = new Prop();
                prop.setName("package");
                prop.setExclude("priceobjects");

                // This one-element array is set as the request's properties just before sending,
                // so every authorization overload sends it.
                Prop [] properties = {prop};
                request.setProperties(properties);
                AuthorizationResponse response = service.authorization(request);
                // ErrorCode.findError turns a failed response into the node later passed to both
                // non-success callbacks.
                if (!response.isSuccess()) {
                    taskErrorNode = ErrorCode.findError(response);
                    DebugLog.info(TAG, TAG + "doAuthorization->errorNode:" + taskErrorNode);
                }
                return response;
            }

            @Override
            protected void onSuccess(AuthorizationResponse response) {
                DebugLog.debug(TAG, TAG + "doAuthorization->onSuccess->retCode = " + response.getRetCode());
                // Routing example: retCode 0 goes to onAuthorizationSuccess. NEED_SUBSCRIBE goes
                // to onAuthorizationWithProduct with the month and time lists. Any other value
                // goes to onAuthorizationFailed with AUTHORIZATION_FAIL (34001) and this task's
                // error node, which is null if isSuccess() was true.
                if (AUTHORIZATION_SUCCESS == response.getRetCode()) {
                    authorizationCallbackInterface.onAuthorizationSuccess();
                } else if (NEED_SUBSCRIBE == response.getRetCode()) {
                    authorizationCallbackInterface.onAuthorizationWithProduct(taskErrorNode, response.getMonthList(),
                            response.getTimeList());
                } else {
                    DebugLog.info(TAG, TAG + "Authorization->onAuthorizationFailed errorNode:" + taskErrorNode);
                    authorizationCallbackInterface.onAuthorizationFailed(AuthorizationCallbackInterface.AUTHORIZATION_FAIL, taskErrorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.debug(TAG, TAG + "Authorization->handleOnException");
                // Any exception, network-related or not, is reported as
                // AUTHORIZATION_NET_ACCESS_FAIL, and then the task is cancelled under its own id.
                authorizationCallbackInterface.onException(AuthorizationCallbackInterface.AUTHORIZATION_NET_ACCESS_FAIL);
                cancelTask(taskId);
            }
        };

        // Registering before execute means the id is already known when handleOnException calls
        // cancelTask(taskId).
        this.registeTask(taskId, authorizationTask);
        authorizationTask.execute();
    }

    /**
     * Applies discounts to the time-based products, converts both lists by the currency rate, and
     * reports through onAuthorizationWithProduct with the controller-wide errorNode. Only timelist
     * goes to the discount lookup; monthlist prices only go through the rate conversion.
     */
    private void queryDiscountInfos(final List<Product> timelist,final List<Product> monthlist){
        // With no time-based products, nothing is queried and both lists reach the callback
        // untouched, without currency conversion either.
        if (null == timelist || timelist.isEmpty()){
            this.authorizationCallbackInterface.onAuthorizationWithProduct(
                    errorNode, monthlist, timelist);
            return;
        }
        DebugLog.debug(TAG, TAG + "Authorization->queryDiscountInfos");
        BaseAsyncTask<GetDiscountInfosResponse> queryDisProductTask =
                new BaseAsyncTask<GetDiscountInfosResponse>(this.context) {

                    @Override
                    public GetDiscountInfosResponse call() {
                        DebugLog.debug(TAG, TAG + "Authorization->call");
                        GetDiscountInfosRequest disRequst = new GetDiscountInfosRequest();
                        List<String> productIds = new ArrayList<String>(timelist.size());
                        for (Product data : timelist) {
                            productIds.add(data.getId());
                        }
                        disRequst.setProductIds(productIds);
                        GetDiscountInfosResponse response = service.getDiscountInfos(disRequst);
                        return response;
                    }

                    @Override
                    protected void onSuccess(GetDiscountInfosResponse response) {
                        DebugLog.debug(TAG, TAG + "Authorization->onSuccess");
                        // A null response also skips both the discount and the conversion steps.
                        if(null == response){
                            authorizationCallbackInterface.onAuthorizationWithProduct(
                                    errorNode, monthlist, timelist);
                        }else {

                        List<ProductDiscountInfo> infos = response.getDiscountInfos();
                        // Discounts apply only when retCode is 0 and the list is present.
                        // Otherwise prices keep their values, but the conversion below still runs.
                        if (response.getRetCode() == 0 && null != infos) {
                            // Maps product id to discount fee; a product id repeated in infos
                            // keeps its last fee. Example: infos {A:800} with timelist [A at
                            // "1000", B at "500"] leaves A at "800" and B at "500".
                            Map<String, Integer> disinfos = new HashMap<String, Integer>();
                            for (ProductDiscountInfo data : infos) {
                                disinfos.put(data.getProductId(), data.getDiscountFee());
                            }
                            for (Product data : timelist) {
                                if (null != disinfos.get(data.getId())) {
                                    data.setPrice(String.valueOf(disinfos
                                            .get(data.getId())));
                                }
                            }
                        }
                        //按汇率换算价格
                        setCurrencyRate(timelist);
                        // Both lists are converted in place, so the Product objects the caller
                        // passed in now hold the converted prices.
                        setCurrencyRate(monthlist);
                        authorizationCallbackInterface.onAuthorizationWithProduct(
                                errorNode, monthlist, timelist);
                        }
                    }
                    @Override
                    protected void handleOnException(Exception e) {
                        DebugLog.debug(TAG, TAG + "Authorization->handleOnException");
                        DebugLog.printException(e);
                          // Unlike doAuthorization, this task is never registered or cancelled.
                          // The callback still gets the network failure code.
                          authorizationCallbackInterface.onException(AuthorizationCallbackInterface.AUTHORIZATION_NET_ACCESS_FAIL);
                    }

                };
        queryDisProductTask.execute();
    }
    
    /**
     * Divides each product's price by the session's integer currency rate and writes it back as a
     * string. Example: price "1000" with rate 100 gives 1000.0 / 100, stored as "10.0". A rate of
     * 0 or a null list leaves prices unchanged.
     */
    private void setCurrencyRate(List<Product> products){
        //按汇率换算价格
        DebugLog.debug(TAG, TAG + "Authorization->setCurrencyRate");
        int rate = SessionService.getInstance().getSession().getCurrencyRate();
        if (rate != 0 && products != null) {
            for (Product data : products) {
                // Each price must parse as a number; Double.valueOf throws NumberFormatException
                // otherwise.
                double price = Double.valueOf(data.getPrice());
                price /= rate;
                data.setPrice(String.valueOf(price));
            }
        }
    }
}
