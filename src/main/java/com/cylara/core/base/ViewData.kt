/*
 * Loaded-data ViewState that carries a value of type T.
 */
package com.cylara.core.base

data class ViewData<T>(var data:T) : ViewState<T>()
