/*
 * Wraps a Locale array in an Android LocaleList via its constructor.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {

    public static LocaleList create(Locale[] locales) {
        return new LocaleList(locales);
    }
}
