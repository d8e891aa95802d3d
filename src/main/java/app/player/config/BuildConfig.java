package app.player.config;

public final class BuildConfig {

    public static final String CONTAINER_PACKAGE = "com.google.android.exoplayer2.container";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
