package app.config2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.cylara.navigation";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 20251221;

  public static final String VERSION_NAME = "8.80.35";
}
