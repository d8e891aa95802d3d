package com.cylara.core.adapter

/**
 * State of the footer row of a paged list.
 */
sealed class FooterState {
    object Hidden : FooterState()
    object Loading : FooterState()
    object Done : FooterState()
    data class Error(val message: String, val retry: () -> Unit) : FooterState()
}
