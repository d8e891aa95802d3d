/*
 * Package-private helper that turns VOD controller parameters into MemService requests: a password
 * check, a paged VOD list with optional filters, and category lock changes. It also answers lock
 * questions from the lock map cached in MemCacheData. Its only state is the service passed to the
 * constructor.
 */
package com.huawei.ott.controller.vod.controller;

import android.text.TextUtils;

import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.ExcluderParameter;
import com.huawei.ott.model.mem.node.FilterParameter;
import com.huawei.ott.model.mem.request.CheckPasswordRequest;
import com.huawei.ott.model.mem.request.LockMgmtRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.CheckPasswordResponse;
import com.huawei.ott.model.mem.response.LockMgmtResponse;
import com.huawei.ott.model.mem.response.VodListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class VodBusiness {

    private MemService service;

    VodBusiness(MemService service) {
        this.service = service;
    }

    boolean checkPassword(String pwd, int type) {
        CheckPasswordRequest request = new CheckPasswordRequest(pwd, type);
        CheckPasswordResponse response = service.checkPassword(request);
        // True only when a response came back with retCode 0; a null response counts as a failed
        // check.
        return (response == null || response.getRetCode() != 0) ? false : true;
    }

    VodListResponse getVodList(String vodCategoryID, VodFilter vodFilter,
            int offset, int count) {
        VodListResponse response;
        VodListRequest req = new VodListRequest();
        // A null or empty category id leaves the request with no category.
        if (null != vodCategoryID && !"".equals(vodCategoryID))
            req.setVodListCategoryid(vodCategoryID);
        addVodRequestFilter(vodFilter, req);
        req.setCount(count);
        req.setOffset(offset);
        response = service.getVodList(req);
        return response;
    }

    /**
     * The order type is copied when present. A zone id becomes a "Producezone" filter and a genre
     * id a "Genre" filter. A year is used only when a filter type is also set: it becomes a
     * "Publishdate" filter for INCLUDE, or otherwise a "Publishdate" excluder. The filter list is
     * attached only if non-empty. Example: zone set, genre empty, year set with a non-INCLUDE type
     * gives one Producezone filter plus an excluder list holding Publishdate.
     */
    private void addVodRequestFilter(VodFilter vodFilter, VodListRequest req) {
        if (vodFilter != null) {
            ArrayList<FilterParameter> filter = new ArrayList<FilterParameter>();
            if (vodFilter.getmOderType() != null)
                req.setOrderType(vodFilter.getmOderType().getValue());
            if (!TextUtils.isEmpty(vodFilter.getmZoneId()))
                filter.add(new FilterParameter("Producezone", vodFilter
                        .getmZoneId()));
            if (!TextUtils.isEmpty(vodFilter.getmGenreId()))
                filter.add(new FilterParameter("Genre", vodFilter.getmGenreId()));
            if (!TextUtils.isEmpty(vodFilter.getmYear())
                    && vodFilter.getFilterType() != null) {
                // Any filter type other than INCLUDE takes the excluder branch.
                if (IVodMain.FilterType.INCLUDE.equals(vodFilter.getFilterType()))
                    filter.add(new FilterParameter("Publishdate", vodFilter
                            .getmYear()));
                else {
                    List<ExcluderParameter> excluder = new ArrayList<ExcluderParameter>();
                    excluder.add(new ExcluderParameter("Publishdate", vodFilter
                            .getmYear()));
                    req.setExcluderList(excluder);
                }
            }
            if (!filter.isEmpty()) {
                req.setFilterList(filter);
            }
        }
    }

    LockMgmtResponse manageCategoryLock(String vodCategoryID, IVodMain.LockOp lockOp) {
        LockMgmtResponse response;
        // An empty id returns null without sending anything, so callers must treat null like a
        // missing server response.
        if (TextUtils.isEmpty(vodCategoryID))
            return null;
        // Locks are always managed as ContentType.SUBJECT, with the operation's value as the
        // action.
        LockMgmtRequest request = new LockMgmtRequest(lockOp.getValue(),
                vodCategoryID, ContentType.SUBJECT);
        response = service.managerLock(request);
        return response;
    }

    boolean isVodCategoryLocked(String vodCategoryID, ContentType type) {
        Map<String, Content> lock = MemCacheData.getInstance()
                .getCachedLockMap();
        // True only if the cached lock map holds this id and that entry's content type equals
        // type; an id locked under another type gives false.
        if (lock != null && lock.containsKey(vodCategoryID)) {
            Content cnt = lock.get(vodCategoryID);
            return (cnt.getContentType() == type) ? true : false;
        }
        return false;
    }

}
