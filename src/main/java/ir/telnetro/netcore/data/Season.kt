/*
 * Immutable record that groups id, title and description strings with lists of trailers, detail
 * strings, actors, directors, related content and episodes.
 */
package ir.telnetro.netcore.data

/**
 * Every field has a default, so Season() builds with no arguments; unlike its neighbours, it does
 * not extend MainModel.
 */
data class Season(
    val id: String = "",
    val title: String = "",
    val seasonDesc: String = "",
    val trailers: List<Trailer> = ArrayList(),
    val vodDetails: List<String> = ArrayList(),
    val actors: List<Artist> = ArrayList(),

    val directors: List<Artist> = ArrayList(),
    val suchThisContents: List<BaseContent> = ArrayList(),
    val episodes: List<Episode> = ArrayList()
)
