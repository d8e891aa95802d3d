/*
 * Sends a heartbeat request while a user session is active and uses the version strings in each
 * reply to refresh cached data. onCreate marks the status as started and schedules a first beat
 * after 15 seconds. Each beat runs in a BaseAsyncTask, and both its success and failure callbacks
 * call newHeartBeatTask to schedule the next beat on a freshly replaced timer. The delay comes
 * from the server's next-call interval, and errorCount tracks consecutive failures so the service
 * can stop itself. onDestroy sets the status to stopped and cancels the timer, so no further beats
 * are scheduled or sent.
 */
package com.huawei.phone.mqm.heartbeat;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.request.HeartBitRequest;
import com.huawei.ott.model.mem.response.HeartBitResponse;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;

import java.util.Timer;
import java.util.TimerTask;

public class HeartBeatService extends BaseHeartbeatService {

    private static final String TAG = "HeartBeatService";
    private static final int HEARTBEAT_STATUS_STOP = 0;
    private static final int HEARTBEAT_STATUS_START = 1;

    /**
     * Delay in seconds between beats. It starts at 10, each successful reply replaces it, and
     * failures reuse it as the retry delay. Because it is static, it keeps its value across
     * service instances in the same process.
     */
    private static int heartbitInterval = 10;

    /**
     * Static count of consecutive failed beats, reset to 0 on each non-null reply.
     */
    private static int errorCount = 0;

    // 外部表现是否启动了心跳
    private Timer timer = new Timer(true);
    // 内部状态： 是否真的启动了心跳
    private int status = HEARTBEAT_STATUS_STOP;
    
    /**
     * Returned from onBind, so bound clients talk to this handler.
     */
    ViewHandler handler = new IncomingHandler();

    private MemCacheData cacheData;

    private MemService memService;

    /**
     * The last successful reply. checkSubVersions compares new versions against it, so it starts
     * as a fresh empty response.
     */
    private HeartBitResponse currentVersion;

    public HeartBeatService()
    {
        super();
        cacheData = MemCacheData.getInstance();
        memService = MemService.getInstance();
        currentVersion = new HeartBitResponse();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return handler;
    }

    @Override
    public void onCreate()
    {
        // Must be START before any beat fires, since startHeartBeat does nothing otherwise.
        status = HEARTBEAT_STATUS_START;
        super.onCreate();
        // Only this first beat passes isFirst = true, and it runs after 15 * 1000 = 15000 ms.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                startHeartBeat(true);
            }
        }, 15 * 1000);
        DebugLog.info(TAG, "onCreate");
    }

    /**
     * 安排下一次心跳；连续失败三次则停止服务
     * 
     */
    private void newHeartBeatTask(long second)
    {
        // The failure handlers call this before incrementing errorCount. Trace: on failures one to
        // three it sees 0, 1 and 2 and reschedules; on a fourth consecutive failure it sees 3 and
        // stops the service.
        if(errorCount >= 3)
        {
            DebugLog.error(TAG, "we got three times connection fail ,exit Service!!!");
            stopSelf();
        }
        else if (timer != null)
        {
            // A cancelled java.util.Timer cannot schedule again, so a new one is created. This
            // also drops any task still pending on the old timer.
            restartTimer();
            // The delay converts seconds to milliseconds, e.g. an interval of 10 gives 10000 ms.
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    startHeartBeat(false);
                }
            }, second * 1000);
        }
    }

    private void restartTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Passing true makes the timer thread a daemon thread.
        timer = new Timer(true);
    }

    public void startHeartBeat(boolean isFirst)
    {
        // After onDestroy sets STOP, a beat that still fires sends nothing.
        if(status == HEARTBEAT_STATUS_START)
        {
            DebugLog.info(TAG, "we try to heart beat!!!");

            new BaseAsyncTask<HeartBitResponse>(this)
            {
                @Override
                public HeartBitResponse call()
                {
                    // With no session the result stays null, and onSuccess's null branch then
                    // counts the beat as a failure.
                    HeartBitResponse response = null;
                    Session session = sessionService.getSession();
                    // 不在会话中，不需要心跳
                    if (!session.isInSession())
                    {
                        DebugLog.info(TAG, "startHeartBeat not in Session!!");
                    }
                    else
                    {
                        String userId = sessionService.getSession().getProfile().getId();
                        DebugLog.addLog("startHeartBeat begin isFirst:" + isFirst + "   userId:" + userId, 0);
                        HeartBitRequest request = new HeartBitRequest();
                        request.setCurrentUserid(userId);
                        response = memService.heartBit(request);
                    }
                    return response;
                }

                @Override
                protected void handleOnException(Exception tr)
                {
                    DebugLog.addLog("startHeartBeat handleNetworkException:" + tr.toString(), 2);
                    DebugLog.error(TAG, "handleOnException the heartBit is:" + tr.toString());
                    newHeartBeatTask(heartbitInterval);// 出错
                    errorCount++;
                }

                @Override
                public void handleNetworkException(String ex)
                {
                    DebugLog.addLog("startHeartBeat handleNetworkException:" + ex, 2);
                    DebugLog.error(TAG, "handleOnException the heartBit is:" + ex);
                    newHeartBeatTask(heartbitInterval);// 出错
                    errorCount++;
                }

                @Override
                protected void onSuccess(HeartBitResponse t)
                {
                    if (t != null)
                    {
                        DebugLog.addLog("startHeartBeat onSuccess:" + t.toString(), 2);
                        // 正常返回
                        DebugLog.info(TAG, "onSuccess the heartBit is:" + t.toString());
                        // Taken in seconds, as newHeartBeatTask multiplies it by 1000.
                        heartbitInterval = t.getNextcallinterval();
                        DebugLog.info(TAG, "onSuccess heartbitInterval:" + heartbitInterval);
                        // timer is null only after onDestroy. Then no next beat is scheduled and
                        // no data is refreshed.
                        if (timer != null)
                        {
                            newHeartBeatTask(heartbitInterval);
                            // Must run before currentVersion is replaced below, because it
                            // compares the new reply against the previous one.
                            checkSubVersions(t);
                        }
                        currentVersion = t;
                        errorCount = 0;
                    }
                    else
                    {
                        DebugLog.addLog("onSuccess but the response is null!!!", 2);
                        DebugLog.error(TAG, "onSuccess but the response is null!!!");
                        newHeartBeatTask(heartbitInterval);// 出错
                        errorCount++;
                    }
                }

            }.execute();
        }
    }

    /**
     * Fetches each data set whose version string differs from the last reply. Locks, favorites,
     * bookmarks, PVR and reminders are checked only for non-guest users. Profile and channel
     * versions are checked for every user.
     */
    private void checkSubVersions(HeartBitResponse response)
    {
        // 通过心跳返回的版本信息，拉取最新数据
        // 注意：所有的版本比较都采用TextUtils.equals方法，不但是因为针对字符串最方便，还因为可能是null比较.
        // 此处条件设定说明：若版本不相等，则应该取相应的数据
        if (!SessionService.getInstance().getSession().isGuestUser())
        {
            if (!TextUtils.equals(currentVersion.getLockversion(), response.getLockversion()))
            {
                cacheData.fetchAllLocks();
            }
            if (!TextUtils.equals(currentVersion.getFavoversion(), response.getFavoversion()))
            {
                cacheData.fetchAllFavorites();
            }
            if (!TextUtils.equals(currentVersion.getBookmarkversion(), response.getBookmarkversion()))
            {
                cacheData.fetchAllBookMarks();
            }
            if (!TextUtils.equals(currentVersion.getPvrversion(), response.getPvrversion()))
            {
                cacheData.fetchAllPvr();
            }
            if (!TextUtils.equals(currentVersion.getReminderversion(), response.getReminderversion()))
            {
                cacheData.fetchAllReminders();
            }
        }
        if (!TextUtils.equals(currentVersion.getProfileversion(), response.getProfileversion()))
        {
            cacheData.fetchCurrentProfile();
        }
        if (!TextUtils.equals(currentVersion.getChannelversion(), response.getChannelversion()))
        {
            // One channel version covers both the channel list and the IPTV channel list, so both
            // are refetched.
            cacheData.fetchAllChannels();
            cacheData.fetchAllIptvChannels();
        }
    }

    @Override
    public void onDestroy()
    {
        // Stops beats first, then cancels the timer. Nulling timer tells pending async callbacks
        // not to reschedule.
        status = HEARTBEAT_STATUS_STOP;
        timer.cancel();
        timer = null;
        DebugLog.info(TAG, " onDestroy :   ");
        super.onDestroy();
    }

    /**
     * Only logs the message id; getName returns a fixed label.
     */
    class IncomingHandler extends ViewHandler
    {
        @Override
        public void handleMessage(Message msg)
        {
            DebugLog.debug(TAG, "msg.id" + msg.what);
        }

        @Override
        public String getName() throws RemoteException
        {
            return "HeartBeatService.IncomingHandler";
        }

    }
}
