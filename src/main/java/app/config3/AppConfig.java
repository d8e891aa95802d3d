/*
 * Holds fixed build settings for the app: debug flag, application id, build type, flavor, store,
 * environment, API base address, store key and version.
 */
package app.config3;

public final class AppConfig {

    /**
     * These static final primitives and strings are compile-time constants, so other classes
     * inline their values; changing one needs those classes recompiled.
     */
    public static final boolean IS_DEBUG = false;

    public static final String APPLICATION_ID = "com.cylara.live";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR_NAME = "cafeBazaarProduction";

    public static final String STORE_NAME = "cafeBazaar";

    public static final String ENVIRONMENT = "production";

    public static final String API_BASE_URL = "https://api-v3.service.example/api/";

    public static final String STORE_KEY = "bazaar";

    public static final int VERSION_CODE = 20251221;

    public static final String VERSION_NAME = "8.80.35";
}
