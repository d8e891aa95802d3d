/*
 * Horizontal bar that lays out navigation items in five equal-weight columns and highlights one of
 * them. Each addItem inserts the item at the front of the list and rebuilds every child, so the
 * last item added ends up leftmost. setSelected dims every item, then highlights the one with the
 * matching type.
 */
package com.cylara.common.utils.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.cylara.R

 class BottomNavigation : LinearLayout {

    private lateinit var items: MutableList<BottomNavigationItem>
    private val columnSize = 5
    private lateinit var selected: BottomNavigationItem
    private var isLocked = false

    fun lock(isLock: Boolean) {
    }

    /**
     * getView inflates a fresh view on every call, so each item's view fields end up pointing at
     * the views shown now.
     */
    private fun refresh() {
        removeAllViews()
        items.forEach {
            addView(it.getView())
        }
    }

    fun addItem(item: BottomNavigationItem): BottomNavigation {
        // new items are placed in front of the earlier ones
        items.add(0, item)
        refresh()
        return this
    }

    /**
     * Returns null until setSelected has run once, even if an item was built as selected.
     */
    fun getSelectedTab(): BottomNavigationItem? {
        if (::selected.isInitialized) {
            return selected
        }
        return null
    }

    fun init() {
        // Five columns of weight one each. With three items they fill three fifths, and the right
        // gravity pushes them to the right edge.
        weightSum = columnSize.toFloat()
        orientation = HORIZONTAL
        gravity = Gravity.RIGHT
        items = mutableListOf()
        setBackgroundResource(R.drawable.bottom_bar_bg)
    }


    fun setSelected(type: BottomNavigationType) {
        if (isLocked) {
            return // do nothing as long as it is locked!
        }
        items.forEach {
            it.setSelectedWithRefreshLayout(false)
            it.img.alpha = 0.5f
            it.tvText.alpha = 0.5f

        }

        // first throws NoSuchElementException if no item has this type.
        items.first { it.type == type }.also {
            selected = it
            it.setSelectedWithRefreshLayout(true)
            it.img.alpha = 1f
            it.tvText.alpha = 1f
        }
    }

    constructor(ctx: Context) : super(ctx) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        init()
    }
}
