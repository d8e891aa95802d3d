package com.huawei.PEPlayerInterface;

/** Data the PE player hands out through pePlayer_GetData; the ordinal is the native index. */
public enum PEDataType {
    PE_DATA_TYPE_VIDEO_FRAME
}
