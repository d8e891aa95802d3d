/*
 * Holds a playbill-list response together with one PlayBillTime.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.response.PlayBillListResponse;

public class PlayBillListResponsePad {

    public PlayBillListResponse response;

    public PlayBillTime nowBill;
}
