/*
 * Fetches, deletes and clears the user's bookmarks through MemService, running each operation in a
 * BaseAsyncTask and reporting the outcome to the HistoryCallbackInterface passed to the
 * constructor. A fetch reads the bookmark list, asks for details of every bookmarked item and its
 * parent VOD, and pairs each bookmark with the matching Vod, PlayBill or Channel in a
 * ComboBookmark. Both delete overloads turn their input into a list of Bookmark and send it as one
 * batch request, while clear sends a single request for a bookmark type. Each public method starts
 * its task and returns the id from registeTask, except that a delete with nothing to delete starts
 * no task and returns -1.
 */
package com.huawei.ott.controller.more.history;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.BookmarkType;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.request.BMMgmtRequest;
import com.huawei.ott.model.mem.request.BatchBookmarkManageRequest;
import com.huawei.ott.model.mem.request.GetBMRequest;
import com.huawei.ott.model.mem.response.BMMgmtResponse;
import com.huawei.ott.model.mem.response.BatchBookmarkManageResponse;
import com.huawei.ott.model.mem.response.ContentDetailResponse;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Controller for history module
 * 
 * <br>
 * <br>
 * 
 */
public class HistoryController extends BaseController implements HistoryControllerInterface {
	private static final String TAG = "HistoryController";

	private HistoryCallbackInterface callbackInterface = null;

	private Context context = null;

	private MemService service = null;

	/**
	 * @param context
	 * @param callbackInterface
	 */
	public HistoryController(Context context,
			HistoryCallbackInterface callbackInterface) {
		super();
		this.context = context;
		this.service = MemService.getInstance();
		this.callbackInterface = callbackInterface;
	}

	/**
	 * Builds the content-details query: one Content per bookmark, plus a second one for the parent
	 * VOD when the father id is not "-1". The parent entry reuses the child's content type. For
	 * example, a movie bookmark with father id "-1" and an episode bookmark with a parent give
	 * three Content entries.
	 */
	private List<Content> generateContentsFromBookMarks(List<Bookmark> input) {
		List<Content> ret = new ArrayList<Content>();

		for (Bookmark bookmark : input) {
			Content tempContent = new Content();
			tempContent.setId(bookmark.getBookmarkId());
			tempContent.setContentType(bookmark.getBookmarkContentType());

			ret.add(tempContent);

			// "-1" means the bookmark has no parent VOD
			if (!bookmark.getBookmarkFatherVodId().equals("-1")) {
				Content parentContent = new Content();

				parentContent.setId(bookmark.getBookmarkFatherVodId());
				parentContent.setContentType(bookmark.getBookmarkContentType());

				ret.add(parentContent);
			}
		}

		return ret;
	}

	@Override
	public int getBookmark(final BookmarkType type) {

		BaseAsyncTask<List<ComboBookmark>> task = new BaseAsyncTask<List<ComboBookmark>>(
				context) {
			@Override
			public List<ComboBookmark> call() {
				List<ComboBookmark> ret = null;
				// Guest users get an empty list without any request to the service.
				if (SessionService.getInstance().getSession().isGuestUser()) {
					ret = new ArrayList<ComboBookmark>();
				} else {
					GetBMRequest request = new GetBMRequest();
					request.setBookMarkType(type.getValue());
					request.setOrderType(1);
					
					
					List<Bookmark> bookmarkList = service.getBookMark(request)
							.getBookmarkList();
					// A null list becomes empty, so the detail request and the pairing step both
					// run over zero bookmarks.
					if (bookmarkList == null) {
						bookmarkList = new ArrayList<Bookmark>();
					}
					List<Content> contentList = generateContentsFromBookMarks(bookmarkList);

					ContentDetailResponse res = service
							.getContentDetails(contentList);
					// The result keeps the order and count of bookmarkList, which the request
					// asked for with order type 1.
					ret = generateComboBookMark(bookmarkList, res);
				}
				return ret;
			}

			@Override
			protected void onSuccess(List<ComboBookmark> ret) {
				callbackInterface.getBookmarkSucceed(ret);
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(TAG, e);
				// Any exception thrown in call() is logged and reported as onException(0), never
				// through a failure callback.
				callbackInterface.onException(0);
			}
		};

		task.execute();

		return registeTask(task);
	}

	/**
	 * Returns the first play bill whose id equals the given id, or null when none matches. The
	 * channel and VOD lookups below use the same linear search.
	 */
	private PlayBill getPlayBillFromList(String id, List<PlayBill> playBills) {
		PlayBill ret = null;
		for (PlayBill playBill : playBills) {
			if (playBill.getId().equals(id)) {
				ret = playBill;
				break;
			}
		}

		return ret;
	}

	private Channel getChannelFromList(String id, List<Channel> channels) {
		Channel ret = null;

		for (Channel channel : channels) {
			if (channel.getId().equals(id)) {
				ret = channel;
				break;
			}
		}

		return ret;
	}

	private Vod getVodFromList(String id, List<Vod> vodList) {
		Vod ret = null;

		for (Vod vodTemp : vodList) {
			if (vodTemp.getId().equals(id)) {
				ret = vodTemp;
				break;
			}
		}

		return ret;
	}

	/**
	 * Matches details to bookmarks by id, so a bookmark id found in the VOD list fills myself, and
	 * one found in the play bill or channel list fills that slot. Slots with no match stay null.
	 * The index field is never set here, so it keeps its default of -1.
	 */
	private List<ComboBookmark> generateComboBookMark(
			List<Bookmark> bookmarks, ContentDetailResponse response) {

		List<ComboBookmark> ret = new ArrayList<ComboBookmark>();

		List<Vod> vods = response.getDetailVodList();
		List<PlayBill> playBills = response.getDetailPlayBillList();
		List<Channel> channels = response.getDetailChannelList();

		for (int iLoop = 0; iLoop < bookmarks.size(); iLoop++) {
			ComboBookmark temp = new ComboBookmark();

			Bookmark bookmark = bookmarks.get(iLoop);

			temp.setBookmark(bookmark);
			String parentId = bookmark.getBookmarkFatherVodId();
			// With father id "-1", parent is left null rather than looked up.
			if (!parentId.equals("-1")) {
				temp.setParent(getVodFromList(parentId, vods));
			}

			temp.setMyself(getVodFromList(bookmark.getBookmarkId(), vods));

			PlayBill playBill = getPlayBillFromList(bookmark.getBookmarkId(),
					playBills);
			temp.setPlayBill(playBill);

			Channel channel = getChannelFromList(bookmark.getBookmarkId(),
					channels);

			temp.setChannel(channel);

            ret.add(temp);
		}
		
        return ret;
	}

	/**
	 * @param bookmarks
	 * @return List<BMMgmtResponse>, or null if bookmarks is null or empty
	 */
	private List<BMMgmtResponse> batchDeleteBookmark(List<Bookmark> bookmarks) {
		// Returns null for null or empty input. The public delete methods only call this path with
		// at least one bookmark.
		List<BMMgmtResponse> responses = null;

		if (bookmarks != null && !bookmarks.isEmpty()) {
			BatchBookmarkManageRequest requests = new BatchBookmarkManageRequest();
			List<BMMgmtRequest> list = new ArrayList<BMMgmtRequest>();
			for (Bookmark bookmarkTemp : bookmarks) {

				// Each bookmark becomes a DELETE request carrying its content id, its type value
				// and its father VOD id. All of them go to the service in a single batch call.
				BMMgmtRequest request = new BMMgmtRequest();
				request.setAction("DELETE");

				String idString = bookmarkTemp.getBookmarkId();

				request.setContentId(idString);
				request.setBookMarkType(bookmarkTemp.getBookmarkType()
						.getValue());
				request.setFathervodId(bookmarkTemp.getBookmarkFatherVodId());

				list.add(request);
			}

			requests.setRequests(list);
			BatchBookmarkManageResponse response = service
					.batchBoomarkManage(requests);
			responses = response.getResponses();
			
		}
		return responses;
	}

	/**
	 * @param rawList
	 * @return List<Bookmark>
	 */
	private List<Bookmark> getBookmarkListFromComboList(
			List<ComboBookmark> rawList) {
		List<Bookmark> ret = new ArrayList<Bookmark>();

		for (ComboBookmark temp : rawList) {
			ret.add(temp.getBookmark());
		}

		return ret;
	}

	@Override
	public int deleteBookmark(List<ComboBookmark> comboBookmarkList) {
		// The -1 result means no task was started because the list was null or empty.
		int task_id = -1;
		if (comboBookmarkList != null && !comboBookmarkList.isEmpty()) {
			task_id = doDeleteBookmarkList(getBookmarkListFromComboList(comboBookmarkList));
		}

		return task_id;
	}

	private int doDeleteBookmarkList(final List<Bookmark> bookmarkList) {
		BaseAsyncTask<BMMgmtResponse> task = new BaseAsyncTask<BMMgmtResponse>(
				context) {
			// Written in call() and read in onSuccess, so a failed delete hands its error node to
			// the callback.
			ErrorStringNode errorNode = null;

			@Override
			public BMMgmtResponse call() {
				BMMgmtResponse ret = null;
				List<BMMgmtResponse> responses = batchDeleteBookmark(bookmarkList);

				// Stops at the first unsuccessful response, records its error and returns null, so
				// one failure marks the whole batch as failed. Otherwise the last response is
				// returned. For example, responses [ok, fail, ok] give null with the error from
				// the second entry, and an empty list also gives null with errorNode still null.
				for (BMMgmtResponse temp : responses) {
					if (!temp.isSuccess()) {
						errorNode = ErrorCode.findError(temp.getMemType(),
								temp.getErrorCode());
						ret = null;
						break;
					}
					ret = temp;
				}
				return ret;
			}

			@Override
			protected void onSuccess(BMMgmtResponse result) {
				// A non-null result means every response in the batch reported success.
				if (result != null) {
					callbackInterface.deleteBookmarkSucceed();
				} else {
					callbackInterface.deleteBookmarkFailed(
							0, errorNode);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(TAG, e);
				callbackInterface.onException(0);
			}
		};

		task.execute();

		return registeTask(task);
	}

	@Override
	public int deleteBookmark(Bookmark thisBookmark) {
		int task_id = -1;

		// Wraps the single bookmark in a list so it follows the batch path. A null bookmark gives
		// -1 and starts no task.
		if (thisBookmark != null) {
			List<Bookmark> list = new ArrayList<Bookmark>();
			list.add(thisBookmark);
			task_id = doDeleteBookmarkList(list);
		}
		return task_id;
	}

	@Override
	public int clearBookmark(final int bookMarkType) {
		BaseAsyncTask<BMMgmtResponse> task = new BaseAsyncTask<BMMgmtResponse>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public BMMgmtResponse call() {
				BMMgmtRequest request = new BMMgmtRequest();
				request.setAction("CLEAR");
				request.setBookMarkType(bookMarkType);
				BMMgmtResponse bookmarkResponse = service
						.manageBookmark(request);

				// A failed clear saves the looked-up error node and returns null, so onSuccess
				// reports clearBookmarkFailed instead of success.
				if (!bookmarkResponse.isSuccess()) {
					errorNode = ErrorCode.findError(
							bookmarkResponse.getMemType(),
							bookmarkResponse.getErrorCode());
					bookmarkResponse = null;
				}
				return bookmarkResponse;
			}

			@Override
			protected void onSuccess(BMMgmtResponse result) {
				if (result != null) {
					callbackInterface.clearBookmarkSucceed();
				} else {
					callbackInterface.clearBookmarkFailed(
							0, errorNode);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(TAG, e);
				callbackInterface.onException(0);
			}
		};
		task.execute();
		return registeTask(task);
	}

}
