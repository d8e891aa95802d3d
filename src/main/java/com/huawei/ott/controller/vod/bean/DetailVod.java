/*
 * A plain data holder for the fields a VOD detail screen reads: id, description, year, country,
 * type, price, media and clip files, rating, cast, episode number, picture, languages, and the
 * favourite and subscription flags. It does no validation. Fields that are never set stay null, 0
 * or false.
 */
package com.huawei.ott.controller.vod.bean;

import com.huawei.ott.model.mem.node.CastInfo;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.VodMediaFile;

public class DetailVod {
    private String mId;// id
    private String mIntroduce;// profile
	private String mProducedate;//year
	private String mCountry;
	/**
	 * Holds the type code as a raw int; no mapping to names is done here.
	 */
	private int mVodtype;
	private String mPrice;//price
	private VodMediaFile[] mVodMediaFiles;
	private String mVodLevel;//rate
    private CastInfo[] mCast;
    /**
     * This stays 0 until setmSitcomnum is called.
     */
    private int mSitcomnum;//No.
    private Picture mPicture;
    private String mLanguages;
    /**
     * Both flags default to false, so a bean that was never filled reads as not favourited and not
     * subscribed.
     */
    private boolean mIsfavorited;//false--not favorited
    private boolean mIssubscribed;//false--not subscribed
    private VodMediaFile[] mClipfiles;//video file


	public String getmProducedate() {
		return mProducedate;
	}

	public void setmProducedate(String mProducedate) {
		this.mProducedate = mProducedate;
	}

	public String getmCountry() {
		return mCountry;
	}

	public void setmCountry(String mCountry) {
		this.mCountry = mCountry;
	}


	public VodMediaFile[] getmVodMediaFiles() {
		return mVodMediaFiles;
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later changes to that array show
	 * through this object. The same holds for the cast and clip arrays.
	 */
	public void setmVodMediaFiles(VodMediaFile[] mVodMediaFiles) {
		this.mVodMediaFiles = mVodMediaFiles;
	}

	public String getmVodLevel() {
		return mVodLevel;
	}

	public void setmVodLevel(String mVodLevel) {
		this.mVodLevel = mVodLevel;
	}

	public CastInfo[] getmCast() {
		return mCast;
	}

	public void setmCast(CastInfo[] mCast) {
		this.mCast = mCast;
	}

	public int getmVodtype() {
		return mVodtype;
	}

	public void setmVodtype(int mVodtype) {
		this.mVodtype = mVodtype;
	}

	public String getmPrice() {
		return mPrice;
	}

	public void setmPrice(String mPrice) {
		this.mPrice = mPrice;
	}

	public String getmLanguages() {
		return mLanguages;
	}

	public void setmLanguages(String mLanguages) {
		this.mLanguages = mLanguages;
	}

	public String getmIntroduce() {
        return mIntroduce;
    }

    public void setmIntroduce(String mIntroduce) {
        this.mIntroduce = mIntroduce;
    }

    public VodMediaFile[] getmClipfiles() {
        return mClipfiles;
    }

    public void setmClipfiles(VodMediaFile[] clipfiles) {
        this.mClipfiles = clipfiles;
    }

    public int getmSitcomnum() {
        return mSitcomnum;
    }

    public void setmSitcomnum(int sitcomnum) {
        this.mSitcomnum = sitcomnum;
    }

    /**
     * The boolean getters are named isfavorited and isSubscribed, while their setters carry the m
     * prefix. Tools that pair accessors by name will not match them.
     */
    public boolean isfavorited() {
        return mIsfavorited;
    }

    public void setmIsfavorited(boolean favorited) {
        this.mIsfavorited = favorited;
    }

    public boolean isSubscribed() {
        return mIssubscribed;
    }

    public void setmIssubscribed(boolean subscribed) {
        this.mIssubscribed = subscribed;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public Picture getmPicture() {
        return mPicture;
    }

    public void setmPicture(Picture mPicture) {
        this.mPicture = mPicture;
    }

  


}
