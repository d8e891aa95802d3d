package com.huawei.PEPlayerInterface;

/**
 * Kind of data the playback engine hands out.
 */
public enum PEDataType {
    PE_DATA_TYPE_VIDEO_FRAME
}
