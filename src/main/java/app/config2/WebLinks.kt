/*
 * Builds the URLs of the audio screens and of the live archive with link(). Ids go into the path
 * through seg(), so characters such as / are percent-encoded. contentLink, details, detailLink,
 * buildUrl and playlistLink all return the same string.
 */
package app.config2

/**
 * Links of the audio (AOD) screens, and the live archive.
 */
object WebLinks {
    fun contentLink(id: String) = link("/aod/detail/${seg(id)}")
    fun details(id: String) = contentLink(id)
    fun detailLink(id: String) = contentLink(id)
    fun buildUrl(id: String) = contentLink(id)
    fun playlistLink(id: String) = contentLink(id)

    /**
     * E.g. id 7, type genre and name Pop give baseUrl + /aod/list?id=7&type=genre&name=Pop.
     */
    fun listLink(id: String, type: String, name: String) =
        link("/aod/list", "id" to id, "type" to type, "name" to name)
    fun genreListLink(id: String, type: String, name: String) = listLink(id, type, name)
    fun categoryListLink(id: String, type: String, name: String) = listLink(id, type, name)
    fun filterLink() = link("/aod/filter")
    fun crewLink(id: String) = link("/aod/crew/${seg(id)}")
    fun episodesLink(id: String, name: String) = link("/aod/episodes/${seg(id)}", "name" to name)

    fun archiveLink(id: String) = link("/live/archive/${seg(id)}")
}
