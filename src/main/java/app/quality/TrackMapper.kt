package app.quality

import B0.K_2.b
import android.util.SparseArray
import m4.m_2
import ub.g_2

class TrackMapper(private val trackSelector: m_2) {

    fun buildTracks(type: Int, displayTitles: List<String>? = null): List<TrackCandidate> {
        // With no track info, the result is an empty list.
        val trackInfo = trackSelector.c ?: return emptyList()
        // The starting capacity of 5 is only a size hint; the array grows as needed.
        val candidateMap = SparseArray<TrackCandidate>(5)
        var titleIndex = 0

        for (rendererIndex in 0 until trackInfo.a) {
            if (type == trackInfo.c[rendererIndex]) {
                val trackGroups = trackInfo.d[rendererIndex]
                for (trackGroupsIndex in 0 until trackGroups.a) {
                    val trackGroup = trackGroups.b(trackGroupsIndex)
                    for (trackGroupIndex in 0 until trackGroup.a) {
                        val format = trackGroup.d[trackGroupIndex]
                        // Type 2 needs a known r value, type 3 only accepts WebVTT
                        if ((type != 2 || format.r != -1) && (type != 3 || format.l == "text/vtt")) {
                            // Titles go in order, only to formats that pass the filter. Once the
                            // list runs out, later candidates get a null title. A title is used up
                            // even if its candidate is later replaced.
                            val title = if (titleIndex < (displayTitles?.size ?: 0) && displayTitles != null) {
                                displayTitles[titleIndex++]
                            } else {
                                null
                            }
                            val candidate = TrackCandidate(
                                m_2.f_2(trackGroupsIndex, intArrayOf(trackGroupIndex), 0),
                                trackGroups,
                                format,
                                rendererIndex,
                                type,
                                title
                            )
                            val hashCode = candidate.key.hashCode()
                            // Per key, keep the candidate whose format has the larger r value
                            if (!candidateMap.contains(hashCode) || candidateMap.get(hashCode).format.r <= format.r) {
                                candidateMap.put(hashCode, candidate)
                            }
                        }
                    }
                }
            }
        }

        // The result holds one candidate per key, ordered by TrackComparator.
        return b(candidateMap)
            .asSequence()
            .sortedWith(TrackComparator())
            .toList()
    }

    private class TrackComparator : Comparator<TrackCandidate> {
        /**
         * The order depends only on each format's r value, as compared by g_2.l.
         */
        override fun compare(trackCandidate2: TrackCandidate, trackCandidate1: TrackCandidate): Int {
            return g_2.l(trackCandidate2.format.r, trackCandidate1.format.r)
        }
    }
}
