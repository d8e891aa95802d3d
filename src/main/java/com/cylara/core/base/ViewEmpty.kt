/*
 * Empty-result ViewState with an optional message, defaulting to empty.
 */
package com.cylara.core.base

data class ViewEmpty(var message:String ="") : ViewState<Nothing>()
