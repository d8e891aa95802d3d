/*
 * Carries one device id string as its only field.
 */
package ir.telnetro.netcore.data

data class ReplaceDeviceBody ( val deviceId:String )
