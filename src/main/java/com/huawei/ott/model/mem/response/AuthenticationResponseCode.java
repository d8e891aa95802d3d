package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains enumeration constants which specify different
 * response result codes returned by authentication response.
 */
public enum AuthenticationResponseCode  implements Parcelable {
    
    /**
     * Request successful.
     */
    AUTHENTICATION_RESPONSE_SUCCESS(0L),

    /**
     * Invalid parameters.
     */
    AUTHENTICATION_RESPONSE_INVALID_PARAMETER(117440517L),
    /**
     * System busy.
     */
    AUTHENTICATION_RESPONSE_SYSTEM_BUSY(127506841L),
    /**
     * The subscriber account does not exist.
     */
    AUTHENTICATION_RESPONSE_NO_SUBSCRIBER(67174404L), 
    /**
     * User name or password is incorrect.
     */
    AUTHENTICATION_RESPONSE_INCORRECT_PASSWORD(33620481L), 
    /**
     * Failed to check home broadband account.
     */
    AUTHENTICATION_RESPONSE_FAILED_VERIFY_BROADBAND_ACCOUNT(33620484L), 
    /**
     * The MAC address or device ID has been used.
     */
    AUTHENTICATION_RESPONSE_MAC_ADRESS_USED(33620483L), 
    /**
     * User terminal mismatch. Incorrect MAC address or device ID.
     */
    AUTHENTICATION_RESPONSE_USER_TERMINAL_MISMATCH(33620482L), 
    /**
     * The terminal ID is incorrect.
     */
    AUTHENTICATION_RESPONSE_INCORRECT_TERMINAL_ID(33620486L),
    /**
     * The user has been suspended.
     */
    AUTHENTICATION_RESPONSE_ACCOUNT_SUSPENDED(33619970L), 
    /**
     * Incorrect CA.
     */
    AUTHENTICATION_RESPONSE_ABNORMAL_CA(85983265L), 
    /**
     * Failed to verify the device.
     */
    AUTHENTICATION_RESPONSE_DEVICE_VERIFICATION_FAILED(85983240L), 
    /**
     * Device limit exceeded.
     */
    AUTHENTICATION_RESPONSE_DEVICE_LIMIT_EXCEEDED(33619984L), 
    /**
     * System overloaded.
     */
    AUTHENTICATION_RESPONSE_SYSTEM_OVERLOAD(85983303L), 
    /**
     * Invalid terminal type.
     */
    AUTHENTICATION_RESPONSE_INVALID_TERMINAL_TYPE(85983374L), 
    /**
     * The CA capability of the device is not supported.
     */
    AUTHENTICATION_RESPONSE_UNSUPPORTED_CA_DEVICE(85983375L), 
    /**
     * Not registered.
     */
    AUTHENTICATION_RESPONSE_UNREGISTERED(85983377L), 
    /**
     * The profile has no subscribers.
     */
    AUTHENTICATION_RESPONSE_PROFILE_HAS_NO_SUBSCRIBERS(85983378L), 
    /**
     * This device vendor is not allowed.
     */
    AUTHENTICATION_RESPONSE_VENDOR_NOT_ALLOWED(85983384L), 
    /**
     * The device group is not allowed.
     */
    AUTHENTICATION_RESPONSE_DEVICE_GROUP_NOT_ALLOWED(85983391L), 
    /**
     * Exceeds the maximum sessions allowed in a device group.
     */
    AUTHENTICATION_RESPONSE_DEVICE_GROUP_MAX_SESSION_EXCEEDED(85983392L),
    /**
     * The account enters the locking state.
     */
    AUTHENTICATION_RESPONSE_ENTERS_LOCKING_STATE(85983415L),
    /**
     * Account is already locked.
     */
    AUTHENTICATION_RESPONSE_ACCOUNT_IS_LOCKED(85983416L),
    /**
     * TCELL (LDAP Failed).
     */
    AUTHENTICATION_RESPONSE_TCELL_LDAP_FAILS(85983431L),
    /**
     * TCELL (APN does not exist).
     */
    AUTHENTICATION_RESPONSE_TCELL_APN_DOES_NOT_EXIST(85983422L),
    /**
     * TCELL (Invalid APN).
     */
    AUTHENTICATION_RESPONSE_TCELL_INVALID_APN(85983423L),
    /**
     * Autologin not supported.
     */
    AUTHENTICATION_RESPONSE_AUTOLOGIN_NOT_SUPPORTED(85983424L),
    /**
     * TCELL (Radius failed).
     */
    AUTHENTICATION_RESPONSE_TCELL_RADIUS_FAILED(85983432L),
    /**
     * WAP connection restricted.
     */
    AUTHENTICATION_RESPONSE_WAP(85983433L),
    /**
     * Account locked.
     */
    AUTHENTICATION_RESPONSE_ACCOUNT_LOCKED(33620232L),
    /**
     * Unknown response code. It is returned when the response includes 
     * an error code that cannot be recognized. In this case, you can 
     * call the {@link BaseResponse#getRetCode()} method
     * to obtain the response code directly.
     */
    UNKNOWN(-1L); 

    private final long code;

    private AuthenticationResponseCode(long code) {
        this.code = code;
    }

    /**
     * Returns integer error code of this response. 
     * Each enumeration value has its own integer code assigned.
     * This returns this value.
     * @return integer code of this enumeration value.
     */
    public long getCode() {
        return code;
    }

    /**
     * Gets Response obtained from the Response Code obtained from the server.
     *
     * @param code Response Code obtained from the server
     * @return Returns Response obtained from the Response Code
     */
    public static AuthenticationResponseCode responseByCode(long code) {
        // Linear scan over all constants; values() builds a new array on each call. The codes are
        // distinct, so at most one constant matches. For example, 33620481 returns
        // AUTHENTICATION_RESPONSE_INCORRECT_PASSWORD. A server code of -1 matches UNKNOWN itself.
        for (AuthenticationResponseCode responseCode : AuthenticationResponseCode.values()) {
            if (responseCode.code == code) {
                return responseCode;
            }
        }

        // Any code not listed lands here, rather than causing an exception or a null return.
        return UNKNOWN;
    }

    /*
     * Standard Parcelable constant.
     */
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Store the enumeration in a {@link Parcel}.
     * @param dest The parcel to store in.
     * @param flags Additional flags for more specific object marshaling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not the server code, so the parcel depends on declaration order.
        // Inserting or reordering constants makes a parcel written beforehand decode to a
        // different constant.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<AuthenticationResponseCode> CREATOR
    = new Creator<AuthenticationResponseCode>() {

        @Override
        public AuthenticationResponseCode[] newArray(int size) {
            return new AuthenticationResponseCode[size];
        }

        @Override
        public AuthenticationResponseCode createFromParcel(Parcel in) {
            // An int outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
            // Unlike responseByCode, there is no fallback to UNKNOWN here.
            return AuthenticationResponseCode.values()[in.readInt()];
        }
    };
}
