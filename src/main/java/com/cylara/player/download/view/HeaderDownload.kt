/*
 * Holds the storage header's total space and the space counted as used.
 */
package com.cylara.player.download.view

data class HeaderDownload(
    val allSpace: Long,
    val usedSpace: Long
)
