/*
 * Caches channels in two places: a ChannelStore per instance, and one static id-keyed map in
 * memory that all callers share. putAll writes to both, findAll reads only the store, and the
 * static lookups read only the map. When the map is empty, each static lookup first fills it
 * through a synchronous channel-list request to MemService.
 */
package com.huawei.ott.controller.base;

import android.content.Context;

import com.huawei.ott.model.mem.cache.ChannelStore;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelCacheService {

    private static final String TAG = "ChannelCacheService";


    /**
     * The map is replaced whole and never changed in place; volatile makes each new map visible to
     * other threads once it is assigned. Entries keep the order of the source list.
     */
    private static volatile Map<String, Channel> channelMap = new LinkedHashMap<String, Channel>();


    ChannelStore channelStore = null;

    public ChannelCacheService(Context context) {

        channelStore = new ChannelStore(context);

    }

    public void putAll(List<Channel> channels) {

        channelStore.saveChannels(channels);
        setChannelCacheMap(channels);
    }

    /**
     * A fresh map is filled and swapped in only when complete, so readers never see a half-built
     * map. With a duplicate id, the later channel wins but keeps the first one's position.
     */
    private static void setChannelCacheMap(List<Channel> channels) {

        Map<String, Channel> map = new LinkedHashMap<String, Channel>();
        for (Channel temp : channels) {

            map.put(temp.getId(), temp);
        }
        channelMap = map;

    }

    /**
     * Returns null rather than throwing if the store read fails, so callers must handle null as
     * well as an empty list.
     */
    public List<Channel> findAll() {

        List<Channel> result = null;

        try {

            result = channelStore.getAllChannels();
        } catch (Exception e) {

            DebugLog.printException(TAG, e);
        }
        return result;
    }

    /**
     * Requests channels of type CHANNEL from offset 0 with count -1. A null response leaves the
     * current map untouched.
     */
    public static void init() {


        MemService memService = MemService.getInstance();
        ChannelListRequest request = new ChannelListRequest();
        request.setChannelListContentType(ContentType.CHANNEL);
        request.setOffset(0);
        request.setCount(-1);
        ChannelListResponse response = memService.getChannelList(request);
        if (null != response) {

            List<Channel> channelList = response.getChannelList();
            setChannelCacheMap(channelList);
        }
    }

    public static List<Channel> loadChannelList() {
        // An empty map triggers a reload, so if the server returns no channels, every call repeats
        // the request.
        if (channelMap.isEmpty()) {

            init();
        }
        // Returns a new list, so callers can change it without altering the cache.
        return new ArrayList<Channel>(channelMap.values());


    }

    public static Channel findChannelForPlayBill(PlayBill playBill) {

        if (channelMap.isEmpty()) {

            init();
        }
        // Returns null when the playbill's channel id is not cached, even after a reload.
        return channelMap.get(playBill.getChannelId());

    }

    public static Channel findChannelById(String channelId) {

        if (channelMap.isEmpty()) {

            init();
        }
        return channelMap.get(channelId);
    }

}
