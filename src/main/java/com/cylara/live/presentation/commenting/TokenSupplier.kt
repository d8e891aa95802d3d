/*
 * Lambda returning the stored auth token, or empty when unavailable.
 */
package com.cylara.live.presentation.commenting

import com.cylara.core.helper.network.AppPreferences

internal val TokenSupplier = {
	AppPreferences.preferences?.getString("TOKEN","") ?: ""
}
