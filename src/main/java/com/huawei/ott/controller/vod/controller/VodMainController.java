/*
 * Runs the VOD main screen's data requests in the background and reports the results to an
 * IVodMainView. Each request method builds a BaseAsyncTask and registers it with the base
 * controller through registeTask before starting it. The task's call() fetches through MemService
 * or VodBusiness, its onSuccess turns the response into view callbacks, and its handleOnException
 * forwards the message to view.onException and logs it. The view, context and service fields are
 * set once in the constructor and shared by all tasks. Only getVodListByCategory returns its
 * registered task id, so callers can match list updates to requests and pass the id to cancelTask.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.controller.vod.view.IVodMainView;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.ProduceZone;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.CategoryListRequest;
import com.huawei.ott.model.mem.request.GetGenreListRequest;
import com.huawei.ott.model.mem.request.QueryMyContentRequest;
import com.huawei.ott.model.mem.request.SitcomListRequest;
import com.huawei.ott.model.mem.response.CategoryListResponse;
import com.huawei.ott.model.mem.response.ContentDetailResponse;
import com.huawei.ott.model.mem.response.GetGenreListResponse;
import com.huawei.ott.model.mem.response.QueryMyContentResponse;
import com.huawei.ott.model.mem.response.QueryProduceZoneResponse;
import com.huawei.ott.model.mem.response.SitcomListResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class VodMainController extends BaseController
    implements IVodMain {

    /**
     * Log tag passed to DebugLog by the category task.
     */
    private static final String TAG = "VodMainController";

    /**
     * Receives every result and error callback, from the tasks' onPreExecute, onSuccess and
     * handleOnException hooks.
     */
    protected IVodMainView view;

    /**
     * Passed to every BaseAsyncTask constructor.
     */
    protected Context context;

    //client service(engine)
    protected MemService service;

    /**
     * Built around the same MemService object as the service field; only the VOD list task goes
     * through it, while the other tasks call MemService directly.
     */
    protected VodBusiness business;

    /**
     * Neither argument is checked here, so a null view only fails later, at the first callback
     * that uses it.
     */
    public VodMainController(IVodMainView view, Context context) {
        this.view = view;
        this.context = context;
        service = MemService.getInstance();
        business = new VodBusiness(service);
    }

    /**
     * Loads the VOD category list, optionally under a parent categoryID, and delivers it as
     * VodCategory id and name pairs.
     */
    @Override
    public void getVodCategories(final String categoryID) {
        BaseAsyncTask<CategoryListResponse> getVodCategoryTask = new BaseAsyncTask<CategoryListResponse>(context) {
            @Override
            public CategoryListResponse call() {
                
                CategoryListRequest request = new CategoryListRequest();
                // A null or empty categoryID leaves the category id unset, so the request carries
                // only the type, paging and cache settings.
                if (categoryID != null && !categoryID.equals("")) {
                    request.setCategoryId(categoryID);
                }
                request.setType("VOD");
                request.setOffset(0);
                request.setCount(-1);
                request.setBufferCacheType(CacheType.CACHE_TEMP);
                
                CategoryListResponse response = service.getCategoryList(request);
                
                // A null response is only logged here; onSuccess still receives it and deals with
                // it.
                if (response == null) {
                    DebugLog.info(TAG, "getCategoryList response is null");
                }
                
                return response;
            }


            @Override
            protected void onSuccess(CategoryListResponse response) {
                // Starts from an empty list so the view always gets a non-null list: a null
                // response and a null category list both end as an empty list. Example: a response
                // holding two categories produces two VodCategory entries, built from each one's
                // id and name.
                List<VodCategory> res = new ArrayList<VodCategory>();
                
                if(response == null) {
                    view.showVodCategory(res);
                } else {
                    List<Category> list = response.getCategorylist();
                    if(list != null) {
                        for(Category data : list) {
                            res.add(new VodCategory(data.getCategoryId(), data.getName()));
                        }
                    }
                    
                    view.showVodCategory(res);
                }
            }


            @Override
            protected void handleOnException(Exception e) {
                // Category errors are reported with code 0, like the other tasks that carry no
                // task id.
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
        };
        
        // Registered with the base controller before it starts; unlike getVodListByCategory, the
        // returned id is not kept.
        registeTask(getVodCategoryTask);
        getVodCategoryTask.execute();
    }

    /**
     * Starts one page request for the VODs in a category and returns its task id at once. The list
     * arrives later in view.updateVodListData with the same id and category, so a caller with
     * several requests in flight can tell them apart.
     */
    @Override
    public int getVodListByCategory(String vodCategoryID,
        VodFilter vodFilter, int offset, int count) {
        GetVodListByCategoryTask task = new GetVodListByCategoryTask(context,
            vodCategoryID, vodFilter, offset, count);
        // The id is set on the task before execute so that onSuccess and handleOnException report
        // it; without setTaskId they would report 0, the int field's default.
        int taskId = registeTask(task);
        task.setTaskId(taskId);
        task.execute();
        return taskId;
    }

    /**
     * Keeps one request's parameters so its callbacks can send the category and task id back to
     * the view.
     */
    private class GetVodListByCategoryTask extends
        BaseAsyncTask<VodListResponse> {


        private String vodCategoryID;

        private VodFilter vodFilter;

        private int offset;

        private int count;
        
        /**
         * Set through setTaskId after construction, because the id exists only once registeTask
         * has run.
         */
        private int taskId;


        protected GetVodListByCategoryTask(Context context,
            String vodCategoryID, VodFilter vodFilter, int offset, int count) {
            super(context);
            this.vodCategoryID = vodCategoryID;
            this.vodFilter = vodFilter;
            this.offset = offset;
            this.count = count;
        }
        
        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
        
        @Override
        protected void onPreExecute() throws Exception {
            // The view is told about the request before the base class's own pre-execute step
            // runs.
            view.onPreExecute();
            super.onPreExecute();
        }


        @Override
        public VodListResponse call() {

            // Filtering and paging are left to VodBusiness; the task passes the values through
            // unchanged.
            return business.getVodList(vodCategoryID, vodFilter, offset, count);
        }


        @Override
        protected void onSuccess(VodListResponse response) {
            // A null response reaches the view as a null list, not an empty one as in the category
            // result.
            if (response == null) {
                view.updateVodListData(null, vodCategoryID, taskId);
            }
            else {
                List<Vod> list = response.getVodList();
                view.updateVodListData(list, vodCategoryID, taskId);
            }
        }


        @Override
        protected void handleOnException(Exception e) {
            // Uses the three-argument onException so the view can tie the error to this request's
            // task id and category.
            view.onException(e.getMessage(), taskId, vodCategoryID);
            DebugLog.printException(e);
        }

    }

    /**
     * Delegates to the base controller unchanged.
     */
    @Override
    public void cancelAllTask() {
        super.cancelAllTask();
    }

    /**
     * Delegates to the base controller; the int ids returned by getVodListByCategory widen to long
     * here. This override is synchronized on the controller.
     */
    @Override
    public synchronized void cancelTask(long taskId) {
        super.cancelTask(taskId);
    }

    /**
     * Fetches the sitcom list under a parent VOD; fatherVod must not be null, because call() reads
     * its id.
     */
    @Override
    public void queryAllSitcom(final Vod fatherVod) {

        BaseAsyncTask<SitcomListResponse> queryAllSitcomTask = new BaseAsyncTask<SitcomListResponse>(
            context) {

            @Override
            public SitcomListResponse call() {

                SitcomListRequest request = new SitcomListRequest(-1, 0,
                    fatherVod.getId());
                SitcomListResponse response = service.getSitcomList(request);

                return response;
            }


            @Override
            protected void onSuccess(SitcomListResponse response) {

                if (response == null) {
                    // fatherVod is passed back in both branches so the view knows which parent the
                    // list belongs to.
                    view.onQueryAllSitcom(fatherVod, null);
                }
                else {
                    List<Vod> list = response.getVodList();

                    view.onQueryAllSitcom(fatherVod, list);
                }

            }


            @Override
            protected void handleOnException(Exception e) {
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
        };
        registeTask(queryAllSitcomTask);
        queryAllSitcomTask.execute();
    }

    /**
     * Queries the user's own content of the given type, one page of count items starting at
     * offset.
     */
    @Override
    public void getMyContent(final ContentType contentType, final int productType,
        final int count, final int offset, final String subjectType) {
        BaseAsyncTask<QueryMyContentResponse> queryMyContentTask = new BaseAsyncTask<QueryMyContentResponse>(
            context) {

            @Override
            public QueryMyContentResponse call() {
                QueryMyContentRequest request = new QueryMyContentRequest();
                request.setMyContentType(contentType);
                // Integer.MAX_VALUE marks "no product type": only other values are put on the
                // request.
                if(productType != Integer.MAX_VALUE) {
                    request.setProductType(productType);
                }
                // subjectType is used only for SUBJECT content and ignored for every other type.
                if (contentType == ContentType.SUBJECT) {
                    request.setMySubjectType(subjectType);
                }
                request.setOrder("1");
                request.setCount(count);
                request.setOffset(offset);
                
                return service.queryMyContent(request);
            }


            @Override
            protected void onSuccess(QueryMyContentResponse response) {
                if (response == null) {
                    view.showMyContent(null);
                }
                else {
                    List<Content> list = response.getContentList();
                    view.showMyContent(list);
                }

            }


            @Override
            protected void handleOnException(Exception e) {
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
        };

        registeTask(queryMyContentTask);
        queryMyContentTask.execute();
    }

    /**
     * Fetches the details for the given VOD ids in a single request.
     */
    @Override
    public void getVodContentDetail(final List<String> vodIDs) {
        BaseAsyncTask<List<Vod>> task = new BaseAsyncTask<List<Vod>>(context) {
            @Override
            public List<Vod> call() {
                return MemService.getInstance()
                    .getVodsDetails(vodIDs, 0);
            }


            @Override
            protected void onSuccess(List<Vod> vodList) {
                // An empty result is turned into null, so the view gets a single value for
                // "nothing found".
                if (vodList == null || vodList.isEmpty()) {
                    view.showContentDetail(null);
                }
                else {
                    view.showContentDetail(vodList);
                }
            }


            @Override
            protected void handleOnException(Exception e) {
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
        };
        registeTask(task);
        task.execute();
    }

    /**
     * Fetches the categories with the given ids.
     */
    @Override
    public void getCategoryList(final List<String> categoryIDs) {
        BaseAsyncTask<List<Category>> task = new BaseAsyncTask<List<Category>>(context) {

            @Override
            public List<Category> call() {
                return MemService.getInstance()
                    .getCategoryList(categoryIDs, 0);
            }


            @Override
            protected void onSuccess(List<Category> categoryList) {
                // As with the VOD details, an empty or null result reaches the view as null.
                if (categoryList == null || categoryList.isEmpty()) {
                    view.showCategoryList(null);
                }
                else {
                    view.showCategoryList(categoryList);
                }
            }


            @Override
            protected void handleOnException(Exception e) {
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
        };
        registeTask(task);
        task.execute();
    }

    /**
     * Loads the production zone list, served from the shared cache when the cache has zones.
     */
    @Override
    public void queryProduceZone() {
        BaseAsyncTask<List<ProduceZone>> task = new BaseAsyncTask<List<ProduceZone>>(context) {
            @Override
            public List<ProduceZone> call() {
                // The response is shared through MemCacheData under this key. It is fetched again
                // only when nothing is cached or the cached response has no zones. A fresh non-null
                // response is stored whatever it contains.
                QueryProduceZoneResponse resp = (QueryProduceZoneResponse)MemCacheData.getInstance()
                    .getAttribute("QueryProduceZoneResponse");
                
                // Example: a cached response whose zone list is empty fails this check and leads
                // to a new service call, while a cached response with three zones is returned
                // without one.
                if(resp == null || resp.productZones() == null || resp.productZones().isEmpty()) {
                    resp = service.queryProduceZone();
                    if (resp == null) {
                        // A null fresh response leaves the cache as it was and ends the task with
                        // null, which onSuccess passes to the view as null.
                        return null;
                    }
                    MemCacheData.getInstance().setAttribute("QueryProduceZoneResponse", resp);
                }
                
                return resp.productZones();
            }


            @Override
            protected void onSuccess(List<ProduceZone> produceZoneList) {
                // An empty zone list, cached or fresh, is also shown as null.
                if(produceZoneList == null || produceZoneList.isEmpty()) {
                    view.showProduceZone(null);
                } else {
                    view.showProduceZone(produceZoneList);
                }
            }


            @Override
            protected void handleOnException(Exception e) {
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
            
        };
        registeTask(task);
        task.execute();
    }

    /**
     * Fetches details for the given content items and passes on their detail category list.
     */
    @Override
    public void getContentDetail(final List<Content> contentList) {
        BaseAsyncTask<ContentDetailResponse> task = new BaseAsyncTask<ContentDetailResponse>(context) {
            @Override
            public ContentDetailResponse call() {
                return MemService.getInstance().getContentDetails(contentList);
            }

            @Override
            protected void onSuccess(ContentDetailResponse response) {
                // A response without a detail category list is shown as null, the same as no
                // response.
                if(response == null || response.getDetailCategoryList() == null) {
                    view.showCategoryDetail(null);
                } else {
                    view.showCategoryDetail(response.getDetailCategoryList());
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                // Unlike the other tasks, a failure here first sends showCategoryDetail(null), so
                // the view gets its detail callback on both the success and the error path before
                // onException.
                view.showCategoryDetail(null);
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
            
        };
        registeTask(task);
        task.execute();
    }

    /**
     * Loads the genres of the given genre type, with the request set to CACHE_TEMP buffering.
     */
    @Override
    public void getGenreList(final int genreType) {
        BaseAsyncTask<GetGenreListResponse> task = new BaseAsyncTask<GetGenreListResponse>(context) {

            @Override
            public GetGenreListResponse call() {
                GetGenreListRequest request = new GetGenreListRequest();
                request.setBufferCacheType(CacheType.CACHE_TEMP);
                request.setGenreType(genreType);
                
                return MemService.getInstance().getGenreList(request);
            }

            @Override
            protected void onSuccess(GetGenreListResponse response) {
                // An empty genre list is passed through as it is; only a null response or a null
                // list becomes null.
                if(response == null || response.getGenreList() == null) {
                    view.showGenreList(null);
                } else {
                    view.showGenreList(response.getGenreList());
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                view.onException(e.getMessage(), 0);
                DebugLog.printException(e);
            }
            
        };
        registeTask(task);
        task.execute();
    }
}
