/*
 * Runs the sequence of playback-right checks for a live channel and then opens the player. Every
 * step posts a message to tvHandler, and the thousands digit of the message code picks the stage
 * handler. A success code marks that stage SUCCESS in mPlayCheckStatus and calls the same check
 * method again, which now moves on to the next stage. The order is network, channel lock, CP,
 * parent control, authorization, play URL, then gotoPlayer; a stage already marked SUCCESS is
 * skipped. A failure code shows a prompt, a toast or a password task, or reports the failure to
 * mainPlayer.onPlayRightFailed.
 */
package com.huawei.phone.mqm.right;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.right.checkcp.CPController;
import com.huawei.ott.controller.right.parentcontrol.ParentController;
import com.huawei.ott.controller.tv.ChannelCallbackInterface;
import com.huawei.ott.controller.tv.ChannelController;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.App;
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
import com.huawei.phone.mqm.right.subtask.CheckNetworkTask;
import com.huawei.phone.mqm.right.subtask.CheckPasswordTask;
import com.huawei.phone.mqm.right.util.PlayerTypeTransform;
import com.huawei.phone.mqm.utils.BlockedProgressDialog;
import com.huawei.phone.mqm.utils.DialogUtil;
import com.huawei.phone.mqm.utils.ToastUtil;
import com.cylara.R;

import java.io.Serializable;
import java.util.List;

/**
 * Check state lives in the shared mPlayCheckStatus, and results come back through tvHandler
 * messages. Calling one of the authorizationTV overloads is the only way a run starts.
 */
public class PlayRightTV extends PlayRight
{
    private static final String TAG = "PlayRightTV";

    /**
     * Null until an authorizationTV overload creates it. It is rebuilt on each run so that its
     * result messages reach tvHandler.
     */
    private AuthenticationTask authentication = null;
    
    /**
     * When false, the handler skips the blocking progress dialog. Checks and failure reporting run
     * the same either way.
     */
    private boolean needBlockOperate = true;
    
    private ChannelController channelController;
    
    /**
     * Set only by stopRightCheck and never cleared in this class. After that, queued messages and
     * late channel-query callbacks are ignored, so the player is not opened after a stop.
     */
    private boolean stopFlag = false;
    
    /**
     * Central dispatcher for the check pipeline. Tasks report by message code, so every stage
     * transition runs on this handler's thread, one message at a time.
     */
    private ViewHandler tvHandler = new ViewHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            DebugLog.info(TAG, String.valueOf(this) + "->handleMessage()->msg.what=" + msg.what);
            // Dropped messages still leave any progress dialog that is already showing as it was.
            if (stopFlag)
            {
                DebugLog.info(TAG, String.valueOf(this) + " :->has stopped,no need to handle the msg!!!");                
            }
            else 
            {
                //需要阻塞操作时才进行操作
                if (needBlockOperate)
                {
                    // Shown again on every message while the checks run. It is dismissed in
                    // gotoPlayer or in the failure branches that call dismissProgress.
                    BlockedProgressDialog.showProgress(activity);
                }
                // Integer division groups the codes, so 0 starts the run, 2000 and 2001 both give
                // 2 and go to caseChannelLock, and 4001 gives 4. Code 3 has no case and falls to
                // default.
                switch (msg.what / 1000)
                {
                    case 0:
                        startPlayRightTV();
                        break;
                        
                    case 1:
                        caseTvNetwork(msg);
                        break;
                        
                    case 2:
                        caseChannelLock(msg);
                        break;
                        
                    case 4:                                       
                        caseTvCP(msg);
                        break;
                        
                    case 5:
                        caseTvAuthorization(msg);
                        break;
                        
                    case 6:
                        caseTvSubscribe(msg);
                        break;
                        
                    case 7:
                        caseTvParentcontrol(msg);
                        break;
                        
                    default:
                        DebugLog.error(TAG, "PlayRightTVtvHandler->handleMessage: uncatch case");
                        // 异常时，停止加载框
                        BlockedProgressDialog.dismissProgress();
                        break;
                }
            }            
        }
        
        private void caseTvNetwork(Message msg)
        {
            // The exact code decides the outcome within a group. Any other code in the same
            // thousand is silently ignored and leaves the progress dialog as it is.
            switch (msg.what)
            {
                case 1000:
                    // Marking SUCCESS first is required: checkNetworkTV then takes its SUCCESS
                    // branch and moves on to channel lock instead of starting the network task
                    // again.
                    mPlayCheckStatus.setCheckNetworkRestrict(CheckStatusResult.SUCCESS);
                    checkNetworkTV();
                    break;
                    
                case 1001:
                    // The failure path does not re-enter the chain, so the dialog is closed here.
                    checkNetworkTVFailed(msg);
                    BlockedProgressDialog.dismissProgress();
                    break;
                    
                default:
                    break;
            }
        }
        
        private void caseChannelLock(Message msg)
        {
            switch (msg.what)
            {
                case 2000:
                    DebugLog.info(TAG, "PlayRightTV->checkChannelLockTVSuccess()");
                    mPlayCheckStatus.setCheckChannelLock(CheckStatusResult.SUCCESS);
                    //-11111111：家长控制与密码已一并校验
                    if (-11111111 == msg.arg1)
                    {
                        mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                        mPlayCheckStatus.setHasCheckPassword(true);
                        
                    }
                    // Re-enters the channel-lock check, which now sees SUCCESS and moves to the CP
                    // check. When arg1 is -11111111, the later parent-control stage is also
                    // skipped, because it was already marked SUCCESS.
                    checkChannelLockTV();
                    break;
                    
                case 2001:
                    // Any password prompt started from there reports back with 2000 or 2001.
                    checkChannelLockTVFailed();
                    BlockedProgressDialog.dismissProgress();
                    break;
                    
                default:
                    break;
            }
        }
        
        private void caseTvCP(Message msg)
        {
            switch (msg.what)
            {
                // doCPTVTask sends 4000 synchronously as a queued message, so this re-entry
                // happens on the next handler pass.
                case 4000:
                    mPlayCheckStatus.setCheckCP(CheckStatusResult.SUCCESS);
                    checkCPTV();
                    break;
                    
                case 4001:
                    checkCPTVFailed();
                    BlockedProgressDialog.dismissProgress();
                    break;
                    
                default:
                    break;
            }
        }
        
        private void caseTvAuthorization(Message msg)
        {
            switch (msg.what)
            {
                // After SUCCESS, checkAuthorizationTV moves on to the play URL check.
                case 5000:
                    mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    checkAuthorizationTV();
                    break;
                    
                case 5001:
                    BlockedProgressDialog.dismissProgress();
                    checkAuthorizationTVFailed(msg);
                    break;
                    
                case 5002:
                // Both codes carry a SubscribeProduct in msg.obj, which is read later by
                // checkAuthorizationTVFailedWithProduct and jumpToBuy.
                case 5003:
                    BlockedProgressDialog.dismissProgress();
                    checkAuthorizationTVFailedWithProduct(msg);
                    break;
                    
                default:
                    break;
            }
        }
        
        private void caseTvSubscribe(Message msg)
        {
            switch (msg.what)
            {
                case 6000:
                    // A subscribe success counts as authorization success, so the call below goes
                    // straight to the play URL check.
                    mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.SUCCESS);
                    //-11111111：家长控制与密码已一并校验
                    if (-11111111 == msg.arg1)
                    {
                        mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    checkAuthorizationTV();
                    break;
                    
                case 6001:
                    // Ends the run with no report to mainPlayer.
                    BlockedProgressDialog.dismissProgress();
                    break;
                    
                default:
                    break;
            }
        }
        
        private void caseTvParentcontrol(Message msg)
        {
            switch (msg.what)
            {
                case 7000:
                    // Parent control is marked passed, so checkParentControlTV below goes on to
                    // authorization. When arg1 is -11111111, the password check is also recorded
                    // as done.
                    mPlayCheckStatus.setCheckParentControl(CheckStatusResult.SUCCESS);
                    //-11111111：密码已一并校验
                    if (-11111111 == msg.arg1)
                    {
                        mPlayCheckStatus.setHasCheckPassword(true);
                    }
                    checkParentControlTV();
                    break;
                    
                case 7001:
                    BlockedProgressDialog.dismissProgress();
                    // Dismissed before the failure handling, which may open a password prompt.
                    checkParentControlTVFailed();
                    break;
                    
                default:
                    break;
            }
        }
    };

    /**
     * Wires the channel query controller at construction time, so a play-URL lookup can run during
     * any later check run.
     */
    public PlayRightTV(Context activity, PlayCheckStatus mPlayCheckStatus, MainPlayer mainPlayer, boolean needBlockOperate)
    {
        super(activity, mPlayCheckStatus, mainPlayer);
        this.needBlockOperate = needBlockOperate;
        initChannelController();
    }
    
    /**
     * Defaults to showing the blocking progress dialog during checks.
     */
    public PlayRightTV(Context activity, PlayCheckStatus mPlayCheckStatus, MainPlayer mainPlayer)
    {
        this(activity, mPlayCheckStatus, mainPlayer, true);
    }
    
    private void initChannelController()
    {
        // All four callbacks, success or error, end in checkUrlAndOpenPlayer. Only the by-id
        // callback copies a new URL onto the channel; the others re-check whatever URL the channel
        // already has.
        channelController = new ChannelController(App.getContext(), new ChannelCallbackInterface()
        {
            @Override
            public void onQueryChannelListSuccess(int counttotal, List<Channel> channelList)
            {
                checkUrlAndOpenPlayer();
            }
            
            @Override
            public void onQueryChannelByIdSuccess(Channel channelResponse)
            {
                // Writes onto the shared channel, so gotoPlayer and redressPlayUrl read this
                // fetched URL.
                channel.setPlayUrl(channelResponse.getPlayUrl());
                checkUrlAndOpenPlayer();
            }
            
            @Override
            public void onQueryChannelListByIdSuccess(int counttotal, List<Channel> channelList)
            {
                checkUrlAndOpenPlayer();
            }
            
            @Override
            public void onChannelException(int errorId)
            {
                checkUrlAndOpenPlayer();
            }
        });
    }

    private void checkUrlAndOpenPlayer()
    {
        if (stopFlag)
        {
            return;
        }
        // An empty URL still reaches gotoPlayer after the failure is reported. In that case
        // redressPlayUrl yields "".
        if (TextUtils.isEmpty(channel.getPlayUrl()))
        {
            checkPlayUrlTVFailed(activity.getString(R.string.play_url_null));
        }
        gotoPlayer(mPlayCheckStatus);
    }

    @Override
    public void stopRightCheck()
    {
        // Only sets the flag; a task that is already running is not cancelled, but its result
        // message is dropped.
        stopFlag = true;
    }

    @Override
    public void authorizationTV(Channel mChannel, PlayBill mCurrentPlayBill, boolean isFromAll)
    {
        super.authorizationTV(mChannel, mCurrentPlayBill, isFromAll);
        // Points the base class's handler at this dispatcher, so anything in the base that posts
        // to handler feeds this pipeline.
        handler = tvHandler;
        authentication = new AuthenticationTask(activity, tvHandler);
        // Message 0 maps to startPlayRightTV. The first check therefore runs later on the handler,
        // after this call returns.
        tvHandler.sendEmptyMessage(0);
    }

    @Override
    public void authorizationTV(Channel mChannel, PlayBill mCurrentPlayBill, Category mSelectCategory,
            List<Category> mAllCategoryList)
    {
        super.authorizationTV(mChannel, mCurrentPlayBill, mSelectCategory, mAllCategoryList);
        handler = tvHandler;
        authentication = new AuthenticationTask(activity, tvHandler);
        tvHandler.sendEmptyMessage(0);
    }

    private void startPlayRightTV()
    {

        DebugLog.info(TAG, "PlayRightTV->startPlayRightTV()");

        // When nothing needs checking, the player opens at once and every stage is bypassed.
        if (mPlayCheckStatus.isCheckNothing())
        {
        	gotoPlayer(mPlayCheckStatus);
        }
        else 
        {
            checkNetworkTV(); 
        }
    }
    
    private void checkNetworkTV()
    {
        DebugLog.info(TAG, "PlayRightTV->checkNetworkTV()");

        // Skipping on SUCCESS lets a status object reused from an earlier run resume at the first
        // unfinished stage.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckNetworkRestrict())
        {
            checkChannelLockTV();
        }
        else
        {
            doCheckNetworkTVTask();
        }
    }
    
    private void checkNetworkTVFailed(Message msg)
    {
        DebugLog.info(TAG, "PlayRightTV->checkNetworkTVFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        // arg1 of 1 picks the Wi-Fi message; any other value, including 0, picks the 3G message.
        errorStringNode.setErrorMessage(1 == msg.arg1 ? activity
                .getString(R.string.net_work_blocked_wifi) : activity
                .getString(R.string.net_work_blocked_3G));

        // The dialog appears only when isBlockedGoOn is true. Failure is recorded and reported to
        // mainPlayer in both cases.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            Dialog mDialog = DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage());
            mDialog.show();
        }

        mPlayCheckStatus.setCheckNetworkRestrict(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
    }
    
    private void checkChannelLockTV()
    {
        DebugLog.info(TAG, "PlayRightTV->checkChannelLockTV()");

        // Lock state is checked on the shared channel field.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckChannelLock())
        {
            checkCPTV();
        }
        else
        {
            doChannelLockTVTask(channel);
        }
    }
    
    private void checkChannelLockTVFailed()
    {
        DebugLog.info(TAG, "PlayRightTV->checkChannelLockTVFailed()");

        // When isBlockedGoOn is false, nothing is shown or reported and the run stops at this
        // stage.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            DebugLog.info(TAG, "PlayRightTV->PopupChannelLockDialog()");
            doCheckPasswordTVTask(CheckPasswordTask.TaskType.CHANNEL_LOCK);
        }
    }
    
    private void checkCPTV()
    {
        DebugLog.info(TAG, "PlayRightTV->checkCPTV()");

        // A pass moves to parent control, not to authorization.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckCP())
        {
            checkParentControlTV();
        }
        else
        {
            doCPTVTask(channel);
        }
    }
    
    private void checkCPTVFailed()
    {
        DebugLog.info(TAG, "PlayRightTV->checkCPTVFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(activity.getString(R.string.category_unsupport_channel));

        // The two branches exclude each other. With a prompt, the CP status is not set to FAILED
        // and mainPlayer is not told.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            Dialog mDialog = DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage());
            mDialog.show();
        }
        else
        {
            mPlayCheckStatus.setCheckCP(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }
    
    private void checkAuthorizationTV()
    {
        DebugLog.info(TAG, "PlayRightTV->checkAuthorizationTV()");

        // This is the last gate before the play URL lookup.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckAuthorization())
        {
            checkPlayUrlTV();
	    
        }
        else
        {
            doAuthorizationTVTask();
        }
    }
    
    private void checkAuthorizationTVFailed(Message msg)
    {
        DebugLog.info(TAG, "PlayRightTV->checkAuthorizationTVFailed()");
        // A 5001 sender must put an ErrorStringNode in msg.obj. Its message is used for the toast
        // and is passed to mainPlayer.
        ErrorStringNode errorNode = (ErrorStringNode) msg.obj;

        if (mPlayCheckStatus.isBlockedGoOn())
        {
        	ToastUtil.showToast(activity, errorNode.getErrorMessage());
        }

        mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
        mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorNode);
    }

    private void checkAuthorizationTVFailedWithProduct(Message msg)
    {
        DebugLog.info(TAG, "PlayRightTV->checkAuthorizationTVFailedWithProduct()");
        // Both branches record FAILED and notify mainPlayer. Only the first offers purchase, and
        // it reports a fixed not-subscribed message rather than the product's own error node.
        if (mPlayCheckStatus.isAutoJumpToBuy())
        {
            jumpToBuy(msg);
            mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
            ErrorStringNode node = new ErrorStringNode();
            node.setErrorMessage(activity.getString(R.string.not_subscribe));
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, node);
        }else
        {
            SubscribeProduct subscribeProductTV = (SubscribeProduct) msg.obj;
            mPlayCheckStatus.setCheckAuthorization(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, subscribeProductTV.getErrorNode());
        }
    }
    
    private void jumpToBuy(Message msg)
    {
        SubscribeProduct subscribeProductTV = (SubscribeProduct) msg.obj;
        // With no monthly and no time-based products there is nothing to buy, so only a prompt
        // with the call number is shown.
        if (subscribeProductTV.getMonthProduct().isEmpty() && subscribeProductTV.getTimeProduct().isEmpty())
        {
            String errorMsg = String.format(activity.getString(R.string.vivacom_channel_need_to_buy), RecordUtil.getCallNum());
            Dialog dialog = DialogUtil.createPromptDialog(activity, errorMsg);
            dialog.show();
        }
        else
        {
            Intent intent = new Intent();
            // Tablets get the dialog-styled subscribe screen, phones the full screen.
            if(Settings.isTablet())
            {
            	intent.setClass(activity, SubscribeActivityDialog.class);
            }else
             {
            	 intent.setClass(activity,SubscribeActivity.class);
            }
            // Registered before the activity starts, so that a result from the subscribe screen
            // can be received.
            registReceiver();
            // Whether subscriber confirmation is needed comes from the current session profile.
            intent.putExtra("needPwd", SessionService.getInstance().getSession().getProfile().isNeedSubscriberConfirmation());
            // The product lists are cast to Serializable for the intent extras.
            intent.putExtra("monthList", (Serializable)subscribeProductTV.getMonthProduct());
            intent.putExtra("timeList", (Serializable)subscribeProductTV.getTimeProduct());
            intent.putExtra("contentType", (Serializable) channel.getChannelContentType());
            intent.putExtra("contentId", channel.getId());
            intent.putExtra("SUBSCRIBE_CHANNEL", true);
            activity.startActivity(intent);
        }
    }

	private void checkParentControlTV()
    {
		DebugLog.info(TAG, "PlayRightTV->checkParentControlTV()");

        // Authorization runs only after parent control has passed.
        if (CheckStatusResult.SUCCESS == mPlayCheckStatus.getCheckParentControl())
        {
            checkAuthorizationTV();
        }
        else
        {
            doParentControlTVTask(channel);
        }

    }
    
    private void checkParentControlTVFailed()
    {
    	DebugLog.info(TAG, "PlayRightTV->checkParentControlTVFailed()");
        // When isBlockedGoOn is false, the run stops here without reporting to mainPlayer.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            doCheckPasswordTVTask(CheckPasswordTask.TaskType.PARENT_CONTROL);
        }
    
    }
    
    private void checkPlayUrlTV()
    {
        DebugLog.info(TAG, "PlayRightTV->checkPlayUrlTV()");

        // Priority is: use the existing URL; otherwise fetch by channel id, which resumes
        // asynchronously in the controller callbacks; otherwise fail and still open the player.
        if (!TextUtils.isEmpty(channel.getPlayUrl()))
        {
            gotoPlayer(mPlayCheckStatus);
        }
        else if (!TextUtils.isEmpty(channel.getId()))
        {
            // The result arrives in an initChannelController callback, not through tvHandler.
            channelController.queryChannelByIdFromMEM(channel.getId());
        }
        else
        {
            checkPlayUrlTVFailed(activity.getString(R.string.play_url_null));
            gotoPlayer(mPlayCheckStatus);
        }
    }
    
    private void checkPlayUrlTVFailed(String playUrlError)
    {
        DebugLog.info(TAG, "PlayRightTV->checkPlayUrlTVFailed()");
        ErrorStringNode errorStringNode = new ErrorStringNode();
        errorStringNode.setErrorMessage(playUrlError);

        // Like the CP failure, the prompt and the FAILED report exclude each other.
        if (mPlayCheckStatus.isBlockedGoOn())
        {
            Dialog mDialog = DialogUtil.createPromptDialog(activity, errorStringNode.getErrorMessage());
            mDialog.show();
        }
        else
        {
            mPlayCheckStatus.setCheckPlayUrl(CheckStatusResult.FAILED);
            mainPlayer.onPlayRightFailed(mPlayCheckStatus, errorStringNode);
        }
    }
    
    
    private void doCheckNetworkTVTask()
    {
        DebugLog.info(TAG, "PlayRightTV->doCheckNetworkTVTask()");
        CheckNetworkTask checkNetwork = new CheckNetworkTask();
        // The task gets tvHandler and is expected to answer with a 1xxx code.
        checkNetwork.checkChannel(activity, channel, tvHandler);
    }
    
    private void doChannelLockTVTask(Channel channel)
    {
        DebugLog.info(TAG, "PlayRightTV->doChannelLockTVTask()");
        // Answers with 2000 or 2001, with arg1 possibly -11111111.
        ChannelLockTask channelLock = new ChannelLockTask(activity, tvHandler);
        channelLock.checkChannelLocked(channel);
    }
    
    private void doCPTVTask(Channel channel)
    {
        DebugLog.info(TAG, "PlayRightTV->doCPTVTask()");

        // A null channel counts as passing the CP check.
        if (null == channel)
        {
            tvHandler.sendEmptyMessage(4000);
            return;
        }
        CPController mCPController = new CPController();
        if (mCPController.checkChannel(channel))
        {
            tvHandler.sendEmptyMessage(4000);
        }
        else
        {
            tvHandler.sendEmptyMessage(4001);
        }
    }
    
    private void doParentControlTVTask(Channel channel)
    {
        DebugLog.info(TAG, "PlayRightTV->doParentControlTVTask()");

        // A null channel counts as failing parent control, unlike the CP check, which passes it.
        if (null == channel)
        {
            tvHandler.sendEmptyMessage(7001);
            return;
        }
        ParentController mParentController = new ParentController();
        // The channel and the current playbill must both pass, and the playbill is checked only
        // when the channel passes.
        if (mParentController.parentControlChannel(channel)
                && mParentController.parentControlPlayBill(currentPlayBill))
        {
            tvHandler.sendEmptyMessage(7000);
        }
        else
        {
            tvHandler.sendEmptyMessage(7001);
        }
    }
    
    private void doCheckPasswordTVTask(CheckPasswordTask.TaskType taskType)
    {
    	DebugLog.info(TAG, "PlayRightTV->doCheckPasswordTVTask()TaskType==" + taskType);
        // The same task serves channel-lock and parent-control prompts. taskType decides which
        // stage its reply feeds.
        CheckPasswordTask checkPassword = new CheckPasswordTask(activity, tvHandler, taskType, mainPlayer);
        checkPassword.doCheckPassword(channel);
    }
    
    private void doAuthorizationTVTask()
    {
        DebugLog.info(TAG, "PlayRightTV->doAuthorizationTVTask()");
        authentication.authenticationTV(channel);
    }
    
    private void gotoPlayer(PlayCheckStatus res)
    {
        // Every path that reaches the player clears the progress dialog here.
        BlockedProgressDialog.dismissProgress();
        DebugLog.info(TAG, "PlayRightTV->gotoPlayer()");
    	
        playable = new Playable();
        // The play type is derived from the UI play type together with the channel.
        playable.setPlayType(PlayerTypeTransform.getInstance().transform(uiPlayType,channel));
        playable.setPlayUrl(redressPlayUrl(channel));
        playable.setChannel(channel);
        playable.setPlaybill(currentPlayBill);
        playable.setFromAllChannel(isFromAllChannel);
        startPlayerActivity(playable);
    }
    
    private String redressPlayUrl(Channel channel)
    {
    	DebugLog.info(TAG, "PlayRightTV->redressPlayUrl()");
    	
    	String playUrl = "";
    	
    	// A null channel or an empty URL gives "" rather than null.
    	if (null == channel || TextUtils.isEmpty(channel.getPlayUrl()))
    	{
    		return playUrl;
    	}
    	
    	playUrl = channel.getPlayUrl();
        // For a channel that is not PLTV, only the part before the first pipe is kept; for
        // example, "a|b" becomes "a". A PLTV channel keeps the full string.
        if (playUrl.contains("|") && !channel.isChannelPltv())
    	{
    	    DebugLog.info(TAG, "PlayRightTV->redressPlayUrl():channel is not pltv,filter pltv url");
    		playUrl = playUrl.split("\\|")[0];
    	}
    	
    	return playUrl;
    }
}
