package com.cylara.core.base

/**
 * Loading state; one instance, carries no data.
 */
object ViewLoading : ViewState<Nothing>()
