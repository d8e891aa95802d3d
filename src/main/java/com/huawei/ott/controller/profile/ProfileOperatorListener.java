/*
 * Defines result codes and a callback base class for profile operations: switching, adding,
 * modifying, deleting and querying profiles, logging out and changing a profile password. Every
 * callback method has an empty body. A listener subclass therefore overrides only the outcomes it
 * cares about, and the rest do nothing. Callers compare the int codes they receive against these
 * constants. Several constants in different groups share one value, so a code only has meaning
 * together with the operation that produced it.
 */
package com.huawei.ott.controller.profile;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.MultiProfile;

import java.util.List;

public class ProfileOperatorListener {
    /**
     * Success is 0 in every operation group, and the small values 1 and 2 repeat across groups, so
     * these codes cannot be mixed between operations.
     */
    public static final int MODIFY_PROFILE_SUCCESS = 0;
    public static final int MODIFY_PROFILE_INVALID_VALUE = 1;
    public static final int MODIFY_PROFILE_SYSTEM_EXCEPTION = 2;
    /**
     * The modify group uses 0, 1, 2 and 4 as its small codes and skips 3.
     */
    public static final int Modify_PROFILE_FOR_UNEXISTED = 4;
    public static final int PROFILE_OPERATOR_IN_ASC = 83886088;
    public static final int SWITCH_PROFILE_SUCCESS = 0;
    public static final int SWITCH_PROFILE_FAIL_FOR_INVALID = 1;
    public static final int SWITCH_PROFILE_FAIL_WRONG_TOKEN = 5;
    public static final int SWITCH_PROFILE_FAIL_FORSYSTEM_EXECPTION = 2;
    /**
     * Equals DELETE_PROFILE_ONLY_ADMIN, ADD_PROFILE_ONLY_ADMIN and
     * UPDATE_PROFILE_PASSWORD_FAIL_UNDER_LIMIT. A single switch over all of these would not
     * compile because of duplicate case labels, so branch per operation instead.
     */
    public static final int MODIFY_PROFILE_FAIL_FOR_CONTROLLER = 85983236;
    public static final int MODIFY_PROFILE_FAIL_FOR_LDAP_CHECK = 85983441;
    public static final int MODIFY_PROFILE_FAIL_FOR_LDAP_CONNECT = 85983443;
    public static final int MODIFY_PROFILE_FAIL_FOR_TOP_LIMIT = 85983471;
    public static final int MODIFY_PROFILE_FAIL_FOR_NO_ANTHOR = 85983514;
    /**
     * Same value as ADD_PROFILE_FAIL_FOR_EXISTED.
     */
    public static final int MODIFY_PROFILE_FAIL_FOR_PHONE_NUMBER = 85983401;

    public static final int DELETE_PROFILE_ROLE_SUCCESS = 0;
    public static final int DELETE_PROFILE_NOT_EXISTED = 1;
    public static final int DELETE_PROFILE_FAIL_SYSTEM_EXCEPTION = 2;
    public static final int DELETE_PROFILE_ONLY_ADMIN = 85983236;

    public static final int ADD_PROFILE_ROLE_SUCCESS = 0;
    public static final int ADD_PROFILE_INVALID_VALUE = 1;
    public static final int ADD_PROFILE_SYSTEM_EXCEPTION = 2;
    public static final int ADD_PROFILE_BEYOND_LIMIT = 3;
    public static final int ADD_PROFILE_FAIL_FOR_EXISTED = 85983401;
    public static final int ADD_PROFILE_ONLY_ADMIN = 85983236;

    public static final int QUERY_PROFILE_SUCCESS = 0;
    public static final int QUERY_PROFILE_FAIL = 1;
    public static final int QUERY_PROFILE_EXCEPTION = 3;

    public static final int LOGIN_FAIL_FOR_EQUIMENT = 85983391;

    public static final int LOG_OUT__SUCCESS = 0;
    public static final int LOG_OUT_FAIL = 1;
    
    public static final int PROFILE_COUNT_HAS_PAUSED = 33619970;
    
    public static final int PROFILE_HAS_LOGGIN = 85983269;
    
    public static final int DELETE_FAIL_NOT_SELF = 85983266;
    
    public static final int NO_USER = 67174404;
    
    public static final int UPDATE_PROFILE_PASSWORD_SUCCESS = 0;
    public static final int UPDATE_PROFILE_PASSWORD_FAIL = 87031808;
    public static final int UPDATE_PROFILE_PASSWORD_FAIL_NOT_EXISTED = 85983233; //if not exist the old password
    public static final int UPDATE_PROFILE_PASSWORD_FAIL_OLD_ERROR  = 85983235; //if old password error
    public static final int UPDATE_PROFILE_PASSWORD_FAIL_NOT_MATCH = 85983237; //if old password  and  new passwordis not matched
    public static final int UPDATE_PROFILE_PASSWORD_FAIL_UNDER_LIMIT = 85983236; // the new  password is under limit 
    public static final int UPDATE_PROFILE_PASSWORD_FAIL_EQUITMENT = 85983302;

    public void switchProfileSuccess(int memRoleTokenChange) {}

    public void switchProfileFail(ErrorStringNode errorStringNode) {}

    public void switchProfileException(int exceptionCode) {}

    public void modifyProfileRoleSuccess(int memRoleAvatarPropertyStrNode) {}

    public void modifyProfileRoleFail(int resultCode) {}

    public void modifyProfileRoleException(int resultCode) {}

    public void deleteProfileRoleSuccess(int resultCode) {}

    public void deleteProfileRoleFail(int resultCode) {}

    public void deleteProfileRoleException(int resultCode) {}

    public void addProfileRoleSuccess(int resultCode) {}

    public void addProfileRoleFail(int resultCode) {}

    public void addProfileRoleException(int resultCode) {}

    public void queryProfileRoleSuccess(List<MultiProfile> memRoleAvatarListNode) {}

    /**
     * Unlike the other failure callbacks this one takes no code, so a listener cannot tell from
     * its arguments why the query failed.
     */
    public void queryProfileRoleFail() {}

    public void queryProfileRoleException(int resultCode) {}

    public void logoutFailed(int errorCode) {}

    public void logoutSucceed(int errorCode) {}

	/**
	 * A general exception hook, separate from the per-operation exception callbacks and left empty
	 * like the rest.
	 */
	public void onException(int errorCode) {
		
	}
	
	/**
	 * The password callbacks receive an int, which can be compared with the
	 * UPDATE_PROFILE_PASSWORD_* constants above.
	 */
	public void updataPassWordSuccess(int errorStringNode) {}
	
	public void updataPassWordFail(int errorStringNode) {}
	
	public void updataPassWordException(int errorStringNode) {}
    
}
