package com.cylara.player.presentation

import android.content.Context
import android.content.res.Configuration

/**
 * Whether the system shows the dark theme now.
 */
fun isDarkMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
