/*
 * Error ViewState holding a message that defaults to empty.
 */
package com.cylara.core.base

data class ViewError(var message:String = ""):ViewState<Nothing>()
