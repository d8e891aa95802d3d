/*
 * Base search-results fragment that holds the query and paging state (word, type, offset, page
 * size, total), sends the query through SearchController, and saves searched keywords into the
 * per-user recent-search history. The page size and grid layout values are set in onViewCreated
 * according to whether the device is a tablet. controller is never assigned in this class, but
 * exectuSearch and onDestroy dereference it, so it must be set before either runs.
 */
package com.huawei.phone.mqm.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.ott.controller.search.SearchCallbackInterface;
import com.huawei.ott.controller.search.SearchController;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.BaseFragment;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.search.adapter.SearchFragmentPagerAdapter;
import com.huawei.phone.mqm.search.utils.RecentSearches;
import com.huawei.phone.mqm.utils.CommonTextUtil;
import com.huawei.phone.mqm.utils.DensityUtil;

/**
 * 搜索结果展示fragment
 */
public class ResultFragment extends BaseFragment
{
    private static final String TAG = "RESULTfragment";
    /**
     * 是否结果滚动刷新
     */
    protected boolean isScrollFresh = false;
    
    /**
     * 偏移。
     */
    protected int offset = 0;
    
    /**
     * 一共多少条。
     */
    protected int totalCount;
    
    /**
     * 搜索关键字。
     */
    protected String searchWord;
    
    /**
     * 搜索类型。
     */
    protected String searchType;
    
    /**
     * controller。
     */
    protected SearchController controller;
    
    /**
     * 当前一次访问服务器的结果的条数
     */
    private int searchCount;
    
    /**
     * 是否正在请求服务器
     */
    protected boolean isSearching = false;
    
    /**
     * Created lazily; read it through getRecentSearchAdapter rather than directly.
     */
    private RecentSearchPersistenceAdapter mRecentSearchPersistenceAdapter;
    
    /**
     * 列表列数
     */
    protected int channelColumNum;
    
    /**
     * 左右边距
     */
    protected int channelHorizeSpace;
    
    /**
     * 上下边距
     */
    protected int channelverticalSpacing;
    
    /**
     * 详细的VOD类型。
     */
    protected String detailedVODType;
    
    protected int position;
    
    protected SearchFragmentPagerAdapter.IAdapterInterface mIAdapter;
    
    /**
     * 设置IAdapterInterface
     * @param iAdapter iAdapter
     */
    public void setAdapterInterface(SearchFragmentPagerAdapter.IAdapterInterface iAdapter)
    {
        mIAdapter = iAdapter;
    }
    
    /**
     * getRecentSearchAdapter ---lazy
     * @return RecentSearchPersistenceAdapter
     */
    protected RecentSearchPersistenceAdapter getRecentSearchAdapter()
    {
        if (mRecentSearchPersistenceAdapter == null)
        {
            
            // Needs getActivity() to be non-null. The adapter reads the session's history limit at
            // this point, so the limit reflects the session as of the first use.
            mRecentSearchPersistenceAdapter = new RecentSearchPersistenceAdapter(getActivity());
        }
        return mRecentSearchPersistenceAdapter;
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels any outstanding controller tasks when the fragment is destroyed; controller must
        // be non-null by now.
        controller.cancelAllTask();
        DebugLog.debug(TAG, "RESULTfragmentondestroy");

    }
       
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        DebugLog.debug(TAG, "RESULTfragmentondestroyView");
    }
    
    /**
     * 获取结果总条数
     * @return int
     */
    public int getTotal()
    {
        return totalCount;
    }
    
    
    /**
     * 请求服务器。
     */
    public void exectuSearch()
    {
        // searchCount is the page size and offset is the paging start. Before onViewCreated has
        // run, searchCount is still 0.
        DebugLog.debug(TAG, "RESULTfragment" + "search" + "word:" + searchWord + "searchType:"
                + searchType + "searchcount:" + searchCount + "offect" + offset);
       //将波斯语数字转换为英文数字后再搜索
        controller.querySearch(CommonTextUtil.convertFarsiDigitsToEnglish(searchWord), searchType, searchCount, offset,
                1023, SearchCallbackInterface.RESULT_NAME_ASCENDING, detailedVODType);
        // Set once the request is issued; nothing here clears it, so the result handling must
        // reset it.
        isSearching = true;
    }
    
    
    /**
     * 视频搜索的大小。请求条数。
     */
  private void initSearchAttr()
    {
        // A tablet asks for 20 results per request and shows 8 columns, a phone asks for 12 and
        // shows 4. The spacings are dp values converted to pixels for the current screen density.
        if (Settings.isTablet())
        {
            searchCount = 20;
            channelColumNum = 8;
            channelHorizeSpace = DensityUtil.dip2px(getActivity(), 45);
            channelverticalSpacing = DensityUtil.dip2px(getActivity(), 20);
        }
        else
        {
            searchCount = 12;
            channelColumNum = 4;
            channelHorizeSpace = DensityUtil.dip2px(getActivity(), 19);
            channelverticalSpacing = DensityUtil.dip2px(getActivity(), 14);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the activity is available for the density conversion; it must
        // precede the first exectuSearch to get a non-zero page size.
        initSearchAttr();
    }
    
    /**
     * 关键字插入到数据库中。
     * @param keyword 关键字
     * @param currentTime 时间
     */
    protected void addRecentSearchesToPersistence(String keyword, Long currentTime)
    {
        String account = "";
        String subscriber = "";
        // Uses the same session fields and checks as the adapter's read filter, so a saved keyword
        // shows up in queryCurrentHistory for this user.
        Session session = SessionService.getInstance().getSession();
        if (session != null 
                && session.getProfile() != null
                && session.getProfile().getSubscriberId() != null
                && session.getUserIdValue() != null)
        {
            account = session.getUserIdValue();
            subscriber = session.getProfile().getSubscriberId();
        }
        
        // Without both an account and a subscriber id nothing is saved, which matches the adapter
        // returning no history for such sessions.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(subscriber))
        {
            RecentSearches  recentSearches = new RecentSearches(keyword, currentTime, subscriber, account);
            getRecentSearchAdapter().insertOrUpdate(getActivity(), recentSearches);
        }
        DebugLog.debug(TAG, "account:" + account + "--sub:"  + subscriber);
    }
}
