/*
 * Caches the authorization string read from AppConfigHolder in a static field, and reloads it
 * whenever the cache is null or empty.
 */
package ir.syvotra.app;

public abstract class AuthTokenHolder {
    public static String cachedAuthorization;
    public static String cachedExtra;

    public static String getAuthorization() {
        if (cachedAuthorization == null || cachedAuthorization.isEmpty()) {
            cachedAuthorization = AppConfigHolder.getInstance().getString("authorization");
        }
        return cachedAuthorization;
    }
}
