package app.config2

/**
 * Links of the video (VOD) screens, and of the live screens the home lists open.
 */
object DeepLinks {
    fun vodDetail(id: String) = link("/vod/detail/${seg(id)}")
    fun detailLink(id: String) = vodDetail(id)
    fun vodDetails(id: String) = vodDetail(id)
    fun buildDeepLink(id: String) = vodDetail(id)
    fun contentDeepLink(id: String) = vodDetail(id)

    /** A list screen: id is the list key, type a ListViewType value, name its title. */
    fun showMoreLink(id: String, type: String, name: String) =
        link("/vod/list", "id" to id, "type" to type, "name" to name)
    fun innerList(id: String, type: String, name: String) = showMoreLink(id, type, name)
    fun genreList(id: String, type: String, name: String) = showMoreLink(id, type, name)
    fun categoryList(id: String, type: String, name: String) = showMoreLink(id, type, name)
    fun crewDetail(id: String) = link("/vod/crew/${seg(id)}")
    /** The genre cards, and one genre's movies and series. */
    fun genres(name: String) = link("/vod/genres", "name" to name)
    fun genreResult(id: String, name: String) = link("/vod/genre/${seg(id)}", "name" to name)

    /** The list screen paging the results of one search group. */
    fun searchMoreLink(query: String, id: String, type: String, name: String) =
        link("/vod/list", "id" to id, "type" to type, "name" to name, "query" to query)

    fun seasonList(id: String, seasonCount: Int) = link("/vod/seasons/${seg(id)}", "count" to seasonCount)
    fun filter() = link("/vod/filter")

    fun channelLink(id: String) = link("/live/channel/${seg(id)}")
    fun programLink(id: String) = link("/live/program/${seg(id)}")
}
