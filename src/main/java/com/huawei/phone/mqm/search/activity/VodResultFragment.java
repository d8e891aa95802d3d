/*
 * Shows one tab of VOD search results as a list. On view creation it reads the tab position and
 * search word, builds a SearchController that calls back into this fragment, sets the VOD search
 * type, and starts the first search. Each successful page of Vod results replaces or extends
 * vodList and is handed to the adapter. When the list is scrolled to its end while offset is below
 * totalCount, isScrollFresh is set and another search runs, so the next callback appends. Unlike
 * the TV tabs, no channel data is queried, and the channel and reminder callbacks do nothing.
 */
package com.huawei.phone.mqm.search.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.search.SearchCallbackInterface;
import com.huawei.ott.controller.search.SearchController;
import com.huawei.ott.controller.search.SearchResults;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.search.adapter.SearchResultVodAdapter;
import com.huawei.phone.mqm.utils.LayoutUtil;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * function description search result fragment page.
 */
public class VodResultFragment extends ResultFragment implements SearchCallbackInterface, OnScrollListener {

    private static final String TAG = "VODresultFragment";

    @InjectView(R.id.search_result_list)
    private ListView listView;

    @InjectView(R.id.progress_bar)
    private ProgressBar prograssBar;

    @InjectView(R.id.no_result)
    private LinearLayout text;

    /**
     * Accumulates every page of the current search; its size becomes offset for the next request.
     */
    private List<Vod> vodList = new ArrayList<Vod>();

    private SearchResultVodAdapter adapter;

    /**
     * getArguments must not be null here. This runs before doWork, which uses position.
     */
    private void getData() {
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        searchWord = bundle.getString("word");
    }

    /**
     * show vod result list, if list is empty, dispaly null result.
     */
    private void showOrHideResult() {

        if (vodList.isEmpty()) {
            text.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter must exist before initAttr attaches it to the list, and the scroll listener is
     * set before the first search starts.
     */
    private void doWork() {

        controller = new SearchController(getActivity(), this);

        adapter = new SearchResultVodAdapter(getActivity(), listView, 1);
        initAttr(position);
        setListener();

        doSearch();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_result_show, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        doWork();
    }

    /**
     * The position argument is ignored: this tab always searches VOD with detailedVODType "3,4".
     * For right-to-left layouts, all list margins are set to zero before the adapter is attached.
     */
    private void initAttr(int position) {
        searchType = "VOD";
        detailedVODType = "3,4";
        if (LayoutUtil.isRTL()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            listView.setLayoutParams(params);
        }

        listView.setAdapter(adapter);
    }

    private void setListener() {
        listView.setOnScrollListener(this);
    }

    private void doSearch() {
        prograssBar.setVisibility(View.VISIBLE);
        exectuSearch();
    }

    /**
     * A fresh search (isScrollFresh false) starts again from an empty list and offset 0, while a
     * scroll load appends. Example: with a total of 30 and pages of 20, offset goes 20 then 30,
     * and then the scroll check 30 < 30 stops further loads.
     */
    private void convertData(String contentType, SearchResults searchResults) {
        if (!isScrollFresh) {

            /*
             * reset offset and vodList;
             */
            offset = 0;
            vodList.clear();
        }

        List<Vod> list = searchResults.getVodList();
        DebugLog.info(TAG, "onSearchVodSuccess--->num:" + searchResults.getVodCountTotal());

        if (list != null && !list.isEmpty()) {
            vodList.addAll(list);

            // The search word is stored only when this page returned results.
            addRecentSearchesToPersistence(searchWord, NtpTimeService.queryNtpTime());

        }

        showOrHideResult();

        if (isScrollFresh) {
            adapter.setFooterViewEnable(false);
        }

        // offset always equals the number of items held, even after an empty page.
        offset = vodList.size();

        DebugLog.info(TAG, "onSearchVodSuccess--->vodlistnum:" + vodList.size());
        adapter.setList(vodList);

        // totalCount is the VOD total from the results, and it is also passed to the tab counter
        // when one is set.
        totalCount = searchResults.getVodCountTotal();

        /**
         * used to update tab
         */
        if (mIAdapter != null)
            mIAdapter.count(position, totalCount);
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
    }

    @Override
    public void onQueryRemindContent(Map<String, ReminderContent> map) {
    }

    @Override
    public void onException(int errorId) {
        prograssBar.setVisibility(View.GONE);
        // A failed scroll load hides its footer. Both flags are cleared so the next scroll to the
        // end can try again.
        if (isScrollFresh) {
            adapter.setFooterViewEnable(false);
            adapter.notifyDataSetChanged();
        }
        isScrollFresh = false;
        isSearching = false;
    }

    /**
     * 1.moving state:when the listview is moving . 2.static state:when the
     * listview is static. listview:item invisible. and there is scroll bar!
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // More results load only when the list is not empty, its last item is visible and
        // isSearching is false. The offset check below then stops once totalCount items are held.
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING
                || scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1
                    && !isSearching) {
                DebugLog.info(TAG, "onScrollStateChanged--------->");

                /*
                 * judge whether is the last data
                 */
                if (offset < totalCount) {
                    DebugLog.info(TAG, "Scrollrefresh  offset:" + offset + "totalcount" + totalCount);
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
