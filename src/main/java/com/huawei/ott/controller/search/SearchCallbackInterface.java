/*
 * Callback contract for search results, hot keywords, reminders and channels, plus the constants
 * callers use to build search requests and to read onException codes. ALLTYPE is 1023, which has
 * its low ten bits set, so it includes the values 1, 2, 8 and 0x10 of the other search types. The
 * exception codes run from SEARCH_BASE_EXCEPTION at 0x7530 to QUERY_ALL_SITCOM_EXCEPTION at
 * 0x7538, and each is passed as which to onException. The ordering constants mix Integer and
 * String, so RESULT_RELEASE_TIME_ASCENDING belongs where a string is expected.
 */
package com.huawei.ott.controller.search;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ReminderContent;

import java.util.List;
import java.util.Map;

public interface SearchCallbackInterface {
    /**
     * 按TYPEALL方式搜索
     */
    public static final int    ALLTYPE                   = 1023;
	
    /**
     * 按TypeAllDirector方式搜索
     */
    public static final int ALLTYPE_DIRECTOR              = 0x10;
    
    /**
	 * 按演员表搜索
	 */
	public static final int SEARCH_TYPE_BY_CAST = 8;
	
	/**
	 * 按风格搜索筛选
	 */
	public static final int SEARCH_TYPE_BY_GENRE = 2;
	
	/**
	 * 按照标题进行搜索筛选
	 * @see SearchCallbackInterface#ALLTYPE
	 */
	public static final int    SEARCHBYTITLE             =    0x1;
	
	
	/**
	 * 按名称升序取结果
	 */
	public static final Integer RESULT_NAME_ASCENDING = 1;
	
	/**
	 * 按发布时间升序取结果
	 */
	public static final String  RESULT_RELEASE_TIME_ASCENDING = "3";
	
	/**
	 * 按点播量取降序结果
	 */
	public static final Integer ORDER_BY_PLAYBACK_TIMES_IN_DESCENDING = 8;
	
	/**
	 * 按时间增量查搜
	 */
    public static final Integer ORDER_BY_INCRE_TIME = 4;
	
	/**
	 * 搜索的内容类型
	 */
	public static final String SEARCH_CONTENT_TYPE_ALL = "VOD,PROGRAM";
	/**
	 * SEARCH_CONTENT_TYPE_ALL joins this value and SEARCH_CONTENT_TYPE_PROGRAM with a comma.
	 */
	public static final String SEARCH_CONTENT_TYPE_VOD = "VOD";
	/**
	 * Holds the same string as SEARCH_CONTENT_TYPE_VOD, so a series filter sends the same value as
	 * a VOD filter.
	 */
	public static final String SEARCH_CONTENT_TYPE_SERIES = "VOD";
	/**
	 * Catch-up TV uses TVOD, which the combined SEARCH_CONTENT_TYPE_ALL value does not contain.
	 */
	public static final String SEARCH_CONTENT_TYPE_CATCHUP_TV = "TVOD";
	public static final String SEARCH_CONTENT_TYPE_PROGRAM = "PROGRAM";
	public static final String SEARCH_CONTENT_TYPE_CHANNEL = "CHANNEL";
	
	/**
	 * PVR点播回看的类型
	 */
	public static final String DETAIL_VOD_TYPE = "3,4";
	
    // 作为网络请求返回的异常类型
	/** 获取热点关键字的异常 */
	public static final int	GETHOTKEYWORDS_EXCEPTION 	= 0x7531;
	
	/** 获取热点关键字的异常 */
	public static final int	QUERYHOTKEY_EXCEPTION 		= 0x7532;
	
	/** 搜索的异常 */
	public static final int	SEARCH_EXCEPTION              = 0x7533;
	
	/** 网络请求报错 */
    public static final int SEARCH_BASE_EXCEPTION = 0x7530;
    
    /** TV 搜索的异常 */
    public static final int SEARCH_TV_EXCEPTION	  = 0x7534;
    
    /** VOD 搜索的异常 */
    public static final int SEARCH_VOD_EXCEPTION	 = 0x7535;
    
	/** 获取频道列表的异常 */
	public static final int	GET_CHANNEL_EXCEPTION = 0x7536;
    
	/** 获取Remind列表的异常 */
	public static final int GET_REMIND_EXCEPTION = 0x7537;
	
	/** 获取全部剧集异常 */
	public static final int  QUERY_ALL_SITCOM_EXCEPTION = 0x7538;
    
    /**
     * 根据查询结果类型返回对应的内容
     * @param resultType 搜索结果类型
     * @param searchReponse 搜索结果
     */
    void onSearchedSuccess(String resultType, SearchResults searchReponse);
    
    /**
     * 获取到热点关键字时返回
     * @param terminalType 终端类型
     * @param keywordList 热点关键字列表
     */
    public void onGetHotKeywordsSuccess(int terminalType, List<String> keywordList);
    
    /**
     * 获取到热点关键字时返回
     * @param keywordList 热点关键字列表
     */
    public void onQueryHotKeySuccess(List<String> keywordList);
    
    /**
     * @param which 异常类型
     */
    void onException(int which);

	/**
	 * 提醒
	 * @param result
	 */
	void onQueryRemindContent(Map<String, ReminderContent> result);

	/**
	 * 频道
	 * @param result
	 */
	void onQueryChannel(Map<String, Channel> result);
	
}
