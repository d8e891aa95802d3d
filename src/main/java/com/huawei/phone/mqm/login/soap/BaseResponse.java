/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.huawei.phone.mqm.login.soap;

public class BaseResponse {
}
