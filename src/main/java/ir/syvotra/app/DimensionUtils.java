/*
 * Static helpers that convert dp and sp values to pixels using the display metrics of the given
 * Resources.
 */
package ir.syvotra.app;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class DimensionUtils {

    public static float dpToPx(Resources resources, float dp) {
        // The added 0.5 rounds to the nearest pixel once the caller truncates to int. For example,
        // 10dp at density 1.5 gives 15.5, which truncates to 15.
        return (dp * resources.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        return sp * resources.getDisplayMetrics().scaledDensity;
    }

    /**
     * Converts 2dp to pixels for the current display.
     */
    public static float getTwoDpInPixels(Resources resources) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f,
                resources.getDisplayMetrics());

    }
}
