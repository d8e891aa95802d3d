/*
 * Asks a CheckLocationController whether the user may play a content item from the current
 * location, and turns the answer into a handler message. checkLocation packs the content id and
 * type into a request and starts the check; the controller then calls one of the three callbacks
 * here. Success sends an empty CHECK_LOCATION_SUCCESS. Failure and exceptions both send
 * CHECK_LOCATION_FAILED with an ErrorStringNode as the object.
 */
package com.huawei.phone.mqm.right.subtask;

import android.content.Context;
import android.os.Message;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checklocation.CheckLocationCallBackInterface;
import com.huawei.ott.controller.right.checklocation.CheckLocationController;
import com.huawei.ott.model.mem.request.CheckLocationAuthorizationRequest;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.right.constant.PlayRightState;
import com.cylara.R;

/**
 * 位置校验逻辑
 */
public class CheckLocationTask implements CheckLocationCallBackInterface {
    
    private static final String TAG = "CheckLocationTask";
    private CheckLocationController checkLocationController;
    private ViewHandler checkLocationHandler = null;
    private Context mContext;

    /**
     * 构造方法
     * @param context
     * @param checkLocationHandler
     */
    public CheckLocationTask(Context context, ViewHandler checkLocationHandler) {
        this.mContext = context;
        this.checkLocationHandler = checkLocationHandler;
        // This object is the controller's callback, so its results come back through the methods
        // below.
        checkLocationController = new CheckLocationController(context, this);
    }

    
    /**
     * 检测是否点播用户是否可以播该节目，用户的地理位置，可以播放的地址等逻辑
     * @param contentId
     * @param contentType
     */
    public void checkLocation(String contentId, String contentType) {
    	DebugLog.debug(TAG, "checkLocation");
    	// A new request is built for each call, so repeated checks don't share fields.
    	CheckLocationAuthorizationRequest request = new CheckLocationAuthorizationRequest();
    	request.setContentId(contentId);
    	request.setContentType(contentType);
    	checkLocationController.checkLocation(request);
    }
    

    @Override
    public void onCheckLocationSuccess() {
        DebugLog.debug(TAG, "CheckLocationTask->onCheckLocationSuccess()");
        checkLocationHandler.sendEmptyMessage(PlayRightState.CHECK_LOCATION_SUCCESS);
    }

    @Override
    public void onCheckLocationFail(ErrorStringNode errorStringNode) {
        DebugLog.debug(TAG, "CheckLocationTask->onCheckLocationFail()");
        Message msg = checkLocationHandler.obtainMessage();
        msg.what = PlayRightState.CHECK_LOCATION_FAILED;
        // The controller's error node is passed through unchanged.
        msg.obj = errorStringNode;
        msg.sendToTarget();
    }


    @Override
    public void onException(Exception ex) {
        DebugLog.debug(TAG, "CheckLocationTask->onException()");
        // 展示“网络不给力”界面
        Message msg = checkLocationHandler.obtainMessage();
        msg.what = PlayRightState.CHECK_LOCATION_FAILED;
        // Only the message is set on this node, built from the net_error_content resource; the
        // exception itself is not put into the message.
        ErrorStringNode errorNode = new ErrorStringNode();
        errorNode.setErrorMessage(ErrorCode.getCallNumberStr(mContext.getString(R.string.net_error_content)));
        msg.obj = errorNode;
        msg.sendToTarget();
    }
}
