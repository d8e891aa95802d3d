/*
 * Asks for an ISO code table in a given language, sent as GetISOCodeTableReq XML with a standard
 * element and a language element, and also passable through a Parcel. The standard is preset to
 * the string "ISO 3166-1 alpha-2". The language comes from a LanguageType through the constructor,
 * or by direct assignment, since both fields are public.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.LanguageType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * @Purpose ISO代码表请求
 */
@Root(name = "GetISOCodeTableReq",strict= false)
public class GetISOCodeTableRequest extends BaseRequest implements Parcelable{
    /**
     * Public and preset, so requests from either non-parcel constructor send this value unless a
     * caller changes it.
     */
    @Element(name = "standard", required = true)
    public String standard = "ISO 3166-1 alpha-2";
    /**
     * Required but has no default; set it with the LanguageType constructor or directly before
     * serializing.
     */
    @Element(name = "language", required = true)
    public String language;
    
    /**
     * ENGLISH
     */
    public static final String LANGUAGE_ENGLISH = "English";
    
    /**
     * PERSIAN
     */
    public static final String LANGUAGE_PERSIAN = "Persian";

    /**
     * 默认构造函数
     */
    public GetISOCodeTableRequest() {

    }

    /**
     * 构造函数
     * @param parcel 用来创建本对象的parcel
     */
    public GetISOCodeTableRequest(Parcel parcel) {
        super(parcel);
        // Replaces the preset standard with whatever was written, including null.
        this.standard = parcel.readString();
        this.language = parcel.readString();
    }
    
    /**
     * @param language 语言
     */
    public GetISOCodeTableRequest(LanguageType language) {
        // Only the language is set here; standard keeps its preset value.
        this.language = language.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.standard);
        dest.writeString(this.language);
    }

    public static final Creator<GetISOCodeTableRequest> CREATOR = new Creator<GetISOCodeTableRequest>() {
        public GetISOCodeTableRequest[] newArray(int size) {
            return new GetISOCodeTableRequest[size];
        }
        
        public GetISOCodeTableRequest createFromParcel(Parcel source) {
            return new GetISOCodeTableRequest(source);
        }
    };
}
