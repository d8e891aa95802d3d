/*
 * Reports whether the context's current configuration has night UI mode set.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

val Context.isDarkMode: Boolean
    get() = resources.configuration.run {
        (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
