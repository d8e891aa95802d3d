package com.cylara

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** A test's wait on the main looper, and what a failed wait shows; the main app's [AppRun] and the phone client's runs share it. */
interface Waits {
    /** Idles the main looper until [done] answers non-null or the time is up. */
    fun <T> waitFor(millis: Long = 10000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            looper.idle()
            // A layout pass waits for the next frame, on the looper's clock, and holds back the messages due behind it (the
            // answers of the app's tasks too): the clock then moves on by a frame.
            if (!looper.isIdle) looper.idleFor(java.time.Duration.ofMillis(16))
            done()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** For a failed wait's message: what the run knows of its state. */
    fun state(): String = ""

    /** [waitFor], failing with [what] was waited for and the run's [state] once the time is up. */
    fun <T> need(what: String, millis: Long = 10000, done: () -> T?): T =
        waitFor(millis, done) ?: throw AssertionError("Waited ${millis / 1000} s for $what\n${state()}")
}

/** A finger's tap on [v] at [across] of its width (its middle by default), through its window: it reaches what a user sees there. */
fun tap(v: View, across: Float = 0.5f) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + v.width * across, at[1] + v.height / 2f, 0))
    }
}

/** [v]'s id name and the texts its screen shows, for a failed wait's message. */
fun described(v: View): String = (if (v.id == View.NO_ID) v.javaClass.simpleName else runCatching { v.resources.getResourceEntryName(v.id) }
    .getOrDefault(v.id.toString())) + " on a screen showing " + AppRun.texts(v.rootView)

/** Whether [v] is shown and laid out, whole on the screen. */
private fun whole(v: View): Boolean {
    val seen = Rect()
    return v.isShown && !v.isLayoutRequested && v.getGlobalVisibleRect(seen) && seen.width() == v.width && seen.height() == v.height
}

/** [v] once it is shown and laid out, whole on the screen (its page scrolled to it, as a finger scrolls). */
fun Waits.shown(v: View): View = need("${described(v)} to show whole") {
    // A finger scrolls the page to a control past its edge.
    if (v.isShown && !v.isLayoutRequested && !whole(v)) v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
    v.takeIf(::whole)
}

/** A finger's tap on [v] (at [across] of its width) once it is [shown]; the click it posts has run on return. */
fun Waits.touch(v: View, across: Float = 0.5f) {
    tap(shown(v), across)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The row [position] of [list] (a list, grid or recycler) as the list shows it, laid out whole (scrolled to if it is not): the one a user taps. */
fun Waits.row(list: ViewGroup, position: Int): View = need("row $position of ${described(list)}") {
    val row = when (list) {
        is AdapterView<*> -> list.getChildAt(position - list.firstVisiblePosition)?.takeIf { position >= list.firstVisiblePosition }
        is RecyclerView -> list.layoutManager?.findViewByPosition(position)
        else -> list.getChildAt(position)
    }
    val seen = Rect()
    when {
        row == null || row.left < 0 || row.top < 0 || row.right > list.width || row.bottom > list.height -> null.also {
            when (list) { is AdapterView<*> -> list.setSelection(position); is RecyclerView -> list.scrollToPosition(position) }
        }
        row.isLayoutRequested -> null
        !row.getGlobalVisibleRect(seen) || seen.width() != row.width || seen.height() != row.height -> null.also {
            // A finger scrolls the page to the row; a pager's page stands where its slide ends (Robolectric draws no frames to move it).
            generateSequence(list.parent) { it.parent }.filterIsInstance<android.support.v4.view.ViewPager>().firstOrNull()?.let {
                android.support.v4.view.ViewPager::class.java.getDeclaredMethod("setCurrentItemInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
                    .apply { isAccessible = true }.invoke(it, it.currentItem, false, true)
            }
            row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        }
        else -> row
    }
}

/**
 * A finger's tap on the row [position] of [list] as the list shows it (on its view [part], if given, where the row's middle
 * is not the row's own); the list runs the row's click once its press has shown.
 */
fun Waits.touchRow(list: ViewGroup, position: Int, part: Int = View.NO_ID) {
    // The row is looked up again until it shows whole: an answer handled meanwhile may lay the list out anew, with other views.
    tap(need("row $position of ${described(list)}" + (if (part == View.NO_ID) "" else ", its part " + list.resources.getResourceEntryName(part) + ",") + " to show whole") {
        row(list, position).let { if (part == View.NO_ID) it else it.findViewById(part) }?.takeIf(::whole) })
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
}

/** A finger's tap on item [position] of the shown popup [menu], in the popup's own window. */
fun Waits.touchItem(menu: android.widget.PopupMenu, position: Int) {
    val helper = android.widget.PopupMenu::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(menu)
    val popup = helper.javaClass.getMethod("getPopup").invoke(helper)
    touchRow(popup.javaClass.getMethod("getListView").apply { isAccessible = true }.invoke(popup) as ViewGroup, position)
}

/** A finger's tap on item [position] of [field]'s drop-down list, which a tap on the field shows. */
fun Waits.touchItem(field: android.widget.AutoCompleteTextView, position: Int) {
    touch(field)
    val popup = android.widget.AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as android.widget.ListPopupWindow
    touchRow(need("the drop-down of ${described(field)}") { popup.listView }, position)
}

/** A finger's slide left across [row] of a slide-delete list: answers the part [id] it uncovers (the row's delete). */
fun Waits.slide(row: View, id: Int): View {
    val at = IntArray(2).also { shown(row).getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.2f, MotionEvent.ACTION_UP to 0.2f).forEach { (action, x) ->
        row.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + row.width * x, at[1] + row.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
    return row.findViewById(id)!!
}
