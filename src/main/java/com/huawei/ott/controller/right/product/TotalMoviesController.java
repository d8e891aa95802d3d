/*
 * Fetches price objects for a given id through MemService in an asynchronous task and keeps only
 * the VOD entries. It hands them to the callback together with the requested id. Exceptions are
 * reported to the same callback as an error code.
 */
package com.huawei.ott.controller.right.product;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.PriceObject;
import com.huawei.ott.model.mem.request.GetPriceObjectsRequest;
import com.huawei.ott.model.mem.response.GetPriceObjectsResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class TotalMoviesController extends BaseController implements TotalMoviesControllerInterface {
	private static final String TAG = "TotalMoviesController";
	private TotalMoviesCallbackInterface callBackInterface;
	protected MemService service;
	protected Context context;
	
	
	/**
	 * The callback is required, because both the success and exception handlers call it without a
	 * null check.
	 */
	public TotalMoviesController(TotalMoviesCallbackInterface callBackInterface, Context context) {
		super();
		this.callBackInterface = callBackInterface;
		this.context = context;
		service =  MemService.getInstance();
	}

	@Override
	public int GetPriceObjects(final String priceobjectId, final int count, final int offset, final int isExpand) {
		
		BaseAsyncTask<GetPriceObjectsResponse> task = new BaseAsyncTask<GetPriceObjectsResponse>(context) {
			@Override
			public GetPriceObjectsResponse call() throws Exception {
				
				GetPriceObjectsRequest request = new GetPriceObjectsRequest();
				request.setPriceobjectId(priceobjectId);
				request.setIsExpand(isExpand);
				request.setCount(count);
				request.setOffset(offset);
				
				return  service.getPriceObjects(request);
			}

			@Override
			protected void onSuccess(GetPriceObjectsResponse t) {
				// For example, entries of type 2 with VIDEO_VOD, type 2 with AUDIO_VOD and type 1
				// with VIDEO_VOD yield a list of the first two. With no match, the callback still
				// gets an empty list.
				List<PriceObject> priceObjs = t.getPriceObjectList();
				List<PriceObject> vodObjs = new ArrayList<PriceObject>();
				// keep only type-2 price objects holding video or audio VOD content
				for(int i = 0; i < priceObjs.size(); i++){
					PriceObject po = priceObjs.get(i);
					if(po.getType() == 2 && 
							("VIDEO_VOD".equals(po.getContentType()) ||
							 "AUDIO_VOD".equals(po.getContentType())) ){
						vodObjs.add(po);
					}
				}
				callBackInterface.queryPriceObjectSuccessd(vodObjs, priceobjectId);
			}

			@Override
			protected void handleOnException(Exception ex) {
				// Every exception is reported with error code 0, so callers cannot tell failures
				// apart by code.
				callBackInterface.onException(0);
				DebugLog.printException(TAG, ex);
			}
		};
		task.execute();
		return registeTask(task);
	}

	
}
