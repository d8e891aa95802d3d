/*
 * Describes one advertisement: media file, impression, clickthrough, duration and skipoffset, all
 * nullable strings; only duration and skipoffset can be reassigned.
 */
package ir.telnetro.netcore.data

data class AdvertisementContent(val mediafile: String? = "", val impression : String?= "",
                                val clickthrough : String?= "", var duration: String? = "", var skipoffset: String? = "")
    : MainModel(){
}
