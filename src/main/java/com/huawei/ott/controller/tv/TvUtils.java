/*
 * Loads the channel list for a favorites query, first from the local ChannelStore and, if that
 * gives nothing or throws, from a MemService channel list request. Whichever source answers, only
 * channels whose id appears in the given content list are passed on, and only when the callback
 * implements FavoriteCallbackInterface; any other callback object gets no answer. Both lookups run
 * as background tasks, the second started from the first task's result or exception handler.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.cache.ChannelStore;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.response.ChannelListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will provider some utils method for tv package.
 *
 */
public final class TvUtils {
    private TvUtils() {
    }

    /**
     * The callback is typed as Object and checked with instanceof before each use.
     */
    static void queryChannelListFromDB(final Object controllerCallback,
            final List<Content> contentList, final Context context,
            final MemService service) {
        BaseAsyncTask<List<Channel>> task = new BaseAsyncTask<List<Channel>>(
                context) {
            @Override
            public List<Channel> call() {
                ChannelStore channelStore = new ChannelStore(this.context);
                List<Channel> channelList = channelStore.getAllChannels();
                return channelList;
            }

            @Override
            protected void onSuccess(List<Channel> result) {
                // A null or empty local store counts as a miss, so the channels are fetched from
                // the service instead of returning an empty favorites list.
                if ((result == null) || result.isEmpty()) {
                    queryChannelListFromMem(controllerCallback, contentList,
                            this.context, service);
                } else {
                    if (controllerCallback instanceof FavoriteCallbackInterface) {
                        ((FavoriteCallbackInterface) controllerCallback)
                                .onQueryFavoriteSuccess(filterChannelList(
                                        contentList, result));
                    }
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                // A failing local read also falls back to the service rather than reporting an
                // error.
                queryChannelListFromMem(controllerCallback, contentList,
                        this.context, service);
            }
        };
        task.execute();
    }

    private static void queryChannelListFromMem(
            final Object controllerCallback, final List<Content> contentList,
            final Context context, final MemService service) {
        BaseAsyncTask<ChannelListResponse> task = new BaseAsyncTask<ChannelListResponse>(
                context) {
            @Override
            public ChannelListResponse call() {
                ChannelListRequest request = new ChannelListRequest(
                        Integer.valueOf(-1), Integer.valueOf(0),
                        ContentType.CHANNEL);
                ChannelListResponse channelListResponse = service
                        .getChannelList(request);
                return channelListResponse;
            }

            @Override
            protected void onSuccess(ChannelListResponse result) {
                List<Channel> channelList = result.getChannelList();
                if (controllerCallback instanceof FavoriteCallbackInterface) {
                    ((FavoriteCallbackInterface) controllerCallback)
                            .onQueryFavoriteSuccess(filterChannelList(
                                    contentList, channelList));
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                // This is the only error path of the whole lookup, reported with code -1.
                if (controllerCallback instanceof FavoriteCallbackInterface) {
                    ((FavoriteCallbackInterface) controllerCallback)
                            .onFavoriteException(-1);
                }
            }
        };
        task.execute();
    }

    /**
     * Keeps the channels whose id equals some content id, ordered by the content list: contents 5
     * and 3 against channels 3, 5 and 7 give channels 5 then 3. A content id matched by several
     * channels adds each one, and if either list is null the result is null rather than empty.
     */
    private static List<Channel> filterChannelList(
            final List<Content> contentList, final List<Channel> channelList) {
        List<Channel> tmpChannelList = null;
        if ((contentList != null) && (channelList != null)) {
            tmpChannelList = new ArrayList<Channel>();
            for (Content content : contentList) {
                for (Channel channel : channelList) {
                    if (content.getId().equals(channel.getId())) {
                        tmpChannelList.add(channel);
                    }
                }
            }
        }
        return tmpChannelList;
    }
}
