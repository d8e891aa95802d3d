package com.huawei.phone.mqm.live.controllers;

/**
 * Marker type that TvControllerMaker accepts for every controller's callback.
 */
public interface TvBaseCallBack {
    // This area has been intentionally left blank.
}
