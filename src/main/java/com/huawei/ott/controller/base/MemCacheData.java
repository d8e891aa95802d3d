/*
 * Keeps a process-wide, in-memory cache of the user's favorites, bookmarks, locks, products, PVR
 * tasks and reminders, each in a synchronized insertion-ordered map that stays null until first
 * filled. The getters for favorites, bookmarks, locks and reminders call MemService directly when
 * their map is null. The fetchAll methods send the same requests through BaseAsyncTask: call()
 * builds and sends the request, and onSuccess passes the result to the matching private setter.
 * Each setter sends a refresh broadcast, while the put, update and remove methods patch a map
 * locally without a new request. The clear methods null every map so that the next getter fetches
 * again, and clearAllData also empties the playbill and channel stores.
 */
package com.huawei.ott.controller.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.inject.Singleton;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.cache.ChannelStore;
import com.huawei.ott.model.mem.cache.PlayBillStore;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.request.GetAllProductsRequest;
import com.huawei.ott.model.mem.request.GetBMRequest;
import com.huawei.ott.model.mem.request.GetFavoRequest;
import com.huawei.ott.model.mem.request.GetLockRequest;
import com.huawei.ott.model.mem.request.QueryPVRRequest;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.model.mem.request.ReminderQueryRequest;
import com.huawei.ott.model.mem.response.GetAllProductsResponse;
import com.huawei.ott.model.mem.response.GetBMResponse;
import com.huawei.ott.model.mem.response.GetFavoResponse;
import com.huawei.ott.model.mem.response.GetLockResponse;
import com.huawei.ott.model.mem.response.QueryPVRResponse;
import com.huawei.ott.model.mem.response.QueryProfileResponse;
import com.huawei.ott.model.mem.response.ReminderQueryResponse;
import com.huawei.ott.model.store.IptvDataHelper;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The private constructor means instances come only from getInstance. The field initializers run
 * at that moment, reading the application context from SessionService and building both stores on
 * it.
 */
@Singleton
public class MemCacheData {
    private static final String TAG = "MemCacheData";

    private static final String CACHEDATA_REFRESH_FAVORITE = "com.turkcell.tv.core.models.REFRESH_FAVORITE";
    private static final String CACHEDATA_REFRESH_BOOKMARK = "com.turkcell.tv.core.models.REFRESH_BOOKMARK";
    private static final String CACHEDATA_REFRESH_LOCK = "com.turkcell.tv.core.models.REFRESH_LOCK";
    private static final String CACHEDATA_REFRESH_PRODUCT = "com.turkcell.tv.core.models.REFRESH_PRODUCT";
    private static final String CACHEDATA_REFRESH_PVRTASK = "com.turkcell.tv.core.models.REFRESH_PVRTASK";
    private static final String CACHEDATA_REFRESH_REMINDER = "com.turkcell.tv.core.models.REFRESH_REMINDER";
    private static final String CACHEDATA_REFRESH_PROFILE = "com.turkcell.tv.core.models.REFRESH_PROFILE";
    private static final String CACHEDATA_REFRESH_CHANNEL = "com.turkcell.tv.core.models.REFRESH_CHANNEL";
    public static final String CACHEDATA_REFRESH_PLAYBILL = "com.turkcell.tv.core.models.REFRESH_PLAYBILLS";

    public static final String ACTION_GET_PIN_SENSSION = "com.irancell.pinsession";

    /**
     * Free-form key/value store, reached through the synchronized getAttribute and setAttribute.
     * Both clear methods empty it.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>(10);

    /**
     * The key is the content type's string form, a hyphen and the content id. putFavoriteMap and
     * removeFavoriteMap must build it the same way. Null means the favorites were never loaded or
     * were cleared.
     */
    private Map<String, Content> favoriteMap;

    /**
     * The key is the bookmark content type's string form, an underscore and the bookmark id.
     * getBookmark looks entries up using the same format.
     */
    private Map<String, Bookmark> bookmarkMap;

    /**
     * Groups bookmarks by bookmark id alone, so bookmarks that share an id but differ in type end
     * up in one list.
     */
    private Map<String, List<Bookmark>> bookmarkMapList;

    /**
     * Keyed by content id only, with no type prefix, unlike favoriteMap.
     */
    private Map<String, Content> lockMap;

    /**
     * Keyed by product id. Filled only by fetchAllProducts.
     */
    private Map<String, Product> productMap;

    /**
     * Keyed by PVR id. Filled only by fetchAllPvr.
     */
    private Map<String, PvrTask> pvrTaskMap;

    /**
     * Keyed by the reminder's content id. removeReminderFromMap and addRemindersToMap rely on this
     * key.
     */
    private Map<String, ReminderContent> reminderMap;

    private final Context context = SessionService.getAppContext();

    private static MemCacheData gInstance = null;

    private final MemService memService = MemService.getInstance();

    private final PlayBillStore playBillStore = new PlayBillStore(context);

    private final ChannelStore channelStore = new ChannelStore(context);

    private MemCacheData() {
    }

    /**
     * Synchronized so that two threads calling for the first time cannot each create their own
     * instance.
     */
    public static synchronized MemCacheData getInstance() {
        if (gInstance == null) {
            gInstance = new MemCacheData();
        }
        return gInstance;
    }

    /**
     * Nulling the maps forces a refetch on the next getter call. This also wipes stored playbills
     * and channels and drops the PlayBillVersion table. bookmarkMapList is reset here too.
     */
    public void clearAllData() {
        favoriteMap = null;
        bookmarkMap = null;
        lockMap = null;
        productMap = null;
        pvrTaskMap = null;
        reminderMap = null;
        bookmarkMapList = null;
        attributes.clear();

        playBillStore.deleteAllPlayBill();
        channelStore.deleteAllChannels();
        IptvDataHelper.getInstance(context).deleteTable("PlayBillVersion");

    }

    /**
     * Does the same as clearAllData, except that stored playbills and channels are kept. Only the
     * PlayBillVersion table is dropped.
     */
    public void clearSomeData() {
        favoriteMap = null;
        bookmarkMap = null;
        lockMap = null;
        productMap = null;
        pvrTaskMap = null;
        reminderMap = null;
        bookmarkMapList = null;
        attributes.clear();

        IptvDataHelper.getInstance(context).deleteTable("PlayBillVersion");

    }

    /**
     * Patches the cache after a user action without contacting the server. If favorites were never
     * loaded, both branches leave the map null.
     */
    public void updateFavoriteMap(String contentId, ContentType contentType, boolean isContentDeleted) {
        if (isContentDeleted) {
            removeFavoriteMap(contentId, contentType);
        } else {
            putFavoriteMap(contentId, contentType);
        }
    }

    /**
     * Sends the request on the caller's thread, unlike fetchAllFavorites. Passing refresh true
     * always sends a new request, even when a map is already cached.
     */
    public Map<String, Content> getFavoriteMap(boolean refresh) {
        if (favoriteMap == null || refresh) {
            GetFavoRequest request = new GetFavoRequest();
            request.setOrderType(1);
            GetFavoResponse favoriteResponse = memService.getFavorite(request);
            List<Content> temp = favoriteResponse.getFavoriteList();
            setFavoriteList(temp);
        }
        return favoriteMap;
    }

    /**
     * Returns a fresh map, so changes to the result do not touch the cache. For example, with VOD
     * it collects entries whose type is VOD, VIDEO_VOD or AUDIO_VOD, in cache order.
     */
    public Map<String, Content> getFavoriteMapByContentType(ContentType contentType, boolean refresh) {
        Map<String, Content> favoriteMap = getFavoriteMap(refresh);
        Map<String, Content> contentFavoriteMap = Collections.synchronizedMap(new LinkedHashMap<String, Content>());
        if (favoriteMap != null && !favoriteMap.isEmpty()) {
            // A map from Collections.synchronizedMap must be locked by hand while it is iterated.
            // Without this lock, a concurrent put could break the key iteration.
            synchronized (favoriteMap) {
                Iterator<String> keySetIterator = favoriteMap.keySet().iterator();
                while (keySetIterator.hasNext()) {
                    String currentFavoriteKey = keySetIterator.next().toString();
                    Content currentFavoriteContent = favoriteMap.get(currentFavoriteKey);
                    if (isSameContentType(contentType, currentFavoriteContent.getContentType())) {
                        contentFavoriteMap.put(currentFavoriteKey, currentFavoriteContent);
                    }
                }
            }
        }
        return contentFavoriteMap;
    }

    /**
     * Only VOD and CHANNEL are accepted as the query type, and each stands for its whole family.
     * Passing VIDEO_VOD as the query falls to default, so the filtered result is empty.
     */
    private boolean isSameContentType(ContentType contentType, ContentType currentItemContentType) {
        boolean isSameContentType;
        switch (contentType) {
            case VOD:
                isSameContentType = isContentTypeVod(currentItemContentType);
                break;
            case CHANNEL:
                isSameContentType = isContentTypeChannel(currentItemContentType);
                break;
            default:
                isSameContentType = false;
                break;
        }
        return isSameContentType;
    }

    private boolean isContentTypeVod(ContentType contentType) {
        return contentType.equals(ContentType.VOD) || contentType.equals(ContentType.VIDEO_VOD)
                || contentType.equals(ContentType.AUDIO_VOD);
    }

    private boolean isContentTypeChannel(ContentType contentType) {
        return contentType.equals(ContentType.CHANNEL) || contentType.equals(ContentType.VIDEO_CHANNEL)
                || contentType.equals(ContentType.AUDIO_CHANNEL);
    }

    /**
     * The Vod's getTypeAsContentType must yield the same type used when the favorite was inserted.
     * Otherwise the key differs and nothing is removed.
     */
    public void removeVodListFromFavoriteMap(List<Vod> vodList) {
        for (Vod vod : vodList) {
            removeFavoriteMap(vod.getId(), vod.getTypeAsContentType());
        }
    }

    /**
     * Does nothing until favorites are loaded, so a favorite added early is lost. Example: the
     * cache holds {A, B} and B' is put under B's key. The map becomes B, A, with B first, but B's
     * value is the old one copied back by putAll.
     */
    public void putFavoriteMap(Content content) {
        if (favoriteMap != null) {

            // Re-insert existing entries after the new one so it comes first
            Map<String, Content> favorites = Collections.synchronizedMap(new LinkedHashMap<String, Content>());
            favorites.putAll(favoriteMap);

            favoriteMap.clear();
            // This key format must match the one in removeFavoriteMap, or removals miss.
            favoriteMap.put(content.getContentType() + "-" + content.getId(), content);
            favoriteMap.putAll(favorites);
        }

    }

    /**
     * The Content carries only a type and an id, enough to build the key and answer type
     * filtering.
     */
    public void putFavoriteMap(String contentId, ContentType contentType) {
        Content content = new Content();
        content.setContentType(contentType);
        content.setId(contentId);
        putFavoriteMap(content);
    }

    public void removeFavoriteMap(String contentId, ContentType contentType) {
        if (favoriteMap != null) {
            favoriteMap.remove(contentType + "-" + contentId);
        }
    }

    /**
     * The refresh broadcast is sent after the map is filled. A null list leaves existing
     * favorites untouched; an empty list clears them.
     */
    private void setFavoriteList(List<Content> list) {
        if (favoriteMap == null) {
            favoriteMap = Collections.synchronizedMap(new LinkedHashMap<String, Content>());
        }
        if (list != null) {
            // Holding the map's lock makes the clear-and-refill one step for other code that also
            // locks it. Because putFavoriteMap puts each item first, the list [x, y, z] is stored
            // as z, y, x.
            synchronized (favoriteMap) {
                favoriteMap.clear();
                for (Content content : list) {
                    putFavoriteMap(content);
                }
            }
        }
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_FAVORITE));
    }

    /**
     * Triggers a synchronous bookmark fetch if the map is not loaded. Lookup tries the VIDEO_VOD
     * key, then the AUDIO_VOD key. A hit is still discarded unless its father VOD id equals
     * fatherVodID, so a null fatherVodID always yields null.
     */
    public Bookmark getBookmark(String vodID, String fatherVodID) {
        Map<String, Bookmark> bookmarkMap = getCachedBookmarkMap();
        Bookmark bookmark = bookmarkMap.get(ContentType.VIDEO_VOD + "_" + vodID);
        if (bookmark == null) {
            bookmark = bookmarkMap.get(ContentType.AUDIO_VOD + "_" + vodID);
        }
        if (bookmark == null || bookmark.getBookmarkFatherVodId() == null
                || !bookmark.getBookmarkFatherVodId().equals(fatherVodID)) {
            bookmark = null;
        }
        return bookmark;
    }

    /**
     * Reads bookmarkMap as it stands and never fetches. Returns "" when bookmarks are not loaded
     * or none has this father id; otherwise returns the first match in insertion order.
     */
    public String getSeriesBookmarkId(String seriesId) {
        if (bookmarkMap != null && !bookmarkMap.isEmpty()) {
            synchronized (bookmarkMap) {
                Iterator<String> keySetIterator = bookmarkMap.keySet().iterator();
                while (keySetIterator.hasNext()) {
                    String currentBookmarkId = keySetIterator.next().toString();
                    if (bookmarkMap.get(currentBookmarkId).getBookmarkFatherVodId() != null
                            && bookmarkMap.get(currentBookmarkId).getBookmarkFatherVodId().equals(seriesId)) {
                        return bookmarkMap.get(currentBookmarkId).getBookmarkId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns null when no bookmark has this id, so callers must check before using the list.
     */
    public List<Bookmark> getBookmarkList(String vodID) {
        Map<String, List<Bookmark>> bookmarkMap = getCachedBookmarkMapList();
        return bookmarkMap.get(vodID);
    }

    /**
     * Fetched when absent, reset by the clear methods and refreshed by fetchAllBookMarks.
     */
    private Map<String, List<Bookmark>> getCachedBookmarkMapList() {
        if (bookmarkMapList == null) {
            // Sends its own request even though getCachedBookmarkMap uses an identical request.
            // The two maps are filled independently unless fetchAllBookMarks refreshes both.
            GetBMResponse response = memService.getBookMark(new GetBMRequest(-1, 1));
            List<Bookmark> temp = response.getBookmarkList();
            setCachedBookmarkMapList(temp);
        }
        return bookmarkMapList;
    }

    /**
     * The broadcast goes out before the map is rebuilt. A null list leaves the map empty but
     * non-null, so the getter will not request again until a clear method runs.
     */
    private void setCachedBookmarkMapList(List<Bookmark> list) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_BOOKMARK));
        if (bookmarkMapList == null) {
            bookmarkMapList = Collections.synchronizedMap(new LinkedHashMap<String, List<Bookmark>>());
        }
        if (list != null) {
            bookmarkMapList.clear();
            for (Bookmark bookmark : list) {
                // Bookmarks sharing an id accumulate in one list. For example, two bookmarks with
                // id 7 produce a single entry 7 mapped to a list of two.
                List<Bookmark> bookmarkList = bookmarkMapList.get(bookmark.getBookmarkId());
                if (bookmarkList == null) {
                    bookmarkList = new ArrayList<Bookmark>();
                }
                bookmarkList.add(bookmark);
                bookmarkMapList.put(bookmark.getBookmarkId(), bookmarkList);
            }
        }
    }

    /**
     * Triggers a synchronous request the first time and after a clear. Later calls return the
     * cached map without contacting the server.
     */
    public Map<String, Bookmark> getCachedBookmarkMap() {
        if (bookmarkMap == null) {
            GetBMResponse response = memService.getBookMark(new GetBMRequest(-1, 1));
            List<Bookmark> temp = response.getBookmarkList();
            setCachedBookmarkList(temp);
        }
        return bookmarkMap;
    }

    /**
     * A later bookmark with the same type and id replaces the earlier one, keeping the earlier
     * one's position.
     */
    private void setCachedBookmarkList(List<Bookmark> list) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_BOOKMARK));
        if (bookmarkMap == null) {
            bookmarkMap = Collections.synchronizedMap(new LinkedHashMap<String, Bookmark>());
        }
        if (list != null) {
            bookmarkMap.clear();
            for (Bookmark bookmark : list) {
                bookmarkMap.put(bookmark.getBookmarkContentType() + "_" + bookmark.getBookmarkId(), bookmark);
            }
        }
    }

    /**
     * Sends the reminder request on the caller's thread only when the map is null, with the same
     * order type as fetchAllReminders.
     */
    public Map<String, ReminderContent> getReminderMap() {
        if (reminderMap == null) {
            ReminderQueryRequest request = new ReminderQueryRequest();
            request.setOrderType(1);
            ReminderQueryResponse response = memService.reminderQuery(request);
            List<ReminderContent> temp = response.getReminderContentList();
            setReminderList(temp);
        }
        return reminderMap;
    }

    /**
     * Public, so callers can replace the reminder cache directly. The broadcast is sent before the
     * map is refilled, and duplicate content ids keep the last reminder.
     */
    public void setReminderList(List<ReminderContent> list) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_REMINDER));
        if (reminderMap == null) {
            reminderMap = Collections.synchronizedMap(new LinkedHashMap<String, ReminderContent>());
        }
        if (list != null) {
            reminderMap.clear();
            for (ReminderContent reminderContent : list) {
                reminderMap.put(reminderContent.getContentId(), reminderContent);
            }
        }
    }

    /**
     * Stores the profile in the session and commits it. This is the only way fetchCurrentProfile
     * changes the session, and it sends the broadcast before the session is updated.
     */
    private void setCurrentProfile(MultiProfile multiProfile) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_PROFILE));
        SessionService.getInstance().getSession().setProfile(multiProfile);
        SessionService.getInstance().commitSession();
        if (multiProfile != null) {
            DebugLog.info(TAG, " profileList.size：" + multiProfile.toString());
        }
    }

    /**
     * Fetches on the caller's thread only when lockMap is null. It shares the request setup with
     * fetchAllLocks.
     */
    public Map<String, Content> getCachedLockMap() {
        if (lockMap == null) {
            GetLockRequest request = new GetLockRequest();
            request.setOrderType(1);
            GetLockResponse response = memService.getLock(request);
            List<Content> temp = response.getLocklist();
            setCachedLockList(temp);
        }
        return lockMap;
    }

    /**
     * Because the key is the content id alone, two locked items with the same id but different
     * types collapse into one entry.
     */
    private void setCachedLockList(List<Content> list) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_LOCK));
        if (lockMap == null) {
            lockMap = Collections.synchronizedMap(new LinkedHashMap<String, Content>());
        }
        if (list != null) {
            lockMap.clear();
            for (Content content : list) {
                lockMap.put(content.getId(), content);
            }
        }
    }

    /**
     * A null list leaves the map as it was. fetchAllProducts always passes a list, though, so
     * every success clears and refills the map.
     */
    private void setCachedProductList(List<Product> list) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_PRODUCT));
        if (productMap == null) {
            productMap = Collections.synchronizedMap(new LinkedHashMap<String, Product>());
        }
        if (list != null) {
            productMap.clear();
            for (Product product : list) {
                productMap.put(product.getId(), product);
            }
        }
    }

    /**
     * Same flow as the other setters: broadcast, create the map if absent, then replace its
     * contents only when the list is non-null.
     */
    private void setPvrTaskList(List<PvrTask> list) {
        context.sendBroadcast(new Intent(CACHEDATA_REFRESH_PVRTASK));
        if (pvrTaskMap == null) {
            pvrTaskMap = Collections.synchronizedMap(new LinkedHashMap<String, PvrTask>());
        }
        if (list != null) {
            pvrTaskMap.clear();
            for (PvrTask pvrTask : list) {
                pvrTaskMap.put(pvrTask.getPvrId(), pvrTask);
            }
        }
    }

    /**
     * The response comes back through onSuccess. A failure is only logged, so the existing
     * lockMap, or its null state, stays as it was.
     */
    public void fetchAllLocks() {
        DebugLog.info(TAG, "fetchAllLocks begin");
        new BaseAsyncTask<GetLockResponse>(context) {
            @Override
            public GetLockResponse call() {
                GetLockRequest request = new GetLockRequest();
                request.setOrderType(1);
                return memService.getLock(request);
            }

            @Override
            protected void onSuccess(GetLockResponse response) {
                DebugLog.info(TAG, "fetchAllLocks onSuccess");
                if (response != null) {
                    setCachedLockList(response.getLocklist());
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllLocks failed:" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Channels go to ChannelCacheService, not to a map in this class. The refresh broadcast is
     * sent only after putAll returns.
     */
    public void fetchAllChannels() {
        DebugLog.info(TAG, "fetchAllChannels begin");
        new BaseAsyncTask<List<Channel>>(context) {

            // These fields belong to the task object; this memService hides the outer field of the
            // same name.
            ChannelCacheService channelCacheService = new ChannelCacheService(context);
            MemService memService = MemService.getInstance();

            @Override
            public List<Channel> call() {
                ChannelListRequest request = new ChannelListRequest();
                request.setChannelListContentType(ContentType.CHANNEL);
                request.setOffset(0);
                request.setCount(-1);
                return memService.getChannelList(request).getChannelList();
            }

            @Override
            protected void onSuccess(List<Channel> channels) {
                DebugLog.info(TAG, "fetchAllChannels Success put to cache");
                channelCacheService.putAll(channels);
                DebugLog.info(TAG, "fetchAllChannels Success and cache ok");

                SessionService.getAppContext().sendBroadcast(new Intent(CACHEDATA_REFRESH_CHANNEL));
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllChannels Exception:" + e.getMessage());
            }

        }.execute();
    }

    /**
     * Sends the same request as fetchAllChannels, except for setDomain(2).
     */
    public void fetchAllIptvChannels() {
        DebugLog.info(TAG, "fetchAllIptvChannels begin");
        new BaseAsyncTask<List<Channel>>(context) {

            MemService memService = MemService.getInstance();

            @Override
            public List<Channel> call() {
                ChannelListRequest request = new ChannelListRequest();
                request.setChannelListContentType(ContentType.CHANNEL);
                request.setDomain(2);
                request.setOffset(0);
                request.setCount(-1);
                return memService.getChannelList(request).getChannelList();
            }

            @Override
            protected void onSuccess(List<Channel> channels) {

            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllChannels Exception:" + e.getMessage());
            }

        }.execute();
    }

    /**
     * The asynchronous counterpart of getFavoriteMap(true). A failure leaves the current favorites
     * untouched.
     */
    public void fetchAllFavorites() {
        DebugLog.info(TAG, "fetchAllFavorites begin");
        new BaseAsyncTask<GetFavoResponse>(context) {
            @Override
            public GetFavoResponse call() {
                GetFavoRequest request = new GetFavoRequest();
                request.setOrderType(1);
                return memService.getFavorite(request);
            }

            @Override
            protected void onSuccess(GetFavoResponse favoriteResponse) {
                DebugLog.info(TAG, "fetchAllFavorites Success");
                if (favoriteResponse != null) {
                    setFavoriteList(favoriteResponse.getFavoriteList());
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllFavorites Exception:" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Refreshes bookmarkMap and bookmarkMapList from the same response.
     */
    public void fetchAllBookMarks() {
        DebugLog.info(TAG, "fetchAllBookMarks begin");
        new BaseAsyncTask<GetBMResponse>(context) {
            @Override
            public GetBMResponse call() {
                return memService.getBookMark(new GetBMRequest(-1, 1));
            }

            @Override
            protected void onSuccess(GetBMResponse response) {
                if (response != null) {
                    // Both setters send REFRESH_BOOKMARK, so each successful refresh produces two
                    // identical broadcasts.
                    setCachedBookmarkList(response.getBookmarkList());
                    setCachedBookmarkMapList(response.getBookmarkList());
                }
                DebugLog.info(TAG, "fetchAllBookMarks onSuccess !");
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllBookMarks Exception:" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Only the first profile in the response is used. A null or empty list makes call() return
     * null, which onSuccess skips, leaving the session profile unchanged.
     */
    public void fetchCurrentProfile() {
        DebugLog.info(TAG, "fetchCurrentProfile begin");
        new BaseAsyncTask<MultiProfile>(context) {
            @Override
            public MultiProfile call() {
                QueryProfileResponse response = memService.queryProfile(new QueryProfileRequest(
                        QueryProfileRequest.QUERY_PROFILE_TYPE_CURRENT));
                MultiProfile multiProfile = null;
                List<MultiProfile> listProfile = response.getProfileList();
                if (listProfile != null && !listProfile.isEmpty() && listProfile.get(0) != null) {
                    multiProfile = listProfile.get(0);
                }
                return multiProfile;
            }

            @Override
            protected void onSuccess(MultiProfile response) {
                if (response != null) {
                    setCurrentProfile(response);
                }
                DebugLog.info(TAG, "fetchCurrentProfile onSuccess !");
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchCurrentProfile Exception:" + e.getMessage());
            }

        }.execute();
    }

    /**
     * doGetProductList never returns null, so each success replaces productMap. If both requests
     * fail, the map is left empty.
     */
    public void fetchAllProducts() {
        DebugLog.info(TAG, "fetchAllProducts begin");
        new BaseAsyncTask<List<Product>>(context) {
            @Override
            public List<Product> call() {
                return doGetProductList();
            }

            @Override
            protected void onSuccess(List<Product> response) {
                DebugLog.info(TAG, "fetchAllProducts Success !");
                setCachedProductList(response);
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllProducts Exception:" + e.getMessage());
            }

        }.execute();
    }

    /**
     * The request values are fixed. The task list is read through response.getPvrList(), then
     * passed to setPvrTaskList.
     */
    public void fetchAllPvr() {
        DebugLog.info(TAG, "fetchAllPvrTask begin");
        new BaseAsyncTask<QueryPVRResponse>(context) {
            @Override
            public QueryPVRResponse call() {
                QueryPVRRequest request = new QueryPVRRequest();
                request.setType(0);
                request.setIsFilter(0);
                request.setCount(-1);
                request.setOffset(0);
                request.setPvrType(2);
                return memService.queryPVR(request);
            }

            @Override
            protected void onSuccess(QueryPVRResponse response) {
                if (response != null) {
                    setPvrTaskList(response.getPvrList().getPvrTaskList());
                }
                DebugLog.info(TAG, "fetchAllPvrTask onSuccess !");
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllPvrTask Exception:" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Only the exact, case-sensitive string "ADD" adds. Any other value removes just the first
     * reminder's content id. For example, a list of three reminders under "DEL" removes one entry.
     */
    public void updateReminders(List<ReminderContent> reminderContents, String actionType) {
        if (actionType.equals("ADD")) {
            addRemindersToMap(reminderContents);
        } else {
            if (reminderContents != null && !reminderContents.isEmpty())
                removeReminderFromMap(reminderContents.get(0).getContentId());
        }
    }

    /**
     * Writes to reminderMap without a null check, so the map must already exist. It is created by
     * getReminderMap, setReminderList or fetchAllReminders.
     */
    private void addRemindersToMap(List<ReminderContent> reminderContents) {
        if (reminderContents != null && !reminderContents.isEmpty()) {
            for (ReminderContent reminderContent : reminderContents) {
                reminderMap.put(reminderContent.getContentId(), reminderContent);
            }
        }
    }

    /**
     * Finds the key while holding the map's lock, then removes it after the loop. Removing during
     * the key-set iteration would break the iterator. An empty key means no match was found.
     */
    public void removeReminderFromMap(String contentId) {
        String deletedReminderContentKey = "";
        if (reminderMap != null && !reminderMap.isEmpty()) {
            synchronized (reminderMap) {
                Iterator<String> keySetIterator = reminderMap.keySet().iterator();
                while (keySetIterator.hasNext()) {
                    String currentReminderContentKey = keySetIterator.next().toString();
                    ReminderContent currentReminderContent = reminderMap.get(currentReminderContentKey);
                    if (currentReminderContent.getContentId().equals(contentId)) {
                        deletedReminderContentKey = currentReminderContentKey;
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(deletedReminderContentKey)) {
            reminderMap.remove(deletedReminderContentKey);
        }
    }

    /**
     * The asynchronous counterpart of getReminderMap. It refreshes even when a map already exists,
     * and a failure only logs.
     */
    public void fetchAllReminders() {
        DebugLog.info(TAG, "fetchAllReminders begin");
        new BaseAsyncTask<ReminderQueryResponse>(context) {
            @Override
            public ReminderQueryResponse call() {
                ReminderQueryRequest request = new ReminderQueryRequest();
                request.setOrderType(1);
                return memService.reminderQuery(request);
            }

            @Override
            protected void onSuccess(ReminderQueryResponse response) {
                if (response != null) {
                    setReminderList(response.getReminderContentList());
                }
                DebugLog.info(TAG, "fetchAllReminders onSuccess !");
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.error(TAG, "fetchAllReminders failed:" + e.getMessage());
            }
        }.execute();
    }

    /**
     * Synchronized on this instance, so getAttribute and setAttribute serialize against each
     * other.
     */
    public synchronized Object getAttribute(String key) {
        return attributes.get(key);
    }

    public synchronized void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /**
     * Sends two synchronous requests whose arguments differ only in the middle value, and joins
     * their lists with the first request's products first. A request counts only when its retCode
     * is 0. If the first fails and the second succeeds, only the second request's products are
     * returned.
     */
    private List<Product> doGetProductList() {
        List<Product> products = new ArrayList<Product>();
        GetAllProductsResponse respMain = memService.getAllProducts(new GetAllProductsRequest(0, 1, 0));
        GetAllProductsResponse respCommon = memService.getAllProducts(new GetAllProductsRequest(0, 0, 0));
        if (respMain.getRetCode() == 0) {
            products.addAll(respMain.getCachedProductList());
        }
        if (respCommon.getRetCode() == 0) {
            products.addAll(respCommon.getCachedProductList());
        }

        return products;
    }
}
