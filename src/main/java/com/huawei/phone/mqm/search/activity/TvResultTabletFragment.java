/*
 * Shows one tab of TV search results as a four-column grid with pixel spacings. On view creation
 * it reads the tab position and search word, builds a SearchController that calls back into this
 * fragment, and starts the first search. Each successful page of PlayBill results is merged into
 * playBillList and shown through the adapter, and channel ids not seen yet are queried so
 * onQueryChannel can add them to the shared channel map. When the grid is scrolled to its last
 * item while offset is below totalCount, isScrollFresh is set and another search runs, so the next
 * callback appends instead of replacing.
 */
package com.huawei.phone.mqm.search.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.search.SearchCallbackInterface;
import com.huawei.ott.controller.search.SearchController;
import com.huawei.ott.controller.search.SearchResults;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.search.TVSearchedData;
import com.huawei.phone.mqm.search.adapter.SearchResultTVAdapter;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * function description search result fragment page.
 * 
 */
public class TvResultTabletFragment extends ResultFragment implements SearchCallbackInterface,
        OnScrollListener {

    /**
     * findviewbyid .
     */

    @InjectView(R.id.search_result_grid)
    private GridView gridView;

    @InjectView(R.id.progress_bar)
    private ProgressBar prograssBar;

    @InjectView(R.id.no_result)
    private LinearLayout text;

    /**
     * Used both for the grid's column count and, as the literal 4, for the adapter.
     */
    private static final int TV_RESULT_COLUMN_NUM = 4;

    private static final String TAG = "TvresultFragment";

    /**
     * Accumulates every page of the current search; its size becomes offset for the next request.
     */
    private List<PlayBill> playBillList = new ArrayList<PlayBill>();

    /**
     * Holds the channel map shared with the adapter; entries are only added, so resolved channel
     * ids are not queried twice.
     */
    private TVSearchedData searchData = new TVSearchedData();

    private SearchResultTVAdapter adapter;

    /**
     * Pixel spacings set by initSpace; they stay 0 until it runs.
     */
    private int tvHorizeSpace;

    private int tvVerticalSpacing;

    /**
     * getArguments must not be null here. This runs before doWork because initAttr depends on
     * position.
     */
    private void getData() {
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        searchWord = bundle.getString("word");
    }

    /**
     * The order matters: the adapter must exist before initAttr configures it, and initSpace must
     * run before initAttr applies the spacings, or the grid gets 0 spacing.
     */
    private void doWork() {

        controller = new SearchController(getActivity(), this);
        adapter = new SearchResultTVAdapter(getActivity(), searchData, gridView,
                4);
        initSpace();
        initAttr(position);
        setListener();

        doSearch();
    }

    private void initSpace() {
        // Spacings of 25 and 30 are passed through DensityUtil.dip2px together with the activity.
        tvHorizeSpace = DensityUtil.dip2px(this.getActivity(), 25);
        tvVerticalSpacing = DensityUtil.dip2px(this.getActivity(), 30);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_result_channel_show, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        doWork();
    }

    /**
     * Collects distinct channel ids from all accumulated playbills that are not yet in the channel
     * map. For ids A, B, A with A already mapped, only B is sent. An empty list is still sent.
     */
    private void queryChannel(List<PlayBill> playBillList) {
        List<String> channelIdList = new ArrayList<String>();

        Iterator<PlayBill> iterator = playBillList.iterator();
        while (iterator.hasNext()) {
            PlayBill playBill = iterator.next();
            if (playBill != null) {
                String channelId = playBill.getChannelId();
                if (!searchData.getChannelMap().containsKey(channelId)
                        && !channelIdList.contains(channelId)) {
                    channelIdList.add(channelId);
                }
            }
        }

        controller.queryChannel(channelIdList);
    }

    /**
     * Position 2 selects TVOD and adapter category 2; any other position selects PROGRAM and
     * category 1. The grid layout and spacing are also applied here, before the adapter is
     * attached.
     */
    private void initAttr(int position) {

        if (position == 2) {
            searchType = "TVOD";
            adapter.setCategory(2);
        } else {
            searchType = "PROGRAM";
            adapter.setCategory(1);
        }
        gridView.setNumColumns(TV_RESULT_COLUMN_NUM);
        gridView.setHorizontalSpacing(tvHorizeSpace);
        gridView.setVerticalSpacing(tvVerticalSpacing);
        gridView.setAdapter(adapter);
    }

    private void setListener() {
        gridView.setOnScrollListener(this);
    }

    private void doSearch() {
        prograssBar.setVisibility(View.VISIBLE);
        exectuSearch();
    }

    private void showOrHideResult() {
        if (playBillList.isEmpty()) {
            text.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A fresh search (isScrollFresh false) starts again from an empty list and offset 0, while a
     * scroll load appends. Example: with a total of 45 and pages of 20, offset goes 20, 40, 45,
     * and then the scroll check 45 < 45 fails.
     */
    private void convertData(String contentType, SearchResults searchResults) {
        if (!isScrollFresh) {

            /*
             * reset offset and result list;
             */
            offset = 0;
            playBillList.clear();
        }

        List<PlayBill> list = searchResults.getPlayBillList();
        DebugLog.info(TAG, "onSearchPlaybillSuccess--->num:" + searchResults.getPlaybillCountTotal());

        if (list != null && !list.isEmpty()) {
            playBillList.addAll(list);
            // The whole accumulated list is passed, but ids already mapped are filtered out, so
            // only new channels are requested.
            queryChannel(playBillList);

            // The search word is stored only when this page returned results.
            addRecentSearchesToPersistence(searchWord, NtpTimeService.queryNtpTime());

        }

        showOrHideResult();

        if (isScrollFresh) {
            adapter.setFooterViewEnable(false);
        }

        // offset always equals the number of items held, even after an empty page.
        offset = playBillList.size();

        DebugLog.info(TAG, "onSearchplaybillSuccess--->vodlistnum:" + playBillList.size());
        adapter.setList(playBillList);

        totalCount = searchResults.getPlaybillCountTotal();

        /**
         * used to update tab
         */
        if (mIAdapter != null) {
            mIAdapter.count(position, totalCount);
        }

    }

    @Override
    public void onGetHotKeywordsSuccess(int counttotal, List<String> keylist) {
    }

    @Override
    public void onQueryHotKeySuccess(List<String> list) {
    }

    @Override
    public void onSearchedSuccess(String contentType, SearchResults searchResults) {
        prograssBar.setVisibility(View.GONE);
        // convertData reads isScrollFresh to choose between replacing and appending, so the flags
        // are cleared only after it returns.
        convertData(contentType, searchResults);
        isScrollFresh = false;
        isSearching = false;
    }

    @Override
    public void onQueryChannel(Map<String, Channel> map) {
        // A null or empty answer changes nothing; otherwise new channels are merged into the
        // shared map and given to the adapter.
        if (map != null && !map.isEmpty()) {
            DebugLog.info(TAG, "onQueryChannel--->map.size()=" + map.size());
            Map<String, Channel> channelMap = searchData.getChannelMap();
            channelMap.putAll(map);
            adapter.setChannelMap(channelMap);
        }
    }

    @Override
    public void onQueryRemindContent(Map<String, ReminderContent> map) {
    }

    @Override
    public void onException(int errorId) {
        prograssBar.setVisibility(View.GONE);
        if (isScrollFresh) {
            adapter.setFooterViewEnable(false);
            adapter.notifyDataSetChanged();
        }
        isSearching = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        /**
         * 1.moving state:when the listview is moving . 2.static state:when the
         * listview is static. listview:item invisible. and there is scroll bar!
         */

        if (scrollState == OnScrollListener.SCROLL_STATE_FLING
                || scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // More results load only when the grid is not empty, its last item is visible and
            // isSearching is false. The offset check below then stops once totalCount items are
            // held.
            if (view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1
                    && !isSearching) {
                DebugLog.info(TAG, "onScrollStateChanged--------->");

                /*
                 * judge whether is the last data
                 */
                if (offset < totalCount) {
                    DebugLog.info(TAG, "Scrollrefresh  offset:" + offset + "totalcount"
                            + totalCount);
                    // The footer stays visible while the next page loads; convertData or
                    // onException hides it again.
                    adapter.setFooterViewEnable(true);
                    adapter.notifyDataSetChanged();
                    isScrollFresh = true;
                    exectuSearch();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
