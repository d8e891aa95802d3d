/*
 * Shared constants: delays of 3 and 10 seconds in milliseconds, two keys, and the text zero as a
 * default value.
 */
package auth.lock;

import org.jetbrains.annotations.NotNull;

public final class LiveConstants {

    public static final long DELAY_SHORT_MS = 3000L;
    public static final long DELAY_LONG_MS = 10000L;
    public static final @NotNull  String HEIGHT_KEY = "HEIGHT";
    public static final @NotNull String MOTION_STATE_KEY = "MOTION_STATE";
    public static final @NotNull String DEFAULT_VALUE = "0";
}
