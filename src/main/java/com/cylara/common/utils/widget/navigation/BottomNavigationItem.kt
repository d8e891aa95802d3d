/*
 * Describes one navigation tab and builds its view on demand. getView inflates the item layout,
 * stores the root, icon, label and indicator in the lateinit fields, and styles them from
 * isSelected. A selected item shows its indicator at full opacity, and any other item hides it and
 * is drawn at half opacity. setEnable and setSelectedWithRefreshLayout use those stored views, so
 * getView must run first.
 */
package com.cylara.common.utils.widget.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.cylara.R
import com.cylara.common.utils.widget.textview.TextViewNormal

class BottomNavigationItem @JvmOverloads constructor(
    val ctx: Context,
    val type: BottomNavigationType,
    val text: String,
    val icon: Int,
    val listener: View.OnClickListener,
    var isSelected: Boolean = false
) {

    lateinit var rootView: View
    lateinit var viewSelectedIndicator: View
    lateinit var img: ImageView
    lateinit var tvText: TextViewNormal

    fun getView(): View {
        // The view is inflated with no parent, so the layout params set below replace any from the
        // XML root.
        val view = LayoutInflater.from(ctx).inflate(R.layout.layout_bottom_navigation_item, null)
        rootView = view
        img = view.findViewById(R.id.img)
        tvText = view.findViewById(R.id.tvText)
        viewSelectedIndicator = view.findViewById(R.id.viewSelectedIndicator)

        img.setImageResource(icon)
        tvText.text = text
        viewSelectedIndicator.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        if (!isSelected) {
            img.alpha = 0.5f
            tvText.alpha = 0.5f

        } else {
            img.alpha = 1f
            tvText.alpha = 1f
        }

        rootView.setOnClickListener(listener)

        // Zero width with weight one lets the bar's weightSum of five give each item one fifth of
        // the row.
        rootView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)

        return rootView
    }
    fun setEnable(isEnable:Boolean){
        rootView.isEnabled=isEnable
    }

    /**
     * Updates only the flag, the indicator and the icon. Opacity is left to the caller, and
     * BottomNavigation.setSelected sets it.
     */
    fun setSelectedWithRefreshLayout(isSelected: Boolean) {
        this@BottomNavigationItem.isSelected = isSelected
        viewSelectedIndicator.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        img.setImageResource(icon)
    }
}
