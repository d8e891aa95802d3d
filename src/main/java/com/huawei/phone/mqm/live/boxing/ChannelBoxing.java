/*
 * Wraps one Channel and exposes its name, logo URL and playback flags, along with favourite and
 * lock actions. Each action asks TvControllerMaker for a new controller of the matching type,
 * passing the context and the caller's callback. It then calls that controller with the channel's
 * id and content type. The wrapped channel is the only state kept between calls.
 */
package com.huawei.phone.mqm.live.boxing;

import android.content.Context;

import com.huawei.ott.controller.tv.FavoriteController;
import com.huawei.ott.controller.tv.LockController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;

public class ChannelBoxing {

    private Channel channel;

    public ChannelBoxing(Channel channel) {
        this.channel = channel;
    }

    public String getName() {
        return this.channel.getName();
    }

    public String getLogoUrl() {
        // Throws NullPointerException when the channel has no logo object.
        return this.channel.getLogo().getUrl();
    }

    public boolean isPltv() {
        return this.channel.isChannelPltv();
    }

    public boolean isTvod() {
        return this.channel.isIstTod();
    }

    public void checkFavo(Context context, TvCallBacks.FavoriteCallBack callback) {
        // The cast depends on the maker returning a FavoriteController for CONTROLLER_FAVORITE,
        // and any other type throws ClassCastException.
        FavoriteController controller = (FavoriteController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_FAVORITE,
                context, callback);
        controller.checkFavorite(channel.getId(), channel.getChannelContentType());
    }

    public void checkLock(Context context, TvCallBacks.LockCallback callback) {
        // Follows the same pattern as the favourite actions: each call builds a new lock
        // controller with the given callback.
        LockController controller = (LockController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_LOCK,
                context, callback);
        controller.checkLock(channel.getId(), channel.getChannelContentType());
    }

    public void addLock(Context context, TvCallBacks.LockCallback callback) {
        LockController controller = (LockController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_LOCK,
                context, callback);
        controller.addLock(channel.getId(), channel.getChannelContentType());
    }

    public void removeLock(Context context, TvCallBacks.LockCallback callback) {
        LockController controller = (LockController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_LOCK,
                context, callback);
        // Removal calls deleteLock with the same id and content type that addLock uses.
        controller.deleteLock(channel.getId(), channel.getChannelContentType());
    }

    public void addFavo(Context context, TvCallBacks.FavoriteCallBack callback) {

        FavoriteController controller = (FavoriteController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_FAVORITE,
                context, callback);
        // The third argument is always passed as 1.
        controller.addFavorite(channel.getId(), channel.getChannelContentType(), 1);
    }

    public void removeFavo(Context context, TvCallBacks.FavoriteCallBack callback) {
        FavoriteController controller = (FavoriteController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_FAVORITE,
                context, callback);
        controller.deleteFavorite(channel.getId(), channel.getChannelContentType());
    }
}
