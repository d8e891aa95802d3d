/*
 * Holds the list of devices returned for an account.
 */
package com.cylara.auth.data.entity

data class DeviceEntity(
    val deviceList: List<DeviceItemEntity>
)
