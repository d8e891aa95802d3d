/*
 * Sealed, covariant base type, so a ViewState<Sub> is usable as ViewState<Super>.
 */
package com.cylara.core.base

sealed class ViewState<out T>
