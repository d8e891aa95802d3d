/*
 * Builds comma-separated playback event records and writes them to a per-session event trace in
 * DmpBase, keyed by the session uuid. The constructor opens the trace, report() is called once per
 * player event to format and write its record, and stopEventTrace() closes the trace. Most events
 * are written at once, but buffer-length and CPU/memory samples are collected over several calls
 * and written as one semicolon-joined batch. Every record draws on the shared PlayerPara settings
 * and on the PlayerLogic for position, properties and the Android context.
 */
package com.huawei.playerinterface;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.dmpbase.DmpBase;
import com.huawei.dmpbase.PlayerLog;
import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;
import com.huawei.playerinterface.parameter.PlayerPara;

import java.nio.charset.Charset;

public class TraceReporter
{

    private static final String TAG = "TraceReporter";

    /**
     * Field separator inside every record; values that can hold arbitrary text are Base64-encoded
     * first, and Base64 output never contains a comma.
     */
    private static final String SQM_CONNECT = ",";

    /**
     * Set on the first media-info report so later media-info events for this instance write
     * nothing.
     */
    private boolean hasReportMediaInfo;

    private String uuid;

    private PlayerPara playPara;

    /**
     * Set after the trace is started and cleared after it is stopped, so stopEventTrace stops it
     * at most once; read and written only while holding the lock below.
     */
    private boolean hasStartedEventTrace = false;

    private Object hasStartedEventTraceLok = new Object();

    private PlayerLogic playerLogic = null;

    /**
     * Lock for bufferBuider and bufferTick, which buffer events change together.
     */
    private Object bufferBuilderLoc = new Object();

    private StringBuilder bufferBuider = new StringBuilder();

    /**
     * CPU and memory samples pending for the next CPU/memory record, each followed by ';'.
     */
    private StringBuilder cpuBuilder = new StringBuilder();

    private StringBuilder memBuilder = new StringBuilder();

    /**
     * Buffer samples collected since the last buffer record; reset to 0 each time a record is
     * written.
     */
    private int bufferTick = 0;

    /**
     * CPU/memory samples collected since the last record, counted the same way as bufferTick.
     */
    private int cpuMemTick = 0;

    public TraceReporter(PlayerLogic playerLogic, PlayerPara playPara, String uuid)
    {
        this.playPara = playPara;
        this.uuid = uuid;
        this.playerLogic = playerLogic;

        hasReportMediaInfo = false;

        // The flag is still false on a new instance, so the trace is always started here for this
        // uuid.
        synchronized (hasStartedEventTraceLok)
        {
            if (false == hasStartedEventTrace)
            {
                PlayerLog.d(TAG, "start event trace.");
                DmpBase.startEventTrace(uuid);
                PlayerLog.d(TAG, "start event trace ok.");
                hasStartedEventTrace = true;
            }
        }

    }

    /**
     * value carries event-specific arguments: media info, smooth switch, bandwidth change, play
     * speed, network change, buffer and CPU/memory events read value[0], and audio, subtitle,
     * bitrate-range and error events also read value[1], so a shorter array throws. Casts such as
     * (int) value[0] need boxed Integers.
     */
    public void report(TraceEventType eventId, Object[] value)
    {
        int contentType = playPara.getContentType();
        StringBuilder builder = new StringBuilder();
        String msg = null;
        // Nothing is recorded before the player logic is initialised, including no buffered
        // samples.
        if (!playerLogic.isInitialed())
        {
            return;
        }
        switch (eventId)
        {
            case TRACE_EVENT_TYPE_BEGIN:
                // Maps the decode type to the traced code: 0 becomes 1, 1 becomes 2, and anything
                // else becomes 0.
                int decodeMode = 0;
                switch (playPara.getDecodeType())
                {
                    case 0:
                        decodeMode = 1;
                        break;
                    case 1:
                        decodeMode = 2;
                        break;
                    default:
                        decodeMode = 0;
                }
                // The start record joins, in order: subscriber id, device uid, physical device id,
                // content code, device model, hardware, uptime, Base64 of the multimedia JSON when
                // extra mode is 1 or else of the play URL, decode code, a fixed version literal,
                // Base64 of the content name or of "NULL" when it is empty, "0", extra mode,
                // package name, platform name, and OS release, which has no trailing comma.
                builder.append(playPara.getObjectProperties(HASetParam.SET_SUBSCRIBE_ID) + SQM_CONNECT)
                        .append(DmpBase.getDevUid() + SQM_CONNECT)
                        .append(playPara.getObjectProperties(HASetParam.SET_PHYSICAL_DEVICE_ID) + SQM_CONNECT)
                        .append(playPara.getObjectProperties(HASetParam.SET_CONTENT_CODE) + SQM_CONNECT)
                        .append(Build.MODEL + SQM_CONNECT)
                        .append(Build.HARDWARE + SQM_CONNECT)
                        .append(DmpBase.getUpTime() + SQM_CONNECT)
                        .append(Base64
                                .encodeToString(
                                        (playPara.getExtraMode() == 1 ? playPara.getMultiMediaJsonString() : playPara.getPlayUrl())
                                                .getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP)
                                + SQM_CONNECT)
                        .append(decodeMode + SQM_CONNECT)
                        .append("20.0.25.14" + SQM_CONNECT)
                        .append(Base64
                                .encodeToString(
                                        (TextUtils.isEmpty((String) playPara.getObjectProperties(HASetParam.SET_CONTENT_NAME))
                                                ? "NULL" : (String) playPara.getObjectProperties(HASetParam.SET_CONTENT_NAME))
                                                .getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP)
                                + SQM_CONNECT)
                        .append("0" + SQM_CONNECT).append(playPara.getExtraMode() + SQM_CONNECT)
                        .append(playerLogic.getContext().getApplicationInfo().packageName + SQM_CONNECT)
                        .append(((UiModeManager) playerLogic.getContext().getSystemService(android.content.Context.UI_MODE_SERVICE))
                                .getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION
                                ? "Android TV".concat(SQM_CONNECT)
                                : "Android".concat(SQM_CONNECT))
                        .append(Build.VERSION.RELEASE);
                msg = builder.toString();

                PlayerLog.d(TAG, "TRACE_EVENT_TYPE_BEGIN write event trace.");
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                PlayerLog.d(TAG, "TRACE_EVENT_TYPE_BEGIN write event trace ok.");
                break;
            case TRACE_EVENT_TYPE_END:
                // No end record is written once playback has finished, and the final debug log is
                // skipped too.
                if (playPara.isHasFinished())
                {
                    PlayerLog.i(TAG, "The stream has ended playing.");
                    return;
                }

                // Result code then uptime, e.g. one error reported gives "2,<uptime>" and none
                // gives "1,<uptime>".
                msg = (playPara.getErrReportCnt() > 0 ? "2" : "1").concat(SQM_CONNECT) + DmpBase.getUpTime();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_MEDIA_INFO:
                if (!hasReportMediaInfo)
                {
                    hasReportMediaInfo = true;
                    builder.append(contentType + SQM_CONNECT);
                    // Duration is sent, divided by 1000, only for content types 0, 2 and 3; any
                    // other type sends "0".
                    if (contentType == 0 || contentType == 3 || contentType == 2)
                    {
                        builder.append(playPara.getMediaDuration() / 1000 + SQM_CONNECT);
                    }
                    else
                    {
                        builder.append("0" + SQM_CONNECT);
                    }

                    // value[0] is written as given by the caller, through string concatenation, so
                    // null appears as "null".
                    builder.append(value[0] + SQM_CONNECT);

                    int[] bitrates = (int[]) playerLogic.getProperties(HAGetParam.MEDIA_BITRATES);
                    StringBuilder bndstr = new StringBuilder();

                    if (null != bitrates)
                    {
                        for (int bandwidth : bitrates)
                        {
                            bndstr.append(bandwidth + ";");
                        }
                    }
                    // Drops the trailing ';', e.g. bitrates {800, 1500} give "800;1500"; a null or
                    // empty array gives an empty field.
                    builder.append(bndstr.length() > 0 ? bndstr.substring(0, bndstr.length() - 1) : "");
                    msg = builder.toString();
                    DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                }

                break;
            case TRACE_EVENT_SWITCH_BANDWIDTH:
                // Content types 0 and 3 use the current position; every other type uses the
                // program time. The same choice opens the seek, pause, play, suspend, resume,
                // smooth-switch, bitrate-range, play-speed and bandwidth-change records.
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                // Position, uptime, the designated bitrate property and a closing "0", e.g.
                // "<pos>,<uptime>,<bitrate>,0".
                builder.append(DmpBase.getUpTime() + SQM_CONNECT)
                        .append(playPara.getObjectProperties(HASetParam.DESIGNATED_BITRATE) + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_SEEK:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_SWITCH_AUDIO:
                // Uptime then the two caller values and a closing "0"; the subtitle case below has
                // the same layout.
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0] + SQM_CONNECT).append(value[1] + SQM_CONNECT)
                        .append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_SWITCH_SBUTITLE:
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0] + SQM_CONNECT).append(value[1] + SQM_CONNECT)
                        .append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_PAUSE:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_PLAY:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_SUSPEND:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_RESUME:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                // value[0] sits between uptime and the closing "0".
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0] + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_BITRATE_RANGE:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                // Unlike the other position records, this one ends with value[1] and has no
                // closing "0".
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0] + SQM_CONNECT).append(value[1]);
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_PLAY_SPEED:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0]);
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_NETWORK_CHANGE:
                // Only uptime and value[0]; no position is read.
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0]);
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_TYPE_BUFFER:
                synchronized (bufferBuilderLoc)
                {
                    Object len = playerLogic.getProperties(HAGetParam.BUFFER_LENTH);
                    // Without a buffer length the call returns before counting, so the sample does
                    // not advance bufferTick.
                    if (len == null)
                    {
                        return;
                    }
                    // Writes on the 10th collected sample or when value[0] is 1, which forces the
                    // pending samples out early. For example, nine calls append "a;" through "i;"
                    // and the tenth appends j and writes "a;b;...;i;j".
                    if (++bufferTick >= 10 || ((int) value[0]) == 1)
                    {
                        bufferTick = 0;
                        // The newest sample is appended with no ';', so the written batch has no
                        // trailing separator.
                        bufferBuider.append((int) len);
                        msg = bufferBuider.toString();
                        DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                        // A fresh builder starts the next batch once the current one has been
                        // written.
                        bufferBuider = new StringBuilder();
                    }
                    else
                    {
                        // Not yet due: the sample waits with a ';' after it for a later record.
                        bufferBuider.append((int) len + ";");
                    }

                }
                break;
            case TRACE_EVENT_BANDWIDTH_CHANGE:
                if (contentType != 0 && contentType != 3)
                {
                    builder.append(playerLogic.getPlayProgramTime() + SQM_CONNECT);
                }
                else
                {
                    builder.append(playerLogic.getCurrentPosition() + SQM_CONNECT);
                }
                builder.append(DmpBase.getUpTime() + SQM_CONNECT).append(value[0] + SQM_CONNECT).append("0");
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_ON_EERROR:

                // Both codes must be Integers; they are also written raw before the text from
                // printErrorReason, and uptime comes last.
                int what = (int) value[0];
                int extra = (int) value[1];
                String errTXt = PlayerLogic.printErrorReason(what, extra, 1, null);

                builder.append(value[0] + SQM_CONNECT).append(value[1] + SQM_CONNECT).append(errTXt + SQM_CONNECT)
                        .append(DmpBase.getUpTime());
                msg = builder.toString();
                DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                break;
            case TRACE_EVENT_CPU_MEM:
                // Same batching as buffer events: written on the 10th sample or when value[0] is
                // 1, and counted on every call.
                if (++cpuMemTick >= 10 || (int) value[0] == 1)
                {
                    cpuMemTick = 0;
                    // Free memory as a whole percentage of total, truncated, e.g. 512 free of 2048
                    // total gives 25.
                    int memLeft = (int) (DmpBase.getFreeMemory() * 100.0F / DmpBase.getTotalMemory());
                    this.memBuilder.append(memLeft + ";");
                    this.cpuBuilder.append(DmpBase.getCpuUsage() + ";");
                    // The latest sample has just been added with ';', so each list has at least
                    // one entry; the trailing ';' is cut, e.g. "30;42,25;24,0".
                    builder.append(cpuBuilder.substring(0, cpuBuilder.length() - 1) + SQM_CONNECT)
                            .append(memBuilder.substring(0, memBuilder.length() - 1) + SQM_CONNECT).append("0");
                    msg = builder.toString();
                    DmpBase.writeEventTrace(uuid, eventId.getKeyValue(), msg);
                    // Both lists restart empty for the next batch.
                    this.memBuilder = new StringBuilder();
                    this.cpuBuilder = new StringBuilder();
                }
                else
                {
                    int memLeft = (int) (DmpBase.getFreeMemory() * 100.0F / DmpBase.getTotalMemory());
                    this.memBuilder.append(memLeft + ";");
                    this.cpuBuilder.append(DmpBase.getCpuUsage() + ";");
                }

                break;

            default:
        }
        // A debug line is written only when a record was built; batched samples still waiting,
        // repeat media info and events with no case leave msg null.
        if (null != msg)
        {

            PlayerLog.d(TAG, eventId.toString() + " key:" + eventId.getKeyValue() + " value:" + msg);
        }
    }

    /**
     * Stops the trace only if it is running and clears the flag, so a second call does nothing.
     */
    public void stopEventTrace()
    {
        synchronized (hasStartedEventTraceLok)
        {
            if (hasStartedEventTrace)
            {
                PlayerLog.d(TAG, "stop event trace.");
                DmpBase.stopEventTrace(uuid);
                PlayerLog.d(TAG, "stop event trace ok.");
                hasStartedEventTrace = false;
            }
        }
    }

}
