/*
 * Keeps a recent-search history for each signed-in user in a local cache. Reads load every cached
 * entry and keep only those whose account and subscriber id match the current session.
 * insertOrUpdate then does one of three things: it replaces an entry with the same word, appends
 * while under the limit, or replaces the oldest entry once the limit is reached. The limit comes
 * from the session's custom config and is read once in the constructor, falling back to 5.
 * Replacement is always a delete followed by an insert, so the new record, with its own time,
 * takes the old one's place.
 */
package com.huawei.phone.mqm.search.activity;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.store.LocalCacheData;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.search.utils.RecentSearches;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 默认显示5条 RecentSearchPersistenceAdapter
 */
public final class RecentSearchPersistenceAdapter
{
    /**
     * TAG
     */
    private static final String TAG = "RecentSearchPersistenceAdapter";
    
    /**
     * 默认显示搜索历史条数.
     */
    private static final int DEFAULT_SEARCH_HISTORY_NUMBER = 5;
    
    /**
     * Backing cache holding entries of every account; per-user filtering happens in
     * getCurrentRecentSearches, not in the store.
     */
    private LocalCacheData<RecentSearches> mLocalData;
    
    /**
     * 当前页面显示的搜索条数
     */
    private int mSearchHistoryNumber;
    
    /**
     * mCompatatorSortByTime
     */
    private Comparator<RecentSearches> mCompatatorSortByTime = new Comparator<RecentSearches>()
                                                             {
        
                                                                 // Orders newest first: a larger time sorts earlier,
                                                                 // so times 100, 300, 200 become 300, 200, 100; equal
                                                                 // times compare as 0.
                                                                 public int compare(RecentSearches lsh, RecentSearches rsh)
                                                                 {
                                                                     
                                                                     // The comparisons below unbox these Long values, so
                                                                     // an entry with a null time throws
                                                                     // NullPointerException during sorting.
                                                                     Long ltime = lsh.getTime();
                                                                     Long rtime = rsh.getTime();
                                                                     int ret = 0;
                                                                     if (ltime < rtime)
                                                                     {
                                                                         ret = 1;
                                                                     }
                                                                     else if (ltime > rtime)
                                                                     {
                                                                         ret = -1;
                                                                     }
                                                                     
                                                                     return ret;
                                                                 }
                                                             };
            
    /**
     * Creates a new instance of RecentSearchPersistenceAdapter
     * 
     * @param ctx
     *            ctx
     */
    public RecentSearchPersistenceAdapter(Context ctx)
    {
        mLocalData = new LocalCacheData<RecentSearches>(RecentSearches.class, ctx);
        // The limit is captured once here, so later changes to the session config do not affect
        // this instance.
        mSearchHistoryNumber = getSearchHistoryNumber();
    }
    
    /**
     * 从会话配置获取搜索历史条数
     * 
     * @return 搜索历史条数，未配置时为默认值
     */
    private int getSearchHistoryNumber()
    {
        int value = DEFAULT_SEARCH_HISTORY_NUMBER;
        Session session = SessionService.getInstance().getSession();
        if (null != session && null != session.getCustomConfig())
        {
            String searchnum = session.getCustomConfig().getSearchHistoryNumber();
            // isDigitsOnly rejects signs and other characters, so "-3" or "5a" keeps the default
            // of 5. A digit string beyond int range still makes parseInt throw. "0" is accepted
            // and gives a limit of 0, yet an empty history still receives one entry through the
            // early insert in insertOrUpdate.
            if (!TextUtils.isEmpty(searchnum) && TextUtils.isDigitsOnly(searchnum))
            {
                value = Integer.parseInt(searchnum);
            }
        }
        return value;
    }
    
    /**
     * queryCurrentHistory
     * 
     * @return List<RecentSearches>
     */
    public List<RecentSearches> queryCurrentHistory()
    {
        // Returns only the current user's entries, in cache order and unsorted; callers wanting
        // newest first must pass the result to sortByTime.
        return getCurrentRecentSearches();
    }
    
    /**
     * queryAll
     * 
     * @return List<RecentSearches>
     */
    private List<RecentSearches> queryAll()
    {
        // May be null as well as empty; both callers of this method handle both cases.
        List<RecentSearches> result = mLocalData.getAll();
        StringBuilder sb = new StringBuilder();
        sb.append("queryAll() null == result:" + (null == result));
        if (null != result)
        {
            sb.append(",result.size():" + result.size());
        }
        DebugLog.debug(TAG, sb.toString());
        return result;
    }
    
    /**
     * getCurrentRecentSearches
     * 
     * @return List<RecentSearches>
     */
    private List<RecentSearches> getCurrentRecentSearches()
    {
        
        List<RecentSearches> result = new ArrayList<RecentSearches>();
        
        List<RecentSearches> allResult = queryAll();
        if (null != allResult && !allResult.isEmpty())
        {
            // The empty defaults make the method return an empty list when there is no session,
            // profile, subscriber id or user id.
            String account = "";
            String subcribeId = "";
            Session session = SessionService.getInstance().getSession();
            if (null != session && null != session.getUserIdValue() && null != session.getProfile()
                    && null != session.getProfile().getSubscriberId())
            {
                subcribeId = session.getProfile().getSubscriberId();
                account = session.getUserIdValue();
            }
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(subcribeId))
            {
                
                for (RecentSearches rs : allResult)
                {
                    // Both ids must match. equals is called on the session's non-empty strings, so
                    // a stored entry with a null account or subscriber id simply fails to match.
                    if (account.equals(rs.getAccount()) && subcribeId.equals(rs.getSubcribeId()))
                    {
                        result.add(rs);
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * sortByTime
     * 
     * @param list
     *            list
     * @return List<RecentSearches>
     */
    public List<RecentSearches> sortByTime(List<RecentSearches> list)
    {
        // Sorts in place, so the caller's list is reordered and the same reference is returned; a
        // null or empty list passes through untouched.
        if (null != list && !list.isEmpty())
        {
            DebugLog.debug(TAG, "sortByTime() execute...");
            
            Collections.sort(list, mCompatatorSortByTime);
        }
        else
        {
            DebugLog.debug(TAG, "sortByTime() null == list:" + (null == list));
            if (null != list)
            {
                DebugLog.debug(TAG, "sortByTime() list.isEmpty():" + list.isEmpty());
            }
        }
        return list;
    }
    
    /**
     * 插入或者更新historyKeyword
     * 
     * @param ctx
     *            ctx
     * @param recentSearches
     *            recentSearches
     */
    public void insertOrUpdate(Context ctx, RecentSearches recentSearches)
    {
        DebugLog.debug(TAG, "insertOrUpdate()");
        
        // Only the current user's entries count toward the limit; other accounts' entries in the
        // cache are ignored.
        List<RecentSearches> result = queryCurrentHistory();
        // With no existing entries the record is inserted directly, whatever the limit; insert
        // itself ignores a null record.
        if (null == result || result.isEmpty())
        {
            DebugLog.debug(TAG, "insertOrUpdate() null == result || result.isEmpty()...");
            insert(recentSearches);
            return;
        }
        
        DebugLog.debug(TAG, "insertOrUpdate(),null == recentSearches:" + (null == recentSearches));
        
        if (null != recentSearches)
        {
            boolean executeUpdate = false;
            for (RecentSearches r : result)
            {
                // The word match is exact and case-sensitive. The old entry is deleted and the new
                // one inserted, so the word's time is refreshed instead of gaining a duplicate.
                if (r.getWord().equals(recentSearches.getWord()))
                {
                    executeUpdate = true;
                    updateSameByKeyword(r, recentSearches);
                    break;
                }
            }
            
            DebugLog.debug(TAG, "insertOrUpdate(),executeUpdate:" + executeUpdate);
            
            if (!executeUpdate)
            {
                DebugLog.debug(TAG, "insertOrUpdate(),result.size() < mSearchHistoryNumber:"
                        + (result.size() < mSearchHistoryNumber));
                
                // With a limit of 5, a history of 4 gets an insert and grows to 5, while a history
                // of 5 has its oldest entry replaced and stays at 5. If the limit drops below the
                // current count, each new word replaces only one entry, so the count stays where
                // it is.
                if (result.size() < mSearchHistoryNumber)
                {
                    insert(recentSearches);
                }
                else
                {
                    // getOlder sorts result newest first in place and takes its last element;
                    // result is non-empty here, so a record is always found.
                    RecentSearches r = getOlder(result);
                    updateSameByKeyword(r, recentSearches);
                }
            }
        }
    }
    
    /**
     * updateSameByKeyword
     * 
     * @param delete
     *            delete
     * @param insert
     *            insert
     */
    private void updateSameByKeyword(RecentSearches delete, RecentSearches insert)
    {
        // The old record is removed before the new one is added, so a replaced word or evicted
        // slot never appears twice in the cache.
        delete(delete);
        insert(insert);
    }
    
    /**
     * delete
     * 
     * @param recentSearches
     *            recentSearches
     */
    private void delete(RecentSearches recentSearches)
    {
        if (null == recentSearches)
        {
            DebugLog.debug(TAG, "delete() recentSearches == null");
            return;
        }
        else
        {
            mLocalData.deleteOne(recentSearches);
            DebugLog.debug(TAG, "delete() recentSearches:" + recentSearches.toString());
        }
    }
    
    /**
     * deleteCurrentHistory
     */
    public void deleteCurrentHistory()
    {
        List<RecentSearches> result = queryCurrentHistory();
        if (null != result && !result.isEmpty())
        {
            // Removes only the current user's entries; entries of other accounts stay in the
            // cache.
            mLocalData.deleteList(result);
            
            StringBuilder sb = new StringBuilder();
            sb.append("deleteCurrentHistory() result.size:" + result.size() + "[");
            for (RecentSearches rs : result)
            {
                sb.append(rs.toString() + ",");
            }
            sb.append("]");
            DebugLog.debug(TAG, sb.toString());
        }
        else
        {
            DebugLog.debug(TAG, "deleteCurrentHistory() result is null or empty,return...");
            return;
        }
    }
    
    /**
     * 插入历史搜索 insert
     * 
     * @param recentSearches
     *            recentSearches
     */
    private void insert(RecentSearches recentSearches)
    {
        if (null == recentSearches)
        {
            DebugLog.debug(TAG, "insert() recentSearches == null");
            return;
        }
        else
        {
            DebugLog.debug(TAG, "insert() recentSearches:" + recentSearches.toString());
            mLocalData.insertOne(recentSearches);
        }
    }
    
    /**
     * 返回list列表中最旧的元素 getOlder
     * 
     * @param list
     *            list
     * @return RecentSearches
     */
    private RecentSearches getOlder(List<RecentSearches> list)
    {
        // Stays null for a null or empty list; delete then logs and skips it.
        RecentSearches oldRecentSearches = null;
        
        List<RecentSearches> l = sortByTime(list);
        if (null != l && !l.isEmpty())
        {
            // After the newest-first sort the last index holds the smallest time. Collections.sort
            // is stable, so among equal oldest times the one that was later in the list is chosen.
            int index = l.size() - 1;
            oldRecentSearches = l.get(index);
        }
        return oldRecentSearches;
    }
    
}
