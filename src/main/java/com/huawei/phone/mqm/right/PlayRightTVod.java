/*
 * Runs the play-right checks for a TV-on-demand programme on a channel before playback starts, as
 * a chain of steps driven through one Android handler. The entry method resets its state and posts
 * message 0. After that, each step either moves on when its slot in the shared PlayCheckStatus
 * already reads SUCCESS, or runs a task that posts a result code back to the handler. The
 * thousands digit of that code picks the step, and the full value picks success or failure. The
 * order is channel lock, CP, parental control, authorization, play URL, bookmark query and then
 * the player; the network step, when reached through a 1xxx message, also feeds into channel lock.
 * Most failures mark their slot FAILED and report to MainPlayer, or, when blocked playback may go
 * on, show a dialog or start a password check.
 */
package com.huawei.phone.mqm.right;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checkcp.CPController;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.controller.vod.controller.IBookmarkCallback;
import com.huawei.ott.controller.vod.controller.IVodBookmark;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.commom.Settings;
import com.huawei.phone.mqm.npvr.RecordUtil;
import com.huawei.phone.mqm.player.CheckStatusResult;
import com.huawei.phone.mqm.player.MainPlayer;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.right.activity.SubscribeActivity;
import com.huawei.phone.mqm.right.activity.SubscribeActivityDialog;
import com.huawei.phone.mqm.right.bean.SubscribeProduct;
import com.huawei.phone.mqm.right.subtask.AuthenticationTask;
import com.huawei.phone.mqm.right.subtask.ChannelLockTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.subtask.GetPlayUrlTask;
import com.huawei.phone.mqm.right.util.PlayerTypeTransform;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.NetWorkUtils;
import com.cylara.R;

import java.io.Serializable;

/**
 * Takes its shared fields from PlayRight: activity, mainPlayer, mPlayCheckStatus, channel,
 * currentPlayBill, playable, handler and uiPlayType. As IBookmarkCallback it receives the bookmark
 * result that ends the chain.
 */
public class PlayRightTVod extends PlayRight implements IBookmarkCallback{
	private final static String TAG = "PlayRightTVod";
	
	/**
	 * Created anew on each authorizationTVod call and bound to tvodHandler, so the authorization
	 * step relies on that entry call having run first.
	 */
	private AuthenticationTask authentication = null;	// TVod鉴权服务
	/**
	 * Built in queryBookmarkTvodTask with this object as the callback; each query replaces it.
	 */
	private IVodBookmark vodBookmarkController = null;	// TVod书签服务
	
	/**
	 * 构造方法
	 * @param activity
	 * @param playCheckStatus
	 * @param mainPlayer
	 */
	public PlayRightTVod(Context activity, PlayCheckStatus playCheckStatus, MainPlayer mainPlayer) {
		super(activity, playCheckStatus, mainPlayer);
	}
	
	/**
	 * 入口方法
	 */
	@Override
	public void authorizationTVod(Channel channel, PlayBill tvodPlayBill) {
		super.authorizationTVod(channel, tvodPlayBill);
		
		// Points the inherited handler at tvodHandler, so the network step, which posts through
		// handler, lands in the same switch as the tasks built with tvodHandler.
		handler = tvodHandler;
		// A fresh Playable for each run; the play URL, bookmark, play type, channel and playbill
		// are filled in before the player starts.
		playable = new Playable();
		authentication = new AuthenticationTask(activity, tvodHandler);
		
		// Code 0 divides to case 0, so the chain starts from the handler's message loop rather
		// than inside this call.
		tvodHandler.sendEmptyMessage(0);
	}
	
	/**
	 * Every step meets here. For steps 1 to 8 a code is the step's thousands group plus a
	 * remainder, where 000 is success, and the case helpers below switch on the full code.
	 */
	private ViewHandler tvodHandler = new ViewHandler() {
    	public void handleMessage(final Message msg) {
    		DebugLog.info(TAG, TAG + "->handleMessage()->msg.what = " + msg.what);
    		
    		// 显示加载等待框
    		BlockedProgressDialog.showProgress(activity);
    		
    		// Integer division picks the step: for example 5002 / 1000 = 5 goes to
    		// caseTvodAuthorization, which then matches 5002 exactly, while a group with no case
    		// here, such as 3, falls to default.
    		switch (msg.what/1000) {
			case 0:
				startPlayRightTVod();
				break;
			case 1:
				caseTvodNetwork(msg);
				break;
			case 2:
				caseTvodChannelLock(msg);
				break;
			case 4:
				caseTvodCP(msg.what);
				break;
			case 5:
				caseTvodAuthorization(msg);
				break;
			case 6:
				caseTvodSubscribe(msg);
				break;
			case 7:
				caseTvodParentcontrol(msg);
				break;
			case 8:
				caseTvodPlayUrl(msg);
				break;
			case 9:
				// The bookmark value from onQueryBookmark arrives in arg1 and is stored before
				// gotoPlayer fills in the rest of the Playable.
				setPlayableBookmarkTime(msg.arg1);
				gotoPlayer();
				BlockedProgressDialog.dismissProgress();
				break;
			default:
				DebugLog.error(TAG, TAG + "tvodHandler->handleMessage: uncatch case");
				BlockedProgressDialog.dismissProgress();
				break;
			}
		};
		
		// 8000 carries the URL string in obj and 8001 carries an ErrorStringNode.
		private void caseTvodPlayUrl(Message msg) {
			switch (msg.what) {
			case 8000:
				checkPlayUrlTVod((String) msg.obj);
				break;
			case 8001:
				BlockedProgressDialog.dismissProgress();
				ErrorStringNode node = (ErrorStringNode) msg.obj;
				checkPlayUrlTVodFailed(node);
				break;
			}
		}

		private void caseTvodParentcontrol(Message msg) {
			switch (msg.what) {
			// The slot is marked SUCCESS before checkParentControlTVod is called again, so that
			// call moves straight on to authorization instead of running the check a second time.
			case 7000:
				mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
				// 已校验过密码，后面就不用再校验密码了
				if (-11111111 == msg.arg1) {
					mPlayCheckStatus.setHasCheckPassword(true);
				}
				checkParentControlTVod();
				break;
			case 7001:
				BlockedProgressDialog.dismissProgress();
				checkParentControlTVodFailed();
				break;
			}
		}

		private void caseTvodSubscribe(Message msg) {
			switch (msg.what) {
			// A successful subscription counts as passed authorization, so checkAuthorizationTVod
			// goes on to the play URL task.
			case 6000:
				mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
				// 已校验过密码，后面的家长控制和密码校验都不用再做了
				if (-11111111 == msg.arg1) {
					mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
					mPlayCheckStatus.setHasCheckPassword(true);
				}
				checkAuthorizationTVod();
				break;
			case 6001:
				// 6001 only dismisses the dialog and reports nothing to mainPlayer.
				BlockedProgressDialog.dismissProgress();
				break;
			}
		}

		private void caseTvodAuthorization(Message msg) {
			switch (msg.what) {
			case 5000:
				mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
				checkAuthorizationTVod();
				break;
			case 5001:
				BlockedProgressDialog.dismissProgress();
				checkAuthorizationTVodFailed(msg);
				break;
			// 5002 and 5003 carry a SubscribeProduct in obj, while 5001 carries an
			// ErrorStringNode; the failure methods cast obj accordingly.
			case 5002:
			case 5003:
				BlockedProgressDialog.dismissProgress();
				checkAuthorizationTVodFailedWithProduct(msg);
				break;
			}
		}

		// Receives the code alone, because CP results carry no payload.
		private void caseTvodCP(int id) {
			switch (id) {
			case 4000:
				mPlayCheckStatus.setCheckCP(CheckStatusResult.SUCCESS);
				checkCPTVod();
				break;
			case 4001:
				checkCPTVodFailed();
				BlockedProgressDialog.dismissProgress();
				break;
			}
		}

		private void caseTvodChannelLock(Message msg) {
			switch (msg.what) {
			// Marking the slot first lets checkChannelLockTVod pass straight on to the CP step.
			case 2000:
				mPlayCheckStatus.setCheckChannelLock(CheckStatusResult.SUCCESS);
				// 已校验过密码，后面的家长控制和密码校验都不用再做了
				if (-11111111 == msg.arg1) {
					mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
					mPlayCheckStatus.setHasCheckPassword(true);
				}
				checkChannelLockTVod();
				break;
			case 2001:
				checkChannelLockTVodFailed();
				BlockedProgressDialog.dismissProgress();
				break;
			}
		}

		private void caseTvodNetwork(Message msg) {
			switch (msg.what) {
			case 1000:
				mPlayCheckStatus.setCheckNetworkRestrict(CheckStatusResult.SUCCESS);
				checkNetworkTVod();
				break;
			case 1001:
				checkNetworkTVodFailed(msg);
				break;
			}
		}
    };
    
    /**
     * 开始TVOD鉴权-启动器方法
     */
    private void startPlayRightTVod() {
    	DebugLog.info(TAG, TAG + "->startPlayRightTVod()");
    	
    	// 检查任务取消为零，直接走播放地址任务。否则走channelLockTVodTask任务
    	if (mPlayCheckStatus.isCheckNothing()) {
        	getPlayUrlTVodTask();
        } else {
        	checkChannelLockTVod();
        }
    }
    
    /**
     * 网络校验
     */
    private void checkNetworkTVod() {
    	DebugLog.info(TAG, TAG + "->checkNetworkTVod()");
    	
    	// Every check method has this shape: SUCCESS moves on to the next step, and any other
    	// state runs the task for this step.
    	if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckNetworkRestrict()) {
			checkChannelLockTVod();
    	} else {
    		doCheckNetworkTVodTask();
		}
    }
    
    /**
     * 网络校验失败操作
     * @param msg
     */
    private void checkNetworkTVodFailed(Message msg) {
    	DebugLog.info(TAG, TAG + "->checkNetworkTVodFailed()");
    	
    	ErrorStringNode errorStringNode = new ErrorStringNode();
		// An arg1 of 1 selects the Wi-Fi text and any other value selects the 3G text;
		// sendEmptyMessage(1001) leaves arg1 at 0, so that path gives the 3G text.
		errorStringNode.setErrorMessage((1 == msg.arg1) ? 
				activity.getString(R.string.net_work_blocked_wifi) : activity.getString(R.string.net_work_blocked_3G));
		
		// 系统是否配置了满足条件继续播放这个选项
		if (mPlayCheckStatus.isBlockedGoOn()) {
			// The prompt is extra; the failure is still reported to mainPlayer below in either
			// case.
			DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage()).show();
		} 
		
		// 设置当前任务状态
		mPlayCheckStatus.setCheckNetworkRestrict(CheckStatusResult.FAILED);
		
		// 返回失败给播放页面
		mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
    }
    
    /**
     * 频道级锁定校验
     */
    private void checkChannelLockTVod() {
    	DebugLog.info(TAG, TAG + "->checkChannelLockTVod()");
    	
    	if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckChannelLock()) {
			checkCPTVod();
		} else {
			doChannelLockTVodTask(channel);
		}
    }
    
    /**
     * 频道级锁定校验失败处理方法
     */
    private void checkChannelLockTVodFailed() {
    	DebugLog.info(TAG, TAG + "->checkChannelLockTVodFailed()");
    	
    	if (mPlayCheckStatus.isBlockedGoOn()) {
    		// Its outcome is posted to tvodHandler, where a 2000 carrying the password marker
    		// resumes the chain.
    		doCheckPasswordTVodTask(CheckPasswordTask.TaskType.CHANNEL_LOCK);
    	}
    	// Failure is reported when go-on is not allowed, or during small-screen play even after
    	// the password task has started, so both can happen for one message.
    	if (!mPlayCheckStatus.isBlockedGoOn() || mainPlayer.isSmallVideoPlay()) {
			// 封装返回的错误码	
			ErrorStringNode errorStringNode = new ErrorStringNode();
			errorStringNode.setErrorMessage(activity.getString(R.string.channel_locked));
			
			// 状态state暂时用PARENT_CONTROL_NODE
			mPlayCheckStatus.setCheckParentControl(CheckStatusResult.FAILED);
			
			mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
		} 
    }
    
    /**
     * CP校验
     */
    private void checkCPTVod() {
    	DebugLog.info(TAG, TAG + "->checkCPTVod()");
    	
    	if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckCP()) {
    		checkParentControlTVod();
    	} else {
    		doCPTVodTask(currentPlayBill);
    	}
    	
    }
    
    /**
     * CP校验失败处理方法
     */
    private void checkCPTVodFailed() {
    	DebugLog.info(TAG, TAG + "->checkCPTVodFailed()");
    	
    	// 封装错误码
		ErrorStringNode errorStringNode = new ErrorStringNode();
		errorStringNode.setErrorMessage(activity.getString(R.string.category_unsupport_channel));
		
		// 系统是否配置了满足条件继续播放这个选项
		if (mPlayCheckStatus.isBlockedGoOn()) {
			// With go-on allowed, a CP failure only shows a prompt: the CP slot is not marked and
			// mainPlayer is not told.
			DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage()).show();
		} else {
			mPlayCheckStatus.setCheckCP(CheckStatusResult.FAILED);
			mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
		}
    }
    
    /**
     * 授权校验
     */
    private void checkAuthorizationTVod() {
    	DebugLog.info(TAG, TAG + "->checkAuthorizationTVod()");
    	
    	if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckAuthorization()) {
    		getPlayUrlTVodTask();
    	} else {
    		doAuthorizationTVodTask();
    	}
    	
    }
    
    /**
     * 授权校验失败操作
     * @param msg
     */
    private void checkAuthorizationTVodFailed(Message msg) {
    	DebugLog.info(TAG, TAG + "->checkAuthorizationTVodFailed()");
    	
    	// 从Handle里获得已封装好的授权失败的错误码
		ErrorStringNode errorNode = (ErrorStringNode) msg.obj;
		
		// 系统是否配置了满足条件继续播放这个选项
		if (mPlayCheckStatus.isBlockedGoOn()) {
			// The dialog is extra; the FAILED state and the report below happen either way.
			DialogUtil.showErrorDialog(activity, errorNode);
		} 
		
		// 设置当前任务状态
		mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
		
		// 返回失败给播放页面
		mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
    }
    
    /**
     * 授权校验失败有product处理
     * @param msg
     */
    private void checkAuthorizationTVodFailedWithProduct(Message msg) {
    	DebugLog.info(TAG, TAG + "->checkAuthorizationTVodFailedWithProduct()");
    	
    	DebugLog.info(TAG, TAG + "->checkAuthorizationTVFailedWithProduct()");
    	// 是否配置自动跳转购买页面
		if (mPlayCheckStatus.isAutoJumpToBuy()) {
			// The subscribe screen is opened first, and then the failure is still reported, with a
			// message formatted from the need-to-buy text and RecordUtil.getCallNum().
			jumpToBuy(msg);
			mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
			ErrorStringNode node = new ErrorStringNode();
			node.setErrorMessage(String.format(activity.getString(R.string.vivacom_channel_need_to_buy), RecordUtil.getCallNum()));
			mainPlayer.onPlayRightFailed(mPlayCheckStatus, node);
		} else {
			// Without auto-jump, the error node carried inside the SubscribeProduct is what gets
			// reported.
			SubscribeProduct subscribeProductTV = (SubscribeProduct) msg.obj;
			mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
			
			mainPlayer.onPlayRightFailed(mPlayCheckStatus, subscribeProductTV.getErrorNode());
		}
    }
    
    /**
     * 跳购买页面
     */
    private void jumpToBuy(Message msg) {
		SubscribeProduct subscribeProductTV = (SubscribeProduct) msg.obj;
		Intent intent = new Intent();
		
		// 判断是否是平板版本
		if (Settings.isTablet()) {
			intent.setClass(activity, SubscribeActivityDialog.class);
		} else {
			intent.setClass(activity, SubscribeActivity.class);
		}
		
		// 增加跳转广播接收者	
		registReceiver();
		
		// 传递必需的Extra参数
		boolean isNeedSubscriberPwd = SessionService.getInstance().getSession().getProfile().isNeedSubscriberConfirmation();
		intent.putExtra("needPwd", isNeedSubscriberPwd);
		intent.putExtra("monthList", (Serializable) subscribeProductTV.getMonthProduct());
		intent.putExtra("contentType", (Serializable) channel.getChannelContentType());
		intent.putExtra("contentId", channel.getId());
		// Marks the purchase as being for the channel whose id and content type are passed above.
		intent.putExtra("SUBSCRIBE_CHANNEL", true);
		activity.startActivity(intent);
	}

	
	/**
     * 家长控制校验
     */
    private void checkParentControlTVod() {
    	DebugLog.info(TAG, TAG + "->checkParentControlTVod()");
    	
    	if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckParentControl()) {
			checkAuthorizationTVod();
		} else {
			// The parental check runs against the current playbill, together with the channel
			// inside doParentControlTVodTask.
			doParentControlTVodTask(currentPlayBill);
		}
    }
    
    /**
     * 家长控制校验失败处理方法
     */
    private void checkParentControlTVodFailed() {
    	DebugLog.info(TAG, TAG + "->checkParentControlTVodFailed()");
    	
		if (mPlayCheckStatus.isBlockedGoOn()) {
			// Same pattern as channel lock, but with PARENT_CONTROL, so the password task checks
			// the current playbill.
			doCheckPasswordTVodTask(CheckPasswordTask.TaskType.PARENT_CONTROL);
		}
		
		// 系统是否配置了满足条件继续播放这个选项 或者  处于大小屏切换状态
		if (!mPlayCheckStatus.isBlockedGoOn() || mainPlayer.isSmallVideoPlay()) {
			// 封装返回的错误码
			ErrorStringNode errorStringNode = new ErrorStringNode();
			errorStringNode.setErrorMessage(activity.getString(R.string.parent_control_failed));
			
			// 状态state暂时用PARENT_CONTROL_NODE
			mPlayCheckStatus.setCheckParentControl(CheckStatusResult.FAILED);
			
			mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
		} 
    }
    
    /**
     * 播放地址校验
     * @param playUrl
     */
    private void checkPlayUrlTVod(String playUrl) {
    	DebugLog.info(TAG, TAG + "->checkPlayUrlTVod()");
    	
    	// 播放地址为空判断
		if (!TextUtils.isEmpty(playUrl)) {
			
			setPlayablePlayUrl(playUrl);
			
			// 查询书签
			checkQueryBookmarkTvod();
		} else {
			ErrorStringNode errorStringNode = new ErrorStringNode();
			errorStringNode.setErrorMessage(activity.getString(R.string.play_url_null));
			BlockedProgressDialog.dismissProgress();
			checkPlayUrlTVodFailed(errorStringNode);
		}
    }
    
    /**
     * 播放地址获取失败处理方法
     * @param errorStringNode
     */
    private void checkPlayUrlTVodFailed(ErrorStringNode errorStringNode) {
    	DebugLog.info(TAG, TAG + "->checkPlayUrlTVodFailed()");
    	
		// 系统是否配置了满足条件继续播放这个选项
		if (mPlayCheckStatus.isBlockedGoOn()) {
			// With go-on allowed, only the error dialog appears: the play URL slot stays unmarked
			// and mainPlayer is not told.
			DialogUtil.showErrorDialog(activity, errorStringNode);
		} else {
			// 设置当前任务状态
			mPlayCheckStatus.setCheckPlayUrl(CheckStatusResult.FAILED);
			
			// 返回失败给播放页面
			mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
		}
    }
    
    /**
     * 查询书签
     */
    private void checkQueryBookmarkTvod() {
    	DebugLog.info(TAG, TAG + "->checkQueryBookmarkVod()");
    	
    	// When the bookmark slot already reads SUCCESS, no query is made and this run sets no
    	// bookmark on the fresh Playable.
    	if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckQueryBookmark()) {
    		// 跳转到播放界面
    		gotoPlayer();
    	} else {
    		queryBookmarkTvodTask();
    	}
    }
	
	/**
     * TVod网络校验业务逻辑处理
     */
    private void doCheckNetworkTVodTask() {
    	DebugLog.info(TAG, TAG + "->doCheckNetworkTVodTask()");
    	
    	// Passes the channel's blocked-network setting, its "issubscribed" restriction value and
    	// its in-condition; true posts 1000 and false posts 1001.
    	if (NetWorkUtils.getInstance().isExistNetwork(
				activity, 
				channel.getBlockedNetwork(),
				getRestriction("issubscribed", channel.getRestrictions()),
				channel.getInCondition())) {
			DebugLog.info(TAG, TAG + "->doCheckNetworkTVTask() success");
			handler.sendEmptyMessage(1000);
		} else {
			DebugLog.info(TAG, TAG + "->doCheckNetworkTVTask() failed");
			handler.sendEmptyMessage(1001);
		}
    }

    /**
     * TVod频道级锁定校验业务逻辑处理
     * @param channel
     */
    private void doChannelLockTVodTask(Channel channel) {
    	DebugLog.info(TAG, TAG + "->doChannelLockTVodTask()");
    	
		// A new task per check, bound to tvodHandler, whose 2xxx cases handle its result.
		ChannelLockTask channelLock = new ChannelLockTask(activity, tvodHandler);	
		channelLock.checkChannelLocked(channel);
    }
    
    /**
     * TVod CP校验业务逻辑处理
     * @param tvodPlayBill
     */
    private void doCPTVodTask(PlayBill tvodPlayBill) {
    	DebugLog.info(TAG, TAG + "->doCPTVodTask()");
    	
    	// Without a channel the CP check counts as passed and posts 4000, not 4001.
    	if (channel == null) {
    		tvodHandler.sendEmptyMessage(4000);
    		return;
    	}
    	
    	CPController mCPController = new CPController();
    	if (mCPController.checkTVod(tvodPlayBill)) {
    		tvodHandler.sendEmptyMessage(4000);
    	} else {
    		tvodHandler.sendEmptyMessage(4001);
    	}
    }
    
    /**
     * TVod 家长控制校验业务逻辑处理
     * @param tvodPlayBill
     */
    private void doParentControlTVodTask(PlayBill tvodPlayBill) {	
    	DebugLog.info(TAG, TAG + "->doParentControlTVodTask()");
    	
    	// A missing playbill or channel fails the parental check with 7001, the opposite of how
    	// the CP step treats a missing channel.
    	if (tvodPlayBill == null || channel == null) {
    		tvodHandler.sendEmptyMessage(7001);
    		return;
    	}
    	
		ParentController parentController = new ParentController();
		// Both checks must pass; && skips the playbill check when the channel check already fails.
		if (parentController.parentControlChannel(channel) && parentController.parentControlPlayBill(tvodPlayBill)) {
			tvodHandler.sendEmptyMessage(7000);
		} else {
			tvodHandler.sendEmptyMessage(7001);
		}
    }
    
    /**
     * TVod 密码校验逻辑处理
     * @param type
     */
    private void doCheckPasswordTVodTask(CheckPasswordTask.TaskType type) {
    	DebugLog.info(TAG, TAG + "->doCheckPasswordTVodTask()");
    	
    	CheckPasswordTask checkPasswordTask = new CheckPasswordTask(activity, tvodHandler, type);
		// A channel-lock password is checked against the channel, and every other type against the
		// current playbill.
		if (type == CheckPasswordTask.TaskType.CHANNEL_LOCK) {
			checkPasswordTask.doCheckPassword(channel);
		} else {
			checkPasswordTask.doCheckPassword(currentPlayBill);
		}
    }
    
    /**
     * TVod 授权校验逻辑处理
     */
    private void doAuthorizationTVodTask() {
    	DebugLog.info(TAG, TAG + "->doAuthorizationTVodTask()");
    	
    	authentication.authenticationTVod(channel, currentPlayBill);
    }
    
    /**
     * TVod 播放地址获取逻辑处理
     */
    private void getPlayUrlTVodTask() {
    	DebugLog.info(TAG, TAG + "->getPlayUrlTVodTask()");
    	
    	// A new task per fetch, whose results are handled by the 8xxx cases.
    	GetPlayUrlTask getPlayUrl = new GetPlayUrlTask(activity, tvodHandler);
        getPlayUrl.getTVodPlayUrl(channel, currentPlayBill);
    }
    
    /**
     *  设置播放地址
     */
    private void setPlayablePlayUrl(String playUrl) {
    	DebugLog.info(TAG, TAG + "->setPlayablePlayUrl(),playUrl = " + playUrl);
    	
		playable.setPlayUrl(playUrl);
    }
    
    /**
     * 初始化参数并跳转到播放界面
     */
    private void gotoPlayer() {
    	DebugLog.info(TAG, TAG + "->gotoPlayer()");
    	
    	// 消除加载对话框
    	BlockedProgressDialog.dismissProgress();
    	
    	// 设置播放类型
    	playable.setPlayType(PlayerTypeTransform.getInstance().transform(uiPlayType, null));
    	// 设置channel
    	playable.setChannel(channel);
    	// 设置playbill
    	playable.setPlaybill(currentPlayBill);
    	
    	// 跳转播放界面
    	startPlayerActivity(playable);
    }
    
    /**
	 * 查询书签
	 */
	private void queryBookmarkTvodTask() {
		DebugLog.info(TAG, TAG + "->queryBookmarkVodTask()");
		
		// Passing this makes onQueryBookmark and onQueryBookmarkException the return path of the
		// query.
		vodBookmarkController = VodControllerFactory.newVodBookmarkService(this, activity);
		// Needs a non-null currentPlayBill; the bookmark is looked up by its id, with null as the
		// second argument.
		vodBookmarkController.queryBookmark(currentPlayBill.getId(), null);
	}
    
	@Override
	public void onQuerySuccess(Bookmark mark) {
		
	}
	
	@Override
	public void onQueryBookmarkException(Exception e) {
		DebugLog.error(TAG, "->onQueryBookmarkException() " + e);
		// A failed query becomes a bookmark value of 0, so playback still starts.
		onQueryBookmark(0);
	}
	
	/**
	 * This callback moves the chain on, also for a failed query (no bookmark). The result is
	 * posted as 9000, so the player starts from the handler instead of from the callback's caller.
	 */
	@Override
	public void onQueryBookmark(int queryResult) {
		Message msg = tvodHandler.obtainMessage();
		msg.what = 9000;
		msg.arg1 = queryResult;
		tvodHandler.sendMessage(msg);
	}
	
	/**
	 * 设置书签时间
	 * @param time
	 */
	private void setPlayableBookmarkTime(int time) {
		DebugLog.info(TAG, TAG + "->setPlayableBookmarkTime(),time = " + time);
		
		// The value is multiplied by 1000 before it is stored: a query result of 90 becomes 90000,
		// and 0 stays 0.
		playable.setBookmark(time * 1000);
	}
}
