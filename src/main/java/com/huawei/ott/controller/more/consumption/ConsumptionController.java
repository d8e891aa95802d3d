/*
 * Fetches the user's order list on a background task and reports the result to the callback given
 * to the constructor. getConsumption builds a BaseAsyncTask whose call() sends a QueryOrderRequest
 * through the shared MemService instance. A failed response is turned into an error node and
 * replaced by null, so onSuccess only has to check for null to choose between success and failure.
 * The task is registered, then executed, and its id is returned to the caller.
 */
package com.huawei.ott.controller.more.consumption;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.QueryOrderRequest;
import com.huawei.ott.model.mem.response.QueryOrderResponse;
import com.huawei.ott.utils.DebugLog;

/**
 * 
 * Consumption Controller.
 */
public class ConsumptionController extends BaseController implements
        ConsumptionControllerInterface {

    /**
     * TAG.
     */
    private static final String TAG = "ConsumptionController";
    
    /**
     * Callback interface.
     */
    private ConsumptionCallbackInterface callbackInterface = null;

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
     *            The Consumption Callback Interface.
     */
    public ConsumptionController(Context context,
            ConsumptionCallbackInterface callbackInterface) {
        super();
        this.context = context;
        this.callbackInterface = callbackInterface;
        service = MemService.getInstance();
    }

    @Override
    public int getConsumption() {
        // The returned id comes from registeTask, and every callback below passes that id.
        final int[] taskId = new int[1];
        // The id lives in a one-element array because the anonymous task is created before
        // registeTask assigns the id, and a captured local variable cannot be reassigned later.
        BaseAsyncTask<QueryOrderResponse> task = new BaseAsyncTask<QueryOrderResponse>(
                context) {
            // Written in call() only when the response reports failure, and read later in
            // onSuccess; it stays null on success.
            ErrorStringNode errorNode = null;

            @Override
            public QueryOrderResponse call() {
                QueryOrderRequest request = new QueryOrderRequest();
                QueryOrderResponse queryOrderResponse = service
                        .queryOrder(request);
                if (!queryOrderResponse.isSuccess()) {
                    errorNode = ErrorCode.findError(queryOrderResponse);
                    // Nulling the response is how failure is passed to onSuccess, which then
                    // reports errorNode instead of a product list.
                    queryOrderResponse = null;
                }
                return queryOrderResponse;
            }

            @Override
            protected void onSuccess(QueryOrderResponse response) {
                if (response != null) {
                    callbackInterface.getConsumptionSucceed(response
                            .getProductList());
                } else {
                    callbackInterface.getConsumptionFailed(taskId[0],
                            errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(TAG, e);
                callbackInterface.onException(taskId[0]);

            }
        };
        // The id is stored before execute starts the task, so no callback can run while taskId[0]
        // still holds its default of 0.
        taskId[0] = registeTask(task);
        task.execute();

        return taskId[0];
    }
}
