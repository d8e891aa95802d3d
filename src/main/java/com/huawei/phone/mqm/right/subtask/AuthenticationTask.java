/*
 * Starts authorization requests for VOD, series, trailer, channel, TVOD and NPVR content through
 * an AuthorizationController, and turns the controller's callbacks into messages on the given
 * handler. Each request method only starts the call; the outcome arrives later through one of the
 * callback methods, which sets Message.what to a PlayRightState authorization code. Success sends
 * an empty AUTHORIZATION_SUCCESS. Refusals and exceptions send AUTHORIZATION_FAILED with an
 * ErrorStringNode, and a refusal that offers products sends a SubscribeProduct.
 */
package com.huawei.phone.mqm.right.subtask;

import android.content.Context;
import android.os.Message;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.authorization.AuthorizationCallbackInterface;
import com.huawei.ott.controller.right.authorization.AuthorizationController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.right.bean.SubscribeProduct;
import com.huawei.phone.mqm.right.constant.PlayRightState;
import com.cylara.R;

import java.util.List;

/**
 * 点播鉴权
 */
public class AuthenticationTask implements AuthorizationCallbackInterface {

    private static final String TAG = "AuthenticationTask";
    private AuthorizationController authorizationController;
    /**
     * Every callback sends through this handler, so it must not be null.
     */
    private ViewHandler authenticationHandler = null;
    /**
     * Used only to read the network error string in onException.
     */
    private Context mContext;
    // 网络类型， 1：WLAN，2：CELLULAR，3：其他
    public final static String NET_TYPE_WLAN = "1";
    public final static String NET_TYPE_CELLULAR = "2";
    public final static String NET_TYPE_OTHER = "3";

    /**
     * 构造方法
     * 
     * @param context
     * @param authenticationHander
     */
    public AuthenticationTask(Context context, ViewHandler authenticationHander) {
        this.mContext = context;
        this.authenticationHandler = authenticationHander;
        // Passing this as the callback ties the controller's results to the callback methods
        // below; one controller serves every request of this task.
        authorizationController = new AuthorizationController(context, this);
    }

    /**
     * vod鉴权
     * 
     * @param vod
     */
    public void authenticationVod(Vod vod) {
        DebugLog.debug(TAG, "AuthenticationTask->authenticationVod()");
        authorizationController.authorization(vod.getId(), 1,
                1, vod.getTypeAsContentType());
    }

    public void authenticationSeries(Vod vod, Vod feedVod) {
        DebugLog.debug(TAG, "AuthenticationTask->authenticationSeries()");
        authorizationController.authorization(vod.getId(), 1,
                1, vod.getTypeAsContentType(), null);
    }
    
    /**
     * trailer鉴权
     * 
     * @param vod
     */
    public void authenticationTrailer(Vod vod) {
        DebugLog.debug(TAG, "AuthenticationTask->authenticationTrailer()");
        // Same call as authenticationVod except for the third numeric argument, which is 5 instead
        // of 1.
        authorizationController.authorization(vod.getId(), 1,
                5, vod.getTypeAsContentType());
    }

    /**
     * tv鉴权
     * 
     * @param channel
     */
    public void authenticationTV(Channel channel) {
        DebugLog.debug(TAG, "AuthenticationTask->authenticationTV()");
        authorizationController.authorization(channel.getId(), 2,
                2, channel.getChannelContentType());
    }

    /**
     * tvod鉴权
     * 
     * @param channel
     * @param playbill
     */
    public void authenticationTVod(Channel channel, PlayBill playbill) {
        DebugLog.debug(TAG, "AuthenticationTask->authenticationTVod()");
        // Sends the same request as authenticationTV, keyed by the channel id and channel content
        // type.
        authorizationController.authorization(channel.getId(), 2,
                2, channel.getChannelContentType());
    }

    /**
     * NPVR 鉴权
     * 
     * @param npvr
     * @param isProgramAuth
     */
    public void authenticationNpvr(PvrTask npvr, boolean isProgramAuth) {
        DebugLog.debug(TAG, "AuthenticationTask->authenticationNpvr()");
        // Program authorization uses the recording's program id with ContentType.PROGRAM;
        // otherwise the recording's channel id is checked with ContentType.CHANNEL.
        if (isProgramAuth) {
            authorizationController.authorization(npvr.getProgramId(),
                    8,
                    9, ContentType.PROGRAM);
        } else {
            authorizationController.authorization(npvr.getPvrChannelId(),
                    8,
                    9, ContentType.CHANNEL);
        }
    }
    
    @Override
    public void onAuthorizationSuccess() {
        DebugLog.debug(TAG, "AuthenticationTask->onAuthorizationSuccess()");
        authenticationHandler.sendEmptyMessage(PlayRightState.AUTHORIZATION_SUCCESS);
    }

    @Override
    public void onAuthorizationFailed(int needSubscribeOrDownload, ErrorStringNode errorStringNode) {
        DebugLog.debug(TAG, "AuthenticationTask->onAuthorizationFailed()");
        // The ErrorStringNode from the controller goes through unchanged as the message object.
        Message msg = authenticationHandler.obtainMessage();
        msg.what = PlayRightState.AUTHORIZATION_FAILED;
        msg.obj = errorStringNode;
        msg.sendToTarget();
    }

    @Override
    public void onException(int type) {
        DebugLog.debug(TAG, "AuthenticationTask->onException()");
        // 展示“网络不给力”界面
        Message msg = authenticationHandler.obtainMessage();
        // A controller exception is reported with the same code as a refusal, so the handler can
        // only tell the two apart by the node's contents.
        msg.what = PlayRightState.AUTHORIZATION_FAILED;
        ErrorStringNode errorNode = new ErrorStringNode();
        // The node gets a fixed error code and a message built from the net_error_content
        // resource.
        errorNode.setErrorCode(-34001L);
        errorNode.setErrorMessage(ErrorCode.getCallNumberStr(mContext.getString(R.string.net_error_content)));
        msg.obj = errorNode;
        msg.sendToTarget();
    }

    @Override
    public void onAuthorizationWithProduct(ErrorStringNode errorStringNode, List<Product> monthlyProductList,
            List<Product> timesProductList) {
        DebugLog.info(TAG, "AuthenticationTask->onAuthorizationWithProduct()");
        // The bundle is built before the branch but is only sent when at least one list has
        // products.
        SubscribeProduct subscribeProduct = new SubscribeProduct();
        subscribeProduct.setErrorNode(errorStringNode);
        subscribeProduct.setTimeProduct(timesProductList);
        subscribeProduct.setMonthProduct(monthlyProductList);
        Message msg = authenticationHandler.obtainMessage();
        //如果timesProductList和monthlyProductList都为空，则走onAuthorizationWithProduct就相当于onAuthorizationFailed了。
        if (monthlyProductList.isEmpty() && timesProductList.isEmpty()) {
        	msg.what = PlayRightState.AUTHORIZATION_FAILED;
        	msg.obj = errorStringNode;
        } else {
        	msg.what = PlayRightState.AUTHORIZATION_FAILED_WITH_PRODUCT;
        	msg.obj = subscribeProduct;
        }
        msg.sendToTarget();
    }
}
