/*
 * Empty interface that declares no constants or methods.
 */
package com.huawei.ott.controller.vod.controller;

public interface VodCallbackID {

}
