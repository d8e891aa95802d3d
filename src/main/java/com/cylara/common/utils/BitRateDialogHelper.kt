package com.cylara.common.utils

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.cylara.common.player.BitRate

/** Lists the stream's bit rates under the button; the picked one's value goes to [onSelected]. */
object BitRateDialogHelper {
    fun show(context: Context, bitRates: List<BitRate>, anchor: View, onSelected: (Int) -> Unit) {
        val menu = PopupMenu(context, anchor)
        bitRates.forEachIndexed { i, b -> menu.menu.add(0, i, i, "${b.value() / 1000} kbps") }
        menu.setOnMenuItemClickListener { onSelected(bitRates[it.itemId].value()); true }
        menu.show()
    }
}
