package com.huawei.ott.controller.home;

import com.huawei.ott.controller.base.BaseControllerInterface;

/**
 * Home controller interface definition.
 */
public interface HomeControllerInterface extends BaseControllerInterface {

	/**
	 * Get top vod list by offset and count.
	 * @param offset the start position of the vod list
	 * @param count the number of the vod list
	 * @return the user's data requestID
	 */
	public int getTopVodList(int offset, int count);
	
    /**
     * Get featured Channel list by offset and count.
     * @param offset the start position of the vod list
     * @param count the number of the vod list
     * @return the user's data requestID
     */
	public int getFeaturedChannelList(int offset, int count);
	
    /**
     * Get featured Vod list by offset and count.
     * @param offset the start position of the vod list
     * @param count the number of the vod list
     * @return the user's data requestID
     */
	public int getFeaturedVodList(int offset, int count);
	
}
