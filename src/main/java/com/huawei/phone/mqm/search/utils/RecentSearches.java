/*
 * Holds one recent-search entry (keyword, search time, account and subscription ID) that Simple
 * XML maps to and from XML elements and that Android can pass between components through a Parcel.
 * The Parcel constructor and writeToParcel must handle the four fields in the same order. Equality
 * and hashing use the keyword, account and subscription ID but ignore the time, so entries for the
 * same search made at different times count as duplicates.
 */
package com.huawei.phone.mqm.search.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 最近搜索类
 * 
 */
@Root(name = "RecentSearches", strict = false)
public class RecentSearches implements Parcelable {
    /**
     * 关键字
     */
    @Element(name = "word", required = false)
    String word = null;
    /**
     * 搜索时间
     */
    @Element(name = "time", required = false)
    Long time = null;
    /**
     * 用户账号
     */
    @Element(name = "account", required = false)
    String account = null;

    /**
     * 订阅ID
     */
    @Element(name = "subcribeId", required = false)
    String subcribeId = null;

    /**
     * 从Parcel中读取
     * @param in Parcel
     */
    public RecentSearches(Parcel in) {
        // Reads the fields in the order writeToParcel writes them: word, time, account,
        // subcribeId. Changing one order without the other shifts every later value.
        word = in.readString();
        time = in.readLong();
        account = in.readString();
        subcribeId = in.readString();
    }
    
    /**
     * Recent Search 的空构造方法
     */
    public RecentSearches(){
    }

    /**
     * The parameters list subcribeId before account, which is not the field order, so callers must
     * pass them in this order.
     */
    public RecentSearches(String word, Long time, String subcribeId, String account) {
        super();
        this.word = word;
        this.time = time;
        this.subcribeId = subcribeId;
        this.account = account;
    }

    /**
     * 获取账号
     * @return String 账号 
     */
    public String getAccount() {
        return account;
    }
    
    /**
     * 设置账号
     * @param account 需要设置的账号 
     */
    public void setAccount(String account) {
        this.account = account;
    }
    
    /**
     * 获取订阅Id
     * @return String 订阅Id 
     */
    public String getSubcribeId() {
        return subcribeId;
    }
    
    /**
     * 设置订阅ID
     * @param subcribeId 订阅ID
     */
    public void setSubcribeId(String subcribeId) {
        this.subcribeId = subcribeId;
    }

    /**
     * 文字
     * @return String word
     */
    public String getWord() {
        return word;
    }

    /**
     * 文字
     * @param word word
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * 时间
     * @return Long time
     */
    public Long getTime() {
        return time;
    }

    /**
     * 时间
     * @param time time
     */
    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Android uses this creator to rebuild entries from a Parcel, through the Parcel constructor.
     */
    public static final Parcelable.Creator<RecentSearches> CREATOR = new Parcelable.Creator<RecentSearches>() {
        @Override
        public RecentSearches[] newArray(int size) {
            return new RecentSearches[size];
        }

        @Override
        public RecentSearches createFromParcel(Parcel source) {
            return new RecentSearches(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        // writeLong takes a primitive, so time is unboxed here and must be non-null before the
        // entry is parceled.
        dest.writeLong(time);
        dest.writeString(account);
        dest.writeString(subcribeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // time is left out so that the hash stays consistent with equals, which also ignores it.
        result = prime * result + ((word == null) ? 0 : word.hashCode());
        result = prime * result + ((account == null) ? 0 : account.hashCode());
        result = prime * result + ((subcribeId == null) ? 0 : subcribeId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // A different object is unequal if any of its own word, account or subcribeId is null or
        // empty, even when the other object's value matches. For example, ("tv", 1, "s1", "a1")
        // equals ("tv", 99, "s1", "a1"), but a copy with an empty account does not equal the
        // original.
        final RecentSearches other = (RecentSearches) obj;
        //同一账号的漫游跟点播的搜索历史使用同一份，比对word和account和订阅即可。
        if(TextUtils.isEmpty(word) || !word.equals(other.word) 
                        || TextUtils.isEmpty(account) || !account.equals(other.account) 
                        || TextUtils.isEmpty(subcribeId) || !subcribeId.equals(other.subcribeId)
                        ){
        	return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "RecentSearches [word=" + word + ", time=" + time + ", account=" + account + ", subcribeId="
                        + subcribeId + "]";
    }
}
