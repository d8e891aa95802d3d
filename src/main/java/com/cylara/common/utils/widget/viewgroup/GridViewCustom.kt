/*
 * Grid view that attaches an EndlessScrollListener to itself. Once scrolling comes within five
 * items of the end, the listener calls doOnLoadMore. It enables refreshLayout only while the first
 * item sits fully at the top.
 */
package com.cylara.common.utils.widget.viewgroup

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.util.AttributeSet
import android.widget.GridView

class GridViewCustom : GridView
{
    var refreshLayout: SwipeRefreshLayout? = null
    // Defaults to a no-op, so reaching the end does nothing until a caller assigns a callback.
    var doOnLoadMore: () -> Unit = {}

    constructor(context: Context?) : super(context)
    {
        doOnLoadMore = {}
        // The listener reads refreshLayout and doOnLoadMore from this grid at each scroll, so values set after inflation apply.
        setOnScrollListener(EndlessScrollListener(this, refreshLayout, doOnLoadMore))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
        doOnLoadMore = {}
        setOnScrollListener(EndlessScrollListener(this, refreshLayout, doOnLoadMore))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        doOnLoadMore = {}
        setOnScrollListener(EndlessScrollListener(this, refreshLayout, doOnLoadMore))
    }
}
