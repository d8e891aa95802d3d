/*
 * Holds fixed feature switches, and the album banner check always returns false.
 */
package util.flags;

public final class FeatureFlags {
  public static boolean isAlbumBannerEnabled() {
    return false;
  }
}
