/*
 * List view subclass that only adds a doOnLoadMore callback, defaulting to a no-op; every
 * constructor just forwards to ListView.
 */
package com.cylara.common.utils.widget.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class ListViewCustom : ListView
{
    var doOnLoadMore: () -> Unit = {}

    constructor(context: Context?) : super(context)
    {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
    }
}
