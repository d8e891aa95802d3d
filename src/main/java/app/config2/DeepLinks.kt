package app.config2

import android.net.Uri

/**
 * Deep-link URIs of the app's screens, matched by the destinations of the navigation graphs. Holds
 * the links the search screen opens.
 */
object DeepLinks {
    private const val SCHEME = "cylara://"

    fun vodDetails(id: String) = "${SCHEME}vod/detail/$id"

    fun channelLink(id: String) = "${SCHEME}live/channel/$id"

    /** The VOD list screen (id, type, name, query arguments) paging the results of one search group. */
    fun searchMoreLink(query: String, id: String, type: String, name: String) =
        "${SCHEME}vod/list/$id/$type?name=${Uri.encode(name)}&query=${Uri.encode(query)}"
}
