/*
 * Fills a bottom navigation bar with five tabs, and each tab reports its own type to the given
 * listener when clicked. addItem places each new item in front, so from left to right the tabs
 * read PROFILE, SEARCH, LIVE, AOD, VOD, with VOD rightmost. VOD is the only tab built with
 * isSelected set, so it starts highlighted. The bar's selected field is set only when setSelected
 * is called.
 */
package com.cylara.common.utils.widget.navigation

import android.content.Context
import android.view.View

import com.cylara.R

class HomeBottomNavigationInitializer(val ctx: Context, val listener: BottomNavigationListener) {

    /**
     * Each of the five addItem calls rebuilds every view in the bar. The VOD item is therefore
     * inflated five times and PROFILE once, and each item keeps only its latest views.
     */
    fun init(bottomNavigation: BottomNavigation) {
        bottomNavigation.addItem(
                BottomNavigationItem(
                        ctx,
                        BottomNavigationType.VOD,
                        ctx.getString(R.string.str_movie_bottom_item),
                        R.drawable.bottom_navigation_vod,

                        View.OnClickListener {
                            // A click only forwards the type. The listener's code has to highlight
                            // the tab, for example through setSelected.
                            listener.onClick(BottomNavigationType.VOD)
                        },
                        true
                )
        )
                .addItem(
                        BottomNavigationItem(
                                ctx,
                                BottomNavigationType.AOD,
                                ctx.getString(R.string.str_music_bottom_item),
                                R.drawable.bottom_navigation_aod,
                                View.OnClickListener {
                                    listener.onClick(BottomNavigationType.AOD)
                                }
                        )
                )

                .addItem(
                        BottomNavigationItem(
                                ctx,
                                BottomNavigationType.LIVE,
                                ctx.getString(R.string.str_live_bottom_item),
                                R.drawable.bottom_navigation_live,
                                View.OnClickListener {
                                    listener.onClick(BottomNavigationType.LIVE)
                                }
                        )
                )
                .addItem(
                        BottomNavigationItem(
                                ctx,
                                BottomNavigationType.SEARCH,
                                ctx.getString(R.string.str_search_bottom_item),
                                R.drawable.bottom_navigation_search,
                                View.OnClickListener {
                                    listener.onClick(BottomNavigationType.SEARCH)
                                }
                        )
                )
                .addItem(
                        BottomNavigationItem(
                                ctx,
                                BottomNavigationType.PROFILE,
                                ctx.getString(R.string.str_profile_bottom_item),
                                R.drawable.bottom_navigation_profile,
                                View.OnClickListener {
                                    listener.onClick(BottomNavigationType.PROFILE)
                                }
                        )
                )
    }


}
