/*
 * Describes one device; isOnline arrives as a String, not a Boolean.
 */
package com.cylara.auth.data.entity

data class DeviceItemEntity(
    val deviceID: String,
    val isOnline: String,
    val terminalType: String
)
