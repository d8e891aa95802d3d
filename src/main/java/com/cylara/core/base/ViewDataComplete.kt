package com.cylara.core.base

/**
 * Done state of a call that returns no data; one instance.
 */
object ViewDataComplete : ViewState<Nothing>()
