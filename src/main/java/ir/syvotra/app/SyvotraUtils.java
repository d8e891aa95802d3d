/*
 * Static helpers for the SDK: stripping non-printable characters from text, building URL query
 * strings, and reading the cached SDK configuration while it has not expired. The cached
 * configuration is also used to warn about an outdated SDK version and to look up a logo URL.
 */
package ir.syvotra.app;

import ir.syvotra.app.models.responseModels.SdkConfigurationResponseModel;

import okio.Buffer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public abstract class SyvotraUtils {

    private static final String SDK_VERSION = "1.0.3";

    /**
     * Keeps only code points 32 to 126. When no other code point occurs, the input string itself
     * is returned. At the first one, the prefix is copied into a buffer, and only printable code
     * points are appended after that. For example, "a\tb" becomes "ab".
     */
    public static String stripNonPrintable(String text) {
        int length = text.length();
        int i = 0;
        int cp;
        int charCount;
        while (i < length) {
            cp = text.codePointAt(i);
            if (cp <= 31 || cp >= 127) {
                Buffer sb = new Buffer();
                sb.writeUtf8(text, 0, i);
                while (i < length) {
                    cp = text.codePointAt(i);
                    if (cp > 31 && cp < 127) {
                        sb.writeUtf8CodePoint(cp);
                    }
                    // The index advances by the code point's char count, so a surrogate pair is
                    // skipped as one unit.
                    charCount = Character.charCount(cp);
                    i += charCount;
                }
                return sb.readUtf8();
            }
            charCount = Character.charCount(cp);
            i += charCount;
        }
        return text;
    }

    /**
     * The result starts with "?" and joins URL-encoded key=value pairs with "&" in the map's
     * iteration order. For example, {a=1, b=x y} gives "?a=1&b=x+y". An empty map gives "?", and a
     * null value is appended as the text null.
     */
    public static String buildQueryString(final Map<String, String> params) throws UnsupportedEncodingException {
        final Iterator<Map.Entry<String, String>> itr = params.entrySet().iterator();
        final StringBuilder result = new StringBuilder("?");
        while (itr.hasNext()) {
            final Map.Entry<String, String> entry = itr.next();
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=");
            result.append(entry.getValue() == null ? entry.getValue() : URLEncoder.encode(entry.getValue(), "UTF-8"));
            if (itr.hasNext()) {
                result.append("&");
            }
        }
        return result.toString();
    }

    /**
     * Logs an error only when an unexpired cached configuration names a non-empty latest version
     * that differs from SDK_VERSION. Any difference counts, not only a higher number.
     */
    public static void checkSdkVersion() {
        final SdkConfigurationResponseModel configurationResponseModel = getCachedConfig();
        if (configurationResponseModel != null) {
            final String latestVer = configurationResponseModel.getSyvotraLatestSdkVersion();
            if (latestVer != null && !latestVer.isEmpty()) {
                if (!SDK_VERSION.equals(latestVer))
                    Logger.logError("Syvotra SDK is outdated! Latest version is " + latestVer + ". Please update.");
            }
        }
    }

    /**
     * Reports whether the named class can be loaded; when it is found, Class.forName also
     * initialises it.
     */
    public static boolean isClassAvailable(final String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static SdkConfigurationResponseModel getCachedConfig() {
        final AppConfigHolder holder = AppConfigHolder.getInstance();
        // A missing config-expire key defaults to the current time, which counts as expired, so
        // null is returned until a future expiry has been stored.
        final long currentTimeMillis = System.currentTimeMillis();
        // The cached configuration is only used until its stored expiry time
        if (holder.getPreferences().getLong("config-expire", currentTimeMillis) <= currentTimeMillis)
            return null;
        else
            return AppConfigHolder.getInstance().getConfigModel();
    }

    /**
     * Returns an empty string when the configuration is expired or has no SSP asset; otherwise it
     * returns the asset's logo URL.
     */
    public static String getSspLogoUrl() {
        String logoUrl = "";
        final SdkConfigurationResponseModel responseModel = getCachedConfig();
        if (responseModel != null)
            if (responseModel.getSspAsset() != null)
                logoUrl = responseModel.getSspAsset().getLogoUrl();
        return logoUrl;
    }
}
