/*
 * Receives the filtered price objects together with the requested id, or an error code on
 * exception.
 */
package com.huawei.ott.controller.right.product;

import com.huawei.ott.model.mem.node.PriceObject;

import java.util.List;

public interface TotalMoviesCallbackInterface {
	public void queryPriceObjectSuccessd(List<PriceObject> priceObjects, String priceObjectId);
	public void onException(int errorCode);
}
