package com.huawei.phone.mqm.live.controllers;

import com.huawei.ott.controller.tv.ChannelCallbackInterface;
import com.huawei.ott.controller.tv.ChannelCategoryCallbackInterface;
import com.huawei.ott.controller.tv.FavoriteCallbackInterface;
import com.huawei.ott.controller.tv.LockCallbackInterface;
import com.huawei.ott.controller.tv.PlaybillCallbackInterface;
import com.huawei.ott.controller.tv.PurchasedCallbackInterface;
import com.huawei.ott.controller.tv.ReminderCallbackInterface;

/**
 * This class is aggregated by interfaces used in all TV Controllers.
 */
public class TvCallBacks {
    /**
     * Each nested interface joins one controller callback interface with TvBaseCallBack. This lets
     * one object be passed to TvControllerMaker.makeController and then cast back to the type that
     * controller needs.
     */
    public interface ChannelCallBack extends ChannelCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }

    public interface PlayBillCallBack extends PlaybillCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }

    public interface FavoriteCallBack extends FavoriteCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }

    public interface LockCallback extends LockCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }

    public interface ReminderCallback extends ReminderCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }

    public interface ChannelCategoryCallback extends ChannelCategoryCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }

    public interface PurchasedCallback extends PurchasedCallbackInterface, TvBaseCallBack {
        // This area has been intentionally left blank.
    }
}
