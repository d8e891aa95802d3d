/*
 * Describes one playable item as a Serializable bean: URLs, timing, flags, album, ad and DRM data.
 * The nested MediaItemBuilder fills it in. resolveAdTag prefers an explicit adTag, and otherwise
 * asks Syvotra for a VAST tag using the attached Advertisement's yellowAdvertiseID. MediaType
 * names the item's kind and converts it to ContentType codes. The builder mutates one MediaItem
 * that it creates up front.
 */
package app.player

import android.util.Log
import com.cylara.player.domain.model.Advertisement
import ir.syvotra.app.Syvotra
import java.io.Serializable

class MediaItem : Serializable {

    var muted = false

    /**
     * Set by withDuration from a string of seconds, so it holds milliseconds. It is 0 when the
     * string is null or empty.
     */
    var durationMillis: Long = 0

    var startTime: Long = 0

    var endTime: Long = 0

    var fileSize: Long? =
        null

    var ready = false

    var visible = false

    var extra: String?= null

    var note: String?= null

    var enabled = false

    var downloadable = false

    var isLocal = false

    var mediaId = ""

    var imageUrl = ""

    var coverUrl : String?= null

    var drmKey : String?= null

    var hlsUrl = ""

    var albumId = ""

    var mid = ""

    var index : Int = 0

    var album = ""

    /**
     * Read by resolveAdTag only when adTag is null.
     */
    var advertisement: Advertisement? =
        null

    var watermark: String? = ""

    var qualityLabel: String? = ""

    var description = ""

    var formattedDuration = ""

    var url = ""

    var title = ""

    var artist = ""

    var subtitle: String?= ""

    /**
     * When non-null, takes priority over advertisement in resolveAdTag.
     */
    var adTag: String?= null

    /**
     * Defaults to AOD unless withType sets another kind.
     */
    var type : MediaType = MediaType.AOD

       /**
        * Returns adTag if it is set. Otherwise it returns Syvotra's tag for the advertisement's
        * yellowAdvertiseID. If both adTag and advertisement are null, the result is null.
        */
       fun resolveAdTag(): String ?{
        //retrieve tag directly
           var Yellattag : String ?= adTag

        //retrieve tag from adv
        if (Yellattag == null) {
            val advertisement = advertisement
            if (advertisement != null) {
                Yellattag = Syvotra.getVastTag(advertisement.yellowAdvertiseID)
            }
        }

           // Logs the outcome under the tag "Robin" on every call, including "null" when nothing
           // resolved.
           Log.d("Robin","getAd : "+Yellattag)
        return Yellattag
    }

    enum class MediaType : Serializable {
        VOD,
        PROGRAM,
        AOD,
        LIVE,
        TSTV,
        CATCHUP,
        CLIP;

        /**
         * LIVE maps to VIDEO_CHANNEL only when downloadAble is true. With the default false it
         * gives AUDIO_CHANNEL. TSTV and CATCHUP reach the else branch and give VIDEO_CHANNEL
         * whatever the flag. PROGRAM and CLIP both give PROGRAM.
         */
        fun toContentType(downloadAble: Boolean = false): ContentType {
            return when (this) {
                VOD -> ContentType.VOD
                AOD -> ContentType.AOD
                LIVE -> if (downloadAble) ContentType.VIDEO_CHANNEL
                    else ContentType.AUDIO_CHANNEL
                PROGRAM, CLIP -> ContentType.PROGRAM
                else -> ContentType.VIDEO_CHANNEL
            }
        }
    }

    /**
     * الگوی «سازنده» برای کلاس [MediaItem] است.
     */
    class MediaItemBuilder {
        /**
         * Created once per builder. Every with-call writes into it and returns the builder, so
         * calls can be chained in any order.
         */
        val item: MediaItem = MediaItem()

        fun withAlbumName(albumName: String): MediaItemBuilder {
            item.album = albumName
            return this
        }

        /**
         * Returns the shared instance, not a copy. Calling build twice yields the same object, and
         * later with-calls still change it.
         */
        fun build(): MediaItem {
            return item
        }

        fun withMediaId(id: String): MediaItemBuilder {
            item.mediaId = id
            return this
        }

        fun withEnabled(enabled: Boolean): MediaItemBuilder {
            item.enabled = enabled
            return this
        }

        fun withTitle(title: String): MediaItemBuilder {
            item.title = title
            return this
        }

        fun withIndex(index: Int): MediaItemBuilder {
            item.index = index
            return this
        }

        fun withDownloadable(downloadable: Boolean): MediaItemBuilder {
            item.downloadable = downloadable
            return this
        }

        fun withUrl(url: String): MediaItemBuilder {
            item.url = url
            return this
        }

        fun withArtist(artist: String): MediaItemBuilder {
            item.artist = artist
            return this
        }

        /**
         * Accepts null, unlike withImageUrl, which requires a non-null String.
         */
        fun withCoverUrl(url: String?): MediaItemBuilder {
            item.coverUrl = url
            return this
        }

        fun withAdvertisement(advertisement: Advertisement?): MediaItemBuilder {
            item.advertisement = advertisement
            return this
        }

        fun withDrmKey(drmKey: String?): MediaItemBuilder {
            item.drmKey = drmKey
            return this
        }

        fun withReady(ready: Boolean): MediaItemBuilder {
            item.ready = ready
            return this
        }

        fun withAlbumId(id: String): MediaItemBuilder {
            item.albumId = id
            return this
        }

        fun withVisible(visible: Boolean): MediaItemBuilder {
            item.visible = visible
            return this
        }

        fun withExtra(extra: String?): MediaItemBuilder {
            item.extra = extra
            return this
        }

        fun withNote(note: String?): MediaItemBuilder {
            item.note = note
            return this
        }

        fun withWatermark(value: String?): MediaItemBuilder {
            item.watermark = value
            return this
        }

        fun withSubtitle(subtitle: String?): MediaItemBuilder {
            item.subtitle = subtitle
            return this
        }

        fun withDescription(desc: String): MediaItemBuilder {
            item.description = desc
            return this
        }

        fun withMuted(muted: Boolean): MediaItemBuilder {
            item.muted = muted
            return this
        }

        fun withImageUrl(imageUrl: String): MediaItemBuilder {
            item.imageUrl = imageUrl
            return this
        }

        fun withStartTime(startTime: Long): MediaItemBuilder {
            item.startTime = startTime
            return this
        }

        fun withEndTime(endTime: Long): MediaItemBuilder {
            item.endTime = endTime
            return this
        }

        fun withMid(mid: String): MediaItemBuilder {
            item.mid = mid
            return this
        }

        fun withAdTag(adTag: String?): MediaItemBuilder {
            item.adTag = adTag
            return this
        }

        fun withFormattedDuration(formattedDuration: String): MediaItemBuilder {
            item.formattedDuration = formattedDuration
            return this
        }

        fun withHlsUrl(hls: String): MediaItemBuilder {
            item.hlsUrl = hls
            return this
        }

        fun withFileSize(fileSize: Long?): MediaItemBuilder {
            item.fileSize = fileSize
            return this
        }

        fun withType(type: MediaType): MediaItemBuilder {
            item.type = type
            return this
        }

        /**
         * Parses whole seconds and stores milliseconds, so "90" becomes 90000. Null or "" gives 0.
         * A non-numeric string such as "1:30" makes toLong throw. That exception is printed,
         * durationMillis keeps its earlier value, and the builder is still returned.
         */
        fun withDuration(duration: String?): MediaItemBuilder {
            try {
                if (duration == null || duration == "")
                    item.durationMillis = 0L
                else {
                    item.durationMillis = duration.toLong() * 1000
                }
                return this
            } catch (e: Exception){
                e.printStackTrace()
                return this
            }
        }
    }

}
