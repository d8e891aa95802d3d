/*
 * Shows a paged live-TV channel list for the currently selected category, with a category
 * drop-down opened from the host activity's title and a favourites edit button. On view creation
 * it wires the title, button and a TvChannelAdapter, then starts a channel query. Results come
 * back through the *UI callbacks, which feed the adapter with channels, favourites, locks and
 * playbills and toggle the loading bar and the empty-state view. Choosing a category, from the
 * pop-up or through changeCategoryUI, empties the adapter, calls cancelTasks, sets fragmentType
 * and mChannelCategoryID, and queries again. Scrolling to the end asks for further pages through
 * the load listener.
 */
package com.huawei.phone.mqm.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.live.detail.TvChannelDetailActivity;
import com.huawei.phone.mqm.live.favourite.TvChannelFavouriteActivity;
import com.huawei.phone.mqm.utils.AnalyticsUtil;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;
import com.huawei.phone.mqm.utils.GuestUserUtil;
import com.huawei.phone.mqm.utils.ViewUtils;
import com.cylara.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class ChannelFragment extends AListTVFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "ChannelFragment";

    @InjectView(R.id.pb_channel_loading)
    private ProgressBar channelProgressBar;

    @InjectView(R.id.lv_channel)
    private AutoListView channelsView;

    @InjectView(R.id.tv_nodata)
    private LinearLayout noDataTextView;

    @InjectView(R.id.nodata_txt)
    private TextView nodataTxt;

    private RelativeLayout titleLayout;

    /**
     * Playbill cache keyed by channel id that grows across pages through putAll and is emptied
     * only in resetUI. The adapter is handed this same instance, so later merges show up on its
     * next redraw.
     */
    private Map<String, List<PlayBill>> mPlayBillListMap = new HashMap<String, List<PlayBill>>();

    private TvChannelAdapter channelAdapter;

    private CategoryPopupWindow mCategoryPopupWindow;

    private TextView titleText;

    private Button editFavouriteBtn;

    /**
     * 加载更多监听
     */
    private AutoListView.OnLoadListener loadListener = new AutoListView.OnLoadListener() {

        // Requests the next page only while offset is below pageCount, and only for ALL or
        // CATEGORY_ID lists. For example, offset 2 with pageCount 2 sends no request, and
        // favourites, subscribed and catch-up lists never page from here.
        @Override
        public void onLoad() {

            DebugLog.debug(TAG, "loadListener offset=" + offset + " pageCount=" + pageCount);

            if (offset < pageCount) {
                if (fragmentType == ChannelCategoryType.ALL || fragmentType == ChannelCategoryType.CATEGORY_ID) {
                    getAllChannels();
                }
                DebugLog.debug(TAG, "loadMoreData------>");
            }
        }

        // Paging counts as finished only when the adapter's row count equals totalSize exactly.
        // Before the adapter exists this returns false.
        @Override
        public boolean isAllLoadComplete() {
            boolean isAll = false;
            if (channelAdapter != null) {
                if (channelAdapter.getCount() == totalSize) {
                    isAll = true;
                } else {
                    isAll = false;
                }
            }
            return isAll;
        }

		@Override
		public void onScrollStateChanged(int scrollState, int firstVisibleItem) {

		}
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tv_channel_fragment, container, false);
    }

    /**
     * Order matters: init creates channelAdapter and finds the views that the query callbacks
     * write into, so it has to run before queryAndRefreshAllChannel. The empty view is hidden and
     * the loading bar shown while the first query runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeControllers();
        init();
        initPopuptWindow();
        ViewUtils.setGone(noDataTextView, true);
        ViewUtils.setGone(channelProgressBar, false);
        queryAndRefreshAllChannel();
    }

    /**
     * Starts with a synthetic "all channels" category whose id and name are both the localized
     * label. The title, its layout and the favourites button are looked up in the activity, not in
     * this fragment's layout, so the host activity's layout has to contain them.
     */
    private void init() {
        DebugLog.error(TAG, "getActivity()=" + getActivity());
        mSelectCategory = new Category();
        mSelectCategory.setCategoryId(getString(R.string.live_all_channels));
        mSelectCategory.setName(getString(R.string.live_all_channels));
        App.getContext().setSelectCategory(mSelectCategory);
        titleLayout = (RelativeLayout) getActivity().findViewById(R.id.main_top_layout);
        titleText = (TextView) getActivity().findViewById(R.id.main_top_title);
        titleText.setText(R.string.live_all_channels);
        titleText.setVisibility(View.VISIBLE);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置下拉窗口的显示的高
                mCategoryPopupWindow.setPopupHeight(channelsView.getHeight());
                // 显示下拉窗口
                mCategoryPopupWindow.showAsDropDown(titleLayout);
            }
        });

        editFavouriteBtn = (Button) getActivity().findViewById(R.id.edit_favourite_btn);
        editFavouriteBtn.setVisibility(View.GONE);
        editFavouriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionService.getInstance().getSession().isGuestUser()) {
                    GuestUserUtil.showGuestUserDialog(v.getContext());
                } else {
                    Intent intent;
                    intent = new Intent(getActivity(), TvChannelFavouriteActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });

        // A logo tap plays the channel only when the loading bar exists and is GONE. Because the
        // bar is hidden only after playbills arrive, on an error, or when the list is empty, taps
        // made earlier are ignored.
        channelAdapter = new TvChannelAdapter(getActivity(), new TvChannelAdapter.IPlayLiveTVCallBack() {
            @Override
            public void playLiveTV(Channel channel) {
                if (channelProgressBar != null && channelProgressBar.getVisibility() == View.GONE) {
                    fullScreenPlay(channel, null);
                }
            }
        });
        channelsView.setAdapter(channelAdapter);
        channelsView.setOnItemClickListener(this);
        channelsView.setOnLoadListener(loadListener);
        // Puts the list into its finished-loading state before any query has run.
        channelsView.onLoadComplete();

    }

    private void initPopuptWindow() {

        DebugLog.error(TAG, "getActivity()=" + getActivity());

        mCategoryPopupWindow = new CategoryPopupWindow(getActivity(), new CategoryPopupWindow.ICategory() {

            @Override
            public void onSelected(final Category category, ChannelCategoryType type) {
                AnalyticsUtil.updateAnalytics(getActivity(), "[LIVETV]",
                        category.getCategoryId() + "_" + category.getName());
                mSelectCategory = category;
                App.getContext().setSelectCategory(category);
                fragmentType = type;
                titleText.setText(category.getName());
                noDataTextView.setVisibility(View.GONE);
                editFavouriteBtn.setVisibility(View.GONE);
                // The button's margin params are read once here, but only the FAVORITES branch
                // changes them.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) editFavouriteBtn.getLayoutParams();
                channelAdapter.updateChannelList(null, false);
                cancelTasks();
                // Only CATEGORY_ID carries a real category id. Every other type sends an empty id
                // and is told apart by fragmentType.
                switch (type) {
                case ALL: {
                    mChannelCategoryID = "";
                    break;
                }
                case FAVORITES: {
                    mChannelCategoryID = "";
                    editFavouriteBtn.setVisibility(View.VISIBLE);
                    ImageView channelListIcon = (ImageView) getActivity().findViewById(R.id.channel_list_icon);
                    // The favourites button is inset by margin_huge when the channel list icon is
                    // visible and by margin_tiny otherwise. For the "fa" (Persian) language the
                    // inset goes on the left edge, for all other languages on the right. The
                    // remaining margins are kept unchanged.
                    if (channelListIcon.getVisibility() == View.VISIBLE) {
                        if (SettingLanguageUtil.getLanguage().equals("fa")) {
                            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_huge),
                                    layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                        } else {
                            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                                    getResources().getDimensionPixelSize(R.dimen.margin_huge), layoutParams.bottomMargin);
                        }
                    } else {
                        if (SettingLanguageUtil.getLanguage().equals("fa")) {
                            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_tiny),
                                    layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                        } else {
                            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin,
                                    getResources().getDimensionPixelSize(R.dimen.margin_tiny), layoutParams.bottomMargin);
                        }
                    }
                    break;
                }
                case SUBSCRIBED: {
                    mChannelCategoryID = "";
                    break;
                }
                case CATCH_UP: {
                    mChannelCategoryID = "";
                    break;
                }
                case CATEGORY_ID: {
                    mChannelCategoryID = category.getCategoryId();
                    break;
                }
                }
                ViewUtils.setGone(noDataTextView, true);
                ViewUtils.setGone(channelProgressBar, false);
                queryAndRefreshAllChannel();

            }

            @Override
            public void onCategoryCallback(List<Category> list) {
                App.getContext().setCategorieList(list);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.debug(TAG, "onDestroyView" + "==channelProgressBar->Gone");
        ViewUtils.setGone(channelProgressBar, true);
        // titleText belongs to the activity layout, so its listener, which refers to this
        // fragment, is removed together with the fragment's view. setTitleListen attaches it
        // again.
        titleText.setOnClickListener(null);
    }

    /**
     * Clicks within 800 ms of the previous one are dropped, and guests get a dialog instead. A
     * position equal to getCount lies past the last channel, and nothing opens while the session's
     * currency rate is 0. Otherwise the channel is passed as a Parcelable extra to the detail
     * screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parentsView, View view, int position, long id) {
        // 过滤800毫秒内多次点击
        if (DealSecondClickUtil.isFastDoubleClick(800L)) {
            return;
        }
        if (SessionService.getInstance().getSession().isGuestUser()) {
            GuestUserUtil.showGuestUserDialog(getActivity());
            return;
        }
        DebugLog.info(TAG, "startDetailActivity position:" + position);
        if (channelAdapter.getCount() != position
                && SessionService.getInstance().getSession().getCurrencyRate() != 0) {
            Channel channel = (Channel) channelAdapter.getItem(position);
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(getActivity(), TvChannelDetailActivity.class);
                intent.putExtra("Channel", (Parcelable) channel);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 没有查询到数据时展示界面
     */
    private void checkNoData(boolean isEmpty) {
        if (noDataTextView != null) {
            noDataTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (isEmpty && nodataTxt != null) {
                nodataTxt.setText(R.string.no_data_found);
            }
        }

        if (channelsView != null) {
            channelsView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }

        if (noDataTextView.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(channelProgressBar, true);
        }
    }

    /**
     * Re-attaches the drop-down listener that onDestroyView removed and restores the title for ALL
     * and FAVORITES. FAVORITES also shows the edit button again; any other type keeps its current
     * title text.
     */
    public void setTitleListen() {
        if (titleText != null) {
            titleText.setOnClickListener(null);
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置下拉窗口的显示的高
                    mCategoryPopupWindow.setPopupHeight(channelsView.getHeight());
                    // 显示下拉窗口
                    mCategoryPopupWindow.showAsDropDown(titleLayout);
                }
            });
            if (fragmentType == ChannelCategoryType.ALL) {
                titleText.setText(R.string.live_all_channels);
            } else if (fragmentType == ChannelCategoryType.FAVORITES) {
                titleText.setText(R.string.live_Favorites);
                if (editFavouriteBtn != null) {
                    editFavouriteBtn.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void resetUI() {
        channelsView.onLoadComplete();
        mPlayBillListMap.clear();
    }

    @Override
    public void onExceptionUI(int errorId) {
        ViewUtils.setGone(channelProgressBar, true);
        channelsView.onLoadComplete();
        DebugLog.debug(TAG, "onExceptionUI");
        if (channelAdapter != null) {
            checkNoData(channelAdapter.isEmpty());
            DebugLog.debug(TAG, "onExceptionUI+checkNoData" + "channelAdapter.isEmpty()" + channelAdapter.isEmpty());
        }
    }

    @Override
    public void onQueryFavoriteChannelsSuccessUI(List<Channel> channelList) {
        channelAdapter.setFavorList(channelList);
    }

    @Override
    public void onQueryLockChannelsSucceedUI(List<Channel> listChannel) {
        channelAdapter.setLockList(listChannel);
    }

    @Override
    public void onQueryAllChannelSucessUI(int count, boolean isAdd, List<Channel> channelList) {
        DebugLog.debug(TAG, "onQueryAllChannelSucessUI");
        channelsView.onLoadComplete();
        channelAdapter.updateChannelList(channelList, isAdd);
        checkNoData(channelAdapter.isEmpty());
        DebugLog.debug(TAG, "onQueryAllChannelSucessUI" + "channelAdapter.isEmpty()" + channelAdapter.isEmpty());
    }

    @Override
    public void onQueryPlayBillContextUI(Map<String, List<PlayBill>> map) {
        mPlayBillListMap.putAll(map);
        DebugLog.debug(TAG, "onQueryPlayBillContextUI" + "==channelProgressBar->Gone");
        ViewUtils.setGone(channelProgressBar, true);
        channelAdapter.setPlayBillMap(mPlayBillListMap);
    }

    @Override
    public void changeCategoryUI(final Category category) {
        mSelectCategory = category;

        fragmentType = isBaseCategory(category);
        titleText.setText(category.getName());
        noDataTextView.setVisibility(View.GONE);
        editFavouriteBtn.setVisibility(View.GONE);
        channelAdapter.updateChannelList(null, false);
        cancelTasks();
        switch (fragmentType) {
        case ALL: {
            mChannelCategoryID = "";
            break;
        }
        case FAVORITES: {
            mChannelCategoryID = "";
            editFavouriteBtn.setVisibility(View.VISIBLE);
            break;
        }
        case SUBSCRIBED: {
            mChannelCategoryID = "";
            break;
        }
        case CATCH_UP: {
            mChannelCategoryID = "";
            break;
        }
        case CATEGORY_ID: {
            mChannelCategoryID = category.getCategoryId();
            break;
        }
        }
        ViewUtils.setGone(noDataTextView, true);
        ViewUtils.setGone(channelProgressBar, false);
        if (mCategoryPopupWindow != null) {
            mCategoryPopupWindow.changeCateGory(category);
        }
        queryAndRefreshAllChannel();
    }



}
