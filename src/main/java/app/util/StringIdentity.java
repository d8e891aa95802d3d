/*
 * Returns its String argument unchanged, including null.
 */
package app.util;

public final class StringIdentity {
    public static String identity(String value) {
        return value;
    }
}
