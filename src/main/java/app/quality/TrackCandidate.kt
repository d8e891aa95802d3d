package app.quality

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * One selectable track of a renderer: the override that selects it, its format and the title shown for it.
 */
data class TrackCandidate(
    val key: DefaultTrackSelector.SelectionOverride,
    val trackGroups: TrackGroupArray,
    val format: Format,
    val rendererIndex: Int,
    val type: Int,
    val title: String?
)
