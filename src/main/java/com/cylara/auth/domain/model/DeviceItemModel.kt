/*
 * One device entry with its ID, online flag and terminal type string.
 */
package com.cylara.auth.domain.model

data class DeviceItemModel(
    val deviceID:String,
    val isOnline:Boolean,
    val terminalType:String
)
