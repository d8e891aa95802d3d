/*
 * The table is filled once, in the static initializer, and states that are not listed keep the
 * value 0. Each assignment sits in its own try block, so a missing enum constant
 * (NoSuchFieldError) skips only that entry.
 */
package ir.syvotra.app;

/**
 * Maps each {@link VideoState} to the case index used when switching on it
 */
public abstract class VideoStateSwitchMap {

  /**
   * Indexed by ordinal, and sized to the number of VideoState constants when the class loads.
   */
  public static final int[] stateIndexes = new int[VideoState.values().length];

  static {
    try {
      // Example: if LOADING has ordinal 0, stateIndexes[0] becomes 1.
      stateIndexes[VideoState.LOADING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      stateIndexes[VideoState.ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      stateIndexes[VideoState.PAUSED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      stateIndexes[VideoState.REPLAY.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      stateIndexes[VideoState.PLAYING.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      stateIndexes[VideoState.MUTED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      stateIndexes[VideoState.UNMUTED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
