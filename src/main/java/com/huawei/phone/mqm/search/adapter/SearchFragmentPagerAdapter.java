/*
 * Creates the result pages for the search pager. Page 0 shows VOD results and every later page
 * shows TV results, each in the tablet or phone variant chosen once in the constructor. Each new
 * page gets its position and the search word as arguments, plus the shared IAdapterInterface for
 * the count and background callbacks. doSearch reruns the search on the page currently shown.
 */
package com.huawei.phone.mqm.search.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.commom.FunctionSwitch;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.search.activity.ResultFragment;
import com.huawei.phone.mqm.search.activity.TvResultFragment;
import com.huawei.phone.mqm.search.activity.TvResultTabletFragment;
import com.huawei.phone.mqm.search.activity.VodResultFragment;
import com.huawei.phone.mqm.search.activity.VodResultTabletFragment;

public class SearchFragmentPagerAdapter extends FragmentStatePagerAdapter {

	public interface IAdapterInterface {

		void count(int position, int number);

		void setBackGround();

	}

	/**
	 * Two pages when catch-up TV is disabled, otherwise three. The value is evaluated once, when
	 * the class loads.
	 */
	private static final int COUNT = FunctionSwitch.isDisableCatchUpTv() ? 2
			: 3;

	private final int searchNum = COUNT;

	private String searchWord;
	
	private IAdapterInterface mIAdapter;
	
	private boolean istablet;
	
	String content;
	
	FragmentManager fm;
	private ResultFragment fragment;

	/**
	 * Records each created page under its position. A page that the pager recreates replaces the
	 * earlier entry.
	 */
	private SparseArray<ResultFragment> fragmentData = new SparseArray<ResultFragment>();

	/**
	 * The page the pager currently shows, as reported by setPrimaryItem.
	 */
	private ResultFragment primaryFragment;

	public SearchFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	/**
	 * The single-argument constructor leaves the search word and the callback null and the tablet
	 * flag false.
	 */
	public SearchFragmentPagerAdapter(FragmentManager fm,
			String searchWord, IAdapterInterface mIAdapter) {
		super(fm);
		this.mIAdapter=mIAdapter;
        this.searchWord=searchWord;
        initIsTablet();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("word", searchWord);
		DebugLog.debug("pagerAdapter", "position" + position);
		// Position 0 is the VOD page, and all other positions are TV pages. Each page learns its
		// own position from the "position" argument.
		if (position == 0) {
			if(istablet){
				fragment = new  VodResultTabletFragment();
			}
			else 
				fragment = new VodResultFragment();

		} 
		else {
			if(istablet)
				fragment = new  TvResultTabletFragment();
			else 
			    fragment = new TvResultFragment();
		}
			fragmentData.put(position, fragment);
			fragment.setAdapterInterface(mIAdapter);
			fragment.setArguments(bundle);
		return fragment;
	}

	private void initIsTablet(){
		istablet = Settings.isTablet();
	}


	@Override
	public int getCount() {
		return searchNum;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		primaryFragment = (ResultFragment) object;
	}
	
	/**
	 * Prefers the page reported by setPrimaryItem and falls back to the most recently created page
	 * before the pager has set one.
	 */
	public void doSearch(){
		ResultFragment target = primaryFragment != null ? primaryFragment : fragment;
		target.exectuSearch();	
	}
	
	public int getTotalSearchCount(int position){
		return 0;
	}

}
