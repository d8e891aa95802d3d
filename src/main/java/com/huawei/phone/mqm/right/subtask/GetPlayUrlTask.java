/*
 * Requests a playback URL for a VOD, a trailer clip, a TVOD program or an NPVR recording, and
 * reports the outcome to a ViewHandler as a Message. Each get method checks its input, then passes
 * ids and a play type code to a PlayController that was built with this object as its callback.
 * The controller answers through onPlaySuccess, onPlayFailed or onException. These post what 8000
 * with the URL, or what 8001, to the handler given to the constructor. Input checks that fail call
 * onPlayFailed directly, so callers watch one message path whether the request was sent or not.
 */
package com.huawei.phone.mqm.right.subtask;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.player.play.PlayCallbackInterface;
import com.huawei.ott.controller.player.play.PlayController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.ott.model.mem.node.VodMediaFile;
import com.huawei.ott.model.mem.response.PlayResponse;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;

import java.util.List;

/**
 * Category : All video play
 */
public class GetPlayUrlTask implements PlayCallbackInterface {

    private static final String TAG = "GetPlayUrlTask";

    /**
     * Expected value of PlayResponse.getRetCode(); any other code is turned into a failure message
     * even though the controller reported success.
     */
    private static final int SUCCESS = 0;

    /**
     * handler
     */
    private ViewHandler playUrlHandler = null;

    /**
     * Get the playback address
     */
    private final PlayController playController;

    /**
     * Constructor
     *
     * @param context  context
     * @param handler  handler
     */
    public GetPlayUrlTask(Context context, ViewHandler handler) {
        playUrlHandler = handler;
        // Passing this registers the task as the controller's callback, so every answer to play()
        // arrives in the three overridden methods below.
        playController = new PlayController(context, this);
    }

    /**
     * Get VOD playback address
     *
     * @param vod vod
     */
    public void getVodPlayUrl(Vod vod) {
        DebugLog.debug(TAG, "GetPlayUrlTask->getVodPlayUrl()");
        // The id is checked for null only; an empty id is accepted here, unlike the media file id
        // checked below.
        if (null == vod || null == vod.getId()) {
            DebugLog.debug(TAG, "GetPlayUrlTask->getVodPlayUrl()-> vod exist null element");
            // Reporting through onPlayFailed makes the handler receive what 8001 at once, on the
            // caller's thread, before any request is made.
            onPlayFailed(38001, "Play", 83886081L);
            return;
        }
        List<VodMediaFile> vodMediaFiles = vod.getMediaFiles();
        // Only the first media file is played, so only its id needs to be present.
        if (null == vodMediaFiles || vodMediaFiles.isEmpty() || TextUtils.isEmpty(vodMediaFiles.get(0).getId())) {
            DebugLog.debug(TAG, "GetPlayUrlTask->getVodPlayUrl()-> vodMediaFiles exist null element");
            onPlayFailed(38001, "Play", 83886081L);
            return;
        }
        playController.play(vod.getId(), vodMediaFiles.get(0).getId(), 1);
    }

    /**
     * Get trailer playback address
     *
     * @param vod vod
     * @param position position
     */
    public void getTrailerPlayUrl(final Vod vod, final int position) {
        DebugLog.debug(TAG, "GetPlayUrlTask->getTrailerPlayUrl()");
        if (null == vod || null == vod.getId()) {
            DebugLog.debug(TAG, "GetPlayUrlTask->getVodPlayUrl()-> vod exist null element");
            // Unlike the VOD path, a null event code and -1 are passed, so ErrorCode.findError is
            // looked up with those values.
            onPlayFailed(38001, null, -1L);
            return;
        }
        List<VodMediaFile> vodClipFiles = vod.getClipFiles();
        if (null == vodClipFiles || vodClipFiles.isEmpty() || TextUtils.isEmpty(vodClipFiles.get(0).getId())) {
            DebugLog.debug(TAG, "GetPlayUrlTask->getVodPlayUrl()-> vodMediaFiles exist null element");
            onPlayFailed(38001, null, -1L);
            return;
        }
        // An out-of-range position falls back to the first clip: with 3 clips, position 5 becomes
        // 0 and position 2 stays 2.
        int pos = position;
        if (pos >= vodClipFiles.size()) {
            pos = 0;
        }
        playController.play(vod.getId(), vodClipFiles.get(pos).getId(), 5);
    }

    /**
     * Get TVOD playback address
     *
     * @param channel channel
     * @param tvodPlayBill tvodPlayBill
     */
    public void getTVodPlayUrl(final Channel channel, final PlayBill tvodPlayBill) {
        DebugLog.debug(TAG, "GetPlayUrlTask->->getTVodPlayUrl()");
        if (null == channel || TextUtils.isEmpty(channel.getId())) {
            DebugLog.debug(TAG, "GetPlayUrlTask->-> channel null element!");
            onPlayFailed(38001, null, -1L);
            return;
        }
        if (null == tvodPlayBill || TextUtils.isEmpty(tvodPlayBill.getId())) {
            DebugLog.debug(TAG, "GetPlayUrlTask->-> tvodPlayBill null element!");
            onPlayFailed(38001, null, -1L);
            return;
        }
        // Uses the overload that takes a channel id, a play type and a playbill id, rather than a
        // content id and a media id.
        playController.play(channel.getId(), 4, tvodPlayBill.getId());
    }

    /**
     * Gets NPVR playback address
     *
     * @param pvrTask pvrTask
     * @param isPeriod isPeriod
     */
    public void getNpvrPlayUrl(final PvrTask pvrTask, final boolean isPeriod) {
        DebugLog.debug(TAG, "GetPlayUrlTask->->getNpvrPlayUrl()");
        // Only the channel id is checked; the program id and the begin and end times are passed on
        // as they are.
        if (null == pvrTask || TextUtils.isEmpty(pvrTask.getPvrChannelId())) {
            DebugLog.debug(TAG, "GetPlayUrlTask->-> npvr null element!");
            onPlayFailed(38001, null, -1L);
            return;
        }
        playController.play(pvrTask.getPvrChannelId(), 9, pvrTask.getProgramId(),
                pvrTask.getBeginTime(), pvrTask.getEndTime(), isPeriod);
    }

    @Override
    public void onPlaySuccess(PlayResponse response) {
        // A null response or a non-zero return code is downgraded to the same failure message as a
        // bad input.
        if (null == response) {
            DebugLog.debug(TAG, "GetPlayUrlTask->onPlaySuccess()-> response is null");
            onPlayFailed(38001, null, -1L);
            return;
        }
        if (SUCCESS != response.getRetCode()) {
            DebugLog.debug(TAG, "GetPlayUrlTask->onPlaySuccess()-> return code = " + response.getRetCode());
            onPlayFailed(38001, null, -1L);
            return;
        }
        Message msg = new Message();
        msg.what = 8000;
        // The handler receives the URL as msg.obj with what 8000.
        msg.obj = response.getUrl();
        playUrlHandler.sendMessage(msg);
    }

    @Override
    public void onPlayFailed(int retcode, String eventcode, long condcode) {
        Message msg = new Message();
        // The retcode argument is not used; the error object comes from the event and condition
        // codes only.
        msg.obj = ErrorCode.findError(eventcode, condcode);
        msg.what = 8001;
        playUrlHandler.sendMessage(msg);
    }

    @Override
    public void onException(int error) {
        // The error value is not forwarded, so receivers get what 8001 with a null obj and must
        // not rely on an error object.
        Message msg = new Message();
        msg.what = 8001;
        playUrlHandler.sendMessage(msg);
    }
}
