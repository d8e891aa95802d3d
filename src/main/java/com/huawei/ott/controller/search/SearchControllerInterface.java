/*
 * Declares the search operations a controller offers. In SearchController each starts a background
 * task and returns registeTask's value for it, and results arrive later through
 * SearchCallbackInterface.
 */
package com.huawei.ott.controller.search;

import com.huawei.ott.controller.base.BaseControllerInterface;

import java.util.List;

public interface SearchControllerInterface extends BaseControllerInterface
{

    int SEARCH_TYPE = 281;

    int getHotKeywords( final int count );

    int queryHotKey( final int count, final String key );

    int search( String key, String contentType, int count, int offset, int searchType, int order );

    int querySearch( String key, String contentType, int count, int offset, int searchType, int order,
            String detailedVODType );

    int queryChannel( List<String> channelIds );
}
