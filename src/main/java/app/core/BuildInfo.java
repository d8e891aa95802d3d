package app.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildInfo {
  public static final String APPLICATION_ID = "com.vipulasri.ticketview";

  public static final String BUILD_TYPE = "release";

  /**
   * An empty FLAVOR means this build has no product flavor.
   */
  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 12;

  public static final String VERSION_NAME = "1.1.2";

  // Field from build type: release
  public static final boolean DEBUG = false;
}
