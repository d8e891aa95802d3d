/*
 * Annotation type whose body declares only three String constants and no elements.
 */
package com.huawei.phone.mqm.login.soap;

public @interface MtnUserType {

    String PREPAID_USER = "P";
    String POSTPAID_USER = "N";
    String SERVICE_STATUS = "AC";
}
