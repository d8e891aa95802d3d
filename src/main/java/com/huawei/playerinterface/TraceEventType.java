package com.huawei.playerinterface;

/**
 * Events the TraceReporter writes to the event trace.
 */
public enum TraceEventType {
    TRACE_EVENT_BANDWIDTH_CHANGE,
    TRACE_EVENT_BITRATE_RANGE,
    TRACE_EVENT_CPU_MEM,
    TRACE_EVENT_MEDIA_INFO,
    TRACE_EVENT_NETWORK_CHANGE,
    TRACE_EVENT_ON_EERROR,
    TRACE_EVENT_PAUSE,
    TRACE_EVENT_PLAY,
    TRACE_EVENT_PLAY_SPEED,
    TRACE_EVENT_RESUME,
    TRACE_EVENT_SEEK,
    TRACE_EVENT_SMOOTH_SWITCH_BANDWIDTH,
    TRACE_EVENT_SUSPEND,
    TRACE_EVENT_SWITCH_AUDIO,
    TRACE_EVENT_SWITCH_BANDWIDTH,
    TRACE_EVENT_SWITCH_SBUTITLE,
    TRACE_EVENT_TYPE_BEGIN,
    TRACE_EVENT_TYPE_BUFFER,
    TRACE_EVENT_TYPE_END;

    /** The event id written to the event trace. */
    public int getKeyValue() {
        return ordinal();
    }
}
