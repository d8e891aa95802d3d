/*
 * Shows the detail screen for a single video-on-demand item and drives its playback, download,
 * favorite and rating actions. The "id" argument is read in onCreate and passed to the detail view
 * model. Each data emission from detailState fills the views and installs the click handlers.
 * Those handlers call the player view model, whose playData and downloadData observers then open a
 * player, start an HLS download or send the user to the packages screen. vodDetailModel, written
 * by the detail observer, and downloadedVideo, written by the download-state collector, are the
 * shared state the later click handlers read at the moment of the click.
 */
package com.cylara.vod.presentation.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.helper.network.AppPreferences
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.download.ContentStateDownload
import com.cylara.player.download.DownloadState
import com.cylara.player.download.models.DownloadRequestModel
import com.cylara.player.download.models.DownloadedVideo
import com.cylara.player.download.models.fromByteArray
import com.cylara.player.download.models.toDownloadedVideo
import com.cylara.player.download.utils.Utils
import com.cylara.player.presentation.offline.ExoPlayerActivity
import com.cylara.uikit.RatingDialogFragment
import com.cylara.vod.R
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.Crew
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodDetailModel
import com.cylara.vod.domain.model.toVodContentModel
import com.cylara.vod.presentation.player.VODPlayerActivity
import ir.dorravo.Metrix
import ui.extension.expandText
import app.vod.list.CrewListAdapter
import app.vod.list.GeneralContentAdapter
import app.config2.DeepLinks
import app.config2.PaymentUrls
import app.vod.di.PlayHelper
import app.vod.di.VodDetailViewModel
import player.presentation.play.PlayerViewModel
import com.cylara.vod.databinding.VodDetailViewBinding as VodDetailBinding
import player.PlayerViewModelFactory
import vod.viewmodel.VodViewModelFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Fragment inflated from vod_detail_view; both view models are built from injected factories, so
 * injection has to happen in onCreate before either view model is first touched.
 */
class VodDetailView : Fragment(R.layout.vod_detail_view) {

    private var currentItemId: String? = null

    @Inject
    lateinit var vodViewModelFactory: VodViewModelFactory

    /**
     * The viewModels delegate is lazy, so the factory is only read on first access; that first
     * access is in loadContentIdFromArguments, which runs after inject().
     */
    private val vodViewModel: VodDetailViewModel by viewModels { vodViewModelFactory }

    @Inject
    lateinit var playerViewModelFactory: PlayerViewModelFactory

    private val playerViewModel: PlayerViewModel by viewModels { playerViewModelFactory }
    private lateinit var vodDetailViewBinding: VodDetailBinding
    private lateinit var crewAdapter: CrewListAdapter
    private lateinit var contentAdapter: GeneralContentAdapter
    /**
     * Holds the raw "id" argument, or an empty string when it is missing; downloadData falls back
     * to it when the server response carries no contentID.
     */
    private var contentId: String = ""
    /**
     * Stays null until the first successful detail emission; playContent, the download button and
     * the playData observer all read the current item and type from it.
     */
    private var vodDetailModel: VodDetailModel? = null
    /**
     * Written only by the download-state collector; while it is null or has no contentState, a tap
     * on the download button asks the server for download data instead of pausing or resuming.
     */
    var downloadedVideo: DownloadedVideo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before loadContentIdFromArguments, which reaches vodViewModel and therefore
        // the lateinit factory; swapping the two lines would throw on the uninitialized property.
        VodInjector.vodComponent().inject(this@VodDetailView)
        loadContentIdFromArguments()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the download record each time the screen returns to the foreground, because
        // progress may have changed elsewhere; before the detail has loaded the id is null and the
        // call returns at once.
        updateDownloadButton(vodDetailModel?.currentItem?.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vodDetailViewBinding = VodDetailBinding.bind(view)
        // The back icon is looked up by id and may be absent from the layout, hence the safe call.
        view.findViewById<AppCompatImageView>(R.id.ic_back)?.setOnClickListener {
            findNavController().navigateUp()
        }

        // Builds one tab per title in order and keeps position 0 selected; the listener installed
        // in the detail observer treats position 0 as crews and every other position as similar
        // content.
        vodViewModel.tabTitles.forEachIndexed { index, title ->
            vodDetailViewBinding.vodContentDetailTab.apply {
                newTab().apply {
                    text = title
                    if (index == 0) select()
                }.let { addTab(it) }
            }.getTabAt(0)?.select()
        }

        // Observers are registered only after the binding exists, because every callback writes
        // into vodDetailViewBinding.
        observeViewModels()
    }



    /**
     * With no arguments bundle nothing is requested at all; the retry button calls this again to
     * repeat the same detail request.
     */
    private fun loadContentIdFromArguments() {
        arguments?.let { arguments ->
            val args by lazy { arguments.getString("id", "") }
            contentId = args
            vodViewModel.loadDetail(contentId)
        }
    }


    private fun observeViewModels() {
        vodViewModel.apply {

            // Only a ViewData with non-null data updates the similar list; loading and error
            // states of the related request leave the section unchanged.
            relatedState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ViewData -> {

                        state.data?.let { bindSimilarContents(it) }
                    }

                    else -> {}
                }
            }


            // Loading shows the placeholder and error shows the retry view; only ViewData fills
            // the screen.
            vodViewModel.detailState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ViewLoading -> showLoadingState(true)
                    is ViewError -> showErrorState()
                    is ViewData -> {
                        // A ViewData with null data leaves the screen in whatever state it already
                        // had, including the loading placeholder.
                        val vodItems = state.data ?: return@observe
                        vodDetailViewBinding.txtSubtitle.isVisible = vodItems.currentItem.haveSubtitle
                        // Stored before bindNextItem, the play and download handlers run, since
                        // they read the field rather than the local value.
                        vodDetailModel = vodItems
                        vodDetailViewBinding.txtLanguage.text =
                            vodItems.currentItem.langueges.firstOrNull() ?: ""
                        vodDetailViewBinding.txtDurationBadge.text =
                            vodItems.currentItem.humanReadableDuration()
                        vodDetailViewBinding.txtDate.text = vodItems.currentItem.produceYear
                        vodDetailViewBinding.txtCountry.text =
                            vodItems.currentItem.produceOrgins.firstOrNull() ?: ""
                        vodDetailViewBinding.txtSubtitleBadge.text = if (vodItems.currentItem.haveSubtitle) getString(
                            R.string.have
                        ) else getString(R.string.not_have)
                        vodDetailViewBinding.txtEpisodeSeason.text = vodItems.currentItem.fullName()
                        // The season/episode line is shown only when the current item has an
                        // episode.
                        vodDetailViewBinding.txtEpisodeSeason.isVisible =
                            vodItems.currentItem.episode != null
                        bindNextItem(vodItems)
                        // Reports the current item's full name together with the model id, not the
                        // current item id.
                        sendMetrixEvent(vodItems.currentItem.fullName(), vodItems.id)
                        // Download progress is tracked by the current item's id, the same key the
                        // download button and the offline player use.
                        observeDownloadState(vodItems.currentItem.id)
                        showLoadingState(false)
                        updateDownloadButton(vodItems.currentItem.id)
                        Glide.with(requireActivity()).load(vodItems.currentItem.pictures.icon)
                            .into(vodDetailViewBinding.imgCover)
                        Glide.with(requireActivity())
                            .load(vodItems.currentItem.pictures.background)
                            .into(vodDetailViewBinding.imgBackGround)
                        vodDetailViewBinding.txtYear.text = vodItems.currentItem.produceYear
                        vodDetailViewBinding.plus18.isVisible =
                            !vodItems.currentItem.ageRestriction.isNullOrEmpty()
                        vodDetailViewBinding.imgAge.isVisible =
                            !vodItems.currentItem.ageRestriction.isNullOrEmpty()
                        vodDetailViewBinding.imgAgeSeprator.isVisible =
                            !vodItems.currentItem.ageRestriction.isNullOrEmpty()
                        vodDetailViewBinding.plus18.text = vodItems.currentItem.ageRestriction
                        vodDetailViewBinding.txtDuration.text = vodItems.currentItem.humanReadableDuration()
                        bindPlayClick()
                        vodDetailViewBinding.txtTitle.text =
                            vodItems.currentItem.titles.firstOrNull { it.key == "fa" }?.value
                        vodDetailViewBinding.EnglishTitle.text =
                            vodItems.currentItem.titles.firstOrNull { it.key == "en" }?.value
                        vodDetailViewBinding.vodContentPlay.text = getString(R.string.play)
                        vodDetailViewBinding.vodContentPlay.isInvisible = vodItems.copyrighted ?: false
                        vodDetailViewBinding.imgDownload.isInvisible = vodItems.copyrighted ?: false
                        vodDetailViewBinding.imgCover.isClickable = vodItems.copyrighted != true
                        vodDetailViewBinding.txtMessage.isVisible =
                            !vodItems.message.isNullOrEmpty()
                        vodDetailViewBinding.txtMessage.text = vodItems.message
                        vodDetailViewBinding.vodContentDetailDescription.expandText(
                            vodItems.currentItem.introduce,
                            R.color.colorPrimary
                        )
                        // Shares the item's shareUrl as plain text through the system chooser.
                        vodDetailViewBinding.vodContentDetailShare.setOnClickListener {
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, vodItems.currentItem.shareUrl)
                            }
                            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share))
                            startActivity(shareIntent)
                        }
                        vodDetailViewBinding.vodContentPlay.setOnClickListener {
                            playContent()
                        }
                        // The bookmark icon mirrors isFavorite as loaded; toggleFavorite later
                        // flips both the flag and the icon.
                        if (vodItems.currentItem.isFavorite) {
                            vodDetailViewBinding.vodContentDetailBookmark.setImageResource(R.drawable.ic_bookmarked)
                        } else {
                            vodDetailViewBinding.vodContentDetailBookmark.setImageResource(R.drawable.ic_toolbar_bookmark)
                        }
                        // Shows the score followed by "/10", and the rating dialog can be opened
                        // from this label.
                        vodDetailViewBinding.txtRate.text = vodItems.currentItem?.score.toString() + "/10"
                        // Tab 0 re-renders the current item's crews; any other tab renders similar
                        // items from this model's contents list, not from relatedState.
                        vodDetailViewBinding.vodContentDetailTab.addOnTabSelectedListener(object :
                            TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                if (tab?.position == 0) {
                                    bindCrews(vodItems.currentItem.crews)
                                } else {
                                    bindSimilarContents(vodItems)
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {}

                            override fun onTabReselected(tab: TabLayout.Tab?) {}
                        })
                        // Renders crews right away, matching tab 0, which is selected in
                        // onViewCreated.
                        bindCrews(vodItems.currentItem.crews)
                        // Only the genre titles are passed on; they become chip labels and
                        // deep-link keys.
                        bindGenres(vodItems.currentItem.genres.map { it.title })
                        vodDetailViewBinding.vodContentDetailBookmark.setOnClickListener {
                            // The fragment view may already be gone when the click arrives, so the
                            // toggle only runs when it is present.
                            view?.let { fragmentView -> toggleFavorite(vodItems, fragmentView) }
                        }

                        vodDetailViewBinding.txtRate.setOnClickListener {
                            showRatingDialog(vodItems.id)

                        }

                        // Both the rate label and this image open the same dialog for the model
                        // id.
                        vodDetailViewBinding.imageView5.setOnClickListener {
                            showRatingDialog(vodItems.id)

                        }
                        // An error shows its message in a snackbar; a ViewData with true shows a
                        // fixed confirmation text; a ViewData with false shows nothing.
                        ratingEvent.observe(viewLifecycleOwner) { res ->
                            if (res is ViewError) {
                                Snackbar.make(
                                    vodDetailViewBinding.rootContainer,
                                    res.message,
                                    Snackbar.LENGTH_LONG
                                ).show()
                            } else if (res is ViewData && res.data) {
                                Snackbar.make(
                                    vodDetailViewBinding.rootContainer,
                                    "\u0627\u0645\u062a\u06cc\u0627\u0632 \u062b\u0628\u062a \u0634\u062f",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                    else -> {}
                }

            }
        }

        playerViewModel.apply {
            // Each emission is a pair whose first element is the view state of the download-data
            // request started from the download button.
            downloadData.observe(viewLifecycleOwner) { result ->
                when (result.first) {

                    is ViewData<PlayModel> -> {
                        val data = (result.first as ViewData<PlayModel>).data
                        // Any server message is shown before the result is acted on, whether a URL
                        // is present or not.
                        if (!data.message.isNullOrEmpty()) {
                            Toast.makeText(requireContext(), data.message, Toast.LENGTH_LONG).show()
                        }
                        // A non-null playUrl means the download can start; a null one leads to the
                        // packages screen instead.
                        data.playUrl?.let {
                            // Looks up any existing download record for the content so a finished
                            // download is not requested again.
                            val item = Utils.getDownloadItem(
                                requireContext(),
                                data.contentID ?: contentId
                            )
                            // state 3 means the download is already completed
                            if (item?.state != 3) {
                                // Title falls back from the response title to the current item's
                                // full name and then to an empty string; the icon URL is passed
                                // along with the request.
                                DownloadRequestModel(
                                    data.contentID ?: contentId,
                                    it,
                                    data.title ?: vodDetailModel?.currentItem?.fullName() ?: "",
                                    null,
                                    vodDetailModel?.currentItem?.pictures?.icon
                                ).let { request ->
                                    Utils.downloadHls(requireContext(), request)
                                }
                            }


                        } ?: run {
                            // The products offered for this content are serialized to JSON and
                            // saved under "AVAILABLE_PRODUCTS" before the app navigates to the
                            // packages deep link.
                            Gson().toJson(data.availableProducts).also {
                                AppPreferences.preferences?.saveString("AVAILABLE_PRODUCTS", it)
                            }
                            findNavController().navigate(
                                Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl())
                            )
                        }
                    }

                    is ViewError -> {
                        // Request errors are reported only as a short toast; the download icon is
                        // left as it was.
                        Toast.makeText(
                            requireContext(),
                            (result.first as ViewError).message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> Unit
                }
            }
            // The play button is disabled while loading so repeated taps cannot start parallel
            // requests; both the data and the error branch enable it again.
            playData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is ViewLoading -> vodDetailViewBinding.vodContentPlay.isEnabled = false
                    is ViewData -> result.data.run {
                        if (playUrl != null) {
                            // Items that have episodes are handed to PlayHelper with the full
                            // episode list and the selected episode; all others open the
                            // single-item player.
                            if (vodDetailModel?.episodes?.isNotEmpty() == true) {
                                PlayHelper.playEpisodes(
                                    fragment = this@VodDetailView,
                                    playModel = result.data,
                                    episodes = vodDetailModel?.episodes ?: listOf(),
                                    model = vodDetailModel?.selectedEpisode
                                )
                            } else {
                                // The title falls back to an empty string when no "fa" title
                                // exists; the remaining arguments are passed straight through from
                                // the play response.
                                VODPlayerActivity.start(
                                    activity = requireActivity(),
                                    contentId = contentID,
                                    contentType = vodDetailModel!!.type,
                                    playUrl = playUrl!!,
                                    title = vodDetailModel?.currentItem?.titles?.firstOrNull { it.key == "fa" }?.value
                                        ?: "",
                                    productId = productID,
                                    elapsedTime = elapsedTime,
                                    message = message,
                                    recordId = itemRecordId,
                                    playReportInterval = playReportInterval,
                                    forceOnline = isOnlinePlayForce,
                                    tapselTagId = tapselAdId,
                                    advertisement = advertisement,
                                    adUrl = adUrl
                                )
                            }
                        } else {
                            // Same no-access path as in downloadData: the offered products are
                            // saved as JSON and the packages screen is opened.
                            AppPreferences.preferences?.saveString(
                                "AVAILABLE_PRODUCTS", Gson().toJson(availableProducts)
                            )
                            findNavController().navigate(
                                Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl())
                            )
                        }
                        vodDetailViewBinding.vodContentPlay.isEnabled = true
                    }

                    is ViewError -> {
                        vodDetailViewBinding.vodContentPlay.isEnabled = true
                        // The server's error message is shown as a short toast after the button is
                        // enabled again.
                        Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Hides the content and shows the placeholder with its progress bar hidden and the retry text
     * visible; tapping retry repeats the detail request.
     */
    private fun showErrorState() {
        vodDetailViewBinding.container?.visibility = View.GONE
        vodDetailViewBinding.preDataContainer?.root?.visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.PreloadProgressbar)?.visibility = View.GONE
        requireView().findViewById<MaterialTextView>(R.id.txt_retry)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { loadContentIdFromArguments() }
        }
    }

    /**
     * true shows the placeholder and progress bar and hides the content and the download icon;
     * false does the opposite and hides the placeholder, so the retry text it marks visible sits
     * inside a hidden container.
     */
    private fun showLoadingState(isLoading: Boolean) {
        vodDetailViewBinding.apply {
            imgDownload.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            container?.visibility =
                if (isLoading.not()) View.VISIBLE else View.GONE
            preDataContainer?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
            requireView().findViewById<ProgressBar>(R.id.PreloadProgressbar)?.visibility =
                if (isLoading) View.VISIBLE else View.GONE
            requireView().findViewById<MaterialTextView>(R.id.txt_retry)?.visibility =
                if (isLoading) View.GONE else View.VISIBLE
        }
    }

    /**
     * An empty crew list hides the title, both divider lines and the list together; a non-empty
     * list shows all four.
     */
    private fun bindCrews(crews: List<Crew>) {
        when {
            crews.isEmpty() -> {
                vodDetailViewBinding.vodContentDetailCrewTitle.isVisible = false
                vodDetailViewBinding.greyLineCrew.isVisible = false
                vodDetailViewBinding.redLineCrew.isVisible = false
                vodDetailViewBinding.vodContentDetailCrewRecyclerView.isVisible = false
            }

            else -> {
                vodDetailViewBinding.vodContentDetailCrewTitle.isVisible = true
                vodDetailViewBinding.greyLineCrew.isVisible = true
                vodDetailViewBinding.redLineCrew.isVisible = true
                vodDetailViewBinding.vodContentDetailCrewRecyclerView.isVisible = true
            }
        }
        // Each call creates a new two-column grid layout manager and a new adapter, so switching
        // back to tab 0 rebuilds the list from the given crews.
        vodDetailViewBinding.vodContentDetailCrewRecyclerView.apply {
            layoutManager = GridLayoutManager(this@VodDetailView.context, 2)
            setHasFixedSize(true)
            crewAdapter = CrewListAdapter(requireActivity())
            adapter = crewAdapter
        }.also {
            crewAdapter.setItems(crews)
        }
        vodDetailViewBinding.vodContentDetailCrewTitle.text = getString(R.string.crew)
        // Tapping a crew member opens the crew-detail deep link for that id.
        crewAdapter.bindDetails(object : CrewListAdapter.CrewListener {
            override fun onCrewClick(id: String) {
                findNavController().navigate(Uri.parse(DeepLinks.crewDetail(id)))
            }
        })
    }

    /**
     * Adds one chip per genre title to the chip group; the group is not cleared first, so chips
     * are only ever appended.
     */
    private fun bindGenres(genres: List<String>) {
        val chiplayoutRef = R.layout.item_view_chip_genre
        genres.forEach {
            // Inflated with no parent, so the chip receives its layout params when it is added to
            // the group.
            val chip = layoutInflater.inflate(chiplayoutRef, null, false) as Chip
            chip.text = it
            chip.setChipBackgroundColorResource(R.color.colorSurface1)
            // 10dp converted to pixels for the current screen, for example 20 px on a density of
            // 2.0; it is used for the left and right padding only.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).toInt()
            chip.setPadding(padding, 0, padding, 0)
            vodDetailViewBinding.vodContentDetailGenreChipsGroup.addView(chip)
            // Re-sets the click listener on every chip in the group, so each chip opens the genre
            // inner list using its own text as both title and key.
            vodDetailViewBinding.vodContentDetailGenreChipsGroup.forEach { chipView ->
                (chipView as Chip).setOnClickListener {
                    findNavController().navigate(
                        Uri.parse(
                            DeepLinks.innerList(
                                chipView.text.toString(),
                                ListViewType.GENRE_INNER_LIST.type,
                                chipView.text.toString()
                            )
                        )
                    )
                }
            }
            vodDetailViewBinding.vodContentDetailGenreChipsGroup.setOnClickListener {
                for (id in vodDetailViewBinding.vodContentDetailGenreChipsGroup.checkedChipIds) {
                }
            }
        }
    }

    /**
     * The next-item row is shown when next is set, but its label and target come from nextContent;
     * the other-items row is shown only for series.
     */
    private fun bindNextItem(vodItems: VodDetailModel) {
        vodDetailViewBinding.nextItemContainer.isVisible = vodItems.next != null
        vodDetailViewBinding.txtNextItemCounter.text = vodItems.nextContent?.fullName()
        vodDetailViewBinding.otherItemContainer.isGone = vodItems.isSeries.not()
        vodDetailViewBinding.nextItemContainer.setOnClickListener {
            findNavController().navigate(
                Uri.parse(
                    DeepLinks.vodDetail(
                        vodItems.nextContent?.id ?: ""
                    )
                ), navOptions {
                    // Removes the current detail screen from the back stack, so back from the next
                    // item returns to the screen before this one.
                    popUpTo(findNavController().currentDestination?.id!!) { inclusive = true }
                }
            )
        }
        vodDetailViewBinding.otherItemContainer.setOnClickListener {
            findNavController().navigate(
                Uri.parse(
                    DeepLinks.seasonList(
                        vodItems.id,
                        vodItems.seasonCount?.toInt() ?: 1
                    )
                )
            )
        }
    }

    /**
     * Lets a tap on the cover image start playback exactly like the play button.
     */
    private fun bindPlayClick() {
        vodDetailViewBinding.imgCover.setOnClickListener {
            playContent()
        }
    }


    /**
     * The dialog reports the chosen rating through onRatingSubmit, which sends it as type
     * "VIDEO_VOD"; the result comes back through the ratingEvent observer set up in the detail
     * observer.
     */
    private fun showRatingDialog(id: String) {
        val dialog = RatingDialogFragment.newInstance().apply {
            onRatingSubmit = { rating ->
                vodViewModel.rate(
                    id = id,
                    type = "VIDEO_VOD",
                    rating = rating,
                )
            }
        }
        dialog.show(childFragmentManager, "rating")
    }


    /**
     * The current item id and type fall back to an empty string and 0; the response arrives
     * through playData rather than as a return value.
     */
    private fun playContent() {
        currentItemId = vodDetailModel?.currentItem?.id
        playerViewModel.fetchPlayData(
            context = requireContext(),
            contentId = vodDetailModel?.currentItem?.id ?: "",
            linkIndex = vodDetailModel?.type ?: 0
        )
    }


    /**
     * An empty contents list hides the title, both lines and the list; otherwise all four are
     * shown.
     */
    private fun bindSimilarContents(vodItems: VodDetailModel) {
        when {
            vodItems.contents.isEmpty() -> {
                vodDetailViewBinding.redLine.isVisible = false
                vodDetailViewBinding.greyLine.isVisible = false
                vodDetailViewBinding.vodContentDetailRelatedContentTitle.isVisible = false
                vodDetailViewBinding.vodContentDetailRelatedContentRecyclerView.isVisible = false
            }

            else -> {
                vodDetailViewBinding.redLine.isVisible = true
                vodDetailViewBinding.greyLine.isVisible = true
                vodDetailViewBinding.vodContentDetailRelatedContentTitle.isVisible = true
                vodDetailViewBinding.vodContentDetailRelatedContentRecyclerView.isVisible = true
            }
        }

        // Builds a horizontal list of portrait cards, with a new adapter on every call.
        vodDetailViewBinding.vodContentDetailRelatedContentRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@VodDetailView.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            contentAdapter = GeneralContentAdapter(
                requireActivity(), ViewType.PORTRAIT
            )
            adapter = contentAdapter
        }
        contentAdapter.setItems(
            vodItems.contents.map { it.toVodContentModel() }
        )
        vodDetailViewBinding.vodContentDetailRelatedContentTitle.text = getString(R.string.similar_title)
        // Tapping a similar item opens its detail deep link on top of this screen, without
        // removing it from the back stack.
        contentAdapter.bindDetails(object : GeneralContentAdapter.ContentClickListener {
            override fun onContentClick(id: String, name: String) {
                findNavController().navigate(Uri.parse(DeepLinks.vodDetail(id)))
            }
        })
    }

    /**
     * Sends an analytics event with the item title and id as its only attributes.
     */
    private fun sendMetrixEvent(title: String, id: String) {
        Metrix.newEvent("zlpud", mutableMapOf("name" to title, "id" to id))

    }

    /**
     * Chooses the download icon from the stored download record; for example 99.5 percent counts
     * as downloaded and opens the offline player, while 99.0 still shows the plain download icon.
     */
    private fun updateDownloadButton(itemId: String?) {
        itemId ?: return
        val item = Utils.getDownloadItem(requireContext(), itemId)
        if ((item?.percentDownloaded ?: 0.0f) > 99f) {
            vodDetailViewBinding.imgDownload.setImageResource(R.drawable.ic_downloaded_video_detail)
            vodDetailViewBinding.txtPercent.text = getString(R.string.dwonloaded)
            vodDetailViewBinding.txtPercent.visibility = View.VISIBLE
            vodDetailViewBinding.imgDownload.setOnClickListener {
                ExoPlayerActivity.start(requireActivity(), vodDetailModel?.currentItem?.id)
            }
        } else {
            vodDetailViewBinding.imgDownload.setImageResource(R.drawable.ic_download_toolbar)
            vodDetailViewBinding.txtPercent.text = ""
            vodDetailViewBinding.txtPercent.visibility = View.GONE
            vodDetailViewBinding.imgDownload.setOnClickListener {
                // With a known download state, a tap toggles the download: a running one gets a
                // non-zero stop reason and any other state gets 0; with no state, download data is
                // requested and handled by the downloadData observer.
                if (downloadedVideo?.contentState != null) {
                    // a non-zero stop reason halts a running download, 0 lets it continue
                    val state = if (downloadedVideo?.contentState is ContentStateDownload.Downloading) {
                        123
                    } else 0
                    Utils
                        .getDownloadManager(requireContext())
                        .setStopReason(vodDetailModel?.currentItem?.id ?: "", state)
                } else {
                    playerViewModel.fetchDownloadData(
                        context = requireContext(),
                        playBackId = 0,
                        contentID = vodDetailModel?.currentItem?.id ?: ""
                    )
                }
            }
        }
    }

    /**
     * Redraws the icon and percent label for each reported state; the click listener is not
     * changed here, so taps still go through the handler set by updateDownloadButton.
     */
    private fun updateDownloadState(video: DownloadedVideo?) {
        video ?: return
        if (video.contentState is ContentStateDownload.Complete) {
            vodDetailViewBinding.txtPercent.text = ""
            vodDetailViewBinding.txtPercent.visibility = View.GONE
            vodDetailViewBinding.imgDownload.setImageResource(R.drawable.ic_downloaded_video_detail)
            vodDetailViewBinding.txtPercent.text = getString(R.string.dwonloaded)
            vodDetailViewBinding.txtPercent.visibility = View.VISIBLE
            vodDetailViewBinding.imgDownload.setOnClickListener {
                ExoPlayerActivity.start(requireActivity(), vodDetailModel?.currentItem?.id)
            }
        } else if (video.contentState is ContentStateDownload.Downloading) {
            // While downloading, the pause icon and the percent in the primary color are shown,
            // for example "42%".
            vodDetailViewBinding.imgDownload.setImageResource(R.drawable.ic_pause_download)
            vodDetailViewBinding.txtPercent.text = video.downloadedPercent.toString() + "%"
            vodDetailViewBinding.txtPercent.visibility = View.VISIBLE
            vodDetailViewBinding.txtPercent.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        } else {
            // Every state other than complete or downloading shows the refresh icon with the last
            // percent in red.
            vodDetailViewBinding.imgDownload.setImageResource(R.drawable.ic_refresh_download)
            vodDetailViewBinding.txtPercent.text = video.downloadedPercent.toString() + "%"
            vodDetailViewBinding.txtPercent.visibility = View.VISIBLE
            vodDetailViewBinding.txtPercent.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.red)
            )
        }
    }


    /**
     * Removes earlier observers so only one handler reacts to a favorite result, then sends the
     * opposite of the current flag: remove when favorite, add otherwise.
     */
    private fun toggleFavorite(vodItems: VodDetailModel, view: View) {
        vodViewModel.favoriteState.removeObservers(viewLifecycleOwner)
        // A newly added LiveData observer is immediately handed the current value; holding it here
        // lets the identity check below skip that replay and react only to the new result.
        val staleState = vodViewModel.favoriteState.value
        if (vodItems.currentItem.isFavorite) {
            vodViewModel.removeFromFavorites(vodItems.currentItem.id)
        } else {
            vodViewModel.addToFavorites(vodItems.currentItem.id)
        }
        vodViewModel.favoriteState.observe(viewLifecycleOwner) { state ->
            if (state === staleState) return@observe
            when (state) {
                is ViewError -> Snackbar.make(view, state.message, Snackbar.LENGTH_LONG)
                    .show()

                is ViewData -> if (state.data == true) {
                    vodDetailViewBinding.vodContentDetailBookmark.setImageResource(R.drawable.ic_bookmarked)
                    vodItems.currentItem.isFavorite = true
                } else {
                    vodDetailViewBinding.vodContentDetailBookmark.setImageResource(R.drawable.ic_toolbar_bookmark)
                    vodItems.currentItem.isFavorite = false
                }

                else -> {}
            }
        }
    }

    /**
     * Returns null when no download record exists; otherwise it decodes the stored request bytes
     * into a DownloadedVideo with progress details.
     */
    private fun loadDownloadedVideo(contentId: String): DownloadedVideo? {
        val item = Utils.getDownloadItem(requireContext(), contentId)
        return item?.let {
            val preLoadModel =
                fromByteArray(it.request.data)
            val model = preLoadModel.toDownloadedVideo(
                it.percentDownloaded.toInt(),
                if (it.percentDownloaded > 0f) ((it.bytesDownloaded * 100) / it.percentDownloaded).toLong() else 0L
            )
            model
        }
    }


    /**
     * Collects download changes for as long as the view lifecycle lasts and keeps only those that
     * contain this content id.
     */
    private fun observeDownloadState(contentId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            DownloadState.getDownloadChanges(
                requireContext(),
                viewLifecycleOwner.lifecycleScope
            )
                .asFlow()
                .map { downloads -> downloads.firstOrNull { it.contentId == contentId } }
                .filterNotNull()
                .collect {
                    // Rebuilds the model from the download manager's current record instead of the
                    // emitted element, then redraws the download button from it.
                    downloadedVideo = loadDownloadedVideo(contentId)
                    updateDownloadState(downloadedVideo)
                }
        }
    }
}
