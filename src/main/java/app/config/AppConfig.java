/*
 * Build-time constants: a debug flag, the application identifier, the build type, several API base
 * URLs, and the version code and name.
 */
package app.config;

public final class AppConfig {
    /**
     * These are compile-time constants, so Java copies their values into each class that reads
     * them, and those classes must be recompiled to see a change.
     */
    public static final boolean debug = false;
    public static final String applicationId = "com.cylara.core";
    public static final String buildType = "release";
    public static final String localApiUrl = "http://203.0.113.10:1044/api/";
    public static final String preproductionApiUrl = "http://preproduction.streaming.example/api/";
    public static final String stagingApiUrl = "http://preproduction.streaming.example/api/";
    public static final String apiV3Url = "https://api-v3.streaming.example/api/";
    public static final String apiV3BaseUrl = "https://api-v3.streaming.example/";
    public static final int versionCode = 20251221;
    public static final String versionName = "8.80.35";
}
