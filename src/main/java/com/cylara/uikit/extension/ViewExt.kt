/*
 * Shorthands to inflate a layout against a parent and to show or hide views.
 */
package com.cylara.uikit.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the view's layout space.
    visibility = View.GONE
}
