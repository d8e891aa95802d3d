package com.cylara.core.base

/** A call that answers no data has completed. */
object ViewDataComplete : ViewState<Nothing>()
