package app.config2

/**
 * Deep links of the gamification screens, matched by the destinations of the navigation graph.
 */
object DeepLinkBuilder {
    private const val BASE = "cylara://gamification"

    /** The games of a game group (the question list). */
    fun deepLinkOf(id: String) = "$BASE/questions/$id"

    /** The football home. */
    fun defaultDeepLink() = "$BASE/football"

    /** A game's detail; [refresh] asks the detail screen to load it again. */
    fun createDeepLink(id: String, type: String, refresh: Boolean) = "$BASE/detail/$type/$id?refresh=$refresh"

    fun buildUrl(id: String, type: String) = createDeepLink(id, type, false)

    /** The game history. */
    fun historyLink() = "$BASE/history"

    /** A reward's detail. */
    fun build(id: String) = "$BASE/reward/$id"

    /** The quiz of a game at [point] points; [edit] opens the given answers for editing. */
    fun buildUri(id: String, point: Long, edit: Boolean = false) = "$BASE/quiz/$id?point=$point&edit=$edit"
}
