/*
 * Wraps a single success flag as a MainModel result.
 */
package ir.telnetro.netcore.data

data class ContentStatResponse(val success: Boolean): MainModel()
