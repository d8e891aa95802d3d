/*
 * Requests a genre list, optionally narrowed by a genre type and a list of genre IDs, as
 * GetGenreListReq XML and as a Parcelable. Both fields are optional and are left out of the XML
 * while null. In the parcel, genreType is written as a nullable value and genreIds as a string
 * list, in that order after the base fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @Purpose 类型列表请求
 */
@Root(name = "GetGenreListReq", strict = false)
public class GetGenreListRequest extends BaseRequest implements Parcelable{
    @Element(name = "genreType", required = false)
    private Integer genreType;

    /**
     * No name is given, so Simple XML takes the element name from the field.
     */
    @ElementList(required = false, type = String.class)
    private List<String> genreIds;

    /**
     * @return 媒体类型
     */
    public int getGenreType() {
        // Maps an unset type to 0, so a caller of this getter cannot tell null apart from an
        // explicit 0.
        return this.genreType == null ? 0 : this.genreType;
    }

    /**
     * @param genreType 媒体类型
     */
    public void setGenreType(int genreType) {
        // The int is autoboxed, so after any call the field is non-null and is always sent.
        this.genreType = genreType;
    }

    /**
     * @return 节目类型ID
     */
    public List<String> getGenreIds() {
        return this.genreIds;
    }

    /**
     * @param genreIds 节目类型ID
     */
    public void setGenreIds(List<String> genreIds) {
        this.genreIds = genreIds;
    }

    /**
     * 默认构造函数
     */
    public GetGenreListRequest() {

    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetGenreListRequest(Parcel parcel) {
        super(parcel);
        this.genreType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // readStringList fills the list it is given, and a null list written by writeStringList
        // reads back as empty, so genreIds is never null after unparcelling.
        this.genreIds = new ArrayList<String>();
        parcel.readStringList(genreIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.genreType);
        dest.writeStringList(genreIds);
    }

    public static final Creator<GetGenreListRequest> CREATOR = new Creator<GetGenreListRequest>() {
        public GetGenreListRequest[] newArray(int size) {
            return new GetGenreListRequest[size];
        }
        
        public GetGenreListRequest createFromParcel(Parcel source) {
            return new GetGenreListRequest(source);
        }
    };
}
