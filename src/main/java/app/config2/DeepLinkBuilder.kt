package app.config2

/** Links of the game screens. */
object DeepLinkBuilder {
    /** A game's questions; neededPoint is the price to take part. */
    fun buildUri(id: String, neededPoint: Long, editMode: Boolean = false) =
        link("/gamification/question", "id" to id, "neededPoint" to neededPoint, "editMode" to editMode)

    fun buildUrl(id: String, type: String) = link("/gamification/question", "id" to id, "type" to type)
    fun questionLink(id: String, type: String) = buildUrl(id, type)
    fun createDeepLink(id: String, type: String, editMode: Boolean) =
        link("/gamification/question", "id" to id, "type" to type, "editMode" to editMode)

    fun build(rewardId: String) = link("/gamification/reward/${seg(rewardId)}")

    /** A server's link is kept as it is; a game group's id gets the group's game list. */
    fun deepLinkOf(value: String): String =
        if (value.contains("://")) value else link("/gamification/games/${seg(value)}")

    /** The football home. */
    fun defaultDeepLink() = link("/gamification/football")

    fun historyLink(type: String) = link("/gamification/history", "type" to type)
    fun pointHistoryLink() = link("/gamification/points")
    fun gameDetailLink(type: String, id: String) = link("/gamification/game", "type" to type, "id" to id)
    fun winnersLink(id: String) = link("/gamification/winners/${seg(id)}")
}
