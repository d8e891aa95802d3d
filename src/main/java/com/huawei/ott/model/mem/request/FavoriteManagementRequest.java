/*
 * Models a favorites management request that Simple XML writes under a FavoMgmtReq element. Its
 * action is one of the ADD, DELETE or CLEAR constants, and a content ID, content type, favorites
 * ID and auto-cover flag are filled in as that action needs them. Overloaded constructors set
 * progressively more of these fields, and the setters can change any of them later. The Parcelable
 * methods serialize the base fields, then contentId, action, contentType, favoId and autoCover in
 * that order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FavoMgmtReq")
public class FavoriteManagementRequest extends BaseRequest implements
        Parcelable {

    /**
     * These are the action strings placed in the required action element; the constructors accept
     * any string and do not check it against these values.
     */
    public static final String ADD_FAVORITE = "ADD";
    public static final String DELETE_FAVORITE = "DELETE";
    public static final String CLEAR_FAVORITE = "CLEAR";

    @Element(name = "contentid", required = false)
    private String contentId;
    @Element(name = "action", required = true)
    private String action;
    @Element(name = "contenttype", required = false)
    private ContentType contentType;
    @Element(name = "favoId", required = false)
    private String favoId;
    /**
     * autoCover is a primitive int, so every constructor except the five-argument one leaves it at
     * 0.
     */
    @Element(name = "autoCover", required = false)
    private int autoCover;

    /**
     * 收藏夹清空时使用的Request.
     *
     * @param action Action ADD/DELETE/CLEAR
     * @param contentType ContentType
     */
    public FavoriteManagementRequest(String action,
            ContentType contentType) {
        // Only the action and content type are set, so contentId and favoId remain null.
        super();
        this.action = action;
        this.contentType = contentType;
    }

    /**
     * 删除收藏时使用的Request.
     *
     * @param action Action ADD/DELETE
     * @param contentType ContentType
     * @param contentId ContentId
     */
    public FavoriteManagementRequest(String action, String contentId, ContentType contentType) {
        // favoId stays null and autoCover stays 0 with this constructor.
        super();
        this.action = action;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /**
     * 批量删除收藏时使用的Request.
     *
     * @param action Action ADD/DELETE
     * @param contentType ContentType
     * @param contentId ContentId
     */
    public FavoriteManagementRequest(String action, String contentId, ContentType contentType, String favoId) {
        super();
        this.action = action;
        this.contentId = contentId;
        this.contentType = contentType;
        this.favoId = favoId;
    }

    /**
     * 添加收藏时使用的Request.
     *
     * @param action Action ADD/DELETE
     * @param contentType ContentType
     * @param contentId ContentId
     */
    public FavoriteManagementRequest(String action, String contentId, ContentType contentType, String favoId,
            int autoCover) {
        super();
        this.action = action;
        this.contentId = contentId;
        this.contentType = contentType;
        this.favoId = favoId;
        this.autoCover = autoCover;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The accessors for the content type use the favorite-prefixed names, while the XML element
     * keeps the name contenttype.
     */
    public ContentType getFavoriteContentType() {
        return contentType;
    }

    public void setFavoriteContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getFavoId() {
        return favoId;
    }

    public void setFavoId(String favoId) {
        this.favoId = favoId;
    }

    public int getAutoCover() {
        return autoCover;
    }

    public void setAutoCover(int autoCover) {
        this.autoCover = autoCover;
    }

    public FavoriteManagementRequest() {
        super();
    }

    /**
     * The order here must match writeToParcel; the content type is read as a nested Parcelable
     * using ContentType's class loader.
     */
    public FavoriteManagementRequest(Parcel in) {
        super(in);
        contentId = in.readString();
        action = in.readString();
        contentType = in.readParcelable(ContentType.class.getClassLoader());
        favoId = in.readString();
        autoCover = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.action);
        dest.writeParcelable(this.contentType, flags);
        dest.writeString(this.favoId);
        dest.writeInt(autoCover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FavoriteManagementRequest> CREATOR = new Creator<FavoriteManagementRequest>() {
        public FavoriteManagementRequest[] newArray(int size) {
            return new FavoriteManagementRequest[size];
        }

        @Override
        public FavoriteManagementRequest createFromParcel(Parcel in) {
            return new FavoriteManagementRequest(in);
        }
    };
}
