/*
 * Starts VOD playback from a fragment when the server returned a play URL, and otherwise sends the
 * user to the product packages screen. Both functions branch on PlayModel.playUrl. With a URL they
 * pass everything to VODPlayerActivity.start. Without one they serialize availableProducts with
 * Gson into the AVAILABLE_PRODUCTS preference, then navigate to the packages URI. playEpisodes
 * builds a full playlist with one MediaItem per episode, while playSeason passes the season list
 * and selected season id instead of a playlist.
 */
package app.vod.di

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.config2.PaymentUrls
import app.player.MediaItem
import com.google.gson.Gson
import com.cylara.core.helper.network.AppPreferences
import com.cylara.player.domain.model.PlayModel
import com.cylara.vod.domain.model.VodContentModel
import com.cylara.vod.domain.model.VodEpisodeModel
import com.cylara.vod.presentation.player.VODPlayerActivity

internal object PlayHelper {

    fun playEpisodes(
        fragment: Fragment,
        playModel: PlayModel,
        episodes: List<VodEpisodeModel>,
        model: VodEpisodeModel?,
    ) {
        playModel.playUrl?.let { playUrl ->
            val playlist = ArrayList<MediaItem>()
            // Passed as playIndex. It stays 0 when no episode id equals model?.id, so the player
            // then opens at the first item. With episodes a, b, c and model b, index becomes 1.
            var index = 0
            // Playlist order follows episodes order, so index i points at the same episode in
            // playlist. If two episodes share the selected id, both get the URL and the last one
            // sets the index.
            episodes.forEachIndexed { i, episode ->
                val mediaItem = MediaItem.MediaItemBuilder().apply {
                    withMediaId(episode.id)
                    withSubtitle(episode.id)
                    withExtra(playModel.productID)
                    withDrmKey(playModel.itemRecordId)
                    withFileSize(playModel.playReportInterval)
                    withTitle(episode.name)
                    withType(MediaItem.MediaType.VOD)
                    item.downloadable = true
                    item.ready = true
                    // Only the selected episode gets the play URL, ads and resume position
                    if (model?.id == episode.id) {
                        withCoverUrl(playModel.tapselAdId)
                        item.advertisement = playModel.advertisement
                        item.adTag = playModel.adUrl
                        withHlsUrl(playUrl)
                        withDuration(playModel.elapsedTime)
                        item.enabled = true
                        index = i
                    }
                }.build()
                playlist.add(mediaItem)
            }
            // model must be non-null here, because model?.id!! throws NullPointerException before
            // the activity starts. playUrl is passed both directly and inside the selected
            // playlist item.
            VODPlayerActivity.start(
                fragment.requireActivity(),
                model?.id!!,
                model.type,
                playUrl,
                playlist,
                model.name,
                playIndex = index,
                productId = playModel.productID,
                elapsedTime = playModel.elapsedTime,
                message = playModel.message,
                recordId = playModel.itemRecordId,
                playReportInterval = playModel.playReportInterval,
                tapselTagId = playModel.tapselAdId,
                advertisement = playModel.advertisement,
                adUrl = playModel.adUrl
            )
        } ?: run {
            // No play URL: keep the purchasable products and open the packages page
            val availableProducts = Gson().toJson(playModel.availableProducts)
            // Without preferences nothing is cached, but navigation still happens. A null
            // availableProducts is stored as the JSON text null.
            AppPreferences.preferences?.saveString("AVAILABLE_PRODUCTS", availableProducts)
            // Navigates by deep-link URI. The fragment's navigation graph needs a matching
            // destination, or navigate throws IllegalArgumentException.
            fragment.findNavController().navigate(Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl()))
        }
    }

    fun playSeason(
        fragment: Fragment,
        playModel: PlayModel,
        seasons: List<VodContentModel>,
        selectedSeasonId: String,
        model: VodEpisodeModel?,
    ) {
        playModel.playUrl?.let { playUrl ->
            VODPlayerActivity.start(
                fragment.requireActivity(),
                model?.id!!,
                model.type,
                playUrl,
                seasons = seasons,
                title = model.name,
                elapsedTime = playModel.elapsedTime,
                message = playModel.message,
                recordId = playModel.itemRecordId,
                productId = playModel.productID,
                playReportInterval = playModel.playReportInterval,
                tapselTagId = playModel.tapselAdId,
                advertisement = playModel.advertisement,
                selectedSeasonId = selectedSeasonId,
                adUrl = playModel.adUrl
            )
        } ?: run {
            // No play URL: keep the purchasable products and open the packages page
            val availableProducts = Gson().toJson(playModel.availableProducts)
            // Uses the same key as playEpisodes, so whichever call ran last decides the stored
            // products.
            AppPreferences.preferences?.saveString("AVAILABLE_PRODUCTS", availableProducts)
            fragment.findNavController().navigate(Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl()))
        }
    }
}
