package deeplink

/** The same link as LiveLinks.live, under the name the discovery screen calls. */
object LiveUrls {
    fun detailLink(contentId: String, itemId: String, day: String) = LiveLinks.live(contentId, itemId, day)
}
