package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Enumeration of PVR recording states
 */
public enum PVRState implements Parcelable {
	
	/**
	 * Constants are parceled by ordinal, so declaration order is part of the parcel format;
	 * reordering or inserting one changes what a parceled value reads back as.
	 */
	TO_BE_DELETED(-3),
	NOT_DELIVERED(-2),
	NOT_RECORDED(-1),
	RECORDED(0),
	RECORDING(1),
	RECORDING_FAILED(2);
	
	/**
	 * Convert PVR state integer code to PVRState enumeration value
	 * @param code
	 * @return state enumeration value
	 */
	public static PVRState stateForValue(int code) {
		// Any code outside -3..2 leaves this null, so callers must handle a null result.
		PVRState state = null;
		
		switch(code) {
		
			case -3:
				state = TO_BE_DELETED;
				break;
			case -2:
				state = NOT_DELIVERED;
				break;
			case -1:
				state = NOT_RECORDED;
				break;
			case 0:
				state = RECORDED;
				break;
			case 1:
				state = RECORDING;
				break;
			case 2:
				state = RECORDING_FAILED;
				break;
		}
		
		return state;
	}
	
	/**
	 * Convert PVRState enumeration values into a comma-separated string
	 * of integer values.
	 * @param stateList
	 * @return comma-separated string representation of the enumeration values
	 */
	public static String getStateList(List<PVRState> stateList) {
		
		StringBuilder buf = new StringBuilder();
		
		// A null list throws NullPointerException here; an empty list yields "".
		for(PVRState s : stateList) {
			buf.append(',');
			buf.append(String.valueOf(s.getValue()));
		}
		
		// Drops the leading comma: [RECORDED, RECORDING_FAILED] becomes "0,2".
		return buf.length() == 0 ? "" : buf.substring(1);
	}
	
	//integer value of state 
	private int stateValue;
	
	PVRState(int value) {
		this.stateValue = value;
	}
	
	/**
	 * Get the integer value of the PVR state represented by this enumeration value
	 * @return integer value
	 */
	public int getValue() {
		return stateValue;
	}
	
	
    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not stateValue: RECORDING goes out as 4, not 1.
        dest.writeInt(this.ordinal());
    }
    
    /**
     * Parcelable creator for PVRState
     */
    public static final Parcelable.Creator<PVRState> CREATOR = new Parcelable.Creator<PVRState>() {

        public PVRState[] newArray(int size) {
            return new PVRState[size];
        }

        public PVRState createFromParcel(Parcel in) {
            // An index outside 0..5 throws ArrayIndexOutOfBoundsException.
            return PVRState.values()[in.readInt()];
        }
    };
}
