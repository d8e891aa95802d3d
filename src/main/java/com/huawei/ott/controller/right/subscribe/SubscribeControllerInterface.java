package com.huawei.ott.controller.right.subscribe;

import com.huawei.ott.controller.base.BaseControllerInterface;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Product;
import com.huawei.ott.model.mem.request.SubscribeRequest;

public interface SubscribeControllerInterface extends BaseControllerInterface {

	/**
	 * Each overload returns the task id. Results arrive through the SubscribeCallbackInterface
	 * given to the controller.
	 */
	public int subscribe(SubscribeRequest request);

	public int subscribe(String productid, int continuetype, int businesstype,
			String contentid, ContentType contenttype);

	/**
	 * 促销码订购
	 * 
	 * @param productID
	 *            产品ID
	 * @param contiueAble
	 *            是否可连续订购
	 * @param IDType
	 *            业务ID类型
	 * @param IdValue
	 *            业务ID值
	 * @param promoCode
	 *            促销码
	 * @return
	 */
	public int subscribe(String productID, int contiueAble, String IDType,
			String IdValue, String promoCode);

	/**
	 * A non-null password makes the success callback report true.
	 */
	public int subscribe(Product product, int businesstype, String contentid,
			ContentType contenttype, String password);

}
