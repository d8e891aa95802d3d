/*
 * Starts a product query for a content item and returns its task id.
 */
package com.huawei.ott.controller.right.product;

public interface GetProductControllerInterface
{
	int getProductsByContent(String contentId, String contentType, int productType);
}
