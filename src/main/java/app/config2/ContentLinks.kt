package app.config2

/** Links of the live content screens. */
object ContentLinks {
    fun details(id: String) = DeepLinks.programLink(id)

    /** The clip list; content is the clip request as JSON. */
    fun contentLink(content: String) = link("/live/clips", "content" to content)

    /** The live home's "all channels" button: the all-channels grid. */
    fun externalLink() = link("/live/channels")
}
