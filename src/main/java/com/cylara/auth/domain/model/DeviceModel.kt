/*
 * Wraps the list of DeviceItemModel entries that deviceList emits.
 */
package com.cylara.auth.domain.model

data class DeviceModel(
    val deviceList: List<DeviceItemModel>
)
