/*
 * Contract for querying catch-up or subscribed channels, returning a task id.
 */
package com.huawei.ott.controller.tv;

public interface CacheControllerInterface {
	public int queryChannelListCatchUpOrSubscribed(boolean isCatchUp);
}
