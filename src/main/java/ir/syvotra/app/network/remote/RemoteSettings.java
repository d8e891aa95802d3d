/*
 * Static settings; the retry count and cache timeout can change at runtime.
 */
package ir.syvotra.app.network.remote;

public class RemoteSettings {
    public static final String secretKey = "secretKey";
    public static int maxRetries = 5;
    public static long cacheTimeout = 3600000L; // 3600000 milliseconds is one hour.
}
