/*
 * Holds the integer from and to bounds of AodFilterModel's date filter.
 */
package com.cylara.aod.domain.model.filter

data class AodDateModel(
    val from: Int,
    val to: Int
)
