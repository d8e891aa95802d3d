/*
 * Drives the VOD detail screen by running BaseAsyncTasks that fetch or update data through
 * MemService, or VodBusiness for the category listing, and report to the IVodDetailView given to
 * the constructor. Most public methods build one task, register it with the base controller via
 * registeTask and execute it. Most failures go to view.onException. Rating is a chain:
 * manageVodSocre reads the subscriber's RATED_VOD extension, scoreContent submits the score only
 * when the vod is not yet listed, and updateSubscriberEx writes the list back. Produce zone ids on
 * fetched vods are rewritten to zone codes using a produce-zone response cached in MemCacheData.
 */
package com.huawei.ott.controller.vod.controller;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.base.SettingLanguageUtil;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.util.ContentUtil;
import com.huawei.ott.controller.vod.view.IVodDetailView;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Extension;
import com.huawei.ott.model.mem.node.ProduceZone;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.FavoriteManagementRequest;
import com.huawei.ott.model.mem.request.QueryDynamicRecmFilmRequest;
import com.huawei.ott.model.mem.request.QuerySubscriberExRequest;
import com.huawei.ott.model.mem.request.ScoreContentRequest;
import com.huawei.ott.model.mem.request.SitcomListRequest;
import com.huawei.ott.model.mem.request.UpdateSubscriberExRequest;
import com.huawei.ott.model.mem.response.FavoriteManagementResponse;
import com.huawei.ott.model.mem.response.QueryDynamicRecmFilmResponse;
import com.huawei.ott.model.mem.response.QueryProduceZoneResponse;
import com.huawei.ott.model.mem.response.QuerySubscriberExResponse;
import com.huawei.ott.model.mem.response.ScoreContentResponse;
import com.huawei.ott.model.mem.response.SitcomListResponse;
import com.huawei.ott.model.mem.response.UpdateSubscriberExResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.utils.CollectionUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * {@link VodDetailController} class name
 * </p>
 * <p>
 * Description: use to get VOD detail info
 * </p>
 */
public class VodDetailController extends BaseController implements IVodDetail
{
    private static final String TAG = "VodDetailController";

    /**
     * These four type suffixes are appended to an error-lookup prefix so that ErrorCode.findError
     * resolves a message for song, movie, album or series content; getType and scoreContent choose
     * among them by the same rule.
     */
    private static final String SONG = "Song";
    
    private static final String MOVIE = "Movie";
    
    private static final String ALBUM = "Album";
    
    private static final String SERIE = "Serie";
    
    protected IVodDetailView view;
    
    protected Context context;
    
    protected MemService service;
    
    /**
     * Used only by getRecmVod for the category listing; the other requests call service directly.
     */
    protected VodBusiness business;
    
    /**
     * The session is read once here, so getRecmVod uses the custom config as it was at
     * construction, while querySitcomInBookmark reads the session from SessionService again on
     * each call.
     */
    public VodDetailController(IVodDetailView view, Context context)
    {
        this.view = view;
        this.context = context;
        service = MemService.getInstance();
        business = new VodBusiness(service);
        session = SessionService.getInstance().getSession();
        new Locale(SettingLanguageUtil.getLanguage());
    }

    /**
     * Treats the lookup as a normal, non-selected detail request with id type 0.
     */
    @Override
    public void getVodDetail(final String vodId)
    {
        getVodDetail(vodId, false);
    }
    
    /**
     * Passes id type 0 through to the three-argument form.
     */
    @Override
    public void getVodDetail(final String vodId, final boolean isSelectedVod) 
    {
    	getVodDetail(vodId, isSelectedVod, 0);
    }
    
    /**
     * idType is forwarded unchanged to the service lookup; isSelectedVod only decides which view
     * callback receives the result.
     */
    @Override
    public void getVodDetail(final String vodId, final boolean isSelectedVod, final int idType)
    {
        BaseAsyncTask<Vod> getVodDetailTask = new BaseAsyncTask<Vod>(context)
        {
            @Override
            public Vod call() 
            {
                ArrayList<String> ids = new ArrayList<String>();
                ids.add(vodId);
                // The service takes a batch of ids, so the single id is wrapped in a list and only
                // the first returned vod is used.
                List<Vod> response = service.getVodsDetails(ids, idType);
                Vod vod = null;
                if (response == null)
                {
                    DebugLog.info(TAG, "getContentDetail response is null");
                }
                
                // get response and check it
                if (response != null && !response.isEmpty())
                {
                    vod = response.get(0);
                    // Zone ids are turned into zone codes and the language is set before the vod
                    // reaches the view.
                    setProduceZone(vod);
                    ContentUtil.setLanguage(vod);
                }
				else 
				{
					// A blank Vod is returned on a null or empty result, so onSuccess is handed a
					// non-null object even when nothing was found.
					vod = new Vod();
				}
                return vod;
            }

            @Override
            protected void onSuccess(Vod result) 
            {
            	// Selected-vod requests go to onSelectedVodDetailSuccess; all others go to
            	// showVodDetail.
            	if (isSelectedVod)
            	{
            		view.onSelectedVodDetailSuccess(result);
				}
            	else
				{
					// show the vod detail info
					view.showVodDetail(result);
				}
            }

            @Override
            protected void handleOnException(Exception e)
            {
                view.onException(e.getMessage());
                DebugLog.printException(e);
            }
        };
        
        registeTask(getVodDetailTask);
        getVodDetailTask.execute();
    }
    
    /**
     * Replaces the produce zone ids of the vod with their zone codes.
     */
    private void setProduceZone(Vod vod) 
    {
		// The zone list is fetched from the service only while the cache lacks it; a null reply
		// leaves the vod unchanged and caches nothing, so the next call tries again.
		QueryProduceZoneResponse resp = (QueryProduceZoneResponse)MemCacheData
				.getInstance().getAttribute("QueryProduceZoneResponse");
		if (resp == null) {
			resp = service.queryProduceZone();
			if (resp == null) {
				return;
			}
			MemCacheData.getInstance().setAttribute(
					"QueryProduceZoneResponse", resp);
		}
		List<ProduceZone> list = resp.productZones();
		if (list != null) {
			// Maps zone id to zone code; if an id appears twice, the later entry's code wins.
			Map<String, String>  zoneMap = new HashMap<String, String>(list.size());
			for (ProduceZone data : list) {
				zoneMap.put(data.getId(), data.getCode());
			}
			String zone = vod.getProduceZone();
			if (!TextUtils.isEmpty(zone))
			{
				// Worked example: for "10,20" where only 10 maps to "CN", the result is "CN,20".
				// Ids with no code are kept as they are and the comma separators are preserved.
				String[] zones = zone.split(",");
				StringBuffer sb = new StringBuffer();
				int i = 0; 
				// The loop stops before the last element so that a comma is written only between
				// entries. For a single id the loop does not run, and i stays 0 for the final step
				// below.
				for (; i < zones.length - 1; i++) {
					String val = zoneMap.get(zones[i]);
					if (val == null) {
						sb.append(zones[i]);
					}
					else {
						sb.append(val);
					}
					
					sb.append(',');
				}
				
				String last = zoneMap.get(zones[i]);
				if (last == null) {
					sb.append(zones[i]);
				}
				else {
					sb.append(last);
				}
				
				vod.setProduceZone(sb.toString());
			}
		}
	}
    /**
     * get Recomment Vod
     * 
     * @param offset The start number you want to retrieval 
     * @param count The count of what number you want to retrieval
     */
    @Override
    public void getRecmVod(final int offset, final int count)
    {     
    	BaseAsyncTask<VodListResponse> getRecmVodTask = new BaseAsyncTask<VodListResponse>(context)
        {
           
            @Override
            public VodListResponse call()
            {
                // An empty category id is sent when there is no session or no custom config.
                String remVodCategoryID = "";
                if (session != null && session.getCustomConfig() != null)
                {
                    remVodCategoryID = session.getCustomConfig().getVodRecCategoryID();
                }
                return business.getVodList(remVodCategoryID, null, offset, count);
            }

            @Override
            protected void onSuccess(VodListResponse response)
            {
                // A null response becomes a null list for the view rather than an exception.
                if (response == null)
                {
                	view.showRecmVod(null);
                }
                else 
                {
                	List<Vod> list = response.getVodList();
                	view.showRecmVod(list);
                }
            }

            @Override
            protected void handleOnException(Exception e)
            {
               view.onException(e.getMessage());
                DebugLog.printException(e);
            }
            
        };
        registeTask(getRecmVodTask);
        getRecmVodTask.execute();
    }

    /**
     * manage Vod favorite
     * <p>
     * Description: add or cancel favorite for Vod
     * </p>
     * 
     * @param vodId
     * @param contentType The type of what you manage with
     * @param op The operation of what you want to do,favor or cancel
     * 
     * @see {@link ContentType}
     */
    @Override
    public void manageVodFavor(final String vodId, final ContentType contentType,
        final VodFavorOP op)
    {
        BaseAsyncTask<FavoriteManagementResponse> manageVodFavorTask =
            new BaseAsyncTask<FavoriteManagementResponse>(context)
            {
                // Set in call on failure and read in onSuccess; it carries the failure reason from
                // one phase of the task to the other.
                ErrorStringNode errorNode;
                
                @Override
                public FavoriteManagementResponse call()
                {
                    FavoriteManagementRequest request = new FavoriteManagementRequest();
                    request.setAction(op.getValue());
                    request.setContentId(vodId);
                    request.setAutoCover(1);
                    request.setFavoriteContentType(contentType);
                    FavoriteManagementResponse response = service.manageFavorite(request, true);
                    if (response.isSuccess())
                    {
                        // The cached favorite map changes only after a successful response; a
                        // "DELETE" action marks the content as removed, and any other action marks
                        // it as added.
                        MemCacheData.getInstance().updateFavoriteMap(request.getContentId(),
                            request.getFavoriteContentType(),
                            request.getAction().equals("DELETE"));
                    }
                    else
                    {
                        errorNode = ErrorCode.findError(response.getMemType(), response.getErrorCode()); 
                        // Nulling the response signals failure to onSuccess, which then reports
                        // false together with errorNode.
                        response = null;
                    }
                    return response;
                }

                @Override
                protected void onSuccess(FavoriteManagementResponse response)
                {
                    if (response == null)
                    {
                    	view.manageFarvorResult(op, false, errorNode);
                    }
                    else
                    {
                    	view.manageFarvorResult(op, true, null);
                    }
                }

                @Override
                protected void handleOnException(Exception e)
                {
                    view.onException(e.getMessage());
                    DebugLog.printException(e);
                }
            };
        
        registeTask(manageVodFavorTask);
        manageVodFavorTask.execute();
          
    }
    
    /**
     * get Sitcom list of a Vod
     * 
     * @param fatherVodId The id of the Sitcom's father Vod
     * @param offset The start number you want to retrieve
     * @param count How many Sitcom you want to retrieve at the time
     */
    @Override
    public void getSitcomlist(final String fatherVodId, final int offset, final int count)
    {
        BaseAsyncTask<SitcomListResponse> getSitcomlistTask =
            new BaseAsyncTask<SitcomListResponse>(context)
            {
                
                @Override
                public SitcomListResponse call()
                {
                    // The request constructor takes count before offset, the reverse of this
                    // method's parameter order.
                    SitcomListRequest request = new SitcomListRequest(count, offset, fatherVodId);
                    SitcomListResponse response = service.getSitcomList(request);
                    if (response != null)
                    {
                    	List<Vod> list = response.getVodList();
                    	if (list != null) {
							for (Vod vod : list) {
								// Every episode gets zone codes and language applied, the same as
								// a single detail lookup.
								setProduceZone(vod);
								ContentUtil.setLanguage(vod);
							}
						}
                    }
                    return response;
                }
                
                @Override
                protected void onSuccess(SitcomListResponse response)
                {
                    if (response == null)
                    {
                    	view.showSitcomList(null);
                    }
                    else
                    {
                    	List<Vod> list = response.getVodList();
                    	view.showSitcomList(list);
                    }
                }
                
                @Override
                protected void handleOnException(Exception e)
                {
                	view.onException(e.getMessage());
                    DebugLog.printException(e);
                }
            };
            
        registeTask(getSitcomlistTask);
        getSitcomlistTask.execute();
        
    }
    
    @Override
    public String getRatingName(String id)
    {
        // Returns "" when no RatingList is cached; otherwise returns the map's value for id, which
        // is null when id is not a key.
        String ratingName = "";
        Map<String, String> ratingList = (Map<String, String>)
            MemCacheData.getInstance().getAttribute("RatingList");

        if (ratingList == null)
        {
            DebugLog.info(TAG, "ratingList is empty");
        }
        else
        {
            ratingName = ratingList.get(id);
        }
        
        return ratingName;
    }
    
    @Override
    public void querySitcomInBookmark(final String fatherVodId)
    {
        BaseAsyncTask<String> querySitcomInBookmarkTask =
            new BaseAsyncTask<String>(context)
            {
                
                @Override
                public String call()
                {
                    String vodId = null;
                    // Empty father ids and guest users return null without looking at the bookmark
                    // cache.
                    if (TextUtils.isEmpty(fatherVodId) || 
                        SessionService.getInstance().getSession().isGuestUser())
                    {
                        return vodId;
                    }
                    
                     Map<String, Bookmark> bookmark =
                         MemCacheData.getInstance().getCachedBookmarkMap();
                     if (bookmark == null || bookmark.entrySet() == null)
                     {
                         return vodId;
                     }
                     
                     // The first bookmark, in the map's iteration order, whose father vod id
                     // matches wins; its bookmark id is returned, not the father id.
                     Iterator<Map.Entry<String, Bookmark>> iterator =
                         bookmark.entrySet().iterator();
                     
                     while(iterator.hasNext())
                     {
                         Map.Entry<String, Bookmark> entry = iterator.next();
                         Bookmark data = entry.getValue();
                         if (fatherVodId.equals(data.getBookmarkFatherVodId()))
                         {
                             vodId =  data.getBookmarkId();
                             break;
                         }
                     }
                    
                    return vodId;
                }
                
                @Override
                protected void onSuccess(String vodId)
                {
                    // The view receives null when no bookmark matched or the lookup was skipped.
                    view.sitcomIsInBookmark(vodId);
                }
                
                @Override
                protected void handleOnException(Exception e)
                {
                    view.onException(e.getMessage());
                    DebugLog.printException(e);
                }
            };
        
        registeTask(querySitcomInBookmarkTask);
        querySitcomInBookmarkTask.execute();
    }

    private static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";

    private static final String SCORE_CONTENT = "ScoreContent";//用于查找错误码的前缀

    /**
     * Key of the subscriber extension holding the ids of vods already rated, joined with ';'.
     */
    private static final String EXTENSION_RATED_VOD = "RATED_VOD";

    private static final String SETTING_CONFIG = "SETTING_CONFIG";

    /**
     * Cap on the stored rated list; at 500 entries the oldest is dropped before the new id is
     * written, so the list stays at 500.
     */
    private static final int MAX_RATED_VOD = 500;

    /**
     * Combined with the score-content prefix in ErrorCode.findError when the vod is already in the
     * rated list, so the already-rated message comes from the same table as server errors.
     */
    private static final long SCORE_CONTENT_ALREADY_RATED_RET_CODE = 85983462;

    private Session session;

	/**
	 * Rating first reads the subscriber's rated list; scoring happens only in scoreContent, which
	 * this method starts from onSuccess once the list is known.
	 */
	@Override
	public void manageVodSocre(final String vodId, final ContentType contenttype, final int score,
        final boolean isAlbumOrSerie)
    {
        BaseAsyncTask<QuerySubscriberExResponse> task =
            new BaseAsyncTask<QuerySubscriberExResponse>(context)
            {

                @Override
                public QuerySubscriberExResponse call()
                {
                    QuerySubscriberExRequest querySubscriberExRequest =
                        new QuerySubscriberExRequest();
                    QuerySubscriberExResponse querySubscriberExResponse =
                        service.querySubscriberEx(querySubscriberExRequest);
                    return querySubscriberExResponse;
                }
                @Override
                protected void onSuccess(QuerySubscriberExResponse response)
                {
                    // Any non-zero return code or a missing response is reported as an exception
                    // with an empty message.
                    if (response != null && response.getRetCode() == 0)
                    {
                        // The stored RATED_VOD value is split on ';' into the list that
                        // scoreContent later trims and writes back.
                        List<String> ratedVodList =
                            CollectionUtils.stringToListBySplit(response
                                .getValueByKey(EXTENSION_RATED_VOD), ";");

						// A vod already in the list is rejected here without calling the scoring
						// service. The lookup prefix is SCORE_CONTENT plus getType, for example
						// "ScoreContentMovie" for a non-album video.
						if (CollectionUtils.isStringExistsInList(ratedVodList, vodId))
						{
							ErrorStringNode errorNode = ErrorCode.findError(SCORE_CONTENT
									+ getType(isAlbumOrSerie, contenttype), SCORE_CONTENT_ALREADY_RATED_RET_CODE);
							view.manageVodScoreError(errorNode);
						}
						else
						{
							scoreContent(vodId, contenttype, score, isAlbumOrSerie, ratedVodList);
						}
						
					}
					else
					{
						view.onException("");
					}
				}
				
				@Override
				protected void handleOnException(Exception e)
				{
					view.onException(e.getMessage());
				}
            };
        task.execute();
        
        registeTask(task);
    }
    
    /**
     * Submits the score and, on success, trims ratedVodList and passes it to updateSubscriberEx;
     * on failure it reports an error node chosen by content type and album/series flag.
     */
    public void  scoreContent(final String vodId, final ContentType contenttype, final int score,
		final boolean isAlbumOrSerie, final List<String> ratedVodList) 
	{
		BaseAsyncTask<ScoreContentResponse> manageVodScore =
		                new BaseAsyncTask<ScoreContentResponse>(context)
		                {
		                	ErrorStringNode errorNode;
		                	
		                    @Override
		                    public ScoreContentResponse call() throws Exception
		                    {
		                        ScoreContentRequest scoreContentRequest =
		                            new ScoreContentRequest(vodId, contenttype, score);
		                        ScoreContentResponse response =
		                            service.scoreContent(scoreContentRequest);
		                        // The suffix is chosen by the same rule as getType, but the prefix
		                        // here is the response's mem type instead of SCORE_CONTENT, and
		                        // the lookup uses the server's return code.
		                        if (!response.isSuccess())
		                        {
		                            if (isAlbumOrSerie && isAudioVod(contenttype))
		                            {
		                                errorNode = ErrorCode.findError(response.getMemType() + ALBUM,
		                                    response.getRetCode());
		                            }
		                            else if (!isAlbumOrSerie && isAudioVod(contenttype))
		                            {
		                                errorNode = ErrorCode.findError(response.getMemType() + SONG,
		                                    response.getRetCode());
		                            }
		                            else if (isAlbumOrSerie && !isAudioVod(contenttype))
		                            {
		                                errorNode = ErrorCode.findError(response.getMemType() + SERIE,
		                                    response.getRetCode());
		                            }
		                            else
		                            {
		                                errorNode = ErrorCode.findError(response.getMemType() + MOVIE,
		                                    response.getRetCode());
		                            }
		                            // Nulling the response tells onSuccess to report errorNode
		                            // instead of the score.
		                            response = null;
		                        }
		                        return response;
		                    }
		
		                    @Override
		                    protected void onSuccess(ScoreContentResponse response)
		                    {
		                        if (response == null)
		                        {
		                        	view.manageVodScoreError(errorNode);
		                        }
		                        else
		                        {
		                            // Example: with 500 stored ids, index 0 is removed, leaving
		                            // 499 before the new id is appended in updateSubscriberEx.
		                            if (ratedVodList.size() >= MAX_RATED_VOD)
		                            {
		                                // Drop the oldest rated vod once the list
		                                // reaches the max number
		                                ratedVodList.remove(0);
		                            }

		                            view.manageVodScore(response.getRetCode(), response.getRetMsg());
                            
                            // The remaining ids are joined with ';' and passed as
                            // previousRatedVods; the subscriber update runs only after a
                            // successful score.
                            updateSubscriberEx(vodId, CollectionUtils.listToStringByChar(ratedVodList, ";"));
                            
                        }
                    }

                    @Override
                    protected void handleOnException(Exception e)
                    {
                    	view.onException(e.getMessage());
                    }
                };

        registeTask(manageVodScore);
        manageVodScore.execute();
    }

    /**
     * Writes the RATED_VOD extension as one entry; its outcome is only logged and the view is
     * never notified.
     */
    public void updateSubscriberEx(final String ratedVodId, final String previousRatedVods) 
    {
    	BaseAsyncTask<UpdateSubscriberExResponse> task = new BaseAsyncTask<UpdateSubscriberExResponse>(context) 
    	{
			@Override
			public UpdateSubscriberExResponse call() 
			{
				UpdateSubscriberExRequest updateSubscriberExRequest =
                    new UpdateSubscriberExRequest();
                List<Extension> extensionList = new ArrayList<Extension>();
                // The stored value is previousRatedVods followed directly by ratedVodId, since no
                // separator is inserted here.
                Extension extension =
                    new Extension(EXTENSION_RATED_VOD, previousRatedVods + ratedVodId);
                extensionList.add(extension);
                updateSubscriberExRequest.setExtensionInfoList(extensionList);
                UpdateSubscriberExResponse updateSubscriberExResponse =
                    service.updateSubscriberEx(updateSubscriberExRequest);
                    return updateSubscriberExResponse;
			}

			@Override
			protected void onSuccess(
					UpdateSubscriberExResponse updateSubscriberExResponse)
			{
				DebugLog.debug(TAG, "UpdateSubscriberEx success");
			}

			@Override
			protected void handleOnException(Exception e)
			{
				DebugLog.error(TAG, "UpdateSubscriberEx error occured");
			}
		};
		
		task.execute();
		registeTask(task);
	}

    /**
     * Mapping: audio and album/series gives ALBUM, audio alone gives SONG, non-audio and
     * album/series gives SERIE, and anything else gives MOVIE.
     */
    private String getType(final boolean isAlbumOrSerie, final ContentType contentType)
    {
        String type;
        if(isAlbumOrSerie && isAudioVod(contentType))
        {
            type = ALBUM;
        }
        else if(!isAlbumOrSerie  && isAudioVod(contentType))
        {
            type = SONG;
        }
        else if(isAlbumOrSerie && !isAudioVod(contentType))
        {
            type = SERIE;
        }
        else
        {
            type = MOVIE;
        }
        return type;
    }
    
    /**
     * Only ContentType.AUDIO_VOD counts as audio. contentType must not be null, because equals is
     * called on it.
     */
    private boolean isAudioVod(final ContentType contentType)
    {
        boolean isAudioVod = false;
        if(contentType.equals(ContentType.AUDIO_VOD))
        {
            isAudioVod = true;
        }
        return isAudioVod;
    }
    
    /**
     * implements {@link IVodDetail}
     * Sync dynamic recommend list.
     * @param vodId
     * @param offset
     * @param count
     */
	@Override
	public void getDynamicRecmFilmVod(final int vodId, final int offset,
			final int count) 
	{
        // Results go to the same showRecmVod callback as getRecmVod, so whichever request finishes
        // last sets the list the view shows.
        BaseAsyncTask<QueryDynamicRecmFilmResponse> getRecmVodTask = 
        		new BaseAsyncTask<QueryDynamicRecmFilmResponse>(context)	  
        {
           
            @Override
            public QueryDynamicRecmFilmResponse call()
            {
                QueryDynamicRecmFilmRequest request = new QueryDynamicRecmFilmRequest();
                request.setSyncCount(count);
                request.setSyncVodid(vodId);
                request.setSyncOffset(offset);
                return service.queryDynamicRecmFilm(request);
            }

            @Override
            protected void onSuccess(QueryDynamicRecmFilmResponse response)
            {
                // A null response is passed on as a null list, as in getRecmVod.
                if (response == null)
                {
                	view.showRecmVod(null);
                }
                else 
                {
                	List<Vod> list = response.getRecmContentlist();
                	view.showRecmVod(list);
                }
            }

            @Override
            protected void handleOnException(Exception e)
            {
                view.onException(e.getMessage());
                DebugLog.printException(e);
            }
            
        };
        registeTask(getRecmVodTask);
        getRecmVodTask.execute();
	}
}
