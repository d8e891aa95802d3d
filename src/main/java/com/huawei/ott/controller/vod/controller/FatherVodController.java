/*
 * Loads the parent VOD of a child episode in the background and hands both to the view. The first
 * father entry of the child is fetched by id from MemService. Its produce-zone ids are replaced
 * with codes from a cached zone list, and its language codes are turned into display names. Any
 * missing input or empty result yields a blank Vod rather than null. Exceptions go to
 * view.onException.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.util.ContentUtil;
import com.huawei.ott.controller.vod.view.IFatherVodView;
import com.huawei.ott.model.mem.node.ProduceZone;
import com.huawei.ott.model.mem.node.Sitcom;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.response.QueryProduceZoneResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FatherVodController extends BaseController implements IFatherVod{
    private static final String TAG = FatherVodController.class.getSimpleName();

    private static final String SETTING_CONFIG = "SETTING_CONFIG";
    private static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";

    protected VodBusiness business;
    protected MemService service;
    protected IFatherVodView view;
    protected Context context;

    public FatherVodController(IFatherVodView view,Context context){
        this.view = view;
        this.context = context;
        service = MemService.getInstance();
        business = new VodBusiness(service);

    }
    /**
     * Rewrites vod's comma-separated produce-zone ids in place with the matching zone codes. An id
     * with no match is kept as is, so with id 1 mapped to "X", "1,9" becomes "X,9". This runs on
     * the background thread and may call the service on a cache miss.
     */
    private void setProduceZone(Vod vod)
    {
        // query produce zone in cache
        QueryProduceZoneResponse cacheResp = (QueryProduceZoneResponse) MemCacheData
                .getInstance().getAttribute("QueryProduceZoneResponse");
        if (cacheResp == null)
        {
            // not hit cache
            cacheResp = service.queryProduceZone();
            if (cacheResp == null)
            {
                // With no zone list available, vod's produce zone is left untouched.
                return;
            }
            // Caches the response the service returned, so later calls skip the query.
            MemCacheData.getInstance().setAttribute(
                    "QueryProduceZoneResponse", cacheResp);

        }
        List<ProduceZone> listProduceZone = cacheResp.productZones();
        if (listProduceZone == null)
        {
            return;
        }
        // cache produce zoon names
        Map<String, String> cache = new HashMap<String, String>(
                listProduceZone.size());
        for (ProduceZone data : listProduceZone)
        {
            cache.put(data.getId(), data.getCode());
        }

        // replace produce zoon ids
        String produceZoneIds = vod.getProduceZone();
        if (!TextUtils.isEmpty(produceZoneIds))
        {
            String[] zoneIds = produceZoneIds.split(",");
            StringBuffer result = new StringBuffer();
            String tempValue = null;
            int iLoop = 0;
            // The loop stops one short of the end so the last element can be appended without a
            // trailing comma.
            for (iLoop = 0; iLoop < zoneIds.length - 1; iLoop++)
            {
                tempValue = cache.get(zoneIds[iLoop]);
                if (tempValue == null)
                {
                    result.append(zoneIds[iLoop]);
                }
                else
                {
                    result.append(tempValue);
                }
                result.append(',');
            }
            // Here iLoop equals zoneIds.length - 1, which is the last id.
            tempValue = cache.get(zoneIds[iLoop]);
            if (tempValue == null)
            {
                result.append(zoneIds[iLoop]);
            }
            else
            {
                result.append(tempValue);
            }
   
            vod.setProduceZone(result.toString());
        }
    }
    @Override
    public void getFatherVod(final Vod childVod) {
        BaseAsyncTask<Vod> getVodDetailTask = new BaseAsyncTask<Vod>(
                context) {
            @Override
            public Vod call() {

                Vod vod = null;


                // A missing child, or a child with no father list, skips the network call. Only
                // the first father entry is used, and it is cast to Sitcom to read its id.
                if ((childVod != null)&&(childVod.getFatherVodList() != null)&&(childVod.getFatherVodList().size() != 0)) {
                    String fartherVodId = ((Sitcom) childVod.getFatherVodList().get(0)).getVodid();
                    ArrayList<String> vodIds = new ArrayList<String>();
                    vodIds.add(fartherVodId);
                	List<Vod> response = service.getVodsDetails(vodIds,0);//get vod details list from server by vod ids
                            
                    if (response == null)
                    {
                        DebugLog.info(TAG, "getContentDetail response is null");
                    }
                    // The cache and language post-processing run only on a real detail. A null or
                    // empty response falls through to a blank Vod.
                    if ((response != null)&&(!response.isEmpty()))
                    {
                        //since only one, so get it
                    	vod = response.get(0);
                    	// replace produce zone ids with names
                    	setProduceZone(vod);
                    	// replace vod languages
                    	ContentUtil.setLanguage(vod);
                    }
                    else//if not successfully, it will construct a new vod object
                    {
                    	vod = new Vod();
                    }
                }
                else
                {
                	// The view always receives a non-null father Vod, even when there was nothing
                	// to look up.
                	vod = new Vod();
                }
                return vod;
            }

            @Override
            protected void onSuccess(Vod fartherVod) {
                // The original child is passed back together with the fetched father, so the view
                // can show both.
                view.showVod(childVod,fartherVod);
             
            }

            @Override
            protected void handleOnException(Exception e) {
            	 view.onException(e.getMessage());
                 DebugLog.printException(e);
            }
        };

        // The task is registered with the controller before it starts, so it is known to the
        // controller while it runs.
        this.registeTask(getVodDetailTask);
        getVodDetailTask.execute();
    }
}
