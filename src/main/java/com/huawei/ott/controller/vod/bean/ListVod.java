/*
 * A plain data holder for one entry in a VOD list: picture, name, duration, type, id, child
 * episode count, media files and cast. Unset fields stay null or 0, and no checks are done on any
 * value.
 */
package com.huawei.ott.controller.vod.bean;

import com.huawei.ott.model.mem.node.CastInfo;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.VodMediaFile;

public class ListVod {
	private Picture mPicture;
	private String mVodName;
	private int mDuration;
	private int mVodtype;

	private String mId;
	/**
	 * This stays 0 until set. That value cannot be told apart from an explicit count of zero.
	 */
	private int mChildSitcomnum;
	/**
	 * The media file and cast arrays are stored and returned by the same reference. A caller that
	 * changes an array it passed in also changes this bean.
	 */
	private VodMediaFile[] mVodMediaFiles;
    private CastInfo[] mCast;

	public Picture getmPicture() {
		return mPicture;
	}

	public void setmPicture(Picture mPicture) {
		this.mPicture = mPicture;
	}

	public String getmVodName() {
		return mVodName;
	}

	public void setmVodName(String mVodName) {
		this.mVodName = mVodName;
	}

	public int getmDuration() {
		return mDuration;
	}

	public void setmDuration(int mDuration) {
		this.mDuration = mDuration;
	}

	public int getmVodtype() {
		return mVodtype;
	}

	public void setmVodtype(int mVodtype) {
		this.mVodtype = mVodtype;
	}

    public VodMediaFile[] getmVodMediaFiles() {
        return mVodMediaFiles;
    }

    public void setmVodMediaFiles(VodMediaFile[] mVodMediaFiles) {
        this.mVodMediaFiles = mVodMediaFiles;
    }

    public CastInfo[] getmCast() {
        return mCast;
    }

    public void setmCast(CastInfo[] mCast) {
        this.mCast = mCast;
    }

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public int getmChildSitcomnum() {
		return mChildSitcomnum;
	}

	public void setmChildSitcomnum(int mChildSitcomnum) {
		this.mChildSitcomnum = mChildSitcomnum;
	}

}
