/*
 * Mutable holder of VOD list filter criteria: filter type, sort order, zone id, year, genre id and
 * start offset. The sort order defaults to HOT and the offset to 0, while the other fields stay
 * null until set; the getters and setters read and write them directly without validation.
 */
package com.huawei.ott.controller.vod.controller;

public class VodFilter {

	/**
	 * Starts null, unlike the sort order, which has a default.
	 */
	private IVodMain.FilterType filterType;
	// 排序类型
	private IVodMain.VodOrder mOderType = IVodMain.VodOrder.HOT;
	// 地区ID
	private String mZoneId;
	// 年代
	private String mYear;
	// 电影分类
	private String mGenreId;
	// 从哪个项开始
	private int mOffset = 0;

	

	public IVodMain.FilterType getFilterType() {
		return filterType;
	}

	public void setFilterType(IVodMain.FilterType filterType) {
		this.filterType = filterType;
	}

	public IVodMain.VodOrder getmOderType() {
		return mOderType;
	}

	public void setmOderType(IVodMain.VodOrder mOderType) {
		this.mOderType = mOderType;
	}

	public String getmZoneId() {
		return mZoneId;
	}

	public void setmZoneId(String mZoneId) {
		this.mZoneId = mZoneId;
	}

	public String getmYear() {
		return mYear;
	}

	public void setmYear(String mYear) {
		this.mYear = mYear;
	}

	public String getmGenreId() {
		return mGenreId;
	}

	public void setmGenreId(String mGenreId) {
		this.mGenreId = mGenreId;
	}

	public int getmOffset() {
		return mOffset;
	}

	public void setmOffset(int mOffset) {
		this.mOffset = mOffset;
	}
}
