/*
 * Selects which TV controller TvControllerMaker.makeController builds.
 */
package com.huawei.phone.mqm.live.controllers;

public enum TvControllerType {
    CONTROLLER_CHANNEL,
    CONTROLLER_PLAYBILL,
    CONTROLLER_FAVORITE,
    CONTROLLER_LOCK,
    CONTROLLER_REMINDER,
    CONTROLLER_CATEGORY,
    CONTROLLER_PURCHASED;
}
