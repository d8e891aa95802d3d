/*
 * Runs five recommendation queries against MemService: a poster list, an everyone-is-watching
 * list, a you-may-like list, a category list and a VOD list for a category. Each public method
 * builds one BaseAsyncTask whose call() fills a request from the arguments and calls the shared
 * MemService. Its onSuccess or handleOnException forwards the outcome to the single
 * RecommendedCallbackInterface given at construction. Each method starts its task, registers it
 * with the base controller and returns the id from registeTask. Success callbacks get -1 as the
 * total and a null list when the response is null. If the callback field is null, results are only
 * logged.
 */
package com.huawei.ott.controller.recommended;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.vod.bean.VodCategory;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.CategoryListRequest;
import com.huawei.ott.model.mem.request.QueryDynamicRecmFilmRequest;
import com.huawei.ott.model.mem.request.RecmVodListRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.CategoryListResponse;
import com.huawei.ott.model.mem.response.QueryDynamicRecmFilmResponse;
import com.huawei.ott.model.mem.response.RecmVodListResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public final class RecommendedController extends BaseController implements RecommendedControllerInterface {
    private static final String TAG = RecommendedController.class.getSimpleName();

    /**
     * Handed to every BaseAsyncTask this controller creates.
     */
    private Context mContext;
    private MemService mMemService;

    /**
     * Receives every result; when null, each task still runs and only logs its outcome.
     */
    private RecommendedCallbackInterface mRecommendedCallbackInterface;

    public RecommendedController(final Context context, RecommendedCallbackInterface recommendedCallbackInterface) {
        mContext = context;
        mRecommendedCallbackInterface = recommendedCallbackInterface;
        // Shared service instance fetched once; every task issues its request through it.
        mMemService = com.huawei.ott.controller.base.MemService.getInstance();
    }

    /**
     * Content type sent with every category list request.
     */
    private static final String FILM_VOD = "VOD";

    /**
     * Requests recommended VODs with the given count, offset and action and reports them through
     * onGetPosterForRecmVodListSuccess; the returned int is the registered task id, not a result.
     */
    @Override
    public int getPosterForRecmVodList(final int count, final int offset, final int action) {
        // The anonymous task captures count, offset and action, which is why they are declared
        // final.
        com.huawei.ott.controller.base.BaseAsyncTask<RecmVodListResponse> baseAsyncTask
                = new com.huawei.ott.controller.base.BaseAsyncTask<RecmVodListResponse>(mContext) {
            @Override
            public RecmVodListResponse call() throws Exception {
                // The arguments are logged before the request is built, so a failed request still
                // leaves a record of what was asked.
                DebugLog.debug(TAG, "getPosterForRecmVodList() task call()," +
                        "count:" + count + "," +
                        "offset:" + offset + "," +
                        "action:" + action);

                RecmVodListRequest request = new RecmVodListRequest();
                request.setCount(count);
                request.setOffset(offset);
                request.setAction(action);
                // Any exception thrown by the service propagates out of call(), which declares
                // throws Exception.
                RecmVodListResponse response = mMemService.getRecmVodList(request);

                return response;
            }

            @Override
            protected void onSuccess(RecmVodListResponse response) {
                // -1 marks both values as unknown. Both stay -1 when the response is null, and
                // vodListSize stays -1 when the list is null. For example, a response with count
                // 12 but no list gives countTotal 12 and vodListSize -1.
                int countTotal = -1;
                int vodListSize = -1;
                List<Vod> vodList = null;
                if (null != response) {
                    countTotal = response.getVodListCount();
                    vodList = response.getVodList();
                    if (null != vodList) {
                        vodListSize = vodList.size();
                    }
                }
                DebugLog.debug(TAG, "getPosterForRecmVodList() task onSuccess()," +
                        "null == response:" + (null == response) + "," +
                        "countTotal:" + countTotal + "," +
                        "null == vodList:" + (null == vodList) + "," +
                        "vodListSize:" + vodListSize);

                // The callback receives the list reference exactly as the response returned it,
                // possibly null.
                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetPosterForRecmVodListSuccess(countTotal, vodList);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                // Checking for a null exception keeps the logging from throwing; the same,
                // possibly null, exception is still forwarded.
                String message = null;
                if (null != e) {
                    message = e.getMessage();
                }
                DebugLog.debug(TAG, "getPosterForRecmVodList() task handleOnException() e:" + e + "," +
                        "message:" + message);

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetPosterForRecmVodListException(e);
                }
            }
        };
        // The task is started before it is registered, so the id is obtained only after the work
        // is already under way.
        baseAsyncTask.execute();
        final int taskId = registeTask(baseAsyncTask);
        return taskId;
    }

    /**
     * Sends the same request as getPosterForRecmVodList plus an order type, and reports through
     * the everyone-is-watching callbacks.
     */
    @Override
    public int getItemEveryoneIsWatchingForRecmVodList(final int count, final int offset, final int action, final int orderType) {
        com.huawei.ott.controller.base.BaseAsyncTask<RecmVodListResponse> baseAsyncTask
                = new com.huawei.ott.controller.base.BaseAsyncTask<RecmVodListResponse>(mContext) {
            @Override
            public RecmVodListResponse call() throws Exception {
                DebugLog.debug(TAG, "getItemEveryoneIsWatchingForRecmVodList() task call()," +
                        "count:" + count + "," +
                        "offset:" + offset + "," +
                        "action:" + action + "," +
                        "orderType:" + orderType);

                RecmVodListRequest request = new RecmVodListRequest();
                request.setCount(count);
                request.setOffset(offset);
                request.setAction(action);
                // This is the only difference from the poster request: the order type is set on
                // the same RecmVodListRequest.
                request.setOrderType(orderType);
                RecmVodListResponse response = mMemService.getRecmVodList(request);

                return response;
            }

            // Handled as in the poster task: -1 for an unknown total or size, and the list passed
            // on as received.
            @Override
            protected void onSuccess(RecmVodListResponse response) {
                int countTotal = -1;
                int vodListSize = -1;
                List<Vod> vodList = null;
                if (null != response) {
                    countTotal = response.getVodListCount();
                    vodList = response.getVodList();
                    if (null != vodList) {
                        vodListSize = vodList.size();
                    }
                }
                DebugLog.debug(TAG, "getItemEveryoneIsWatchingForRecmVodList() task onSuccess()," +
                        "null == response:" + (null == response) + "," +
                        "countTotal:" + countTotal + "," +
                        "vodListSize:" + vodListSize + "," +
                        "(null == vodList):" + (null == vodList));

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetItemEveryoneIsWatchingForRecmVodListSuccess(countTotal, vodList);
                }
            }

            // Logs the message, then forwards the exception, which may be null, to the
            // everyone-is-watching exception callback.
            @Override
            protected void handleOnException(final Exception e) {
                String message = null;
                if (null != e) {
                    message = e.getMessage();
                }
                DebugLog.debug(TAG, "getItemEveryoneIsWatchingForRecmVodList() task handleOnException() e:" + e + "," +
                        "message:" + message);

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetItemEveryoneIsWatchingForRecmVodListException(e);
                }
            }
        };
        baseAsyncTask.execute();
        final int taskId = registeTask(baseAsyncTask);
        return taskId;
    }

    /**
     * Queries the dynamic recommendation service. count, offset and vodtype go into the request's
     * sync count, sync offset and sync type fields.
     */
    @Override
    public int getItemYouMayLikeForDynamicRecmFilm(final int count, final int offset,final int vodtype) {
        com.huawei.ott.controller.base.BaseAsyncTask<QueryDynamicRecmFilmResponse> baseAsyncTask
                = new com.huawei.ott.controller.base.BaseAsyncTask<QueryDynamicRecmFilmResponse>(mContext) {
            @Override
            public QueryDynamicRecmFilmResponse call() throws Exception {
                DebugLog.debug(TAG, "getItemYouMayLikeForDynamicRecmFilm() task call()," +
                        "count:" + count + "," +
                        "offset:" + offset);

                QueryDynamicRecmFilmRequest request = new QueryDynamicRecmFilmRequest();
                request.setSyncCount(count);
                request.setSyncOffset(offset);
                request.setSyncType(vodtype);
                QueryDynamicRecmFilmResponse response = mMemService.queryDynamicRecmFilm(request);

                return response;
            }

            // With a null response both values stay -1 and a null list is reported.
            @Override
            protected void onSuccess(QueryDynamicRecmFilmResponse response) {
                int vodListSize = -1;
                int countTotal = -1;
                List<Vod> vodList = null;
                if (null != response) {
                    vodList = response.getRecmContentlist();
                    if (null != vodList) {
                        vodListSize = vodList.size();
                    }
                    // The total comes from getRecmFilmCount and the list from getRecmContentlist,
                    // so the reported total need not match the list size.
                    countTotal = response.getRecmFilmCount();
                }
                DebugLog.debug(TAG, "getItemYouMayLikeForDynamicRecmFilm() task onSuccess()," +
                        "null == response:" + (null == response) + "," +
                        "null == vodList:" + (null == vodList) + "," +
                        "vodListSize:" + vodListSize + "," +
                        "countTotal:" + countTotal);

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetItemYouMayLikeForDynamicRecmFilmSuccess(countTotal, vodList);
                }
            }

            // Forwards to the you-may-like exception callback; the request is not retried.
            @Override
            protected void handleOnException(Exception e) {
                String message = null;
                if (null != e) {
                    message = e.getMessage();
                }
                DebugLog.debug(TAG, "getItemYouMayLikeForDynamicRecmFilm() task handleOnException() e:" + e + "," +
                        "message:" + message);

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetItemYouMayLikeForDynamicRecmFilmException(e);
                }
            }
        };
        baseAsyncTask.execute();
        final int taskId = registeTask(baseAsyncTask);
        return taskId;
    }

    /**
     * Lists the categories the service returns for categoryId with type VOD, converts them to
     * VodCategory beans and reports them through the category-list callbacks.
     */
    @Override
    public int getItemsForCategoryList(String categoryId) {
        // Uses the imported BaseAsyncTask name, the same class the other methods spell out in
        // full.
        BaseAsyncTask<CategoryListResponse> baseAsyncTask = new BaseAsyncTask<CategoryListResponse>(mContext) {
            @Override
            public CategoryListResponse call() throws Exception {
                DebugLog.debug(TAG, "getItemsForCategoryList() task.call()," +
                        "categoryId:" + categoryId);
                // The request is built inside call(), so it is created when the task runs rather
                // than when this method is called.
                final CategoryListRequest categoryListRequest = new CategoryListRequest();
                categoryListRequest.setCategoryId(categoryId);
                categoryListRequest.setType(FILM_VOD);
                // Offset 0 and count -1 are fixed here; unlike the other queries, this method
                // takes no paging arguments.
                categoryListRequest.setOffset(0);
                categoryListRequest.setCount(-1);

                // The response goes straight back as the task result, with no local variable or
                // null check.
                return mMemService.getCategoryList(categoryListRequest);
            }

            @Override
            protected void onSuccess(final CategoryListResponse categoryListResponse) {
                int countTotal = -1;
                int categoryListSize = -1;
                // Stays null when the response or its list is null, or when the list is empty, so
                // callers get null rather than an empty list in those cases.
                List<VodCategory> listVodCategory = null;
                if (null != categoryListResponse) {
                    countTotal = categoryListResponse.getCategoryCounttotal();
                    List<Category> categoryList = categoryListResponse.getCategorylist();
                    if (null != categoryList && !categoryList.isEmpty()) {
                        listVodCategory = new ArrayList<VodCategory>();
                        for (Category c : categoryList) {
                            // Null entries are skipped. For example, a list of three categories
                            // with one null gives two VodCategory items and categoryListSize 2.
                            if (null != c) {
                                // Only the id and name are carried over into the bean.
                                final VodCategory vodCategory = new VodCategory(c.getCategoryId(), c.getName());
                                listVodCategory.add(vodCategory);
                            }
                        }
                        categoryListSize = listVodCategory.size();
                    }
                }

                DebugLog.debug(TAG, "getItemsForCategoryList() task onSuccess()," +
                        "null == response" + (null == categoryListResponse) + "," +
                        "countTotal:" + countTotal + "," +
                        "null == listVodCategory:" + (null == listVodCategory) + "," +
                        "categoryListSize:" + categoryListSize);

                // countTotal is read from the response, independent of how many entries survived
                // the conversion.
                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetItemsForCategoryListSuccess(countTotal, listVodCategory);
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                String message = null;
                if (null != e) {
                    message = e.getMessage();
                }
                DebugLog.debug(TAG, "getItemsForCategoryList() task handleOnException() e:" + e + "," +
                        "message:" + message);

                // Forwards to the category-list exception callback, which may receive null.
                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetItemsForCategoryListException(e);
                }
            }
        };
        baseAsyncTask.execute();
        final int taskId = registeTask(baseAsyncTask);
        return taskId;
    }

    /**
     * Fetches a page of VODs, restricted to a category when one is given, and reports them through
     * the sub-item callbacks.
     */
    @Override
    public int getSubItemForVodList(final String vodListCategoryid, final int count, final int offset, final int orderType) {
        com.huawei.ott.controller.base.BaseAsyncTask<VodListResponse> baseAsyncTask = new com.huawei.ott.controller.base.BaseAsyncTask<VodListResponse>(mContext) {
            @Override
            public VodListResponse call() throws Exception {
                DebugLog.debug(TAG, "getSubItemForVodList() task.call()," +
                        "categoryId:" + vodListCategoryid + "," +
                        "count:" + count + "," +
                        "offset:" + offset + "," +
                        "orderType:" + orderType);
                VodListRequest req = new VodListRequest();
                // A null or empty id leaves the request's category field unset rather than setting
                // an empty string.
                if (!TextUtils.isEmpty(vodListCategoryid)) {
                    req.setVodListCategoryid(vodListCategoryid);
                }
                req.setOrderType(orderType);
                req.setCount(count);
                req.setOffset(offset);
                VodListResponse vodListResponse = mMemService.getVodList(req);
                return vodListResponse;
            }

            @Override
            protected void onSuccess(final VodListResponse response) {
                int vodListSize = -1;
                int countTotal = -1;
                List<Vod> vodList = null;
                if (null != response) {
                    // The list is forwarded unchanged; a null list inside a non-null response
                    // still reports the response's total.
                    vodList = response.getVodList();
                    if (null != vodList) {
                        vodListSize = vodList.size();
                    }
                    // countTotal comes from the response's count field, not from the list size.
                    countTotal = response.getVodListCount();
                }

                DebugLog.debug(TAG, "getSubItemForVodList() task call(),onSuccess()," +
                        "null == response:" + (null == response) + "," +
                        "null == vodList:" + (null == vodList) + "," +
                        "vodListSize:" + vodListSize + "," +
                        "countTotal:" + countTotal);

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetSubItemForVodListSuccess(countTotal, vodList);
                }
            }

            // Logs the message, then reports the failure through onGetSubItemForVodListException.
            @Override
            protected void handleOnException(Exception e) {
                String message = null;
                if (null != e) {
                    message = e.getMessage();
                }
                DebugLog.debug(TAG, "getSubItemForVodList() task call(),handleOnException() e:" + e + "," +
                        "message:" + message);

                if (null != mRecommendedCallbackInterface) {
                    mRecommendedCallbackInterface.onGetSubItemForVodListException(e);
                }
            }
        };
        baseAsyncTask.execute();
        // The returned id identifies the registered task; the query result itself arrives only
        // through the callback.
        final int taskId = registeTask(baseAsyncTask);
        return taskId;
    }

}
