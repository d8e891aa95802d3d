/*
 * Static factory that hands out the VOD controllers and services through their interfaces. The
 * private constructor blocks instantiation, and each method returns a new object, so callers share
 * no controller instance.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;

import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.controller.vod.view.IVodLockCallback;
import com.huawei.ott.controller.vod.view.IVodMainView;

public final class VodControllerFactory {

    private VodControllerFactory() {
    }

    /**
     * 获取VodMain控制器实例
     */
    public static IVodMain newVodMainController(IVodMainView view,
            Context context) {
        return new VodMainController(view, context);
    }

    /**
     * 获取VodDetail控制器实例
     */
    public static IVodDetail newVodDetailController(IVodDetailView view,
            Context context) {
        return new VodDetailController(view, context);
    }

    /**
     * 获取VodBookmark控制器实例
     */
    public static IVodBookmark newVodBookmarkService(
            IBookmarkCallback callback, Context context) {
        // The parameters are passed in the reverse order, because the constructor takes the
        // context first and the callback second.
        return new VodBookmarkSerivce(context, callback);
    }

    /**
     * 获取VodLock控制器实例
     */
    public static IVodLockQuery newVodLockQuery(IVodLockCallback callback,
            Context context) {
        return new QueryVodLockService(context, callback);
    }
}
