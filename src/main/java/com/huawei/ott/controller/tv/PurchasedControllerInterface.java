package com.huawei.ott.controller.tv;

/**
 * Purchased channel controller
 * 
 * 
 */
public interface PurchasedControllerInterface {

	
	/**
	 * 
	 * @param count
	 *            Query the number
	 * @param offset
	 *            Start number
	 * @return int
	 */
	public int queryPurchasedChannelList(int count,int offset);

}
