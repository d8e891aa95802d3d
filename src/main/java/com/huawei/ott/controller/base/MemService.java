/*
 * Wraps each remote operation as a blocking call. Every public method gets a new MemClient built
 * on the one SessionService captured at construction. It posts its request under a fixed operation
 * name with the response class to parse into, then returns that response. Most methods stop there,
 * but a few change the request first (checkPassword transforms the password using session values)
 * or refresh shared state afterwards through MemCacheData or the playbill version. The
 * ContentDetail helpers build the request themselves from id lists and return one list from the
 * response. Callers normally reach it through the lazily created shared instance.
 */
package com.huawei.ott.controller.base;

import android.text.TextUtils;

import com.huawei.ott.model.http.MemClient;
import com.huawei.ott.model.mem.request.GetProductsByContentRequest;
import com.huawei.ott.model.mem.response.GetProductsByContentResponse;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.AddPVRRequest;
import com.huawei.ott.model.mem.request.AddProfileRequest;
import com.huawei.ott.model.mem.request.AuthenticateRequest;
import com.huawei.ott.model.mem.request.AuthorizationRequest;
import com.huawei.ott.model.mem.request.BMMgmtRequest;
import com.huawei.ott.model.mem.request.BatchBookmarkManageRequest;
import com.huawei.ott.model.mem.request.BatchPlayBillListRequest;
import com.huawei.ott.model.mem.request.CancelSubscribeRequest;
import com.huawei.ott.model.mem.request.CategoryListRequest;
import com.huawei.ott.model.mem.request.ChannelListRequest;
import com.huawei.ott.model.mem.request.CheckLocationAuthorizationRequest;
import com.huawei.ott.model.mem.request.CheckPasswordRequest;
import com.huawei.ott.model.mem.request.ContentDetailRequest;
import com.huawei.ott.model.mem.request.DelProfileRequest;
import com.huawei.ott.model.mem.request.DeletePVRRequest;
import com.huawei.ott.model.mem.request.DeleteSubPVRRequest;
import com.huawei.ott.model.mem.request.FavoriteManagementRequest;
import com.huawei.ott.model.mem.request.GetAllProductsRequest;
import com.huawei.ott.model.mem.request.GetBMRequest;
import com.huawei.ott.model.mem.request.GetCustomizeConfigRequest;
import com.huawei.ott.model.mem.request.GetDeviceGroupByTypeRequest;
import com.huawei.ott.model.mem.request.GetDeviceRequest;
import com.huawei.ott.model.mem.request.GetDiscountInfosRequest;
import com.huawei.ott.model.mem.request.GetFavoRequest;
import com.huawei.ott.model.mem.request.GetGenreListRequest;
import com.huawei.ott.model.mem.request.GetHotKeywordsRequest;
import com.huawei.ott.model.mem.request.GetISOCodeTableRequest;
import com.huawei.ott.model.mem.request.GetLockRequest;
import com.huawei.ott.model.mem.request.GetPriceObjectsRequest;
import com.huawei.ott.model.mem.request.HeartBitRequest;
import com.huawei.ott.model.mem.request.LockMgmtRequest;
import com.huawei.ott.model.mem.request.LogoutRequest;
import com.huawei.ott.model.mem.request.ModifyDeviceNameRequest;
import com.huawei.ott.model.mem.request.ModifyProfileRequest;
import com.huawei.ott.model.mem.request.PeriodPVRMgmtRequest;
import com.huawei.ott.model.mem.request.PlayBillContextRequest;
import com.huawei.ott.model.mem.request.PlayBillListRequest;
import com.huawei.ott.model.mem.request.PlayRecordRequest;
import com.huawei.ott.model.mem.request.PlayRequest;
import com.huawei.ott.model.mem.request.QueryBillRequest;
import com.huawei.ott.model.mem.request.QueryDynamicRecmFilmRequest;
import com.huawei.ott.model.mem.request.QueryEULARequest;
import com.huawei.ott.model.mem.request.QueryHotKeyRequest;
import com.huawei.ott.model.mem.request.QueryMyContentRequest;
import com.huawei.ott.model.mem.request.QueryOrderRequest;
import com.huawei.ott.model.mem.request.QueryPVRRequest;
import com.huawei.ott.model.mem.request.QueryPVRSpaceRequest;
import com.huawei.ott.model.mem.request.QueryPeriodPVRRequest;
import com.huawei.ott.model.mem.request.QueryProfileRequest;
import com.huawei.ott.model.mem.request.QuerySubPVRRequest;
import com.huawei.ott.model.mem.request.QuerySubscriberExRequest;
import com.huawei.ott.model.mem.request.RecmVodListRequest;
import com.huawei.ott.model.mem.request.ReminderManagementRequest;
import com.huawei.ott.model.mem.request.ReminderQueryRequest;
import com.huawei.ott.model.mem.request.ReplaceDeviceRequest;
import com.huawei.ott.model.mem.request.ResetPasswordRequest;
import com.huawei.ott.model.mem.request.ScoreContentRequest;
import com.huawei.ott.model.mem.request.SearchRequest;
import com.huawei.ott.model.mem.request.SignEULARequest;
import com.huawei.ott.model.mem.request.SitcomListRequest;
import com.huawei.ott.model.mem.request.StaticRecmFilmRequest;
import com.huawei.ott.model.mem.request.SubmitDeviceInfoRequest;
import com.huawei.ott.model.mem.request.SubscribeRequest;
import com.huawei.ott.model.mem.request.SwitchProfileRequest;
import com.huawei.ott.model.mem.request.UpdatePVRRequest;
import com.huawei.ott.model.mem.request.UpdatePasswordRequest;
import com.huawei.ott.model.mem.request.UpdateSubscriberExRequest;
import com.huawei.ott.model.mem.request.VodListRequest;
import com.huawei.ott.model.mem.response.AddPVRResponse;
import com.huawei.ott.model.mem.response.AddProfileResponse;
import com.huawei.ott.model.mem.response.AuthenticateResponse;
import com.huawei.ott.model.mem.response.AuthorizationResponse;
import com.huawei.ott.model.mem.response.BMMgmtResponse;
import com.huawei.ott.model.mem.response.BatchBookmarkManageResponse;
import com.huawei.ott.model.mem.response.BatchPlayBillListResponse;
import com.huawei.ott.model.mem.response.CancelSubscribeResponse;
import com.huawei.ott.model.mem.response.CategoryListResponse;
import com.huawei.ott.model.mem.response.ChannelListResponse;
import com.huawei.ott.model.mem.response.CheckLocationAuthorizationResp;
import com.huawei.ott.model.mem.response.CheckPasswordResponse;
import com.huawei.ott.model.mem.response.ContentDetailResponse;
import com.huawei.ott.model.mem.response.DelProfileResponse;
import com.huawei.ott.model.mem.response.DeletePVRResponse;
import com.huawei.ott.model.mem.response.DeleteSubPVRResponse;
import com.huawei.ott.model.mem.response.FavoriteManagementResponse;
import com.huawei.ott.model.mem.response.GetAllProductsResponse;
import com.huawei.ott.model.mem.response.GetBMResponse;
import com.huawei.ott.model.mem.response.GetCurrencyInfoResponse;
import com.huawei.ott.model.mem.response.GetCustomizeConfigResponse;
import com.huawei.ott.model.mem.response.GetDeviceGroupByTypeResponse;
import com.huawei.ott.model.mem.response.GetDeviceResponse;
import com.huawei.ott.model.mem.response.GetDiscountInfosResponse;
import com.huawei.ott.model.mem.response.GetDuesResponse;
import com.huawei.ott.model.mem.response.GetFavoResponse;
import com.huawei.ott.model.mem.response.GetGenreListResponse;
import com.huawei.ott.model.mem.response.GetGuestInfoResponse;
import com.huawei.ott.model.mem.response.GetHotKeywordsResponse;
import com.huawei.ott.model.mem.response.GetISOCodeTableResponse;
import com.huawei.ott.model.mem.response.GetLanguageResponse;
import com.huawei.ott.model.mem.response.GetLockResponse;
import com.huawei.ott.model.mem.response.GetPriceObjectsResponse;
import com.huawei.ott.model.mem.response.HeartBitResponse;
import com.huawei.ott.model.mem.response.LockMgmtResponse;
import com.huawei.ott.model.mem.response.LoginResponse;
import com.huawei.ott.model.mem.response.LogoutResponse;
import com.huawei.ott.model.mem.response.ModifyDeviceNameResponse;
import com.huawei.ott.model.mem.response.ModifyProfileResponse;
import com.huawei.ott.model.mem.response.NullResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.PlayBillContextResponse;
import com.huawei.ott.model.mem.response.PlayBillListResponse;
import com.huawei.ott.model.mem.response.PlayResponse;
import com.huawei.ott.model.mem.response.QueryBillResponse;
import com.huawei.ott.model.mem.response.QueryDynamicRecmFilmResponse;
import com.huawei.ott.model.mem.response.QueryEULAResponse;
import com.huawei.ott.model.mem.response.QueryHotKeyResponse;
import com.huawei.ott.model.mem.response.QueryLocationResponse;
import com.huawei.ott.model.mem.response.QueryMyContentResponse;
import com.huawei.ott.model.mem.response.QueryOrderResponse;
import com.huawei.ott.model.mem.response.QueryPVRResponse;
import com.huawei.ott.model.mem.response.QueryPVRSpaceResponse;
import com.huawei.ott.model.mem.response.QueryPVRStrategyResponse;
import com.huawei.ott.model.mem.response.QueryPeriodPVRResponse;
import com.huawei.ott.model.mem.response.QueryProduceZoneResponse;
import com.huawei.ott.model.mem.response.QueryProfileResponse;
import com.huawei.ott.model.mem.response.QueryRatingListResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;
import com.huawei.ott.model.mem.response.QuerySubscriberExResponse;
import com.huawei.ott.model.mem.response.RecmVodListResponse;
import com.huawei.ott.model.mem.response.ReminderManagementResponse;
import com.huawei.ott.model.mem.response.ReminderQueryResponse;
import com.huawei.ott.model.mem.response.ReplaceDeviceResponse;
import com.huawei.ott.model.mem.response.ResetPasswordResponse;
import com.huawei.ott.model.mem.response.ScoreContentResponse;
import com.huawei.ott.model.mem.response.SearchResponse;
import com.huawei.ott.model.mem.response.SignEULAResponse;
import com.huawei.ott.model.mem.response.SitcomListResponse;
import com.huawei.ott.model.mem.response.StaticRecmFilmResponse;
import com.huawei.ott.model.mem.response.SubmitDeviceInfoResponse;
import com.huawei.ott.model.mem.response.SubscribeResponse;
import com.huawei.ott.model.mem.response.SwitchProfileResponse;
import com.huawei.ott.model.mem.response.UpdatePVRResponse;
import com.huawei.ott.model.mem.response.UpdatePasswordResponse;
import com.huawei.ott.model.mem.response.UpdateSubscriberExResponse;
import com.huawei.ott.model.mem.response.VodListResponse;
import com.huawei.ott.model.store.IptvDataHelper;
import com.huawei.ott.utils.DESUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds two fields, the static shared instance and the captured SessionService. Each operation
 * builds its own client, so concurrent calls share only the session and whatever MemClient and
 * MemCacheData do with it.
 */
public class MemService {
	
	/**
	 * Filled on the first call to getInstance and only written inside that synchronized method. It
	 * stays null until then.
	 */
	private static MemService gInstance = null;
	
	/**
	 * Captured once in the constructor. Every client handed out by getClient is built on this same
	 * object, so all requests from one instance go through the same session source.
	 */
	private SessionService sessionService = null;
	
	/**
	 * Public, so code can also build separate instances next to the shared one. Each instance
	 * takes SessionService.getInstance() as it is at the moment of construction.
	 */
	public MemService() {
		sessionService = SessionService.getInstance();
	}

	/**
	 * Synchronized on the class, so two threads calling it first at the same time cannot both see
	 * null and each create an instance. After the first call it keeps returning that same object.
	 */
	public static synchronized MemService getInstance() {
		if (null == gInstance) {
			gInstance = new MemService();
		}
		return gInstance;
	}
	
	/**
	 * Removes the "MemTable" table through IptvDataHelper, opened with the application context
	 * that SessionService holds. Only local storage is touched; no request is posted.
	 */
	public void clearMemDataBase() {
		IptvDataHelper.getInstance(SessionService.getAppContext())
				.deleteTable("MemTable");
	}
	
	/**
	 * Returns a new MemClient for every request rather than one shared client. Because it is
	 * protected, a subclass can override it to supply another client. Every operation below,
	 * including the ContentDetail helpers that call it inline, goes through this single point.
	 */
	protected MemClient getClient() {
		return new MemClient(sessionService);
	}
	
	/**
	 * Like most methods here, this is a one-to-one wrapper. The first argument of postEpgXml is
	 * the server operation name, the second is the class the reply is parsed into, and the request
	 * object is passed on as given.
	 */
	public AddProfileResponse addProfile(AddProfileRequest addProfileReq) {
		MemClient addProfileClient = getClient();
		AddProfileResponse addProfileResp = addProfileClient.postEpgXml("AddProfile",
				AddProfileResponse.class, addProfileReq);
		return addProfileResp;
	}
	
	/**
	 * Same wrapper pattern, posting "AddPVR". The caller receives whatever the client parsed.
	 */
	public AddPVRResponse addPVR(AddPVRRequest addPVRReq) {
		MemClient addPVRClient = getClient();
		AddPVRResponse addPVRResp = addPVRClient.postEpgXml("AddPVR",
				AddPVRResponse.class, addPVRReq);
		return addPVRResp;
	}
	
	/**
	 * Returns the client's result directly without a local variable. Otherwise it matches the
	 * other wrappers, posting "GetProductsByContent".
	 */
	public GetProductsByContentResponse getProductsByContent(GetProductsByContentRequest request) {
		MemClient client = getClient();
		return client.postEpgXml("GetProductsByContent", GetProductsByContentResponse.class, request);
	}

	/**
	 * Posts "Authenticate" with the caller's request unchanged. Unlike checkPassword, it does not
	 * transform any field here before sending.
	 */
	public AuthenticateResponse authenticate(AuthenticateRequest authenticateReq) {
		MemClient authenticateClient = getClient();
		AuthenticateResponse authenticateResp = authenticateClient.postEpgXml("Authenticate",
				AuthenticateResponse.class, authenticateReq);
		return authenticateResp;
	}
	
	/**
	 * Posts "Authorization"; the response is returned as parsed.
	 */
	public AuthorizationResponse authorization(AuthorizationRequest authorizationReq) {
		MemClient authorizationClient = getClient();
		AuthorizationResponse authorizationResp = authorizationClient.postEpgXml("Authorization",
				AuthorizationResponse.class, authorizationReq);
		return authorizationResp;
	}
	
	/**
	 * Posts under "ExecuteBatch", the same operation name batchPlayBillList uses; the response
	 * class passed in decides how the reply is read. Afterwards all bookmarks are fetched again,
	 * and this happens whatever the response says, since it is not inspected first.
	 */
	public BatchBookmarkManageResponse batchBoomarkManage(BatchBookmarkManageRequest BCeq) {
		MemClient client = getClient();
		BatchBookmarkManageResponse resp = client.postEpgXml("ExecuteBatch",
				BatchBookmarkManageResponse.class, BCeq);
		// Runs after the post so the fetch sees the bookmarks as the batch left them. Fetching
		// before the post would reload the state from before the change into MemCacheData.
		MemCacheData.getInstance().fetchAllBookMarks();
		return resp;
	}
	
	/**
	 * The operation name is "BookmarkManagement", not the method name, which matters when matching
	 * client calls to server operations.
	 */
	public BMMgmtResponse manageBookmark(BMMgmtRequest bmReq) {
		MemClient bmClient = getClient();
		BMMgmtResponse bmResp = bmClient.postEpgXml("BookmarkManagement",
				BMMgmtResponse.class, bmReq);
		// Placed after the post for the same reason as in batchBoomarkManage: the cached bookmarks
		// are reloaded from the server state the change produced.
		MemCacheData.getInstance().fetchAllBookMarks();
		return bmResp;
	}
	
	/**
	 * Posts "CancelSubscribe". No cached data is refreshed afterwards.
	 */
	public CancelSubscribeResponse cancelSubscribe(CancelSubscribeRequest cancelReq) {
		MemClient cancelClient = getClient();
		CancelSubscribeResponse cancelResp = cancelClient.postEpgXml("CancelSubscribe",
				CancelSubscribeResponse.class, cancelReq);
		return cancelResp;
	}
	
	/**
	 * This overload posts "CategoryList" with a ready-made request. The other getCategoryList,
	 * taking an id list, posts "ContentDetail" instead.
	 */
	public CategoryListResponse getCategoryList(CategoryListRequest categoryListReq) {
		MemClient categoryListClient = getClient();
		CategoryListResponse categoryListResp = categoryListClient.postEpgXml("CategoryList",
				CategoryListResponse.class, categoryListReq);
		return categoryListResp;
	}
	
	/**
	 * Posts "DeletePVR"; the sub-PVR variant below uses a separate operation.
	 */
	public DeletePVRResponse deletePVR(DeletePVRRequest dePVRReq) {
		MemClient dePVRClient = getClient();
		DeletePVRResponse dePVRResp = dePVRClient.postEpgXml("DeletePVR",
				DeletePVRResponse.class, dePVRReq);
		return dePVRResp;
	}
	
	/**
	 * Posts "DeleteSubPVR" with the request as given.
	 */
	public DeleteSubPVRResponse deleteSubPVR(DeleteSubPVRRequest deSPVRReq) {
		MemClient deSPVRClient = getClient();
		DeleteSubPVRResponse deSREsp = deSPVRClient.postEpgXml("DeleteSubPVR",
				DeleteSubPVRResponse.class, deSPVRReq);
		return deSREsp;
	}

	/**
	 * Posts "DelProfile". Unlike modifyProfile, it does not refetch the current profile into
	 * MemCacheData.
	 */
	public DelProfileResponse delProfile(DelProfileRequest delProfileReq) {
		MemClient client = getClient();
		DelProfileResponse resp = client.postEpgXml("DelProfile",
				DelProfileResponse.class, delProfileReq);
		return resp;
	}
	
	/**
	 * Adding and removing both go through the one "FavoriteManagement" operation with favoReq.
	 * Unlike bookmark and lock changes, no cache is refreshed afterwards.
	 */
	public FavoriteManagementResponse manageFavorite(FavoriteManagementRequest favoReq, boolean isAdd) {
		MemClient favoClient = getClient();
		FavoriteManagementResponse favoResp = favoClient.postEpgXml("FavoriteManagement",
				FavoriteManagementResponse.class, favoReq);
		return favoResp;
	}
	
	/**
	 * Posts "GetGenreList".
	 */
	public GetGenreListResponse getGenreList(GetGenreListRequest genreListReq) {
		MemClient genreListClient = getClient();
		GetGenreListResponse genreListResp = genreListClient.postEpgXml("GetGenreList",
				GetGenreListResponse.class, genreListReq);
		return genreListResp;
	}
	
	/**
	 * Posts "GetAllProducts".
	 */
	public GetAllProductsResponse getAllProducts(GetAllProductsRequest allProductsReq) {
		MemClient allProductsClient = getClient();
		GetAllProductsResponse allProductsResp = allProductsClient.postEpgXml("GetAllProducts",
				GetAllProductsResponse.class, allProductsReq);
		return allProductsResp;
	}

	/**
	 * First of the no-argument queries that pass null as the request object. The others are
	 * getGuestInfo, getLanguage, getDues, queryLocation, queryProduceZone, queryPVRStrategy and
	 * queryRatingList.
	 */
	public GetCurrencyInfoResponse getCurrencyInfo() {
		MemClient getCurrencyClient = getClient();
		GetCurrencyInfoResponse getCurrencyResp = getCurrencyClient.postEpgXml("GetCurrencyInfo",
				GetCurrencyInfoResponse.class, null);
		return getCurrencyResp;		
	}
	
	/**
	 * Posts "GetCustomizeConfig" with the caller's request.
	 */
	public GetCustomizeConfigResponse getCustomizeConfig(GetCustomizeConfigRequest customReq) {
		MemClient client = getClient();
		GetCustomizeConfigResponse resp = client.postEpgXml("GetCustomizeConfig",
				GetCustomizeConfigResponse.class, customReq);
		return resp;
	}

	/**
	 * Posts "GetDeviceGroupByType".
	 */
	public GetDeviceGroupByTypeResponse getDeviceGroupByType(GetDeviceGroupByTypeRequest dvGroupReq) {
		MemClient client = getClient();
		GetDeviceGroupByTypeResponse resp = client.postEpgXml("GetDeviceGroupByType",
				GetDeviceGroupByTypeResponse.class, dvGroupReq);
		return resp;
	}
	
	/**
	 * The method name and the operation name differ: this posts "GetDeviceList" and parses into
	 * GetDeviceResponse.
	 */
	public GetDeviceResponse getDevice(GetDeviceRequest dvListReq) {
		MemClient dvListClient = getClient();
		GetDeviceResponse dvListResp = dvListClient.postEpgXml("GetDeviceList",
				GetDeviceResponse.class, dvListReq);
		return dvListResp;
	}
	
	/**
	 * Posts "GetDiscountInfos".
	 */
	public GetDiscountInfosResponse getDiscountInfos(GetDiscountInfosRequest discountInfoReq) {
		MemClient client = getClient();
		GetDiscountInfosResponse discountInfoResp = client.postEpgXml("GetDiscountInfos",
				GetDiscountInfosResponse.class, discountInfoReq);
		return discountInfoResp;
	}

	/**
	 * Posts "GetFavorite". This reads favourites fresh from the server rather than from
	 * MemCacheData.
	 */
	public GetFavoResponse getFavorite(GetFavoRequest favoReq) {
		MemClient favoClient = getClient();
		GetFavoResponse favoResp = favoClient.postEpgXml("GetFavorite",
				GetFavoResponse.class, favoReq);
		return favoResp;
	}
	
	/**
	 * Takes no arguments and posts "GetGuestInfo" with a null request object.
	 */
	public GetGuestInfoResponse getGuestInfo() {
		MemClient getGuestClient = getClient();
		GetGuestInfoResponse getGuestResp = getGuestClient.postEpgXml("GetGuestInfo",
				GetGuestInfoResponse.class, null);
		return getGuestResp;
	}
	
	/**
	 * Posts "GetHotKeywords"; queryHotKey further down posts the separate "QueryHotKey" operation.
	 */
	public GetHotKeywordsResponse getHotKeywords(GetHotKeywordsRequest hotWordsReq) {
		MemClient client = getClient();
		GetHotKeywordsResponse resp = client.postEpgXml("GetHotKeywords",
				GetHotKeywordsResponse.class, hotWordsReq);
		return resp;
	}
	
	/**
	 * Takes no arguments and posts "GetLanguage" with a null request object.
	 */
	public GetLanguageResponse getLanguage() {
		MemClient getLanguageClient = getClient();
		GetLanguageResponse getLanguageResp = getLanguageClient.postEpgXml("GetLanguage",
				GetLanguageResponse.class, null);
		return getLanguageResp;
	}
	
	/**
	 * Posts "GetLock". It reads locks from the server, while managerLock refreshes the cached
	 * copy.
	 */
	public GetLockResponse getLock(GetLockRequest lockReq) {
		MemClient lockClient = getClient();
		GetLockResponse lockResp = lockClient.postEpgXml("GetLock",
				GetLockResponse.class, lockReq);
		return lockResp;
	}
	
	/**
	 * Posts "HeartBit" with the caller's request. Nothing here schedules or repeats the call.
	 */
	public HeartBitResponse heartBit(HeartBitRequest heartBitReq) {
		MemClient heartBitClient = getClient();
		HeartBitResponse heartBitResponse = heartBitClient.postEpgXml("HeartBit",
				HeartBitResponse.class, heartBitReq);
		return heartBitResponse;
	}
	
	/**
	 * Posts "LockManagement", then reloads all locks into MemCacheData once the post returns.
	 * Later reads of the cached locks then include the change; the response is not checked before
	 * the reload.
	 */
	public LockMgmtResponse managerLock(LockMgmtRequest lockMgmtReq) {
		MemClient client = getClient();
		LockMgmtResponse response = client.postEpgXml("LockManagement",
				LockMgmtResponse.class, lockMgmtReq);
		MemCacheData.getInstance().fetchAllLocks();
		return response;
	}
	
	/**
	 * Uses loginXml with name-value parameters instead of postEpgXml with a request object. For
	 * example, login("u1") sends one pair UserId=u1, while login("") or login(null) leaves values
	 * unset.
	 */
	public LoginResponse login(String UserId) {
		MemClient client = getClient();
		// Starts as null rather than an empty list. When no id is given, loginXml receives null,
		// not an empty parameter list.
		ArrayList<NameValuePair> values = null;
		// The UserId parameter is only sent when a user id is given
		if (!TextUtils.isEmpty(UserId)) {
			values = new ArrayList<NameValuePair>();
			values.add(new BasicNameValuePair("UserId", UserId));
		}
		LoginResponse resp = client.loginXml("Login", LoginResponse.class, values);
		return resp;
	}
	
	/**
	 * Posts "Logout" and returns the response. Nothing here clears local state or the cache, which
	 * clearMemDataBase does separately.
	 */
	public LogoutResponse logout(LogoutRequest logoutReq) {
		MemClient client = getClient();
		LogoutResponse resp = client.postEpgXml("Logout",
				LogoutResponse.class, logoutReq);
		return resp;
	}
	
	/**
	 * Takes no arguments and posts "GetDues" with a null request object.
	 */
	public GetDuesResponse getDues() {
		MemClient duesClient = getClient();
		GetDuesResponse duesResp = duesClient.postEpgXml("GetDues",
				GetDuesResponse.class, null);
		return duesResp;
	}
	
	/**
	 * Posts "ModifyDeviceName".
	 */
	public ModifyDeviceNameResponse modifyDeviceName(ModifyDeviceNameRequest modifyReq) {
		MemClient modifyClient = getClient();
		ModifyDeviceNameResponse modifyResp = modifyClient.postEpgXml("ModifyDeviceName",
				ModifyDeviceNameResponse.class, modifyReq);
		return modifyResp;
	}
	
	/**
	 * The operation name is "PeriodPVRMgmt", shorter than the method name.
	 */
	public PeriodPVRMgmtResponse managePeriodPVR(PeriodPVRMgmtRequest periReq) {
		MemClient periClient = getClient();
		PeriodPVRMgmtResponse periResp = periClient.postEpgXml("PeriodPVRMgmt",
				PeriodPVRMgmtResponse.class, periReq);
		return periResp;
	}
	
	/**
	 * Posts "PlayBillContext".
	 */
	public PlayBillContextResponse getPlayBillContext(PlayBillContextRequest contextReq) {
		MemClient client = getClient();
		PlayBillContextResponse resp = client.postEpgXml("PlayBillContext",
				PlayBillContextResponse.class, contextReq);
		return resp;
	}
	
	/**
	 * Posts "PlayBillList" for a single request. batchPlayBillList sends several through
	 * "ExecuteBatch" and also stores a version.
	 */
	public PlayBillListResponse getPlayBillList(PlayBillListRequest playBillReq) {
		MemClient client = getClient();
		PlayBillListResponse resp = client.postEpgXml("PlayBillList",
				PlayBillListResponse.class, playBillReq);
		return resp;
	}
	
	/**
	 * The reply is parsed into NullResponse. The caller still gets whatever object the client
	 * returns for it.
	 */
	public NullResponse playRecord(PlayRecordRequest playRecordReq) {
		MemClient client = getClient();
		NullResponse resp = client.postEpgXml("PlayRecord",
				NullResponse.class, playRecordReq);
		return resp;
	}
	
	/**
	 * Posts "Play" with the caller's request and returns the parsed PlayResponse.
	 */
	public PlayResponse play(PlayRequest playReq) {
		MemClient client = getClient();
		PlayResponse resp = client.postEpgXml("Play",
				PlayResponse.class, playReq);
		return resp;
	}
	
	/**
	 * Posts "QueryBill".
	 */
	public QueryBillResponse queryBill(QueryBillRequest queryBillReq) {
		MemClient queryBillClient = getClient();
		QueryBillResponse queryBillResp = queryBillClient.postEpgXml("QueryBill",
				QueryBillResponse.class, queryBillReq);
		return queryBillResp;
	}
	
	/**
	 * Posts "QueryDynamicRecmFilm". getStaticRecmFilm uses the separate "StaticRecmFilm"
	 * operation.
	 */
	public QueryDynamicRecmFilmResponse queryDynamicRecmFilm(QueryDynamicRecmFilmRequest dynamicFilmReq) {
		MemClient client = getClient();
		QueryDynamicRecmFilmResponse resp = client.postEpgXml("QueryDynamicRecmFilm",
				QueryDynamicRecmFilmResponse.class, dynamicFilmReq);
		return resp;
	}
	
	/**
	 * Posts "QueryEULA"; signEULA posts the matching sign operation.
	 */
	public QueryEULAResponse queryEULA(QueryEULARequest queryEULAReq) {
		MemClient queryEULAClient = getClient();
		QueryEULAResponse queryEULAResp = queryEULAClient.postEpgXml("QueryEULA",
				QueryEULAResponse.class, queryEULAReq);
		return queryEULAResp;
	}
	
	public QueryHotKeyResponse queryHotKey(QueryHotKeyRequest queryHotKeyReq) {
		MemClient client = getClient();
		QueryHotKeyResponse resp = client.postEpgXml("QueryHotKey",
				QueryHotKeyResponse.class, queryHotKeyReq);
		return resp;
	}
	
	/**
	 * Takes no arguments and posts "QueryLocation" with a null request. checkLoacation below uses
	 * its own operation with a request object.
	 */
	public QueryLocationResponse queryLocation() {
		MemClient client = getClient();
		QueryLocationResponse resp = client.postEpgXml("QueryLocation",
				QueryLocationResponse.class, null);
		return resp;
	}
	
	/**
	 * Posts "QueryMyContent".
	 */
	public QueryMyContentResponse queryMyContent(QueryMyContentRequest queryMyContReq) {
		MemClient client = getClient();
		QueryMyContentResponse resp = client.postEpgXml("QueryMyContent",
				QueryMyContentResponse.class, queryMyContReq);
		return resp;
	}
	
	/**
	 * Takes no arguments and posts "QueryProduceZone" with a null request object.
	 */
	public QueryProduceZoneResponse queryProduceZone() {
		MemClient queryProduceZoneClient = getClient();
		QueryProduceZoneResponse queryProduceZoneResp = queryProduceZoneClient.postEpgXml("QueryProduceZone",
				QueryProduceZoneResponse.class, null);
		return queryProduceZoneResp;
	}
	
	/**
	 * Posts "QueryPVRSpace".
	 */
	public QueryPVRSpaceResponse queryPVRSpace(QueryPVRSpaceRequest queryPVRSReq) {
		MemClient queryPVRSClient = getClient();
		QueryPVRSpaceResponse queryPVRResp = queryPVRSClient.postEpgXml("QueryPVRSpace",
				QueryPVRSpaceResponse.class, queryPVRSReq);
		return queryPVRResp;
	}
	
	/**
	 * Takes no arguments and posts "QueryPVRStrategy" with a null request object.
	 */
	public QueryPVRStrategyResponse queryPVRStrategy() {
		MemClient queryPVRSClient = getClient();
		QueryPVRStrategyResponse queryPVRResp = queryPVRSClient.postEpgXml("QueryPVRStrategy",
				QueryPVRStrategyResponse.class, null);
		return queryPVRResp;
	}
	
	/**
	 * Posts "QuerySubPVR".
	 */
	public QuerySubPVRResponse querySubPVR(QuerySubPVRRequest querySubPVRReq) {
		MemClient querySubPVRClient = getClient();
		QuerySubPVRResponse querySubPVRResp = querySubPVRClient.postEpgXml("QuerySubPVR",
				QuerySubPVRResponse.class, querySubPVRReq);
		return querySubPVRResp;
	}

	/**
	 * Posts "QuerySubscriberEx"; updateSubscriberEx posts the matching update.
	 */
	public QuerySubscriberExResponse querySubscriberEx(QuerySubscriberExRequest querySubscribeExReq) {
		MemClient querySubscribeExClient = getClient();
		QuerySubscriberExResponse querySubscribeExResp = querySubscribeExClient.postEpgXml("QuerySubscriberEx",
				QuerySubscriberExResponse.class, querySubscribeExReq);
		return querySubscribeExResp;
	}
	
	/**
	 * The operation name is "RatingList", not "QueryRatingList". It is posted with a null request
	 * object.
	 */
	public QueryRatingListResponse queryRatingList() {
		MemClient queryRatingListClient = getClient();
		QueryRatingListResponse queryRatingListResp = queryRatingListClient.postEpgXml("RatingList",
				QueryRatingListResponse.class, null);
		return queryRatingListResp;
	}
	
	/**
	 * Posts "RecmVodList".
	 */
	public RecmVodListResponse getRecmVodList(RecmVodListRequest recmReq) {
		MemClient recmClient = getClient();
		RecmVodListResponse recmResp = recmClient.postEpgXml("RecmVodList",
				RecmVodListResponse.class, recmReq);
		return recmResp;
	}
	
	/**
	 * Posts "ReminderManagement"; reminderQuery reads reminders back with its own operation.
	 */
	public ReminderManagementResponse manageReminder(ReminderManagementRequest remindMgmtReq) {
		MemClient remindMgmtClient = getClient();
		ReminderManagementResponse remindMgmtResp = remindMgmtClient.postEpgXml("ReminderManagement",
				ReminderManagementResponse.class, remindMgmtReq);
		return remindMgmtResp;
	}
	
	public ReplaceDeviceResponse replaceDevice(ReplaceDeviceRequest replaceDevReq) {
		MemClient replaceDevClient = getClient();
		// Declared and assigned on separate lines, but it behaves the same as the other wrappers.
		ReplaceDeviceResponse replaceDevResp;
		replaceDevResp = replaceDevClient.postEpgXml("ReplaceDevice",
				ReplaceDeviceResponse.class, replaceDevReq);
		return replaceDevResp;
	}
	
	/**
	 * Posts "ResetPassword" with the request as given. No session-based transform is applied,
	 * unlike checkPassword.
	 */
	public ResetPasswordResponse resetPassword(ResetPasswordRequest resetPwdReq) {
		MemClient client = getClient();
		ResetPasswordResponse resp = client.postEpgXml("ResetPassword",
				ResetPasswordResponse.class, resetPwdReq);
		return resp;
	}
	
	/**
	 * Posts "ScoreContent".
	 */
	public ScoreContentResponse scoreContent(ScoreContentRequest scoreContReq) {
		MemClient scoreContClient = getClient();
		ScoreContentResponse scoreContResp = scoreContClient.postEpgXml("ScoreContent",
				ScoreContentResponse.class, scoreContReq);
		return scoreContResp;
	}
	
	/**
	 * Posts "Search" and returns the parsed SearchResponse.
	 */
	public SearchResponse search(SearchRequest searchReq) {
		MemClient client = getClient();
		SearchResponse resp = client.postEpgXml("Search",
				SearchResponse.class, searchReq);
		return resp;
	}
	
	/**
	 * Posts "SignEULA".
	 */
	public SignEULAResponse signEULA(SignEULARequest signEULAReq) {
		MemClient signEULAClient = getClient();
		SignEULAResponse signEULAResp = signEULAClient.postEpgXml("SignEULA",
				SignEULAResponse.class, signEULAReq);
		return signEULAResp;
	}
	
	/**
	 * Posts "SitcomList".
	 */
	public SitcomListResponse getSitcomList(SitcomListRequest sitcomListReq) {
		MemClient sitcomListClient = getClient();
		SitcomListResponse sitcomListResp = sitcomListClient.postEpgXml("SitcomList",
				SitcomListResponse.class, sitcomListReq);
		return sitcomListResp;
	}
	
	/**
	 * Posts "StaticRecmFilm".
	 */
	public StaticRecmFilmResponse getStaticRecmFilm(StaticRecmFilmRequest recmReq) {
		MemClient client = getClient();
		StaticRecmFilmResponse resp = client.postEpgXml("StaticRecmFilm",
				StaticRecmFilmResponse.class, recmReq);
		return resp;
	}
	
	/**
	 * Posts "Subscribe". No cached data is refreshed afterwards.
	 */
	public SubscribeResponse subscribe(SubscribeRequest subscribeReq) {
		MemClient subscribeClient = getClient();
		SubscribeResponse subscribeResp = subscribeClient.postEpgXml("Subscribe",
				SubscribeResponse.class, subscribeReq);
		return subscribeResp;
	}
	
	/**
	 * Posts "SwitchProfile". Unlike modifyProfile, the current profile in MemCacheData is not
	 * refetched here.
	 */
	public SwitchProfileResponse switchProfile(SwitchProfileRequest swProfileReq) {
		MemClient switchProfileClient = getClient();
		SwitchProfileResponse switchProfileResp = switchProfileClient.postEpgXml("SwitchProfile",
				SwitchProfileResponse.class, swProfileReq);
		return switchProfileResp;
	}

	/**
	 * Posts "UpdatePassword" with the request as given. No session-based transform is applied
	 * here, unlike checkPassword.
	 */
	public UpdatePasswordResponse updatePassword(UpdatePasswordRequest updateReq) {
		MemClient updateClient = getClient();
		UpdatePasswordResponse updateResp = updateClient.postEpgXml("UpdatePassword",
				UpdatePasswordResponse.class, updateReq);
		return updateResp;
	}
	
	/**
	 * Posts "UpdatePVR".
	 */
	public UpdatePVRResponse updatePVR(UpdatePVRRequest updatePVRReq) {
		MemClient updatePVRClient = getClient();
		UpdatePVRResponse updatePVRResp = updatePVRClient.postEpgXml("UpdatePVR",
				UpdatePVRResponse.class, updatePVRReq);
		return updatePVRResp;
	}
	
	/**
	 * Posts "UpdateSubscriberEx", despite the profile-style local names.
	 */
	public UpdateSubscriberExResponse updateSubscriberEx(UpdateSubscriberExRequest qProfileReq) {
		MemClient qProfileClient = getClient();
		UpdateSubscriberExResponse qProfileResp = qProfileClient.postEpgXml("UpdateSubscriberEx",
				UpdateSubscriberExResponse.class, qProfileReq);
		return qProfileResp;
	}
	
	/**
	 * Posts "VodList". getVodsDetails fetches VOD details through "ContentDetail" instead.
	 */
	public VodListResponse getVodList(VodListRequest infoReq) {
		MemClient infoClient = getClient();
		VodListResponse infoResp = infoClient.postEpgXml("VodList",
				VodListResponse.class, infoReq);
		return infoResp;
	}
	
	/**
	 * Posts "ExecuteBatch" again, this time parsed as BatchPlayBillListResponse, so the same
	 * operation serves both batch bookmarks and batch playbills.
	 */
	public BatchPlayBillListResponse batchPlayBillList(BatchPlayBillListRequest batchReq) {
		MemClient batchClient = getClient();
		BatchPlayBillListResponse batchResp = batchClient.postEpgXml("ExecuteBatch",
				BatchPlayBillListResponse.class, batchReq);
		// Called on the response right after parsing and before it is returned. By the time the
		// caller sees the response, savePlayBillVersion has already run on it.
		batchResp.savePlayBillVersion();
		return batchResp;
	}

	public ChannelListResponse getChannelList(ChannelListRequest listReq) {
		MemClient listClient = getClient();
		ChannelListResponse listResp = listClient.postEpgXml("ChannelList",
				ChannelListResponse.class, listReq);
		return listResp;
	}
	
	/**
	 * The only method that rewrites a field of its request before sending it. The password the
	 * caller set is replaced by the output of DESUtil.getPassword.
	 */
	public CheckPasswordResponse checkPassword(CheckPasswordRequest checkPwdReq) {
		MemClient chkClient = getClient();
		// All six inputs besides the password are read from the current session at call time. The
		// transformed value therefore depends on that session's state when the call is made.
		Session session = sessionService.getSession();		
		String encryptType = session.getEncryptionType();
		String username = session.getUserIdValue();
		String defaultpasswd = session.getPassWordValue();
		String encryptToken = session.getEncryptToken();
		String cnonce = session.getCnonce();    
	    // Receives the caller's password together with the session's encryption type, user id
	    // value, stored password value, encrypt token and cnonce.
	    String desPasswd= DESUtil.getPassword(checkPwdReq.getPassword(), encryptType, username, defaultpasswd, encryptToken, cnonce);
	    // Overwrites the caller's request in place, so afterwards checkPwdReq holds the
	    // transformed value. Reusing the same request object for a second call would feed that
	    // value back into getPassword.
	    checkPwdReq.setPassword(desPasswd);
		CheckPasswordResponse passResp = chkClient.postEpgXml("CheckPassword",
				CheckPasswordResponse.class, checkPwdReq);
		return passResp;
	}
	
	/**
	 * Posts "GetBookmark" and reads bookmarks fresh from the server rather than from MemCacheData.
	 */
	public GetBMResponse getBookMark(GetBMRequest bmReq) {
		MemClient bmClient = getClient();
		GetBMResponse bmResp = bmClient.postEpgXml("GetBookmark",
				GetBMResponse.class, bmReq);
		return bmResp;
	}
	
	/**
	 * Posts "QueryOrder".
	 */
	public QueryOrderResponse queryOrder(QueryOrderRequest orderReq) {
		MemClient orderClient = getClient();
		QueryOrderResponse orderResp = orderClient.postEpgXml("QueryOrder",
				QueryOrderResponse.class, orderReq);
		return orderResp;
	}
	
	/**
	 * Posts "QueryPeriodPVR"; managePeriodPVR posts the matching change operation.
	 */
	public QueryPeriodPVRResponse queryPeriodPVR(QueryPeriodPVRRequest PeriodPVRReq) {
		MemClient PeriodPVRClient = getClient();
		QueryPeriodPVRResponse PeriodPVRResp = PeriodPVRClient.postEpgXml("QueryPeriodPVR",
				QueryPeriodPVRResponse.class, PeriodPVRReq);
		return PeriodPVRResp;
	}
	
	/**
	 * Posts "QueryProfile".
	 */
	public QueryProfileResponse queryProfile(QueryProfileRequest profileReq) {
		MemClient profileClient = getClient();
		QueryProfileResponse profileResp = profileClient.postEpgXml("QueryProfile",
				QueryProfileResponse.class, profileReq);
		return profileResp;
	}
	
	/**
	 * Posts "QueryPVR".
	 */
	public QueryPVRResponse queryPVR(QueryPVRRequest queryPVRReq) {
		MemClient queryPVRClient = getClient();
		QueryPVRResponse queryPVRResp = queryPVRClient.postEpgXml("QueryPVR",
				QueryPVRResponse.class, queryPVRReq);
		return queryPVRResp;
	}
	
	/**
	 * Posts "ReminderQuery".
	 */
	public ReminderQueryResponse reminderQuery(ReminderQueryRequest remindQryReq) {
		MemClient remindQryClient = getClient();
		ReminderQueryResponse remindQryResp = remindQryClient.postEpgXml("ReminderQuery",
				ReminderQueryResponse.class, remindQryReq);
		return remindQryResp;
	}
	
	/**
	 * After "ModifyProfile" is posted, the current profile is fetched again into MemCacheData so
	 * cached profile data follows the change. The response is not checked first.
	 */
	public ModifyProfileResponse modifyProfile(ModifyProfileRequest modifyReq) {
		MemClient client = getClient();
		ModifyProfileResponse resp = client.postEpgXml("ModifyProfile",
				ModifyProfileResponse.class, modifyReq);
		MemCacheData.getInstance().fetchCurrentProfile();
		return resp;
	}
	
	/**
	 * Builds a ContentDetail request from VOD ids, with idType passed through and the filter type
	 * fixed at 0. It returns only the VOD list from the response, so any other lists in it are not
	 * passed back.
	 */
	public List<Vod> getVodsDetails(List<String> vodIdList, int idType) {
		ContentDetailRequest contReq = new ContentDetailRequest();
		contReq.setVodIdList(vodIdList);
		contReq.setIdType(idType);
		contReq.setFilterType(0);
		
		ContentDetailResponse contResp = getClient().postEpgXml("ContentDetail",
				ContentDetailResponse.class, contReq);
		return contResp.getDetailVodList();
	}
	
	/**
	 * Same shape as getVodsDetails but fills the playbill id list. It returns only the playbill
	 * list from the response.
	 */
	public List<PlayBill> getPlayBillDetails(List<String> playBillIdList, int idType) {
		ContentDetailRequest contReq = new ContentDetailRequest();
		contReq.setPlaybillIdList(playBillIdList);
		contReq.setIdType(idType);
		contReq.setFilterType(0);
		
		ContentDetailResponse contResp = getClient().postEpgXml("ContentDetail",
				ContentDetailResponse.class, contReq);
		return contResp.getDetailPlayBillList();
	}
	
	/**
	 * Takes the ids as one string through setPlaybillIds instead of a list. Neither idType nor
	 * filterType is set, so both keep whatever the new request starts with.
	 */
	public List<PlayBill> getPlayBillDetail(String playBillIds) {
		ContentDetailRequest contReq = new ContentDetailRequest();
		contReq.setPlaybillIds(playBillIds);	
		ContentDetailResponse contResp = getClient().postEpgXml("ContentDetail",
				ContentDetailResponse.class, contReq);
		return contResp.getDetailPlayBillList();
	}

	/**
	 * The only ContentDetail helper that returns the whole response rather than one list, so the
	 * caller can read whichever detail lists it needs.
	 */
	public ContentDetailResponse getContentDetails(List<Content> contentList) {
		ContentDetailRequest contReq = new ContentDetailRequest();
		contReq.setDetailContentList(contentList);
		ContentDetailResponse contResp = getClient().postEpgXml("ContentDetail",
				ContentDetailResponse.class, contReq);
		return contResp;
	}
	
	/**
	 * Sets the filter type to 0 like the VOD and playbill helpers, but sets no idType. It returns
	 * only the channel list of the response.
	 */
	public List<Channel> getChannelDetails(List<String> channelIdList) {
		ContentDetailRequest contReq = new ContentDetailRequest();
		contReq.setChannelIdList(channelIdList);
		contReq.setFilterType(0);
		ContentDetailResponse contResp = getClient().postEpgXml("ContentDetail", 
		        ContentDetailResponse.class, contReq);
		return contResp.getDetailChannelList();
	}
	
	/**
	 * Overloads getCategoryList(CategoryListRequest) but posts "ContentDetail" with category ids
	 * and idType. The filter type is not set, and only the category list of the response is
	 * returned.
	 */
	public List<Category> getCategoryList(List<String> categoryIdList, int idType) {
		ContentDetailRequest contReq = new ContentDetailRequest();
		contReq.setCategoryIdList(categoryIdList);
		contReq.setIdType(idType);
		ContentDetailResponse contResp = getClient().postEpgXml("ContentDetail",
				ContentDetailResponse.class, contReq);
		return contResp.getDetailCategoryList();
	}
	
	/**
	 * Posts "SubmitDeviceInfo".
	 */
	public SubmitDeviceInfoResponse submitDeviceInfo(SubmitDeviceInfoRequest reportReq) {
		MemClient star = getClient();
		SubmitDeviceInfoResponse response = star.postEpgXml("SubmitDeviceInfo", SubmitDeviceInfoResponse.class, reportReq);
		return response;
	}
	
	/**
	 * Posts "GetPriceObjects".
	 */
	public GetPriceObjectsResponse getPriceObjects(GetPriceObjectsRequest request) {
		MemClient star = getClient();
		GetPriceObjectsResponse response = star.postEpgXml("GetPriceObjects", GetPriceObjectsResponse.class, request);
		return response;
	}
	
	/**
	 * Posts "GetISOCodeTable".
	 */
	public GetISOCodeTableResponse getIsoCodeTable(GetISOCodeTableRequest request) {
		MemClient star = getClient();
		GetISOCodeTableResponse response = star.postEpgXml("GetISOCodeTable", GetISOCodeTableResponse.class, request);
		return response;
	}
	
	/**
	 * Posts "CheckLocationAuthorization" with the built request and parses into
	 * CheckLocationAuthorizationResp. queryLocation is the separate no-argument location query.
	 */
	public CheckLocationAuthorizationResp checkLoacation(CheckLocationAuthorizationRequest bulider) {
		MemClient star = getClient();
		CheckLocationAuthorizationResp response = star.postEpgXml("CheckLocationAuthorization",
				CheckLocationAuthorizationResp.class, bulider);
		return response;
    }
}
