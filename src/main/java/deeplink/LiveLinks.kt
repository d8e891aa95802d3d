package deeplink

import app.config2.link

/** A live item's detail: contentId the channel, itemId the program, day its day offset. */
object LiveLinks {
    fun live(contentId: String, itemId: String, day: String) =
        link("/live/detail", "id" to contentId, "itemid" to itemId, "day" to day)
}
