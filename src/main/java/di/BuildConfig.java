package di;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.cylara";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_COMBINATION = "cafeBazaarProduction";

  public static final String FLAVOR = "cafeBazaar";

  public static final String ENVIRONMENT = "production";

  public static final int VERSION_CODE = 20251221;

  public static final String VERSION_NAME = "8.80.35-cafebazaar";

  public static final String API_BASE_URL = "https://api-v3.media.example/api/";

  public static final String STORE = "bazaar";

}
