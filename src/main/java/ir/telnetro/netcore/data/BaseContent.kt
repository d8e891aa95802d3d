/*
 * Describes one content item: ids, titles, image links, timing, flags for its kind, and the
 * viewer's own favourite, lock and rating state. It is open to subclasses and Serializable, and
 * every field starts at a default.
 */
package ir.telnetro.netcore.data

import java.io.Serializable

open class BaseContent : MainModel(), Serializable {

    var id: String = ""
    var channelId: String=""
    var title: String = ""
    var name: String = ""
    var description: String = ""
    var imageUrl: String = ""
    var imageLandscape: String = ""
    var imagePortrait: String = ""
    var imageStill: String = ""
    var startMilliseconds: Long = 0
    var finishMilliSeconds: Long = 0
    var elapsedTime: Int = 0
    var totalTime: Int = 0
    var backgroundUrl: String = ""
    var isSubscribed: Boolean = false
    var isCategory: Boolean = false
    var isBanner: Boolean = false
    var isLive: Boolean = false
    var isEPG: Boolean = false
    var isRecording: Boolean = false
    var isGenre: Boolean = false
    var isDefaultInLive: Boolean = false
    var pvrId: String = ""
    var channelNo: String = ""
    var secondaryImageUrl: String = ""
    var genres: List<Genre> = ArrayList()

    var seasonName: String = ""
    var episodeName: String = ""
    var formattedDateTime: String = ""
    var hls: String = ""

    var defaultArtistName: String = ""
    var isFavoriteByMe : Boolean = false
    @Transient
    var parentCategory : BaseCategory? = null
    var rateValue : Float = 0.0F
    var isLockedByMe : Boolean = false
    var isRatedByMe : Boolean = false
    var myRateValue : Float = 0.0F
    var contentType: ContentType = ContentType.VOD

    var mediaId : String = ""
    var beginTime : String = ""
    var endTime : String = ""

    /**
     * These two are read-only with empty defaults, so Kotlin code cannot assign them after
     * construction.
     */
    val shareUrl : String = ""
    val externalUrl: String? = ""

}
