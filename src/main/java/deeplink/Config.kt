package deeplink

import app.config2.WebLinks

/** The audio (AOD) detail screen's links, the same as WebLinks'. */
object Config {
    fun listUrl(id: String, type: String, name: String) = WebLinks.listLink(id, type, name)
    fun crewUrl(id: String) = WebLinks.crewLink(id)
    fun aodSeasonUrl(id: String, name: String) = WebLinks.episodesLink(id, name)
    fun aodDetailUrl(id: String) = WebLinks.contentLink(id)
}
