/*
 * Loads the episode list of a parent VOD on a background task and passes it to a
 * QueryVodSitcomCallback. queryAllSitcom builds a SitcomListRequest from the parent's id inside
 * call and fetches it through MemService. onSuccess hands the parent back with the response's VOD
 * list, or with null when the response itself is null. Exceptions go to onQueryAllSitconExecption
 * and are logged.
 */
package com.huawei.ott.controller.search;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.SitcomListRequest;
import com.huawei.ott.model.mem.response.SitcomListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.List;

public class QueryVodSitcomController extends BaseController {

	/**
	 * 回调函数
	 */
	protected QueryVodSitcomCallback queryVodSitcomCallback = null;

	/**
	 * Application Context
	 */
	
	protected Context context;

	/**
	 * 服务
	 */
	protected MemService service = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            context
	 * @param queryVodSitcomCallback
	 *            回调函数
	 */
	public QueryVodSitcomController(Context context,
			QueryVodSitcomCallback queryVodSitcomCallback) {
		this.context = context;
		this.queryVodSitcomCallback = queryVodSitcomCallback;
		this.service = MemService.getInstance();
	}

	/**
	 * 获取剧集信息
	 * 
	 * @param fatherVod
	 * @return
	 */
	public int queryAllSitcom(final Vod fatherVod) {
		BaseAsyncTask<SitcomListResponse> task = new BaseAsyncTask<SitcomListResponse>(
				context) {

			@Override
			public SitcomListResponse call() {

				// The first two arguments are fixed, so only the parent id changes from one query
				// to the next.
				SitcomListRequest request = new SitcomListRequest(-1, 0, fatherVod.getId());
				return service.getSitcomList(request);
			}

			@Override
			protected void onSuccess(SitcomListResponse response) {
				if (response == null) {
					queryVodSitcomCallback.onQueryAllSitcom(fatherVod, null);
				} else {
					List<Vod> list = response.getVodList();
					queryVodSitcomCallback.onQueryAllSitcom(fatherVod, list);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				queryVodSitcomCallback.onQueryAllSitconExecption();
				DebugLog.printException(e);
			}
		};
		// Unlike the subscribe controllers, this task starts before it is registered, and the id
		// returned is the one registeTask(task) gives back.
		task.execute();
		return this.registeTask(task);
	}


	/**
	 * 查询Vod 剧集回调
	 * 
	 */
	public interface QueryVodSitcomCallback {
		/**
		 * sitcom is the parent Vod passed to queryAllSitcom, so a caller can tell which query a
		 * list belongs to. vods is null when the response was null.
		 */
		void onQueryAllSitcom(Vod sitcom, List<Vod> vods);
		void onQueryAllSitconExecption();
	}
}
