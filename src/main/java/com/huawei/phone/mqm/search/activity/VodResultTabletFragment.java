/*
 * Shows the VOD search results for one pager page as a seven-column grid and loads further pages
 * when the user scrolls to the end. onViewCreated reads the page position and search word from the
 * arguments, then builds the controller and adapter, configures the grid and starts the first
 * search. Results come back through onSearchedSuccess or onException. The inherited fields offset,
 * totalCount, isScrollFresh and isSearching tie the paging together: a scroll-triggered search
 * sets isScrollFresh so that its results are appended to vodList rather than replacing it. When a
 * detail screen returns, the scores of matching items are updated in place.
 */
package com.huawei.phone.mqm.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.controller.search.SearchCallbackInterface;
import com.huawei.ott.controller.search.SearchController;
import com.huawei.ott.controller.search.SearchResults;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.search.adapter.SearchResultVodPadAdapter;
import com.huawei.phone.mqm.search.utils.SetBackGroundTran;
import com.huawei.phone.mqm.utils.ConstantUtil;
import com.huawei.phone.mqm.utils.DensityUtil;
import com.huawei.phone.mqm.vod.activity.PadVodDetailActivity;
import com.huawei.phone.mqm.vod.activity.PhoneVodDetailActivity;
import com.huawei.phone.mqm.vod.service.VodMovieListener;
import com.cylara.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class VodResultTabletFragment extends ResultFragment implements
		SearchCallbackInterface , AbsListView.OnScrollListener, SetBackGroundTran ,VodMovieListener{
	private static final String TAG = "VODresultFragment";
	/**
	 * The same column count goes to the adapter and to the grid, so the two always agree on the
	 * row layout.
	 */
	private static final int VOD_RESULT_COLUMN_NUM = 7;
	private SearchResultVodPadAdapter adapter;
	@InjectView(R.id.search_result_grid)
	private GridView gridView;
	@InjectView(R.id.progress_bar)
	private  ProgressBar prograssBar;
	@InjectView(R.id.no_result)
	private LinearLayout text;
	private int vodverSpace;
	private int vodHorizeSpace;
	private RelativeLayout translucentLayout;
	/**
	 * Holds every page loaded so far for the current search word; convertData fills it and hands
	 * it to the adapter through setList.
	 */
	private List<Vod> vodList = new ArrayList<Vod>();
	/**
	 * Reads the "position" and "word" arguments that the pager adapter puts in the bundle. It runs
	 * before doWork, because initAttr and the count callback use position.
	 */
	private void getData() {
		Bundle bundle = getArguments();
		position = bundle.getInt("position");
		searchWord = bundle.getString("word");
	}

	/**
	 * An empty result list shows the no-result view in place of the grid.
	 */
	private void showOrHideResult() {
		if (!vodList.isEmpty()) {
			text.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			text.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The order matters: the adapter must exist before initAttr attaches it to the grid, and
	 * initSpace must run first because initAttr reads the spacing fields. The search starts only
	 * once the grid and the scroll listener are ready.
	 */
	private void doWork() {	
		controller = new SearchController(getActivity(), this);
		adapter = new SearchResultVodPadAdapter(getActivity(),
				gridView, VOD_RESULT_COLUMN_NUM, this,this);
		initSpace();
		initAttr(position);
		setListener();
		doSearch();
	}
	private void initSpace() {
		vodHorizeSpace = DensityUtil.dip2px(getActivity(), 8);
		vodverSpace = DensityUtil.dip2px(getActivity(), 30);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.search_result_channel_show,
				container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The overlay is looked up in the host activity's layout, not in this fragment's view, so
		// setTranslucentLayout affects the whole screen.
		translucentLayout = (RelativeLayout) getActivity().findViewById(R.id.translucent_layout);
		getData();
		doWork();
	}
	/**
	 * Sets the inherited search parameters that the search reads, then applies the column count,
	 * spacing and adapter to the grid.
	 */
	private void initAttr(int position) {
		searchType = "VOD";
		detailedVODType = "3,4";
		gridView.setNumColumns(VOD_RESULT_COLUMN_NUM);
		gridView.setHorizontalSpacing(vodHorizeSpace);
		gridView.setVerticalSpacing(vodverSpace);
		gridView.setAdapter(adapter);
	}
	private void setListener(){
		gridView.setOnScrollListener(this);
	}
	private void doSearch(){
		prograssBar.setVisibility(View.VISIBLE);
		exectuSearch();
	}


	/**
	 * For a fresh search, offset is reset and the list cleared; for a scroll load, the new page is
	 * appended. The recent search is stored only when the page has items. offset then becomes the
	 * list size, so the next request starts after the loaded items. For example, a first page of
	 * 20 with a total of 50 gives offset 20. The total is reported to the host together with this
	 * page's position.
	 */
	private void convertData( String contentType, SearchResults searchResults) {
		if (!isScrollFresh) {
			offset = 0;
			vodList.clear();
		}
		List<Vod> list = searchResults.getVodList();
		DebugLog.info(TAG, "onSearchVodSuccess--->num:"
				+ searchResults.getVodCountTotal());
		if (null != list && !list.isEmpty()) {
			vodList.addAll(list);
			addRecentSearchesToPersistence(searchWord,NtpTimeService.queryNtpTime());		
		} 
		showOrHideResult();
		if(isScrollFresh){
			// Hides the loading footer that onScrollStateChanged showed for this page request.
			adapter.setFooterViewEnable(false);
		}
		offset = vodList.size();
		DebugLog.info(TAG, "onSearchVodSuccess--->vodlistnum:"
				+ vodList.size());
		adapter.setList(vodList);
		totalCount = searchResults.getVodCountTotal();
		if(mIAdapter!=null){
			mIAdapter.count(position, totalCount);
		}
	}

	@Override
	public void onSearchedSuccess( String contentType,SearchResults searchResults) {
		prograssBar.setVisibility(View.GONE);
		convertData(contentType,searchResults);		
		isScrollFresh = false;
		isSearching = false;
	}

	@Override
	public void onException(int errorid) {	
		prograssBar.setVisibility(View.GONE);
		// On failure the in-flight flag is cleared and the loading footer is hidden. isScrollFresh
		// stays set, so the next successful result is appended.
		if(isScrollFresh){
			adapter.setFooterViewEnable(false);
			adapter.notifyDataSetChanged();
		}
		isSearching = false;
	}


	@Override
	public void onQueryHotKeySuccess(List<String> hotkeys) {
		
	}


	@Override
	public void onQueryChannel(Map<String, Channel> channels) {
		
	}

	/**
	 * Requests the next page only when scrolling flings or settles, the last item is visible, no
	 * search is in flight, and fewer items are loaded than the total. With offset 20 and a total
	 * of 20, nothing is requested.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
				|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getCount() > 0
					&& view.getLastVisiblePosition() == view.getCount() - 1) {
				if (!isSearching) {
					DebugLog.info(TAG, "onScrollStateChanged--------->");
					if (offset < totalCount) {
						DebugLog.info(TAG, "Scrollrefresh " +" offset:"+offset+"totalcount"+totalCount );
						adapter.setFooterViewEnable(true);
						adapter.notifyDataSetChanged();
						// Set before the search starts so that convertData appends the results
						// instead of clearing the list.
						isScrollFresh = true;
						exectuSearch();
					}

				}

			}

		}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void setBack() {
		mIAdapter.setBackGround();
	}

	@Override
	public void onGetHotKeywordsSuccess(int counttotal, List<String> keylist) {
				
	}

	@Override
	public void onQueryRemindContent(Map<String, ReminderContent> remindContent) {
		
	}

	/**
	 * Shows or hides the activity-level overlay found in onViewCreated.
	 */
	public void setTranslucentLayout(boolean isShow) {
		if(isShow){
			translucentLayout.setVisibility(View.VISIBLE);
		}else{
			translucentLayout.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Expects two parallel extras, VOD_ID and VOD_SCORE. Each loaded Vod whose id matches an entry
	 * gets the score at that entry's index. For example, VOD_ID ["a"] with VOD_SCORE [7] sets the
	 * average score of the Vod with id "a" to 7. The item is removed and reinserted at the same
	 * index, so the order is kept. Nothing happens without a result or an adapter.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		DebugLog.debug(TAG, "onActivityResult=" + requestCode + "resultCode="
				+ resultCode);
		if(null == result || adapter == null){
			return ;
		}
		List<String> vodIdList = result.getStringArrayListExtra("VOD_ID");
		List<Integer> vodScoreList = result.getIntegerArrayListExtra("VOD_SCORE");
		if(null != vodIdList){
			for(int i = 0 ; i < vodList.size(); i++){
				for(int j = 0; j < vodIdList.size(); j++){
					Vod mvod = vodList.get(i);
					if(vodIdList.get(j).equals(mvod.getId())){
						vodList.remove(i);
						mvod.setAverageScore(vodScoreList.get(j));
						vodList.add(i, mvod);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Opens the tablet or phone detail screen with the Vod passed as "mvod". It starts that screen
	 * for a result so that onActivityResult can apply the returned scores.
	 */
	@Override
	public void onItemClick(Vod mVod, int position) {
		Intent intent;
		if (Settings.isTablet()) {
			intent = new Intent(getActivity(), PadVodDetailActivity.class);
		} else {
			intent = new Intent(getActivity(), PhoneVodDetailActivity.class);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle extras = new Bundle();
		extras.putSerializable("mvod", mVod);
		intent.putExtras(extras);
		startActivityForResult(intent, ConstantUtil.REQUEST_CODE);
	}

	@Override
	public void onPlayClick(Vod vod) {
		
		
	}
	
}
