/*
 * Renames a device through the MemService singleton in one asynchronous attempt and reports the
 * outcome to a ModifyDeviceCallback. call() builds the request; on a failed service result it
 * stores the error node and returns null, which onSuccess turns into modifyDeviceNameFailed.
 * Exceptions are logged and reported through onException.
 */
package com.huawei.ott.controller.right.modifydevicename;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.request.ModifyDeviceNameRequest;
import com.huawei.ott.model.mem.response.ModifyDeviceNameResponse;
import com.huawei.ott.utils.DebugLog;

public class ModifyDeviceNameController extends BaseController implements
    ModifyDeviceNameControllerInterface{
	private static final String TAG = "ModifyDeviceNameController";
	private ModifyDeviceCallback callback = null;
	protected MemService service = null;
	private Context context = null;
	public ModifyDeviceNameController(Context context,ModifyDeviceCallback callback){
		this.callback = callback;
		this.context = context;
		service = MemService.getInstance();
	}

	/**
	 * The task is executed before it is registered, and the method returns the id from
	 * registeTask. Both failure callbacks are passed 0 as their task id, not that registered id.
	 */
	@Override
	public int modifyDeviceName(final String deviceId, final String deviceName) {
		BaseAsyncTask<ModifyDeviceNameResponse> modifyTask = new BaseAsyncTask<ModifyDeviceNameResponse>(context){
			// Carries the error found in call() over to onSuccess, which passes it on when the
			// response is null.
			private ErrorStringNode errorNode = null;
			@Override
			public ModifyDeviceNameResponse call(){
				ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
				request.setDeviceId(deviceId);
				request.setDeviceName(deviceName);
				ModifyDeviceNameResponse response = service.modifyDeviceName(request);
				if(!response.isSuccess()){
					errorNode = ErrorCode.findError(response);
					response = null;
				}
				return response;
			}
			@Override
			protected void onSuccess(ModifyDeviceNameResponse response){
				if(response == null){
					callback.modifyDeviceNameFailed(0,errorNode);
				}else{
					callback.modifyDeviceNameSucceed();
				}
			}
			@Override
			protected void handleOnException(final Exception e){
				callback.onException(0);
				DebugLog.printException(TAG, e);
			}
			
		};
		modifyTask.execute();
		return registeTask(modifyTask);
	}

}
