package config

import app.config2.DeepLinks

/** Links put in shared texts; they open the same screen in the app. */
object ShareUrls {
    fun channelUrl(id: String) = DeepLinks.channelLink(id)
}
