/*
 * Lambda returning a new random UUID string on each call.
 */
package com.cylara.live.presentation.commenting

import java.util.UUID

internal val UuidSupplier = {
	UUID.randomUUID().toString()
}
