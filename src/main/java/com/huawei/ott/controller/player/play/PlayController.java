/*
 * Starts playback requests on a background task. Each play overload turns its arguments into a
 * PlayRequest, takes a fresh task id and hands both to doPlay, which calls MemService.play and
 * routes the outcome to PlayCallbackInterface. The id is returned at once, and results come only
 * through callbacks. A retCode of 0 means success and any other code is a failure. A null response
 * or an exception is reported as PLAY_NET_ACCESS_FAIL.
 */
package com.huawei.ott.controller.player.play;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.request.PlayRequest;
import com.huawei.ott.model.mem.response.PlayResponse;
import com.huawei.ott.utils.DebugLog;

public class PlayController extends BaseController implements PlayControllerInterface
{

    protected static final String TAG = "PlayController";

    private static final int PLAY_SUCCESS = 0;

    private Context context = null;

    private PlayCallbackInterface playCallbackInterface = null;

    private MemService service = null;

    public PlayController(Context context, PlayCallbackInterface playCallbackInterface)
    {
        this.context = context;
        this.playCallbackInterface = playCallbackInterface;
        service = MemService.getInstance();
    }

    @Override
    public int play(PlayRequest playReq)
    {
        DebugLog.debug(TAG, "play(1): playrequest = " + playReq);

        // The id is made here, before the task exists, so it can be returned to the caller and
        // handleOnException can pass it to cancelTask.
        int taskId = generateTaskId();
        doPlay(taskId, playReq);

        return taskId;

    }

    @Override
    public int play(String contentid, String mediaid, int playtype)
    {
        DebugLog.debug(TAG, "play(2): contentid=" + contentid + ", mediaid=" + mediaid
                + ", playtype=" + playtype);

        int taskId = generateTaskId();
        PlayRequest playReq = new PlayRequest(contentid, mediaid, playtype);
        doPlay(taskId, playReq);
        return taskId;
    }

    @Override
    public int play(String contentid, int playtype, String playBillId)
    {
        DebugLog.debug(TAG, "play(3): contentid=" + contentid + ", playbillId ="+playBillId
                + ", playtype=" + playtype);

        int taskId = generateTaskId();
        // play(2) uses this same constructor with a media id, so the second slot is cleared with
        // setMediaId(null) and the value is set as the playbill id instead.
        PlayRequest playReq = new PlayRequest(contentid,playBillId, playtype);
        playReq.setMediaId(null);
        playReq.setPlayBillId(playBillId);
        doPlay(taskId, playReq);
        return taskId;
    }

    /**
     * 按时间段播放，节目模式下同时传入节目单ID
     * @param isPeriod 是否是节目模式
     */
    @Override
    public int play(String contentId,int playType,String playbillId,String startTime, String endTime,boolean isPeriod) {

        DebugLog.debug(TAG, "play(4): contentid=" + contentId + ", playbillId =" + playbillId
                + ", playtype=" + playType
                + "startTime="+startTime
                + "endTime="+endTime
                + "isPeriod="+isPeriod);

        int taskId = generateTaskId();
        PlayRequest playReq = new PlayRequest(contentId);
        // Only period mode sends the playbill id; otherwise the request carries just the content
        // id, times and play type.
        if (isPeriod) {
            playReq.setPlayBillId(playbillId);
        }

        playReq.setBeginTime(startTime);
        playReq.setEndTime(endTime);
        playReq.setPlayType(playType);
        playReq.setMediaId(null);
        doPlay(taskId, playReq);
        return taskId;
    }

    private void doPlay(final int taskId, final PlayRequest playReq)
    {

        @SuppressWarnings("rawtypes")
        BaseAsyncTask<PlayResponse> task = new BaseAsyncTask<PlayResponse>(context)
        {

            @Override
            protected void onSuccess(PlayResponse response)
            {
                DebugLog.debug(TAG,"PlayControllerdoPlay->onSuccess");
                // A null response is reported as a network access failure through onException, not
                // as a play failure.
                if (response == null)
                {
                    DebugLog.info(TAG, "PlayControllerplay response is null");
                    playCallbackInterface.onException(PlayCallbackInterface.PLAY_NET_ACCESS_FAIL);
                }
                else
                {
                    DebugLog.debug(TAG,"PlayControllerdoPlay->onSuccess->retCode = "+response.getRetCode());
                    if (PlayController.PLAY_SUCCESS == response.getRetCode())
                    {// 播放成功
                        playCallbackInterface.onPlaySuccess(response);
                    }
                    else
                    { // fail
                        // Server failures always use the fixed PLAY_FAIL code; the server's own
                        // retCode goes in the errID slot.
                        playCallbackInterface.onPlayFailed(
                                PlayCallbackInterface.PLAY_FAIL, response.getMemType(),
                                response.getRetCode());
                    }
                }
            }

            @Override
            public PlayResponse call()
            {
                DebugLog.debug(TAG,"PlayControllerdoPlay->call");
                return service.play(playReq);
            }

            @Override
            protected void handleOnException(Exception e)
            {
                DebugLog.debug(TAG,"PlayControllerdoPlay->handleOnException");
                playCallbackInterface.onException(PlayCallbackInterface.PLAY_NET_ACCESS_FAIL);
                // cancelTask is called with this request's id only after the callback has been
                // notified.
                cancelTask(taskId);
            }

        };
        // The task is registered under the id made earlier, before execute, so the id is bound to
        // the task before it can run or fail.
        registeTask(taskId, task);
        task.execute();
    }
}
