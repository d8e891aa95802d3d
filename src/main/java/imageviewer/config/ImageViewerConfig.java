/*
 * Fixed build settings for the image viewer: debug flag, application id and build type.
 */
package imageviewer.config;

public final class ImageViewerConfig {

    public static final boolean IS_DEBUG = false;

    public static final String APPLICATION_ID = "com.stfalcon.imageviewer";

    public static final String BUILD_TYPE = "release";
}
