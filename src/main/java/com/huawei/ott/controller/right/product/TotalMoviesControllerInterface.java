/*
 * Declares one price-object query taking an id, count, offset and expand flag.
 */
package com.huawei.ott.controller.right.product;

public interface TotalMoviesControllerInterface {
	public int GetPriceObjects(String priceobjectId,int count,int offset,int isExpand);
}
