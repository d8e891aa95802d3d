package com.cylara.core.base

/** A paged list has no further page. */
object ViewEndLazyLoad : ViewState<Nothing>()
