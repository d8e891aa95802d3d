package com.huawei.phone.mqm.vod.service;

import com.huawei.ott.model.mem.node.Vod;

/**
 * Both VOD adapters call onItemClick with the item and its position; neither calls onPlayClick.
 */
public interface VodMovieListener {
	/**
	 * Item点击事件
	 * 
	 * @param vod
	 */
	void onItemClick(Vod vod, int position);

	/**
	 * 播放事件
	 * 
	 * @param vod
	 */
	void onPlayClick(Vod vod);

}
