/*
 * Builds themed popup menus anchored at a view and passes the chosen item's id to a callback; a
 * helper that shows a toast at the top of the screen is also included. Each menu wraps the context
 * in CustomPopupTheme, fills in or inflates its items, sets a click listener and then shows the
 * popup. The two list-based menus also write the chosen title into the anchor, so that anchor must
 * be a TextView or the click fails with a cast error.
 */
package app.playlist

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import app.player.Bitrate
import com.cylara.player.R

object PopupMenuHelper {

    fun showMenu(ctx: Context, items: List<Bitrate>, view: View, function: (Int) -> Unit) {
        val wrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val popup = PopupMenu(wrapper, view, Gravity.CENTER)

        for (i in 0 until items.size)
            // The bitrate's value becomes the item id, so the callback receives that value, not
            // the list index.
            popup.menu.add(0, items[i].value, 0, items[i].title)

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                function.invoke(item.itemId)
                (view as TextView).text = item.title
                return true
            }
        })

        popup.show()
    }

    fun showStringMenu(ctx: Context, items: Array<String>, view: View, function: (Int) -> Unit) {
        val wrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val popup = PopupMenu(wrapper, view, Gravity.CENTER)

        for (i in 0 until items.size)
            // The item id is the array index, so picking the second string passes 1 to the
            // callback.
            popup.menu.add(0, i, 0, items[i])

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                function.invoke(item.itemId)
                (view as TextView).text = item.title
                return true
            }
        })

        popup.show()
    }

    fun showRecordMenu(ctx: Context, view: View, f: (Int) -> Unit) {
        val wrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val popup = PopupMenu(wrapper, view, Gravity.CENTER)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.popup_record, popup.menu)

        val tMnl = ctx.resources.getString(R.string.record_manual)
        val tSdu = ctx.resources.getString(R.string.record_scheduled)

        // Titles are set by position, so popup_record must define at least two items; the ids
        // passed to f come from that menu resource.
        popup.menu.getItem(0).title = tMnl
        popup.menu.getItem(1).title = tSdu


        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                f.invoke(item.itemId)
                return true
            }
        })

        popup.show()
    }

    fun showToast(context: Context?, message: String?) {
        // A null or empty message shows nothing.
        if (message == null || message.isEmpty()) {
            return
        }

        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 0)
        // Replaces the short duration given to makeText, so the toast stays up for the long
        // duration.
        toast.setDuration(Toast.LENGTH_LONG)
        toast.show()
    }

}
