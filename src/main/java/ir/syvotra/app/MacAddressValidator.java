/*
 * Accepts a MAC address only when the whole string is exactly twelve lowercase hex digits; forms
 * with uppercase letters or separators fail.
 */
package ir.syvotra.app;

import java.util.regex.Pattern;

public abstract class MacAddressValidator {

    public static final Pattern macPattern = Pattern.compile("([0-9a-f]{12})");

    public static boolean isValidMacAddress(final String macAddress) {
        // A null address throws NullPointerException inside matcher.
        return macPattern.matcher(macAddress).matches();
    }
}
