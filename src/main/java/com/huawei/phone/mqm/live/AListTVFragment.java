/*
 * Base fragment for the live-TV channel lists: it builds the channel, favorite, playbill, lock and
 * cache controllers, sends a channel query chosen by fragmentType, and routes results through its
 * callback fields into one handler. That handler updates paging state and then hands the data to
 * abstract UI hooks that subclasses implement. makeControllers must run before onResume,
 * getAllChannels or onDestroyView, since those use the controllers without null checks. A refresh
 * is reset followed by getAllChannels; each successful response advances offset, so the next
 * getAllChannels call fetches the following page. On phones every received channel list also
 * triggers a playbill query whose result reaches onQueryPlayBillContextUI.
 */
package com.huawei.phone.mqm.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.tv.CacheCallbackInterface;
import com.huawei.ott.controller.tv.CacheChannelController;
import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.controller.tv.FavoriteController;
import com.huawei.ott.controller.tv.LockController;
import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.controller.tv.PlaybillController;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.commom.FunctionSwitch;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.live.boxing.PlayBillBoxing;
import com.huawei.phone.mqm.live.controllers.TvCallBacks;
import com.huawei.phone.mqm.live.controllers.TvControllerMaker;
import com.huawei.phone.mqm.live.controllers.TvControllerType;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.cylara.R;

import java.util.List;
import java.util.Map;

public abstract class AListTVFragment extends BaseFragment
{

    /**
     * Page size on phones; makeControllers copies it or PAD_SIZE into sizePerPage.
     */
    public static final int PHONE_SIZE = 10;

    /**
     * Page size on tablets.
     */
    public static final int PAD_SIZE = 16;

    private static final String TAG = "AListTVFragment";

    protected ChannelController channelController;

    protected FavoriteController favoriteController;

    protected PlaybillController playbillController;

    protected LockController lockController;

    protected CacheChannelController cacheChannelController;

    protected Category mSelectCategory;

    /**
     * Selects which query getAllChannels sends; onViewCreated sets it to ALL only when no category
     * is stored in App.
     */
    protected ChannelCategoryType fragmentType = ChannelCategoryType.ALL;

    /**
     * Only a default until makeControllers picks PHONE_SIZE or PAD_SIZE by device type.
     */
    protected int sizePerPage = 10; // NO.of items per page

    /**
     * Ceiling of totalSize over sizePerPage; it is zero after reset, so it also tells whether a
     * response has arrived since the last refresh.
     */
    protected int pageCount; // NO. of pages

    /**
     * Category id sent by the CATEGORY_ID query; it is empty here, so subclasses must set it
     * before that query runs.
     */
    protected String mChannelCategoryID = "";

    /**
     * Created on the first fullScreenPlay and reused afterwards.
     */
    private MainPlayer player;

    /**
     * Count of responses received since reset; getAllChannels multiplies it by sizePerPage to get
     * the start index, e.g. offset 2 with 10 per page asks from item 20.
     */
    protected int offset = 0; // Page number (for server)

    /**
     * Total count reported by the latest response, not the number of channels loaded so far.
     */
    protected int totalSize = 0;

    /**
     * Both list queries end in fetchChannelDataSucess; isRelaod is true only if a response already
     * arrived since the last reset (pageCount non-zero), so the first page after a refresh is
     * reported with false.
     */
    private TvCallBacks.ChannelCallBack channelCallBack = new TvCallBacks.ChannelCallBack()
    {
        @Override
        public void onQueryChannelListSuccess(int counttotal, List<Channel> channelList)
        {
            DebugLog.debug(TAG, "Time_KPI getAllChannels() --> 1");

            fetchChannelDataSucess(counttotal, pageCount != 0, channelList);

        }

        @Override
        public void onQueryChannelByIdSuccess(Channel channel)
        {

        }

        @Override
        public void onChannelException(int errorId)
        {
            DebugLog.debug(TAG, "Time_KPI getAllChannels() --> -1");

            onExceptionUI(errorId);
        }

        @Override
        public void onQueryChannelListByIdSuccess(int counttotal, List<Channel> channelList)
        {
            fetchChannelDataSucess(counttotal, pageCount != 0, channelList);
        }
    };

    /**
     * Favorites arrive here from onResume and from getAllChannels in FAVORITES mode; the list
     * always goes to onQueryFavoriteChannelsSuccessUI, and only in FAVORITES mode is it also
     * handled as the full channel list, unpaged.
     */
    private TvCallBacks.FavoriteCallBack favoriteCallBack = new TvCallBacks.FavoriteCallBack()
    {
        @Override
        public void onQueryFavoriteSuccess(List<Channel> favoriteChannels)
        {
            onQueryFavoriteChannelsSuccessUI(favoriteChannels);
            // only favourite channel category will use this callback
            if (fragmentType == ChannelCategoryType.FAVORITES)
            {
                // A null result counts as zero channels; isRelaod is false because the favorites
                // query returns everything at once.
                fetchChannelDataSucess(favoriteChannels == null ? 0 : favoriteChannels.size(), false,
                        favoriteChannels);
            }
        }

        @Override
        public void onCheckFavoriteSuccess(boolean isFavo)
        {

        }

        @Override
        public void onAddFavoriteSuccess()
        {

        }

        @Override
        public void onAddFavoriteFailed(ErrorStringNode node)
        {

        }

        @Override
        public void onDeleteFavoriteSuccess()
        {

        }

        @Override
        public void onDeleteFavoriteFailed(ErrorStringNode node)
        {

        }

        @Override
        public void onFavoriteException(int errorId)
        {
            onExceptionUI(errorId);
        }
    };

    /**
     * Only the lock-channel list is forwarded; lock, password and error results stop here.
     */
    private TvCallBacks.LockCallback lockCallback = new TvCallBacks.LockCallback()
    {
        @Override
        public void onAddLockSuccess()
        {
        }

        @Override
        public void onAddLockFailed(ErrorStringNode node)
        {
        }

        @Override
        public void onCheckLockSuccess(boolean isLock)
        {
        }

        @Override
        public void onDeleteLockSuccess()
        {
        }

        @Override
        public void onDeleteLockFailed(ErrorStringNode node)
        {
        }

        @Override
        public void onCheckPasswordSuccess()
        {
        }

        @Override
        public void onCheckPasswordFailed(ErrorStringNode node)
        {
        }

        @Override
        public void queryLockChannelsSucceed(List<Channel> listChannel)
        {
            onQueryLockChannelsSucceedUI(listChannel);
        }

        @Override
        public void onException(int errorId)
        {
        }
    };

    public abstract void onQueryLockChannelsSucceedUI(List<Channel> listChannel);

    /**
     * The callback of the cacheChannelController which we use to initialize the
     * data and UI when change the channelcategory
     */
    private CacheCallbackInterface cacheCallbackInterface = new CacheCallbackInterface()
    {

        @Override
        public void onChannelException(int errorCode)
        {
            onExceptionUI(errorCode);
        }

        @Override
        public void cacheSuccess(List<Channel> channels)
        {
            // Subscribed and catch-up lists come back whole, so the count is the list size (zero
            // for null) and isRelaod is false.
            fetchChannelDataSucess(channels == null ? 0 : channels.size(), false, channels);
        }

    };

    /**
     * Only the playbill context map and errors reach the subclass; the other results end here.
     */
    private TvCallBacks.PlayBillCallBack playBillCallBack = new TvCallBacks.PlayBillCallBack()
    {
        @Override
        public void onQueryPlaybillListSuccess(List<PlayBill> playbillList, PlayBillTime playBillTime, String beginTime,
                String channelId)
        {

        }

        @Override
        public void onQueryPlaybillListSuccess(List<PlayBill> playbillList)
        {
            DebugLog.info(TAG, "fetchPlayBillDataSucess--->check successfully");
        }

        public void onQueryCurrentPlaybillListSuccess(List<PlayBill> playbillList)
        {

        }

        public void onException(int errorCode)
        {
            onExceptionUI(errorCode);
        }

        public void onQueryPlayBillContext(Map<String, List<PlayBill>> playBillDataSet)
        {
            // Delivers the playbills requested by fetchPlayBills to the subclass.
            onQueryPlayBillContextUI(playBillDataSet);
        }
    };

    public abstract void onQueryFavoriteChannelsSuccessUI(List<Channel> favoriteChannels);

    public abstract void onQueryPlayBillContextUI(Map<String, List<PlayBill>> playBillDataSet);

    public abstract void onExceptionUI(int errorCode);

    public abstract void changeCategoryUI(Category category);

    public abstract void resetUI();

    /**
     * Receives each channel list after paging state is updated; isRelaod is false for the first
     * page after a reset and for every whole-list source.
     */
    public abstract void onQueryAllChannelSucessUI(int counttotal, boolean isRelaod, List<Channel> channelList);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // App holds the last chosen category; without one, a stand-alone all-channels category is
        // built whose id and name are the same localized string.
        mSelectCategory = App.getContext().getSelectCategory();
        if (mSelectCategory == null)
        {
            mSelectCategory = new Category();
            mSelectCategory.setCategoryId(getString(R.string.live_all_channels));
            mSelectCategory.setName(getString(R.string.live_all_channels));
            fragmentType = ChannelCategoryType.ALL;
        }

        DebugLog.debug(TAG, "-->onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        DebugLog.debug(TAG, "-->onResume");
        favoriteController.queryFavoriteChannel();
        lockController.queryLockChannels();
        // Favorites and locks are re-queried on every resume; when the category held in App
        // differs by name from the local one, the subclass is told through changeCategoryUI.
        if (mSelectCategory != null && App.getContext().getSelectCategory() != null)
        {
            if (!mSelectCategory.getName().equals(App.getContext().getSelectCategory().getName()))
            {
                changeCategoryUI(App.getContext().getSelectCategory());
            }
        }
    }

    /**
     * Maps a category to a type by comparing its name with fixed positions of a localized string
     * array; a name matching none, including a null name, gives CATEGORY_ID. With catch-up
     * disabled the array needs at least three entries, otherwise four with catch-up at index 1;
     * e.g. the name at index 2 gives FAVORITES when catch-up is on but SUBSCRIBED when it is off.
     */
    public ChannelCategoryType isBaseCategory(Category category)
    {
        ChannelCategoryType type = ChannelCategoryType.ALL;
        String[] categoryArray;
        if (FunctionSwitch.isDisableCatchUpTv())
        {
            categoryArray = getResources().getStringArray(R.array.category_without_catchup);
            String name = category.getName();
            if (categoryArray[0].equals(name))
            {
                type = ChannelCategoryType.ALL;
            }
            else if (categoryArray[1].equals(name))
            {
                type = ChannelCategoryType.FAVORITES;
            }
            else if (categoryArray[2].equals(name))
            {
                type = ChannelCategoryType.SUBSCRIBED;
            }
            else
            {
                type = ChannelCategoryType.CATEGORY_ID;
            }
        }
        else
        {
            categoryArray = getResources().getStringArray(R.array.category);
            String name = category.getName();
            if (categoryArray[0].equals(name))
            {
                type = ChannelCategoryType.ALL;
            }
            else if (categoryArray[1].equals(name))
            {
                type = ChannelCategoryType.CATCH_UP;
            }
            else if (categoryArray[2].equals(name))
            {
                type = ChannelCategoryType.FAVORITES;
            }
            else if (categoryArray[3].equals(name))
            {
                type = ChannelCategoryType.SUBSCRIBED;
            }
            else
            {
                type = ChannelCategoryType.CATEGORY_ID;
            }
        }
        return type;
    }

    @Override
    public void onDestroyView()
    {
        DebugLog.debug(TAG, "-->onDestroyView");
        // Stops pending controller tasks before the view is destroyed; the controllers must
        // already exist.
        cancelTasks();
        super.onDestroyView();
    }

    /**
     * A null playbill starts the live player; a playbill that PlayBillBoxing reports as expired
     * starts the TVOD player instead, any other the live player. The player is reused but gets a
     * fresh PlayCheckStatus on every call.
     */
    protected void fullScreenPlay(Channel channel, PlayBill currentPlayBill)
    {
        if (player == null)
        {
            player = new MainPlayer(new PlayCheckStatus());
        }
        else
        {
            player.setPlayCheckStatus(new PlayCheckStatus());
        }
        if (currentPlayBill == null)
        {
            player.startTvPlayer(getActivity(), channel, currentPlayBill);
        }
        else
        {
            PlayBillBoxing playbox = new PlayBillBoxing(currentPlayBill);
            if (playbox.isExpired())
            {
                player.startTvodPlayer(getActivity(), channel, currentPlayBill);
            }
            else
            {
                player.startTvPlayer(getActivity(), channel, currentPlayBill);
            }
        }
    }

    protected void makeControllers()
    {
        // Tablets page 16 channels at a time, phones 10.
        if (Settings.isTablet())
        {
            sizePerPage = PAD_SIZE;
        }
        else
        {
            sizePerPage = PHONE_SIZE;
        }

        Context context = getActivity();
        // The factory returns one controller per type, wired to the given callback, so each result
        // reaches the matching field above; the cache controller is built directly.
        channelController = (ChannelController) TvControllerMaker.makeController(
                TvControllerType.CONTROLLER_CHANNEL, context, channelCallBack);
        favoriteController = (FavoriteController) TvControllerMaker.makeController(
                TvControllerType.CONTROLLER_FAVORITE, context, favoriteCallBack);
        playbillController = (PlaybillController) TvControllerMaker.makeController(
                TvControllerType.CONTROLLER_PLAYBILL, context, playBillCallBack);
        lockController = (LockController) TvControllerMaker.makeController(TvControllerType.CONTROLLER_LOCK, context,
                lockCallback);
        cacheChannelController = new CacheChannelController(getActivity(), cacheCallbackInterface);
    }

    /**
     * Cancels all five controllers; each must exist, so this must follow makeControllers.
     */
    protected void cancelTasks()
    {
        lockController.cancelAllTask();
        channelController.cancelAllTask();
        favoriteController.cancelAllTask();
        playbillController.cancelAllTask();
        cacheChannelController.cancelAllTask();
    }

    /**
     * Refresh all channels in current category
     */
    protected void queryAndRefreshAllChannel()
    {
        reset();
        getAllChannels();
    }

    /**
     * Zeroing pageCount makes the next response report isRelaod false, and zeroing offset makes
     * the next query start at item 0.
     */
    private void reset()
    {
        totalSize = 0;
        pageCount = 0;
        offset = 0;
        resetUI();
    }

    protected void getAllChannels()
    {
        // ALL and CATEGORY_ID are paged from offset * sizePerPage; FAVORITES, SUBSCRIBED and
        // CATCH_UP load the whole list in one call, the cache query's flag picking catch-up (true)
        // or subscribed (false).
        switch (fragmentType)
        {
            case ALL:
                DebugLog.debug(TAG, "Time_KPI getAllChannels() --> 0");
                channelController.queryChannelList(sizePerPage, offset * sizePerPage);
                break;

            case CATEGORY_ID:
                channelController.queryChannelListById(mChannelCategoryID, sizePerPage, offset * sizePerPage);
                break;

            case FAVORITES:
                favoriteController.queryFavoriteChannel();
                break;

            case SUBSCRIBED:
                cacheChannelController.queryChannelListCatchUpOrSubscribed(false);
                break;

            case CATCH_UP:
                cacheChannelController.queryChannelListCatchUpOrSubscribed(true);
                break;

            default:
                break;
        }
    }

    private void fetchChannelDataSucess(int counttotal, boolean isRelaod, List<Channel> channelList)
    {
        DebugLog.debug(TAG, "fetchChannelDataSucess count=" + counttotal);
        DebugLog.debug(TAG, "Time_KPI getAllChannels() UI --> 0");

        // Playbills are requested for the same channels before the UI hook runs.
        fetchPlayBills(channelList);

        totalSize = counttotal;
        // Rounds up so a partial last page counts, e.g. 23 channels at 10 per page gives 3 pages.
        pageCount = (int) Math.ceil((double) totalSize / sizePerPage);
        // Advances even for whole-list sources, though only the paged queries read offset.
        offset++;
        onQueryAllChannelSucessUI(counttotal, isRelaod, channelList);
    }

    private void fetchPlayBills(List<Channel> channelList)
    {
        // Playbills are fetched on phones only, starting at the current NTP time converted to UTC.
        if (!Settings.isTablet())
        {
            String beginTime;
            beginTime = DateCalendarUtils.getUTCTime(NtpTimeService.queryNtpTime());
            playbillController.queryPlayBillContext(channelList, beginTime, 0);
        }
    }
}
