/*
 * Runs hot-keyword, search and channel-lookup requests for a search screen. Each public method
 * builds a BaseAsyncTask whose call() asks MemService or ChannelCacheService for data. Its
 * onSuccess passes the result to the SearchCallbackInterface given at construction, and its
 * handleOnException reports a fixed numeric id through onException. The method starts the task
 * with execute() and returns what registeTask gives for it, so results arrive only through the
 * callback. Searches fill a SearchResults in two round trips: a search request yields content ids
 * and a total count, then a details call turns the ids into PlayBill or Vod objects, whose produce
 * zone ids are then swapped for codes from a list cached in MemCacheData.
 */
package com.huawei.ott.controller.search;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.ChannelCacheService;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ProduceZone;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.GetHotKeywordsRequest;
import com.huawei.ott.model.mem.request.QueryHotKeyRequest;
import com.huawei.ott.model.mem.request.SearchRequest;
import com.huawei.ott.model.mem.response.GetHotKeywordsResponse;
import com.huawei.ott.model.mem.response.QueryHotKeyResponse;
import com.huawei.ott.model.mem.response.QueryProduceZoneResponse;
import com.huawei.ott.model.mem.response.SearchResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchController extends BaseController implements SearchControllerInterface
{

    protected static final String TAG = "SearchController";

    /**
     * Passed as the third SearchRequest argument only by the four-argument searchPlaybill; the
     * five-argument playbill search and the channel search pass 1023 in that position instead.
     */
    private static final int PLAYBILL_SEARCH_TYPE = 1;

    /**
     * Sent as the content type by the four-argument searchPlaybill, so that one request covers
     * both programs and TVOD items.
     */
    public static final String SEARCH_CONTENT_TYPE_PROGRAM_TVOD = "PROGRAM,TVOD";

    protected SearchCallbackInterface searchCallbackInterface = null;

    protected Context context = null;

    protected MemService service = null;

    /**
     * Overwritten on each call of searchVodBaseType and the six-argument searchVod; the
     * seven-argument searchVod uses a local variable of the same name and leaves this field
     * untouched.
     */
    private String categoryID = "";
    
    /**
     * Fetched once in the constructor, so every later VOD search reads its category id from this
     * same session object.
     */
    private Session session;

    /**
     * The callback is used without a null check in every task's success and failure handlers, so a
     * null callback throws when the first task completes.
     */
    public SearchController( Context context, SearchCallbackInterface callback )
    {
        this.context = context;
        this.searchCallbackInterface = callback;
        this.service = MemService.getInstance();
        this.session = SessionService.getInstance().getSession();
    }

    @Override
    public int getHotKeywords( final int count )
    {

        DebugLog.debug( TAG, "doGetHotKeywords count=" + count );
        return doGetHotKeywords( count );
    }

    private int doGetHotKeywords( final int count )
    {

        BaseAsyncTask<GetHotKeywordsResponse> task = new BaseAsyncTask<GetHotKeywordsResponse>( context )
        {

            @Override
            public GetHotKeywordsResponse call()
            {

                GetHotKeywordsRequest req = new GetHotKeywordsRequest( count );
                return service.getHotKeywords( req );

            }

            @Override
            protected void onSuccess( GetHotKeywordsResponse response )
            {

                List<String> list = response.getKeylist();
                int counttotal = response.getKeyCountTotal();
                // A null key list is logged as size 0 but is still passed on to the callback as
                // null.
                DebugLog.debug( TAG, "getHotKeywords size=" + ( ( list == null ) ? 0 : list.size() )
                        + ",counttotal=" + counttotal );
                searchCallbackInterface.onGetHotKeywordsSuccess( counttotal, list );
            }

            @Override
            protected void handleOnException( Exception e )
            {

                DebugLog.printException( e );
                // Each operation reports its own failure id: 30001 here, 30002 for queryHotKey,
                // 30003 or 30004 for searches and 30006 for queryChannel.
                searchCallbackInterface.onException( 30001 );

            }
        };
        task.execute();
        // The caller gets registeTask's value for this task, not the keywords; those arrive later
        // through onGetHotKeywordsSuccess.
        return registeTask( task );
    }

    @Override
    public int queryHotKey( final int count, final String key )
    {

        DebugLog.debug( TAG, "queryHotKey count =" + count + ",key=" + key );
        return doQueryHotKey( count, key );

    }

    private int doQueryHotKey( final int count, final String key )
    {

        BaseAsyncTask<QueryHotKeyResponse> task = new BaseAsyncTask<QueryHotKeyResponse>( context )
        {

            @Override
            public QueryHotKeyResponse call()
            {

                // The request constructor takes the key first and the count second, the reverse of
                // this method's parameter order.
                QueryHotKeyRequest req = new QueryHotKeyRequest( key, count );
                return service.queryHotKey( req );

            }

            @Override
            protected void onSuccess( QueryHotKeyResponse response )
            {

                List<String> list = response.getKeywords();
                // The keyword list is forwarded without a null check or copy.
                searchCallbackInterface.onQueryHotKeySuccess( list );
            }

            @Override
            protected void handleOnException( Exception e )
            {

                DebugLog.printException( e );
                searchCallbackInterface.onException( 30002 );

            }
        };
        task.execute();
        return registeTask( task );
    }

    @Override
    public int search( String key, String contentType, int count, int offset, int searchType, int order )
    {

        DebugLog.debug( TAG, "Search key=" + key + ",contenttype=" + contentType + ",count=" + count
                + ",offset=" + offset );
        return doSearch( key, contentType, count, offset, searchType, order );
    }

    /**
     * Unlike search, this path goes to the seven-argument doSearch, which accepts "PROGRAM", "VOD"
     * and "TVOD" but has no branch for "VOD,PROGRAM".
     */
    @Override
    public int querySearch( String key, String contentType, int count, int offset, int searchType, int order,
            String detailedVODType )
    {

        return doSearch( key, contentType, count, offset, searchType, order, detailedVODType );
    }

    private int doSearch( final String key, final String contenttype, final int count, final int offset,
            final int searchType, final int order, final String detailedVODType )
    {

        BaseAsyncTask<SearchResults> task = new BaseAsyncTask<SearchResults>( context )
        {

            @Override
            public SearchResults call() throws Exception
            {

                SearchResults result = new SearchResults();

                // Matching is exact. A content type matching no branch still returns an empty
                // SearchResults, so onSuccess reports counts of 0 and null lists rather than an
                // error.
                if ( "PROGRAM".equals( contenttype ) )
                {
                    searchPlaybill( result, key, count, offset, "PROGRAM" );
                }
                else if ( "VOD".equals( contenttype ) )
                {
                    searchVod( result, key, count, offset, searchType, order, detailedVODType );
                }
                else if ( "TVOD".equals( contenttype ) )
                {
                    // "PROGRAM" and "TVOD" share searchPlaybill and differ only in the type string
                    // passed through to the request.
                    searchPlaybill( result, key, count, offset, "TVOD" );
                }

                return result;
            }

            @Override
            protected void onSuccess( SearchResults t )
            {

                searchCallbackInterface.onSearchedSuccess( contenttype, t );
            }

            @Override
            protected void handleOnException( Exception e )
            {

                DebugLog.printException( TAG, e );
                // The failure id depends on the content type; for example, "TVOD" gives 30003 and
                // "VOD" gives 30004.
                searchCallbackInterface.onException( getExecptionId( contenttype ) );

            }
        };
        task.execute();
        return registeTask( task );

    }

    private int doSearch( final String key, final String contenttype, final int count, final int offset,
            final int searchType, final int order )
    {

        BaseAsyncTask<SearchResults> task = new BaseAsyncTask<SearchResults>( context )
        {

            @Override
            public SearchResults call()
            {

                SearchResults result = new SearchResults();

                // "VOD,PROGRAM" runs both searches one after the other into the same result. If
                // the playbill search throws, the VOD search never runs and the whole request is
                // reported through onException.
                if ( "VOD,PROGRAM".equals( contenttype ) )
                {
                    searchPlaybill( result, key, count, offset );
                    searchVod( result, key, count, offset, searchType, order );
                }
                else if ( "PROGRAM".equals( contenttype ) )
                {
                    searchPlaybill( result, key, count, offset );
                }
                else if ( "VOD".equals( contenttype ) )
                {
                    searchVod( result, key, count, offset, searchType, order );
                }

                return result;
            }

            @Override
            protected void onSuccess( SearchResults searchResults )
            {

                searchCallbackInterface.onSearchedSuccess( contenttype, searchResults );
            }

            @Override
            protected void handleOnException( Exception e )
            {

                DebugLog.printException( TAG, e );
                searchCallbackInterface.onException( getExecptionId( contenttype ) );
            }
        };

        task.execute();
        return registeTask( task );
    }

    /**
     * Searches one content type sorted by name ascending, then fetches full PlayBill details for
     * the ids on the returned page.
     */
    private void searchPlaybill( SearchResults searchResults, String key, int count, int offset,
            String searchType )
    {

        SearchRequest req = new SearchRequest( key, searchType, 1023,
                count, offset );
        // The sort constant is sent as its decimal string form.
        req.setOrder( SearchCallbackInterface.RESULT_NAME_ASCENDING + "" );

        SearchResponse response = service.search( req );
        if ( response != null )
        {
            // The total is stored before the list check, so a response with no items on this page
            // still records the count while the playbill list stays null.
            searchResults.setPlaybillCountTotal( response.getSearchCount() );
            List<Content> list = response.getContentList();
            if ( list != null && !list.isEmpty() )
            {
                ArrayList<String> playBillIds = new ArrayList<String>();
                for ( Content data : list )
                {
                    playBillIds.add( data.getId() );
                }
                // Second round trip: ids are collected in response order and resolved into
                // PlayBill objects.
                List<PlayBill> playBillList = service.getPlayBillDetails( playBillIds, 0 );
                DebugLog.info( TAG, "searchPlaybill---->playBillList.size()=" + playBillList.size() );
                searchResults.setPlayBillList( playBillList );
            }
        }
    }

    /**
     * Same two-step pattern as the playbill search, but for channels: it fills the channel total
     * and resolves ids through getChannelDetails.
     */
    private void searchChanel( SearchResults searchResults, String key, int count, int offset )
    {

        SearchRequest req = new SearchRequest( key, "CHANNEL",
                1023, count, offset );
        req.setOrder( SearchCallbackInterface.RESULT_NAME_ASCENDING + "" );

        SearchResponse response = service.search( req );
        if ( response != null )
        {
            searchResults.setChannelCountTotal( response.getSearchCount() );
            List<Content> list = response.getContentList();
            if ( list != null && !list.isEmpty() )
            {
                ArrayList<String> channelsId = new ArrayList<String>();
                for ( Content data : list )
                {
                    channelsId.add( data.getId() );
                }
                List<Channel> channelsList = service.getChannelDetails( channelsId );
                DebugLog.info( TAG, "searchChannel---->searchChannel.size()=" + channelsList.size() );
                searchResults.setChannelList( channelsList );
            }
        }
    }

    /**
     * Differs from the five-argument version only in its content type
     * (SEARCH_CONTENT_TYPE_PROGRAM_TVOD) and its search type (PLAYBILL_SEARCH_TYPE).
     */
    private void searchPlaybill( SearchResults searchResults, String key, int count, int offset )
    {

        SearchRequest req = new SearchRequest( key, SEARCH_CONTENT_TYPE_PROGRAM_TVOD,
                PLAYBILL_SEARCH_TYPE, count, offset );
        req.setOrder( SearchCallbackInterface.RESULT_NAME_ASCENDING + "" );

        SearchResponse response = service.search( req );
        if ( response != null )
        {
            searchResults.setPlaybillCountTotal( response.getSearchCount() );
            List<Content> list = response.getContentList();
            if ( list != null && !list.isEmpty() )
            {
                ArrayList<String> playBillIds = new ArrayList<String>();
                for ( Content data : list )
                {
                    playBillIds.add( data.getId() );
                }
                List<PlayBill> playBillList = service.getPlayBillDetails( playBillIds, 0 );
                DebugLog.info( TAG, "searchPlaybill---->playBillList.size()=" + playBillList.size() );
                searchResults.setPlayBillList( playBillList );
            }
        }
    }

    /**
     * VOD search that always filters by the session's VOD category id and lets the caller choose
     * the detailed VOD type.
     */
    private void searchVodBaseType( SearchResults searchResults, String key, int count, int offset,
            int searchType, int order, String detailVodType )
    {

        SearchRequest req = new SearchRequest( key, ContentType.VOD.name(), searchType, count, offset );

        categoryID = session.getCustomConfig().getVodCategoryID();

        DebugLog.debug( TAG, "searchVod key=" + key + ",searchType=" + searchType + ",categoryID=" + count
                + ",categoryID=" + offset );

        req.setCategoryId( categoryID );
        req.setOrder( String.valueOf( order ) );
        req.setDetailedVODType( detailVodType );

        SearchResponse response = service.search( req );
        if ( response != null )
        {
            searchResults.setVodCountTotal( response.getSearchCount() );
            List<Content> list = response.getContentList();

            if ( list != null && !list.isEmpty() )
            {
                ArrayList<String> vodIds = new ArrayList<String>();
                for ( Content data : list )
                {
                    vodIds.add( data.getId() );
                }

                List<Vod> vodList = getVodList( vodIds );
                DebugLog.info( TAG, "searchVod---->vodList.size()=" + vodList.size() );
                searchResults.setVodList( vodList );
            }
        }
    }

    /**
     * VOD search used by querySearch. It filters by the session's search-specific VOD category id
     * and passes the caller's detailed VOD type.
     */
    private void searchVod( SearchResults searchResults, String key, int count, int offset, int searchType,
            int order, String detailedVODType )
    {
    	String categoryID = null;

    	SearchRequest req = new SearchRequest( key, ContentType.VOD.name(), searchType, count, offset );

    	if(session != null && session.getCustomConfig() != null) {
    		categoryID = session.getCustomConfig().getSearchVodCategoryId();
    	}

    	DebugLog.debug( TAG, "searchVod key=" + key + ",searchType=" + searchType 
    			+ ",offset=" + offset );

    	// TextUtils.isEmpty is true for both null and "", so a missing session, config or id sends
    	// the request with no category filter.
    	if(!TextUtils.isEmpty(categoryID)) {
    		req.setCategoryId( categoryID );
    	}
        req.setOrder( String.valueOf( order ) );
        req.setDetailedVODType( detailedVODType );

        SearchResponse response = service.search( req );
        if ( response != null )
        {
            searchResults.setVodCountTotal( response.getSearchCount() );
            List<Content> list = response.getContentList();

            if ( list != null && !list.isEmpty() )
            {
                ArrayList<String> vodIds = new ArrayList<String>();
                for ( Content data : list )
                {
                    vodIds.add( data.getId() );
                }

                List<Vod> vodList = getVodList( vodIds );
                DebugLog.info( TAG, "searchVod---->vodList.size()=" + vodList.size() );
                searchResults.setVodList( vodList );
            }
        }
    
    }
    
    /**
     * VOD search used by search(). It reads the general VOD category id into the categoryID field
     * and sets it on the request even when it is null.
     */
    private void searchVod( SearchResults searchResults, String key, int count, int offset, int searchType,
            int order )
    {

        SearchRequest req = new SearchRequest( key, ContentType.VOD.name(), searchType, count, offset );

        categoryID = ( session != null && session.getCustomConfig() != null )
                ? session.getCustomConfig().getVodCategoryID() : null;

        DebugLog.debug( TAG, "searchVod key=" + key + ",searchType=" + searchType + ",categoryID=" + count
                + ",categoryID=" + offset );

        req.setCategoryId( categoryID );
        req.setOrder( String.valueOf( order ) );
        // This path always sends "0"; only querySearch lets the caller choose the detailed VOD
        // type.
        req.setDetailedVODType( "0" );

        SearchResponse response = service.search( req );
        if ( response != null )
        {
            searchResults.setVodCountTotal( response.getSearchCount() );
            List<Content> list = response.getContentList();

            if ( list != null && !list.isEmpty() )
            {
                ArrayList<String> vodIds = new ArrayList<String>();
                for ( Content data : list )
                {
                    vodIds.add( data.getId() );
                }

                List<Vod> vodList = getVodList( vodIds );
                DebugLog.info( TAG, "searchVod---->vodList.size()=" + vodList.size() );
                searchResults.setVodList( vodList );
            }
        }
    }

    /**
     * Fetches Vod details for the ids and rewrites each Vod's produce zone. The same list object
     * returned by getVodsDetails is modified in place and returned.
     */
    private List<Vod> getVodList( List<String> vodIds )
    {

        List<Vod> vodList = service.getVodsDetails( vodIds, 0 );

        // replace each Vod's produce zone id with the zone's code
        List<ProduceZone> produceZoneList = getProduceZoneList();
        // If the produce-zone list can't be obtained, the Vods are returned with their original
        // zone values.
        if ( produceZoneList != null )
        {
            for ( Vod vod : vodList )
            {
                if ( vod != null )
                {
                    for ( ProduceZone data : produceZoneList )
                    {
                        // The first zone whose id equals the Vod's zone value wins; for example, a
                        // Vod with zone "12" and a zone with id "12" and code "A1" ends up with
                        // "A1". Vods with no match keep their value.
                        if ( data.getId().equals( vod.getProduceZone() ) )
                        {
                            vod.setProduceZone( data.getCode() );
                            break;
                        }
                    }
                }
            }
        }
        return vodList;
    }

    /**
     * Reads the produce-zone response from the shared MemCacheData under
     * "QueryProduceZoneResponse" and queries MemService only on a cache miss. A null query result
     * is not stored, so the next call queries again.
     */
    private List<ProduceZone> getProduceZoneList()
    {

        QueryProduceZoneResponse resp = ( QueryProduceZoneResponse )MemCacheData.getInstance()
                .getAttribute( "QueryProduceZoneResponse" );
        if ( null == resp )
        {
            resp = service.queryProduceZone();
            if ( null == resp )
            {
                return null;
            }
            // Storing the response here means later Vod lookups, from this or any other controller
            // reading that key, reuse it without another request.
            MemCacheData.getInstance().setAttribute( "QueryProduceZoneResponse", resp );
        }
        List<ProduceZone> produceZoneList = resp.productZones();
        return produceZoneList;

    }

    /**
     * Maps a content type to a failure id: "PROGRAM" and "VOD" give 30004, and every other value,
     * including "TVOD", "VOD,PROGRAM" and null, gives 30003.
     */
    private int getExecptionId( String contenttype )
    {

        DebugLog.debug( TAG, "contenttype:" + contenttype );

        int execptionId = 30003;
        if ( "PROGRAM".equals( contenttype ) )
        {
            execptionId = 30004;
        }
        else if ( "VOD".equals( contenttype ) )
        {
            execptionId = 30004;
        }
        return execptionId;
    }

    /**
     * Looks channels up in ChannelCacheService rather than sending a MemService request, but still
     * reports the result asynchronously through onQueryChannel.
     */
    @Override
    public int queryChannel( final List<String> channelid )
    {

        BaseAsyncTask<Map<String, Channel>> task = new BaseAsyncTask<Map<String, Channel>>( context )
        {

            @Override
            public Map<String, Channel> call()
            {

                // A null id list gives an empty map. Duplicate ids collapse into one key, and each
                // id maps to whatever findChannelById returns for it.
                Map<String, Channel> channelMap = new HashMap<String, Channel>( 10 );

                if ( channelid != null )
                {
                    for ( String id : channelid )
                    {
                        channelMap.put( id, ChannelCacheService.findChannelById( id ) );
                    }
                }

                return channelMap;
            }

            @Override
            protected void onSuccess( Map<String, Channel> response )
            {

                searchCallbackInterface.onQueryChannel( response );
            }

            @Override
            protected void handleOnException( Exception e )
            {

                DebugLog.printException( e );
                searchCallbackInterface.onException( 30006 );
            }
        };
        task.execute();

        // As with the other operations, the return value is registeTask's value for the task, and
        // the map arrives later through the callback.
        return registeTask( task );
    }

}
