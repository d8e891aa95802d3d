/*
 * Shows the detail screen for one content item: it reads an id from the fragment arguments, asks
 * AodDetailViewModel to load it, and fills the header, tabs, genre chips and the related, season,
 * episode, crew and extra sections from each ViewData that detailState emits. A play request from
 * the play button or an episode row stores selectedItemId, sets playRequested and asks
 * PlayerViewModel for play data. The playData observer then queues every episode in
 * MusicPlayerService and starts at the selected one, or else opens the product packages screen.
 * The service is bound through the activity in onActivityCreated and released in onDestroy, and
 * musicPlayerService stays null until onServiceConnected runs. Favorite, rating and playlist
 * results come back as LiveData and are shown in Snackbars.
 */
package com.cylara.aod.presentation.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodCrewModel
import com.cylara.aod.domain.model.AodDetailExtraInfoModel
import com.cylara.aod.domain.model.AodDetailModel
import com.cylara.aod.domain.model.AodEpisodeListModel
import com.cylara.aod.domain.model.AodEpisodeModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.player.presentation.MusicPlayerService
import com.cylara.uikit.AwardAdapter
import com.cylara.uikit.RatingDialogFragment

import app.binding2.ContentDetailBinding
import app.analytics.AnalyticsTracker
import com.cylara.RootApp
import app.aod.di.AodComponentProvider
import app.aod.adapter.AodCrewAdapter
import app.aod.adapter.ContentAdapter
import app.aod.adapter.DetailExtraAdapter
import app.aod.adapter.EpisodeAdapter
import deeplink.Config
import app.config2.PaymentUrls
import app.core.util.Logger
import viewmodel.ViewModelFactory
import app.player.MediaItem
import imageviewer.ImageViewer
import player.PlayerViewModelFactory
import player.presentation.play.PlayerViewModel
import aod.viewmodel.AodDetailViewModel

import javax.inject.Inject

/**
 * Inflated from aod_detail_view. onCreate injects the factories and starts the load, and
 * onViewCreated creates the binding and registers the observers, so nothing may touch the binding
 * before onViewCreated.
 */
class AodDetailView : Fragment(R.layout.aod_detail_view) {

    /**
     * Each adapter is created again every time its bind method runs for a new ViewData, so these
     * fields always refer to the adapter from the latest bind.
     */
    private lateinit var seasonAdapter: ContentAdapter
    private lateinit var contentAdapter: ContentAdapter
    private lateinit var crewAdapter: AodCrewAdapter
    private lateinit var extraAdapter: DetailExtraAdapter
    private lateinit var episodeAdapter: EpisodeAdapter

    /**
     * Taken from the "id" argument, and empty when the argument is missing; the favorite add and
     * remove calls also send this id.
     */
    private var contentId = ""
    /**
     * Follows the connection callbacks: true after onServiceConnected and false after
     * onServiceDisconnected.
     */
    private var isServiceBound = false
    /**
     * Holds the result of bindService. onActivityCreated does not bind a second time while it is
     * true, and onDestroy unbinds only when a bind was accepted.
     */
    private var isBindRequested = false
    /**
     * Set before each play data fetch and cleared by the observer when the result arrives. A
     * playData value delivered again, such as the last value LiveData hands to a new observer,
     * therefore does not restart playback.
     */
    private var playRequested = false
    /**
     * Null until onServiceConnected. Every call on it is null-safe, so a play result that arrives
     * without a service leaves played false.
     */
    private var musicPlayerService: MusicPlayerService? = null
    /**
     * The last model shown by bindData. playContent and the playData observer read the default
     * play item, the episodes, the name and the description from it.
     */
    private var aodDetailModel: AodDetailModel? = null
    /**
     * Id of the item the user asked to play: the default play item, the content itself or a tapped
     * episode. The playData observer compares episode ids with it to choose the track that gets
     * the url and the start position.
     */
    private var selectedItemId = ""

    /**
     * Filled by the injection in onCreate. It must be set before viewModel is first read, because
     * the viewModels factory lambda reads this field.
     */
    @Inject
    lateinit var aodViewModelFactory: ViewModelFactory

    @Inject
    lateinit var playerViewModelFactory: PlayerViewModelFactory

    /**
     * Both view models are scoped to this fragment and are created lazily, on first access,
     * through the injected factories.
     */
    private val viewModel: AodDetailViewModel by viewModels { aodViewModelFactory }
    private val playerViewModel: PlayerViewModel by viewModels { playerViewModelFactory }

    /**
     * Assigned in onViewCreated; because it is lateinit, any access before then throws.
     */
    private lateinit var aodDetailViewBinding: ContentDetailBinding

    /**
     * Declared as an extension only so the tab listener can call it on viewModel. It reports the
     * tab name under category AodDetail and action tab, and it does not use the view model itself.
     */
    private fun AodDetailViewModel.sendEvent(name: String) =
        AnalyticsTracker.trackEventWithoutValue("AodDetail", "tab", name, requireActivity().application as RootApp)

    //region Click Listeners

    private fun onPosterClick(imageUrl: String, view: View) {
        // Opens the image viewer on the poster url, passing the header image view and the width of
        // the clicked view.
        val ctx = requireContext()
        ImageViewer.show(ctx, imageUrl, aodDetailViewBinding.image, view.width)
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Only attached in the ViewData branch of bindData, so the cast to ViewData holds there. It
     * sends shareUrl as plain text through the system chooser.
     */
    private fun shareContent(state: ViewState<AodDetailModel>, view: View) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, (state as ViewData).data.shareUrl
        )
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
    }

    private fun playContent(state: ViewState<AodDetailModel>, view: View) {
        // Uses the default play item of the loaded model when there is one; otherwise it falls
        // back to the content's own id, and the type argument below falls back the same way.
        selectedItemId = aodDetailModel?.defaultPlayItem?.id ?: (state as ViewData).data.id
        // Set before the fetch so the playData observer acts on the result this fetch produces.
        playRequested = true
        playerViewModel.fetchPlayData(
            requireContext(),
            selectedItemId,
            aodDetailModel?.let { aod -> aod.defaultPlayItem?.type } ?: (state as ViewData).data.type
        )
    }

    private fun toggleFavorite(state: ViewState<AodDetailModel>, view: View) {
        // Anchors the Snackbars to the fragment's root view rather than the clicked view, and does
        // nothing if that view is already gone.
        this@AodDetailView.view?.run {
            toggleFavoriteAction((state as ViewData).data, this)
        }
    }

    private fun showRatingDialog(state: ViewState<AodDetailModel>, view: View) {
        // The submit callback sends the content id, its type as a string and the rating converted
        // with toInt. The outcome comes back through ratingState, which bindData observes.
        RatingDialogFragment.newInstance().apply {
            onRatingSubmit = { rating ->
                (state as ViewData).data.apply {
                    viewModel.rate(id, type.toString(), rating.toInt())
                }
            }
        }.show(childFragmentManager, "rating")
    }

    private fun openGenre(view: View, clickedView: View) {
        // Expects the clicked view to be a Chip. It builds a GENRE_INNER_LIST list link, passing
        // the chip text twice, and navigates to it.
        val chip = view as Chip
        findNavController().navigate(
            Uri.parse(
                Config.listUrl(
                    chip.text.toString(),
                    ListViewType.GENRE_INNER_LIST.type,
                    chip.text.toString()
                )
            )
        )
    }

    private fun onGenreChipsClicked(view: View) {
        aodDetailViewBinding.genreChips.checkedChipIds.forEach { id ->

        }
    }

    /**
     * Runs from onCreate and from the retry text in showError, and each run asks the view model to
     * load the detail again. With no arguments nothing is loaded and contentId keeps its previous
     * value.
     */
    fun loadArguments() {
        arguments?.run {
            contentId = getString("id", "")
            viewModel.loadDetail(contentId)
        }
    }

    //endregion

    //region Event Observing

    fun observeSnackbar() {
        // The observer is tied to the view lifecycle, so every new view registers a fresh one.
        // Each value is a string resource id.
        viewModel.playlistMessage.observe(viewLifecycleOwner) { resId ->
            Snackbar.make(requireView(), getString(resId), Snackbar.LENGTH_LONG)
                .show()
        }
    }

    fun setData() {
        // Every detail state goes to bindData, including loading and error.
        viewModel.detailState.observe(viewLifecycleOwner) { result ->
            bindData(result)
        }

        playerViewModel.playData.observe(viewLifecycleOwner) { state ->
            if (state is ViewData && playRequested) {
                playRequested = false
                // Stays false unless the player was told to play, and that decides whether the
                // packages fallback below runs.
                var played = false
                state.data.apply {
                    // With no play url nothing is queued, and the fallback runs.
                    playUrl?.let { url ->
                        musicPlayerService?.clearTracks()

                        // Example: with episodes e1, e2 and e3 and selectedItemId e2, all three
                        // are loaded, only e2 gets the HLS url, and pos ends at 1.
                        var pos = 0
                        (aodDetailModel?.episode?.episodes!!).forEachIndexed { index, aodEpisodeModel ->
                            MediaItem.MediaItemBuilder().run {
                                this.item.isLocal = false
                                this.withMediaId(aodEpisodeModel.id)
                                // The play data is stored in general MediaItem fields: subtitle
                                // holds the content id, fileSize the report interval, drmKey the
                                // record id and extra the product id. Every queued track gets the
                                // same values.
                                this.item.subtitle = state.data.contentID
                                this.item.fileSize = state.data.playReportInterval
                                this.item.drmKey = state.data.itemRecordId
                                this.item.extra = state.data.productID
                                this.withType(MediaItem.MediaType.AOD)
                                this.withTitle(aodEpisodeModel.name)
                                this.withAlbumName(aodDetailModel?.name ?: "")
                                this.withDescription(
                                    aodDetailModel?.description ?: ""
                                )
                                // If no episode id equals selectedItemId, for example when the
                                // content itself was chosen, pos stays 0 and no queued track
                                // carries the url.
                                if (selectedItemId == aodEpisodeModel.id) {
                                    this.withHlsUrl(url)
                                    pos = index
                                }
                                // Tracks are loaded in episode order, so pos from the loop is also
                                // the queue index passed to play.
                                musicPlayerService?.apply {
                                    this.loadTrack(this@run.item)
                                }
                            }
                        }
                        // Plays only when the service is bound and at least one episode exists.
                        musicPlayerService?.takeIf { aodDetailModel?.episode?.episodes?.isNotEmpty() == true }?.apply {
                            this.play(pos)
                            played = true
                        }
                    }
                }
                // Without a play url or a bound player, the user is sent to the product packages
                if (!played) {
                    state.data.apply {
                        // Saves the available products as JSON under AVAILABLE_PRODUCTS and then
                        // navigates to the product packages link.
                        val json = Gson().toJson(availableProducts)
                        AppPreferences.preferences?.saveString(
                            "AVAILABLE_PRODUCTS",
                            json
                        )
                        findNavController().navigate(Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl()))
                    }
                }
                // The button is disabled only while play data loads, which blocks a second request
                // during a fetch; both results turn it back on.
                aodDetailViewBinding.playButton.isEnabled = true

            } else if (state is ViewLoading) {
                aodDetailViewBinding.playButton.isEnabled = false
            } else if (state is ViewError) {
                aodDetailViewBinding.playButton.isEnabled = true
                // A play data error is only logged, with no message to the user.
                Logger.logDebug("aod", state.message)

            }
        }
    }

    /**
     * Loading shows the placeholder, an error shows the retry text, and ViewData fills the screen.
     * Each ViewData runs every bind step again, which replaces the adapters and click listeners.
     */
    private fun bindData(state: ViewState<AodDetailModel>) {
        when (state) {
            is ViewLoading -> {
                setLoading(true)
            }
            is ViewError -> {
                showError()
            }
            is ViewData -> {
                setLoading(false)
                // Stored so the play paths read the latest model, not the one their listeners
                // captured.
                aodDetailModel = state.data
                aodDetailModel?.apply {
                    Glide.with(requireActivity()).load(imageUrl).into(aodDetailViewBinding.image)

                    setPosterClick(imageUrl)

                    aodDetailViewBinding.name.text = name
                    aodDetailViewBinding.englishName.text = enName
                    // The button text comes from the default play item when there is one, and
                    // otherwise from the generic play string.
                    aodDetailViewBinding.playButton.text = defaultPlayItem?.buttonTitle ?: getString(R.string.play)
                    aodDetailViewBinding.description.text = description

                    aodDetailViewBinding.share.setOnClickListener {
                        shareContent(
                            state, it
                        )
                    }

                    // INVISIBLE rather than GONE keeps the badge's space in the layout when there
                    // is no value; the dubbed badge below works the same way.
                    if (ageRestriction.isNotEmpty()) {
                        aodDetailViewBinding.age.visibility = View.VISIBLE
                        aodDetailViewBinding.age.text = ageRestriction
                    } else {
                        aodDetailViewBinding.age.visibility = View.INVISIBLE
                    }

                    if (dubbedType.isNotEmpty()) {
                        aodDetailViewBinding.dubbed.visibility = View.VISIBLE
                        aodDetailViewBinding.dubbed.text = dubbedType
                    } else {
                        aodDetailViewBinding.dubbed.visibility = View.INVISIBLE
                    }

                    // The listener captures this state, so the next ViewData replaces it with a
                    // listener that holds the newer data.
                    aodDetailViewBinding.playButton.setOnClickListener { playContent(state, it) }

                    // The icon reflects isFavorite as loaded; toggleFavoriteAction changes it
                    // later without a reload.
                    if (isFavorite) aodDetailViewBinding.bookmark.setImageResource(R.drawable.ic_bookmarked) else aodDetailViewBinding.bookmark.setImageResource(
                        R.drawable.ic_bookmark
                    )
                    aodDetailViewBinding.rate.text = rate.toString()

                    if (awards.isEmpty()) {
                        aodDetailViewBinding.awardsSpinner.visibility = View.GONE
                    } else {
                        aodDetailViewBinding.awardsSpinner.visibility = View.VISIBLE
                        aodDetailViewBinding.awardsSpinner.adapter = AwardAdapter(requireActivity(), awards)
                    }
                    // The spinner is enabled only with two or more awards, so a single award is
                    // shown but cannot be opened.
                    aodDetailViewBinding.awardsSpinner.isEnabled = awards.size > 1

                    // Every position from 0 to 5 reports the same event with the tab's text; a
                    // null tab or a higher position reports nothing.
                    aodDetailViewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            when(tab?.position){
                                0 -> {
                                    viewModel.sendEvent(tab.text.toString())
                                }
                                1-> {
                                    viewModel.sendEvent(tab.text.toString())
                                }
                                2-> {
                                    viewModel.sendEvent(tab.text.toString())
                                }
                                3-> {
                                    viewModel.sendEvent(tab.text.toString())
                                }
                                4-> {
                                    viewModel.sendEvent(tab.text.toString())
                                }
                                5-> {
                                    viewModel.sendEvent(tab.text.toString())
                                }
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {

                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }

                    })

                    //region Bind Related, Seasons, Episodes, Crew, Extra

                    bindRelatedContent(this)

                    bindSeason(this)

                    bindEpisodes(episode)

                    bindCrew(crew)

                    bindExtraInfo(extraInfo)

                    //endregion

                    bindGenres(genres)

                    aodDetailViewBinding.bookmark.setOnClickListener {
                        toggleFavorite(
                            state, it
                        )
                    }

                    aodDetailViewBinding.rateBar.setOnClickListener { showRatingDialog(state, it) }
                    // Rating results are shown through showFavoriteMessage.
                    viewModel.ratingState.observe(viewLifecycleOwner) { state ->
                        showFavoriteMessage(state)
                    }
                }

            }
            else -> {}
        }
    }

    //endregion

    //region Rating

    private fun showFavoriteMessage(state: ViewState<Any?>) {
        // An error shows its message. A ViewData shows a fixed confirmation only when its data is
        // true, and false shows nothing; the cast expects a Boolean payload.
        if (state is ViewError) {
            Snackbar.make(
                aodDetailViewBinding.rateBar, state.message, Snackbar.LENGTH_LONG
            ).show()
        } else if (state is ViewData<*>) {
            if (state.data as Boolean) {
                Snackbar.make(
                    aodDetailViewBinding.rateBar, "امتیاز ثبت شد", Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    //endregion

    fun setLoading(isLoading: Boolean) {
        // While loading, the content container is hidden and the placeholder with its progress bar
        // is shown; afterwards this is reversed. Views looked up by id are skipped when they are
        // absent.
        aodDetailViewBinding.container.visibility = if (isLoading) View.GONE else View.VISIBLE
        aodDetailViewBinding.preData.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<ProgressBar>(R.id.PreloadProgressbar)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<MaterialTextView>(R.id.txt_retry)?.visibility =
            if (!isLoading) View.VISIBLE else View.GONE
    }

    fun showError(){
        // Keeps the placeholder but replaces its progress bar with the retry text, and tapping
        // that text reloads through loadArguments.
        aodDetailViewBinding.container.visibility = View.GONE
        aodDetailViewBinding.preData.root.visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.PreloadProgressbar)?.visibility = View.GONE
        requireView().findViewById<MaterialTextView>(R.id.txt_retry)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                loadArguments()
            }
        }
    }

    fun setPosterClick(image: String) {
        // Captures the image url, so the next bind replaces the listener along with the url.
        aodDetailViewBinding.image.setOnClickListener {
            onPosterClick(
                image, it
            )
        }
    }

    /**
     * Each string becomes an item whose group, id and order all equal its index; for example, the
     * third string gets 2 for all three.
     */
    fun showPopupMenu(ctx: Context, view: View, list: List<String>) {
        val wrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val menu = PopupMenu(wrapper, view, Gravity.CENTER)
        list.forEachIndexed { index, s ->
            menu.menu.add(index, index, index, s)
        }
        menu.show()
    }

    //region Crew

    private fun bindCrew(crew: List<AodCrewModel>) {
        // An empty list hides the whole crew section, but the adapter is still created and given
        // the empty list.
        if (crew.isEmpty()) {
            aodDetailViewBinding.redLineCrew.visibility = View.GONE
            aodDetailViewBinding.redLineCrew.visibility = View.GONE
            aodDetailViewBinding.crewTitle.visibility = View.GONE
            aodDetailViewBinding.crewRecycler.visibility = View.GONE
        } else {
            aodDetailViewBinding.redLineCrew.visibility = View.VISIBLE
            aodDetailViewBinding.redLineCrew.visibility = View.VISIBLE
            aodDetailViewBinding.crewTitle.visibility = View.VISIBLE
            aodDetailViewBinding.crewRecycler.visibility = View.VISIBLE
        }
        aodDetailViewBinding.crewRecycler.run {
            // Two-column grid; tapping a member opens the crew link for that id.
            layoutManager = GridLayoutManager(this@AodDetailView.context, 2)

            setHasFixedSize(true)

            crewAdapter = AodCrewAdapter(
                requireActivity()
            )
            adapter = crewAdapter
        }

        crewAdapter.addItems(crew)
        aodDetailViewBinding.crewTitle.text = getString(R.string.crew)

        crewAdapter.bindDetails(object : AodCrewAdapter.CrewClickListener {
            override fun onCrewClick(id: String) {
                findNavController().navigate(Uri.parse(Config.crewUrl(id)))
            }
        })
    }
    //endregion

    //region Episode

    private fun bindEpisodes(model: AodEpisodeListModel) {
        // An empty episode list hides the section. The playData observer reads the same episodes
        // from aodDetailModel to build the queue.
        if (model.episodes.isEmpty()) {
            aodDetailViewBinding.redLineEpisode.visibility = View.GONE
            aodDetailViewBinding.greyLineEpisode.visibility = View.GONE
            aodDetailViewBinding.episodeTitle.visibility = View.GONE
            aodDetailViewBinding.episodeRecycler.visibility = View.GONE
        } else {
            aodDetailViewBinding.redLineEpisode.visibility = View.VISIBLE
            aodDetailViewBinding.greyLineEpisode.visibility = View.VISIBLE
            aodDetailViewBinding.episodeTitle.visibility = View.VISIBLE
            aodDetailViewBinding.episodeRecycler.visibility = View.VISIBLE
        }
        aodDetailViewBinding.episodeRecycler.run {
            layoutManager = LinearLayoutManager(this@AodDetailView.context, LinearLayoutManager.VERTICAL, false)

            setHasFixedSize(true)

            episodeAdapter = EpisodeAdapter(
                requireActivity()
            )
            adapter = episodeAdapter
        }

        episodeAdapter.addItems(model.episodes)
        aodDetailViewBinding.episodeTitle.text = model.title

        episodeAdapter.bindDetails(object : EpisodeAdapter.EpisodeClickListener {
            override fun onEpisodeClick(aodEpisodeModel: AodEpisodeModel) {
                // Follows the same request path as playContent but uses the tapped episode's own
                // id and type, so playback starts from that episode.
                selectedItemId = aodEpisodeModel.id
                playRequested = true
                playerViewModel.fetchPlayData(requireContext(), aodEpisodeModel.id, aodEpisodeModel.type)
            }

            override fun onAddToPlaylist(id: String) {
                // The outcome arrives as a string resource through playlistMessage and is shown by
                // observeSnackbar.
                viewModel.addToPlaylist(id)
            }

        })
    }

    //endregion

    //region Extra

    private fun bindExtraInfo(extra: List<AodDetailExtraInfoModel>) {
        if (extra.isEmpty()) {
            aodDetailViewBinding.redLineExtra.visibility = View.GONE
            aodDetailViewBinding.greyLineExtra.visibility = View.GONE
            aodDetailViewBinding.extraTitle.visibility = View.GONE
            aodDetailViewBinding.extraRecycler.visibility = View.GONE
        } else {
            aodDetailViewBinding.redLineExtra.visibility = View.VISIBLE
            aodDetailViewBinding.greyLineExtra.visibility = View.VISIBLE
            aodDetailViewBinding.extraTitle.visibility = View.VISIBLE
            aodDetailViewBinding.extraRecycler.visibility = View.VISIBLE
        }

        aodDetailViewBinding.extraRecycler.run {
            layoutManager = LinearLayoutManager(this@AodDetailView.context, LinearLayoutManager.VERTICAL, false)

            setHasFixedSize(true)

            extraAdapter = DetailExtraAdapter(
                requireActivity()
            )
            adapter = extraAdapter
        }

        extraAdapter.addItems(extra)
        aodDetailViewBinding.extraTitle.text = getString(R.string.extra)
    }

    //endregion

    //region Favorite

    private fun toggleFavoriteAction(model: AodDetailModel, view: View) {
        // Keeps the value held before the request. The observer registered below first receives
        // that held value, which it must skip so it reacts only to the new result.
        val previousState = viewModel.favoriteState.value
        if (model.isFavorite) viewModel.removeFavorite(contentId)
        else
            viewModel.addFavorite(contentId)

        // Removing earlier observers leaves one handler per toggle, so repeated taps do not show
        // repeated Snackbars.
        viewModel.favoriteState.removeObservers(viewLifecycleOwner)
        viewModel.favoriteState.observe(viewLifecycleOwner) { state ->
            if (state === previousState) return@observe
            if (state is ViewData<*>) {
                // true after an add, false after a remove: any other value leaves isFavorite and
                // the icon as they were.
                if (state.data == !model.isFavorite) {
                    // Flips the flag on the shared model, so the next tap, and bindData if it is
                    // not reloaded, see the new state.
                    if (model.isFavorite) {
                        model.isFavorite = false
                        Snackbar.make(view, "از نشان شده ها حذف شد", Snackbar.LENGTH_SHORT).show()

                        aodDetailViewBinding.bookmark.setImageResource(R.drawable.ic_bookmark)
                    } else {
                        model.isFavorite = true
                        Snackbar.make(view, "به نشان شده ها افزوده شد", Snackbar.LENGTH_SHORT).show()

                        aodDetailViewBinding.bookmark.setImageResource(R.drawable.ic_bookmarked)
                    }

                }
            } else if (state is ViewError) {
                // An error shows its message and is logged; isFavorite and the icon stay
                // unchanged.
                Snackbar.make(view, state.message, Snackbar.LENGTH_SHORT).show()
                Logger.logDebug("aod", state.message)
            }
        }
    }


    //endregion

    //region Genre

    private fun bindGenres(genre: List<String>) {
        // One chip per genre, with 10dp of horizontal padding converted by screen density; for
        // example, at density 3 that is 30px.
        genre.forEach {
            val chip = layoutInflater.inflate(
                R.layout.item_view_chip_genre,
                null,
                false
            ) as Chip
            chip.text = it
            val padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
                    .toInt()
            chip.setPadding(padding, 0, padding, 0)
            aodDetailViewBinding.genreChips.addView(chip)
            // After each chip is added, a click listener is set on every chip in the group, so
            // every chip ends up opening its own genre.
            for (view in aodDetailViewBinding.genreChips) {
                (view as Chip).setOnClickListener { openGenre(view, it) }
            }
            aodDetailViewBinding.genreChips.setOnClickListener { onGenreChipsClicked(it) }
        }
    }

    //endregion

    //region Related, Seasons

    private fun bindRelatedContent(model: AodDetailModel) {
        // An empty related list hides the section. Items appear in a horizontal portrait list, and
        // a tap opens another detail screen by id.
        if (model.relatedContent.contents.isEmpty()) {
            aodDetailViewBinding.redLine.visibility = View.GONE
            aodDetailViewBinding.greyLine.visibility = View.GONE
            aodDetailViewBinding.relatedTitle.visibility = View.GONE
            aodDetailViewBinding.relatedRecycler.visibility = View.GONE
        } else {
            aodDetailViewBinding.redLine.visibility = View.VISIBLE
            aodDetailViewBinding.greyLine.visibility = View.VISIBLE
            aodDetailViewBinding.relatedTitle.visibility = View.VISIBLE
            aodDetailViewBinding.relatedRecycler.visibility = View.VISIBLE
        }

        aodDetailViewBinding.relatedRecycler.run {
            layoutManager = LinearLayoutManager(this@AodDetailView.context, LinearLayoutManager.HORIZONTAL, false)

            setHasFixedSize(true)

            contentAdapter = ContentAdapter(
                requireActivity(), ViewType.PORTRAIT
            )
            adapter = contentAdapter
        }

        contentAdapter.addItems(model.relatedContent.contents)
        aodDetailViewBinding.relatedTitle.text = model.relatedContent.title

        contentAdapter.bindDetails(object : ContentAdapter.ContentClickListener {
            override fun onContentClick(id: String, name: String) {

                findNavController().navigate(Uri.parse(Config.aodDetailUrl(id)))
            }
        })


    }

    /**
     * Seasons appear in a vertical banner list. A tap passes both the id and the name to the
     * season link.
     */
    private fun bindSeason(model: AodDetailModel) {
        if (model.season.contents.isEmpty()) {
            aodDetailViewBinding.redLineSeason.visibility = View.GONE
            aodDetailViewBinding.greyLineSeason.visibility = View.GONE
            aodDetailViewBinding.seasonTitle.visibility = View.GONE
            aodDetailViewBinding.seasonRecycler.visibility = View.GONE
        } else {
            aodDetailViewBinding.redLineSeason.visibility = View.VISIBLE
            aodDetailViewBinding.greyLineSeason.visibility = View.VISIBLE
            aodDetailViewBinding.seasonTitle.visibility = View.VISIBLE
            aodDetailViewBinding.seasonRecycler.visibility = View.VISIBLE
        }

        aodDetailViewBinding.seasonRecycler.run {
            layoutManager = LinearLayoutManager(this@AodDetailView.context, LinearLayoutManager.VERTICAL, false)

            setHasFixedSize(true)

            seasonAdapter = ContentAdapter(
                requireActivity(), ViewType.BANNER
            )
            adapter = seasonAdapter
        }

        seasonAdapter.addItems(model.season.contents)
        aodDetailViewBinding.seasonTitle.text = model.season.title

        seasonAdapter.bindDetails(object : ContentAdapter.ContentClickListener {
            override fun onContentClick(id: String, name: String) {

                findNavController().navigate(Uri.parse(Config.aodSeasonUrl(id, name)))
            }
        })
    }

    //endregion

    //region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes before loadArguments because loading reads viewModel, and its factory is
        // the injected field.
        AodComponentProvider.aodComponent.inject(this)

        loadArguments()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!isBindRequested) {
            // BIND_AUTO_CREATE creates the service if it is not running. A false result leaves
            // isBindRequested false, so the next onActivityCreated tries again.
            isBindRequested = requireActivity().bindService(
                Intent(
                    requireActivity(), MusicPlayerService::class.java
                ), playerServiceConnection, Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onDestroy() {
        if (isBindRequested) {
            // isServiceBound turns true only in onServiceConnected, which runs later, so until
            // then musicPlayerService stays null and a play result goes to the product packages
            // screen instead of the player. The binding is made on the activity, so it must be
            // released through the activity as well, connected or not.
            requireActivity().unbindService(playerServiceConnection)
        }
        // Cleared so a reused instance would bind again in onActivityCreated.
        isBindRequested = false
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the observers are set up, because they write to the binding.
        aodDetailViewBinding = ContentDetailBinding.bind(view)

        observeSnackbar()

        view.findViewById<AppCompatImageView>(R.id.back)
            ?.setOnClickListener { onBackClick(it) }

        // Adds one tab per title from the view model and selects the first one. The tab listener
        // is only attached later in bindData, so this selection sends no analytics event.
        viewModel.tabTitles.forEachIndexed { index, s ->
            with(aodDetailViewBinding.tabs.newTab()) {
                text = s
                if (index == 0) select()
                aodDetailViewBinding.tabs.addTab(this)
                aodDetailViewBinding.tabs.getTabAt(0)?.select()
            }
        }

        // Starts observing only after the binding and tabs exist, because a stored LiveData value
        // can be delivered to bindData right away.
        setData()
    }

    //endregion

    private val playerServiceConnection = object : ServiceConnection {
        // The cast to LocalBinder works because the service returns that binder type; the
        // reference it gives is what the playData observer uses.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            isServiceBound = true
            Logger.logDebug("onServiceConnected", "playerServiceConnection")

            val serviceBinder = binder as MusicPlayerService.LocalBinder
            musicPlayerService = serviceBinder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called when the service connection drops; the binding itself is still released in onDestroy.
            isServiceBound = false

            Logger.logDebug("onServiceDisconnected", "playerServiceConnection")
        }
    }
}
