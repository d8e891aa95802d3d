/*
 * Extends BaseContent with video-on-demand details: a required VODType, awards, trailers,
 * vodDetails, actors, directors, suchThisContents and seasons, with the lists defaulting to empty;
 * seasons is the only var, so it can be replaced after construction.
 */
package ir.telnetro.netcore.data

data class VODContent (

    val awards:String = "",

    val vodType:VODType,

    val trailers:MutableList<Trailer> = mutableListOf(),

    val vodDetails:MutableList<String> = mutableListOf(),

    val actors:MutableList<Artist> = mutableListOf(),
    val directors:MutableList<Artist> = mutableListOf(),

    val suchThisContents:MutableList<BaseContent> = mutableListOf(),


    var seasons:List<Season> = mutableListOf()


) : BaseContent()
