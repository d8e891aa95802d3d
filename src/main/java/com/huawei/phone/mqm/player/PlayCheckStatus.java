/*
 * Holds the outcome of each pre-play check for one playback attempt, so it can be inspected or
 * passed along before playing. Each check is a CheckStatusResult field, and every one starts as
 * FAILED except the CP check, which starts as SUCCESS. Three flags control what happens after a
 * failure: whether the prompt may still let playback continue, whether it may lead to purchase,
 * and whether a lock password was already checked. The class implements Parcelable: the parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR uses that
 * constructor.
 */
package com.huawei.phone.mqm.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 播放前各项校验的状态<br/>
 *
 */
public class PlayCheckStatus implements Parcelable {
    /**
     * 不用检查任何设置。<br/>
     * 默认是false;
     */
    boolean checkNothing = false;

    /**
     * 网络限制的校验结果<br/>
     * 默认是不通过
     */
    CheckStatusResult checkNetworkRestrict = CheckStatusResult.FAILED;
    /**
     * CP鉴权结果<br/>
     * 默认是通过鉴权的
     */
    CheckStatusResult checkCP = CheckStatusResult.SUCCESS;

    /**
     * 位置校验结果，默认是不通过
     */
    CheckStatusResult checkLocation = CheckStatusResult.FAILED;
    /**
     * 频道锁定状态(直播)<br/>
     * 默认是不通过
     */
    CheckStatusResult checkChannelLock = CheckStatusResult.FAILED;
    /**
     * 分类锁定状态<br/>（点播、直播）<br/>
     * 默认是不通过
     */
    CheckStatusResult checkCategoryLock = CheckStatusResult.FAILED;
    /**
     * 是否有权限播放<br/>
     * 默认是不通过
     */
    CheckStatusResult checkAuthorization = CheckStatusResult.FAILED;
    /**
     * 家长控制的结果<br/>
     * 默认是不通过
     */
    CheckStatusResult checkParentControl = CheckStatusResult.FAILED;
    /**
     * 获取可用的播放码率、播放地址的结果。<br>
     * 默认是不通过
     */
    CheckStatusResult checkPlayUrl = CheckStatusResult.FAILED;
    /**
     * 查询书签的结果<br/>
     * 默认是不通过
     */
    CheckStatusResult checkQueryBookmark = CheckStatusResult.FAILED;

    /**
     * 是否在校验出错后，允许播放询问提示窗口上继续播放。
     */
    boolean blockedGoOn = true;

    /**
     * 是否允许结果出错后，弹出询问框是否购买。
     */
    boolean isAutoJumpToBuy = true;

    /**
     * 是否进行过锁定频道或分类的密码检查。
     */
    boolean hasCheckPassword = false;

    /**
     * Default constructor
     */
    public PlayCheckStatus() {
    }

    /**
     * @param in parcel
     */
    public PlayCheckStatus(Parcel in) {
        // readValue returns an Object that is cast to Boolean and then unboxed into the primitive
        // field. writeToParcel always writes a boxed, non-null Boolean here, so a round trip never
        // unboxes null.
        checkNothing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The results are read in the same order writeToParcel writes them, not in field
        // declaration order. For example, checkLocation is declared second but read ninth.
        // Changing the order on only one side would load each result into the wrong field.
        checkNetworkRestrict = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkCP = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkChannelLock = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkCategoryLock = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkAuthorization = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkParentControl = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkPlayUrl = in.readParcelable(CheckStatusResult.class.getClassLoader());
        // checkLocation comes after checkPlayUrl, matching its write position in writeToParcel.
        checkLocation = in.readParcelable(CheckStatusResult.class.getClassLoader());
        checkQueryBookmark = in.readParcelable(CheckStatusResult.class.getClassLoader());
        blockedGoOn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAutoJumpToBuy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasCheckPassword = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * 是否不用检查任何设置
     *
     * @return true表示不进行检查任何项目
     */
    public boolean isCheckNothing() {
        // Within this class the flag is stored and returned only. The individual check results are
        // not affected by it, so callers must consult it themselves.
        return checkNothing;
    }

    /**
     * 设置是否检查任何项目，默认false
     *
     * @param checkNothing true则不检查任何项目
     */
    public void setCheckNothing(boolean checkNothing) {
        this.checkNothing = checkNothing;
    }

    /**
     * 获取网络限制的校验结果
     *
     * @return 网络限制的校验结果
     */
    public CheckStatusResult getCheckNetworkRestrict() {
        // The value starts as FAILED, so a check that never ran reads as failed.
        return checkNetworkRestrict;
    }

    /**
     * 设置网络限制的校验结果，默认不通过
     *
     * @param checkNetworkRestrict 网络限制的校验结果
     */
    public void setCheckNetworkRestrict(CheckStatusResult checkNetworkRestrict) {
        this.checkNetworkRestrict = checkNetworkRestrict;
    }

    /**
     * 获取CP鉴权结果
     *
     * @return CP鉴权结果
     */
    public CheckStatusResult getCheckCP() {
        // checkCP is the only result that starts as SUCCESS, so a skipped CP check does not block
        // playback.
        return checkCP;
    }

    /**
     * 设置CP鉴权的结果，默认通过
     *
     * @param checkCP CP鉴权结果
     */
    public void setCheckCP(CheckStatusResult checkCP) {
        this.checkCP = checkCP;
    }

    /**
     * 获取频道锁的结果
     *
     * @return 频道锁的检查结果
     */
    public CheckStatusResult getCheckChannelLock() {
        return checkChannelLock;
    }

    /**
     * 设置频道锁的检查结果，默认不通过
     *
     * @param checkChannelLock 频道锁的检查结果
     */
    public void setCheckChannelLock(CheckStatusResult checkChannelLock) {
        this.checkChannelLock = checkChannelLock;
    }

    /**
     * 获得分类是否锁定的状态检查结果
     *
     * @return 分类锁定的检查结果
     */
    public CheckStatusResult getCheckCategoryLock() {
        return checkCategoryLock;
    }

    /**
     * 设置分类是否锁定的检查状态结果，默认不通过
     *
     * @param checkCategoryLock 分类锁定的检查结果
     */
    public void setCheckCategoryLock(CheckStatusResult checkCategoryLock) {
        this.checkCategoryLock = checkCategoryLock;
    }

    /**
     * 获取家长控制的检查结果
     *
     * @return 家长控制的检查结果
     */
    public CheckStatusResult getCheckParentControl() {
        return checkParentControl;
    }

    /**
     * 设置家长控制的结果，默认不通过
     *
     * @param checkParentControl 家长控制的检查结果
     */
    public void setCheckParentControl(CheckStatusResult checkParentControl) {
        this.checkParentControl = checkParentControl;
    }

    /**
     * 获取是否有权限播放的结果
     *
     * @return 权限检查结果
     */
    public CheckStatusResult getCheckAuthorization() {
        return checkAuthorization;
    }

    /**
     * 设置是否有权限的检查结果值
     *
     * @param checkAuthorization 权限检查结果
     */
    public void setCheckAuthorization(CheckStatusResult checkAuthorization) {
        this.checkAuthorization = checkAuthorization;
    }

    /**
     * @return 查询书签的结果
     */
    public CheckStatusResult getCheckQueryBookmark() {
        return checkQueryBookmark;
    }

    /**
     * 设置查询书签的结果，默认不通过
     *
     * @param checkQueryBookmark 查询书签的结果
     */
    public void setCheckQueryBookmark(CheckStatusResult checkQueryBookmark) {
        this.checkQueryBookmark = checkQueryBookmark;
    }

    /**
     * @return 获取url的结果
     */
    public CheckStatusResult getCheckPlayUrl() {
        return checkPlayUrl;
    }

    /**
     * 设置获取播放url、码率等信息的检查结果
     *
     * @param checkPlayUrl 获取播放url的检查结果
     */
    public void setCheckPlayUrl(CheckStatusResult checkPlayUrl) {
        this.checkPlayUrl = checkPlayUrl;
    }

    /**
     * 是否在校验出错后，允许点击询问框上的继续播放按钮
     *
     * @return true表示允许，false表示不允许
     */
    public boolean isBlockedGoOn() {
        // The value defaults to true, so the continue option stays allowed until a setter turns it
        // off.
        return blockedGoOn;
    }

    /**
     * 声明在校验出错后，是否允许播放，默认true允许
     *
     * @param blockedGoOn true表示允许播放，false表示不允许播放
     */
    public void setBlockedGoOn(boolean blockedGoOn) {
        this.blockedGoOn = blockedGoOn;
    }

    /**
     * 是否进行过密码检查
     *
     * @return 是否进行过密码检查
     */
    public boolean isHasCheckPassword() {
        // The value starts as false and, within this class, changes only through the setter or the
        // parcel constructor.
        return hasCheckPassword;
    }

    /**
     * 设置是否进行过密码的检查
     *
     * @param hasCheckPassword 是否检查了密码
     */
    public void setHasCheckPassword(boolean hasCheckPassword) {
        this.hasCheckPassword = hasCheckPassword;
    }

    /**
     * 是否检查出错后，弹出询问框自动进入购买。
     *
     * @return 是否检查出错后，弹出询问框自动进入购买，true表示是
     */
    public boolean isAutoJumpToBuy() {
        // The value defaults to true.
        return isAutoJumpToBuy;
    }

    /**
     * 设置检查出错后，弹出询问框上是否自动进入购买
     *
     * @param isAutoJumpToBuy 是否检查出错后，弹出询问框自动进入购买
     */
    public void setAutoJumpToBuy(boolean isAutoJumpToBuy) {
        this.isAutoJumpToBuy = isAutoJumpToBuy;
    }

    /**
	 * @return the checkLocation
	 */
	public CheckStatusResult getCheckLocation() {
		return checkLocation;
	}

	/**
	 * @param checkLocation the checkLocation to set
	 */
	public void setCheckLocation(CheckStatusResult checkLocation) {
		this.checkLocation = checkLocation;
	}

	/* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a format shared with the parcel constructor: one boolean, nine
        // results ending with checkLocation and checkQueryBookmark, then three booleans.
        dest.writeValue(checkNothing);
        // Each result is written with its own class information so it can be rebuilt by
        // readParcelable with the CheckStatusResult class loader.
        dest.writeParcelable(checkNetworkRestrict, flags);
        dest.writeParcelable(checkCP, flags);
        dest.writeParcelable(checkChannelLock, flags);
        dest.writeParcelable(checkCategoryLock, flags);
        dest.writeParcelable(checkAuthorization, flags);
        dest.writeParcelable(checkParentControl, flags);
        dest.writeParcelable(checkPlayUrl, flags);
        dest.writeParcelable(checkLocation, flags);
        dest.writeParcelable(checkQueryBookmark, flags);
        // The last three values are booleans written through writeValue, matching the readValue
        // calls at the end of the constructor.
        dest.writeValue(blockedGoOn);
        dest.writeValue(isAutoJumpToBuy);
        dest.writeValue(hasCheckPassword);
    }

    /**
     * Android rebuilds instances through this static CREATOR: createFromParcel delegates to the
     * parcel constructor.
     */
    public static final Creator<PlayCheckStatus> CREATOR = new Creator<PlayCheckStatus>() {
        @Override
        public PlayCheckStatus[] newArray(final int size) {
            // The new array's elements are all null; the framework fills them in afterwards.
            return new PlayCheckStatus[size];
        }

        @Override
        public PlayCheckStatus createFromParcel(final Parcel in) {
            return new PlayCheckStatus(in);
        }
    };
}
