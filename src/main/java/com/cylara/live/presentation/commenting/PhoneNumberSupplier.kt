/*
 * Lambda returning the stored phone number, or empty when unavailable.
 */
package com.cylara.live.presentation.commenting

import com.cylara.core.helper.network.AppPreferences

internal val PhoneNumberSupplier = {
	AppPreferences.preferences?.getString("user_phone_number", "") ?: ""
}
