/*
 * Builds the TV controller that matches a TvControllerType, passing it the Android context and the
 * callback it reports results to. Callers hold the callback as the common TvBaseCallBack type.
 * makeController casts it down to the nested TvCallBacks interface that the chosen controller's
 * constructor expects, so the callback must implement the interface that matches the requested
 * type. Code outside the class cannot create an instance, because its only constructor is private.
 */
package com.huawei.phone.mqm.live.controllers;

import android.content.Context;

import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.tv.ChannelCategoryController;
import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.controller.tv.FavoriteController;
import com.huawei.ott.controller.tv.LockController;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.controller.tv.PurchasedController;
import com.huawei.ott.controller.tv.ReminderController;

public abstract class TvControllerMaker {
    /**
     * Private, so the class is used only through its static factory method.
     */
    private TvControllerMaker() {

    }

    public static BaseController makeController(TvControllerType controllerType, Context context,
            TvBaseCallBack tvBaseCallBack) {
        BaseController baseController = null;

        // Channel
        if (controllerType == TvControllerType.CONTROLLER_CHANNEL) {
            // The cast throws ClassCastException if the callback does not implement
            // ChannelCallBack; each branch below behaves the same way with its own interface.
            baseController = new ChannelController(context, (TvCallBacks.ChannelCallBack) tvBaseCallBack);
        }

        // Playbill
        if (controllerType == TvControllerType.CONTROLLER_PLAYBILL) {
            baseController = new PlaybillController(context, (TvCallBacks.PlayBillCallBack)tvBaseCallBack);
        }

        // Favorite
        if (controllerType == TvControllerType.CONTROLLER_FAVORITE) {
            baseController = new FavoriteController(context, (TvCallBacks.FavoriteCallBack) tvBaseCallBack);
        }

        // Lock
        if (controllerType == TvControllerType.CONTROLLER_LOCK) {
            baseController = new LockController(context, (TvCallBacks.LockCallback) tvBaseCallBack);
        }

        // Reminder
        if (controllerType == TvControllerType.CONTROLLER_REMINDER) {
            baseController = new ReminderController(context, (TvCallBacks.ReminderCallback)tvBaseCallBack);
        }

        // ChannelCategory
        if (controllerType == TvControllerType.CONTROLLER_CATEGORY) {
            baseController = new ChannelCategoryController(context, (TvCallBacks.ChannelCategoryCallback) tvBaseCallBack);
        }

        // Purchased
        if (controllerType == TvControllerType.CONTROLLER_PURCHASED) {
            baseController = new PurchasedController(context, (TvCallBacks.PurchasedCallback) tvBaseCallBack);
        }
        // The result is null when controllerType is null or matches no branch; each of the seven
        // current constants has a branch.
        return baseController;
    }
}
