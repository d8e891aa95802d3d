/*
 * Holds the reminder query reply: a total count and a list of ReminderContent entries, both
 * optional. The count is read through getReminderCount but set through setCountTotal. In a Parcel
 * the count follows the superclass data and comes before the list, and the Parcel constructor
 * reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ReminderContent;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 
 * The query reminder response.
 * 
 */
@Root(name = "ReminderQueryResp", strict = false)
public class ReminderQueryResponse extends BaseActionResponse implements Parcelable {

    /**
     * count total reminder.
     */
    @Element(name = "countTotal", required = false)
    private int countTotal;

    /**
     * contain list of reminder content.
     */
    @ElementList(name = "reminderContents", required = false, type = ReminderContent.class)
    private List<ReminderContent> reminderContentList = new ArrayList<ReminderContent>(0);

    public static final Parcelable.Creator<ReminderQueryResponse> CREATOR = new Creator<ReminderQueryResponse>() {

        public ReminderQueryResponse[] newArray(int size) {
            return new ReminderQueryResponse[size];
        }

        public ReminderQueryResponse createFromParcel(Parcel source) {
            return new ReminderQueryResponse(source);
        }
    };

    public ReminderQueryResponse() {
        super();
    }

    public ReminderQueryResponse(Parcel source) {
        super(source);

        this.countTotal = source.readInt();
        // This replaces the field's default empty list with whatever readArrayList returns, which
        // is null if a null list was written.
        this.reminderContentList = source.readArrayList(ReminderContent.class.getClassLoader());

    }

    /**
     * Returns 0 when countTotal was absent from the reply, and the value is never compared with
     * the list size.
     */
    public int getReminderCount() {
        return countTotal;
    }

    public List<ReminderContent> getReminderContentList() {
        return reminderContentList;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    public void setReminderContentList(List<ReminderContent> reminderContentList) {
        this.reminderContentList = reminderContentList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.countTotal);
        // writeList must stay after writeInt to match the read order in the Parcel constructor.
        dest.writeList(this.reminderContentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
