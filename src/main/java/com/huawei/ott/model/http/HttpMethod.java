package com.huawei.ott.model.http;

/**
 * HTTP method of a middleware request (Wraper).
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
