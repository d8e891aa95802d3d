/*
 * Turns the track selector's current mapped track info into a deduplicated, sorted list of track
 * candidates for one renderer type. buildTracks walks every renderer of the requested type, each
 * of its track groups and each format in a group. It filters the formats and wraps each one it
 * keeps in a candidate with a single-track selection override. It keeps one candidate per key
 * hash. Optional display titles go, in order, to accepted formats only, and the result is sorted
 * ascending by format height.
 */
package app.quality

import androidx.core.util.valueIterator
import android.util.SparseArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.common.primitives.Ints

class TrackMapper(private val trackSelector: DefaultTrackSelector) {

    fun buildTracks(type: Int, displayTitles: List<String>? = null): List<TrackCandidate> {
        // Before tracks are mapped there is no info, so the result is empty.
        val trackInfo = trackSelector.currentMappedTrackInfo ?: return emptyList()
        val candidateMap = SparseArray<TrackCandidate>(5)
        var titleIndex = 0

        for (rendererIndex in 0 until trackInfo.rendererCount) {
            if (type == trackInfo.getRendererType(rendererIndex)) {
                val trackGroups = trackInfo.getTrackGroups(rendererIndex)
                for (trackGroupsIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups.get(trackGroupsIndex)
                    for (trackGroupIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(trackGroupIndex)
                        // Type 2 needs a known r value, type 3 only accepts WebVTT
                        if ((type != 2 || format.height != -1) && (type != 3 || format.sampleMimeType == "text/vtt")) {
                            // Titles are consumed only by accepted formats; once the list runs
                            // out, or is null, later candidates get a null title.
                            val title = if (titleIndex < (displayTitles?.size ?: 0) && displayTitles != null) {
                                displayTitles[titleIndex++]
                            } else {
                                null
                            }
                            val candidate = TrackCandidate(
                                DefaultTrackSelector.SelectionOverride(trackGroupsIndex, intArrayOf(trackGroupIndex), 0),
                                trackGroups,
                                format,
                                rendererIndex,
                                type,
                                title
                            )
                            val hashCode = candidate.key.hashCode()
                            // Per key, keep the candidate whose format has the larger r value
                            if (!candidateMap.contains(hashCode) || candidateMap.get(hashCode).format.height <= format.height) {
                                // With equal heights the later candidate replaces the earlier one,
                                // so of two 720 formats the second is kept.
                                candidateMap.put(hashCode, candidate)
                            }
                        }
                    }
                }
            }
        }

        return candidateMap.valueIterator()
            .asSequence()
            .sortedWith(TrackComparator())
            .toList()
    }

    private class TrackComparator : Comparator<TrackCandidate> {
        /**
         * Ascending by height, for example 360 before 720 before 1080.
         */
        override fun compare(trackCandidate2: TrackCandidate, trackCandidate1: TrackCandidate): Int {
            return Ints.compare(trackCandidate2.format.height, trackCandidate1.format.height)
        }
    }
}
