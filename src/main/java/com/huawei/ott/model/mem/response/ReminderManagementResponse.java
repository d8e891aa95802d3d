/*
 * Represents the reply to a reminder management request. It adds no fields to BaseErrorResponse,
 * and because strict is false the parser skips any extra elements in the reply.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

/**
 * 
 * The Reminder response.
 * 
 */
@Root(name = "ReminderManagementResp", strict = false)
public class ReminderManagementResponse extends BaseErrorResponse {

    public static final Parcelable.Creator<ReminderManagementResponse> CREATOR = new Creator<ReminderManagementResponse>() {

        public ReminderManagementResponse[] newArray(int size) {
            return new ReminderManagementResponse[size];
        }

        public ReminderManagementResponse createFromParcel(Parcel source) {
            return new ReminderManagementResponse(source);
        }
    };

    public ReminderManagementResponse() {
        super();
    }

    /**
     * All reading is left to the superclass, which keeps this constructor in step with whatever
     * writeToParcel the superclass provides.
     */
    public ReminderManagementResponse(Parcel source) {
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
