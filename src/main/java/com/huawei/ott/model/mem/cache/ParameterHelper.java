/*
 * Wraps the private "OTT_IPTV" SharedPreferences behind static getters and setters for string, int
 * and boolean values. The single instance is built when the class initializes, so
 * SessionService.getAppContext() must already return a context before first use. Each setter
 * writes one key with apply(), which updates memory at once and writes to disk in the background.
 */
package com.huawei.ott.model.mem.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.huawei.ott.model.http.SessionService;

/**
 * Maintains the  preference parameters  in local cache .
 *
 */
public final class ParameterHelper {
	public static final String PREFERENCE_NAME = "OTT_IPTV";
	private static final ParameterHelper gInstance = new ParameterHelper();
	
	private SharedPreferences settings = null;
    private ParameterHelper(){
    	settings = SessionService.getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
	
	/**
	 * Returns defValue when the key is absent; a key stored under another type makes
	 * SharedPreferences throw ClassCastException.
	 */
	public static  String getStringData(String key, String defValue){
		return gInstance.settings.getString(key, defValue);
	}

    public static  int getIntData(String key, int defValue){
        return gInstance.settings.getInt(key, defValue);
    }

    public static  boolean getBoolData(String key, boolean defValue){
        return gInstance.settings.getBoolean(key, defValue);
    }

	public static void setStringData(String key, String value) {
		 Editor edit = gInstance.settings.edit();
		 edit.putString(key, value);
         edit.apply();
	}

    public static void setIntData(String key, int value) {
        Editor edit = gInstance.settings.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void setBoolData(String key, boolean value) {
        Editor edit = gInstance.settings.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

}
