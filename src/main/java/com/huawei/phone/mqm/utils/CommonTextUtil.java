/*
 * Static text helpers for the UI: device display names, splitting a login around its last '@',
 * normalising login numbers, checking and stripping characters typed into Editable fields, and
 * converting Extended Arabic-Indic digits to ASCII digits.
 */
package com.huawei.phone.mqm.utils;

import android.text.Editable;
import android.text.TextUtils;

import com.huawei.ott.model.mem.node.Device;

import java.text.NumberFormat;
import java.util.Locale;

public class CommonTextUtil {

    private CommonTextUtil(){

    }

    /**
     * Falls back to terminalType_physicalId when the device has no name; a null device gives null.
     */
    public static String getDeviceShowName(Device device) {
        if (device != null) {
            String deviceNameToShow = device.getName();
            if (deviceNameToShow == null) {
                deviceNameToShow = device.getTerminalType() + "_" + device.getPhysicalId();
            }
            return deviceNameToShow;
        }
        return null;
    }

    /**
     * This method will parse login name and extract the part after the last @. If no
     * @ is found then it will simply return provided login name without any modification.
     */
    public static String parseToSubLoginName(String loginName) {
        // Keeps the text after the last '@': "a@b@c" gives "c". Input with no '@', and null, come
        // back unchanged.
        if (loginName != null) {
            String specialCharList = loginName.replaceAll("[^@]+", "");
            if (specialCharList.length() > 0 && loginName.contains("@")) {
                int index = loginName.lastIndexOf("@");
                loginName = loginName.substring(index + 1);
            }
        }

        return loginName;
    }

    /**
     * This method will parse login name and extract username before the last @
     */

    public static String parseToLoginName(String loginName) {
        // Keeps the text before the last '@': "a@b@c" gives "a@b".
        if (loginName != null) {
            String specialCharList = loginName.replaceAll("[^@]+", "");
            if (specialCharList.length() > 0 && loginName.contains("@")) {
                int index = loginName.lastIndexOf("@");
                loginName = loginName.substring(0, index);
            }
        }

        return loginName;
    }

    public static String getRegisteredLoginName(String loginName) {
        String baseId = loginName;
        if (!TextUtils.isEmpty(loginName)) {
            // Unless the name is 12 characters and starts with "98", its first character is
            // replaced by "98": "09123456789" becomes "989123456789". Null or empty input is
            // returned unchanged.
            if (loginName.length() != 12 || !loginName.startsWith("98")) {
                baseId = "98" + loginName.substring(1);
            }
        }
        return baseId;
    }

    public static boolean isDigit(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            // True only when every character is an ASCII digit 0–9.
            return target.toString().matches("[0-9]*");
        }
    }

    /**
     * True if any character is in U+0600–U+06FF or is U+FB8A.
     */
    public static boolean isContainsFarsi(Editable editable) {
        for (int x = editable.length() - 1; x >= 0; x--) {
            if (String.valueOf(editable.charAt(x))
                    .matches("^[\\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]+$")) {
                return true;
            }

        }
        return false;
    }

    public static boolean isContainsFarsi(String editable) {
        for (int x = editable.length() - 1; x >= 0; x--) {
            if (String.valueOf(editable.charAt(x))
                    .matches("^[\\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]+$")) {
                return true;
            }

        }
        return false;
    }

    /**
     * Deletes from the end backwards, so removing a character never shifts the indices still to be
     * checked.
     */
    public static Editable removeFarsiString(Editable editable) {
        for (int x = editable.length() - 1; x >= 0; x--) {
            if (String.valueOf(editable.charAt(x))
                    .matches("^[\\u0600-\\u06FF\\uFB8A\\u067E\\u0686\\u06AF]+$")) {
                editable.replace(x, x + 1, "");
            }
        }
        return editable;
    }

    /**
     * Allowed characters are ASCII letters, digits, '.' and '@'; true if any other character
     * appears.
     */
    public static boolean isContainsUnDesiredChar(Editable editable) {
        for (int x = editable.length() - 1; x >= 0; x--) {
            if(!String.valueOf(editable.charAt(x)).matches("[A-Za-z0-9.@]*")) {
                return true;
            }

        }
        return false;
    }

    /**
     * Removes every disallowed character in place, working backwards for the same index reason as
     * removeFarsiString.
     */
    public static Editable removeUnDesiredChar(Editable editable) {
        for (int x = editable.length() - 1; x >= 0; x--) {
            if(!String.valueOf(editable.charAt(x)).matches("[A-Za-z0-9.@]*")) {
                editable.replace(x, x + 1, "");
            }
        }
        return editable;
    }

    /**
     * Integer.parseInt accepts these Unicode digits, and the English NumberFormat writes the value
     * back as an ASCII digit. Each digit is replaced by one character, so the length is unchanged:
     * "۱۲" gives "12".
     */
    public static String convertFarsiDigitsToEnglish(String string){
        StringBuilder eng = new StringBuilder(string);

        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);

        for (int i = 0; i < string.length(); i++) {
            if (String.valueOf(eng.charAt(i)).matches("[۰-۹]*")) {
                int d = Integer.parseInt(String.valueOf(eng.charAt(i)));
                eng.setCharAt(i, numberFormat.format(d).charAt(0));
            }
        }
        return eng.toString();

    }

}
