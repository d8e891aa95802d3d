package com.huawei.playerinterface;

/**
 * Events written to the player trace (TraceReporter.report), by log id.
 */
public enum TraceEventType {
    TRACE_EVENT_BANDWIDTH_CHANGE(1),
    TRACE_EVENT_BITRATE_RANGE(2),
    TRACE_EVENT_CPU_MEM(3),
    TRACE_EVENT_MEDIA_INFO(4),
    TRACE_EVENT_NETWORK_CHANGE(5),
    TRACE_EVENT_ON_EERROR(6),
    TRACE_EVENT_PAUSE(7),
    TRACE_EVENT_PLAY(8),
    TRACE_EVENT_PLAY_SPEED(9),
    TRACE_EVENT_RESUME(10),
    TRACE_EVENT_SEEK(11),
    TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH(12),
    TRACE_EVENT_SUSPEND(13),
    TRACE_EVENT_SWITCH_AUDIO(14),
    TRACE_EVENT_SWITCH_BANDWIDTH(15),
    TRACE_EVENT_SWITCH_SBUTITLE(16),
    TRACE_EVENT_TYPE_BEGIN(17),
    TRACE_EVENT_TYPE_BUFFER(18),
    TRACE_EVENT_TYPE_END(19);

    private final int value;

    TraceEventType(int value) {
        this.value = value;
    }

    public int getKeyValue() {
        return value;
    }
}
