package com.cylara.core.base

/**
 * A lazily loaded list got its last page; one instance.
 */
object ViewEndLazyLoad : ViewState<Nothing>()
