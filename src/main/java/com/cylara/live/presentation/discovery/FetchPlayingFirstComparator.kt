/*
 * Puts playing items ahead of non-playing ones and null items last, because the arguments are
 * swapped.
 */
package com.cylara.live.presentation.discovery

import com.cylara.live.data.model.LiveDiscoveryItem

class FetchPlayingFirstComparator : Comparator<LiveDiscoveryItem> {
    override fun compare(o1: LiveDiscoveryItem?, o2: LiveDiscoveryItem?): Int {
        return compareValues(o2?.isPlaying, o1?.isPlaying)
    }
}
