/*
 * Hosts a live discovery home screen with two pagers: an auto-sliding banner carousel and a pager
 * of days whose header shows the selected date. Banners are fetched when the fragment is created,
 * collected from the view model's flow and submitted to the banner adapter. Pulling to refresh
 * fetches the banners again and rebuilds the day pager. Refresh is turned off while either pager
 * is scrolling. Vote info and event lists observed from the view model open dialogs, and taps on
 * banners, events and items navigate by URI.
 */
package com.cylara.live.presentation.discoveryHome

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import deeplink.ConfigEndpoints
import deeplink.LiveConfig
import deeplink.LiveUrls
import util.DateFormatter
import com.cylara.core.helper.configurePager
import ui.extension.autoSlide
import app.di2.LiveDiscoveryComponentHolder
import app.di2.LiveViewModelFactory
import app.live.banner.BannerPagerAdapter
import app.live.banner.DiscoveryPagerAdapter
import app.live.banner.LiveDiscoveryHomeViewModel
import app.live.binding.FragmentLiveHomeDiscoveryBinding
import events.EventsDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.live.data.Event
import com.cylara.live.data.VoteInfo
import com.cylara.live.data.model.Banner
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.liveDiscovery.R
import viewmodel.DiscoveryItemListener
import kotlinx.coroutines.launch
import vote.VoteDialog
import java.util.Calendar
import javax.inject.Inject

class LiveDiscoveryHomeFragment :
    Fragment(R.layout.fragment_live_home_discovery), DiscoveryItemListener {

  private lateinit var binding: FragmentLiveHomeDiscoveryBinding

  @Inject lateinit var viewModelFactory: LiveViewModelFactory

  private val viewModel: LiveDiscoveryHomeViewModel by viewModels { viewModelFactory }
  private var discoveryAdapter: DiscoveryPagerAdapter? = null

  private lateinit var pagerAdapter: BannerPagerAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to run before the first use of viewModel, because the viewModels delegate
    // reads viewModelFactory lazily when fetchBanners first touches it.
    LiveDiscoveryComponentHolder.liveDiscoveryComponent.inject(this)
    viewModel.fetchBanners()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentLiveHomeDiscoveryBinding.inflate(layoutInflater, null, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initViews()
    registerObservers()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the header listener from the day pager when the view is torn down.
    binding.discoveryPager.unregisterOnPageChangeCallback(pageChangeListener)
  }

  /**
   * Keeps the arrows and header in step with the day pager. At position 0 the previous arrow is
   * hidden and the header text starts with the "today" string. At position 2 both arrows show, and
   * the header is a space followed by formatDate(now, 2).
   */
  private val pageChangeListener =
    object : OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Listen for position changes and update the header date accordingly

        binding.previousButton.visibility = if (position == 0) View.GONE else View.VISIBLE
        // Position 6 is treated as the last day, so the next arrow is hidden there.
        binding.nextButton.visibility = if (position == 6) View.GONE else View.VISIBLE

        val todayText: String = if (position == 0) getString(R.string.today) else ""
        val currentDate = Calendar.getInstance()

        binding.titleDayText.text = "$todayText ${DateFormatter.formatDate(currentDate, position)}"
        binding.titleDateText.text = DateFormatter.formatTitle(position)
      }
    }

  private fun initViews() {
    setupPager()

    binding.refreshLayout.setOnRefreshListener { refreshContent() }

    // This adapter must exist before registerObservers runs, because the banner collector calls
    // submitList on it.
    pagerAdapter = BannerPagerAdapter(::openBanner)
    binding.searchButton.setOnClickListener { openPrimaryLink() }
    binding.profileButton.setOnClickListener { openSecondaryLink() }
    binding.pager.apply {
      configurePager(0, 0)
      autoSlide(viewLifecycleOwner.lifecycleScope)
      adapter = pagerAdapter
    }

    // The tab callback configures nothing, so the indicator tabs only follow the banner pager's
    // page count and position.
    TabLayoutMediator(
        binding.indicator,
        binding.pager,
      ) { _, _ -> }
      .attach()

    // Add page change listeners
    binding.pager.registerOnPageChangeCallback(
      object : OnPageChangeCallback() {
        // Both pagers write to the same flag, so the last scroll-state change from either one
        // decides whether refresh is enabled.
        override fun onPageScrollStateChanged(state: Int) {
          // Enable refresh layout only while the pager is idle
          setRefreshEnabled(state == ViewPager2.SCROLL_STATE_IDLE)
        }
      }
    )

    binding.discoveryPager.registerOnPageChangeCallback(
      object : OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
          // Enable refresh layout only while the pager is idle
          setRefreshEnabled(state == ViewPager2.SCROLL_STATE_IDLE)
        }
      }
    )

    binding.nextButton.setOnClickListener { onNextClick() }
    binding.previousButton.setOnClickListener { onPreviousClick() }

    // Sets the header once for the current day page before any page-change callback fires. The
    // title line always uses position 0.
    val todayText: String =
      if (binding.discoveryPager.currentItem == 0) getString(R.string.today) else ""
    val currentDate = Calendar.getInstance()
    binding.titleDayText.text =
      "${todayText} ${DateFormatter.formatDate(currentDate, binding.discoveryPager.currentItem)}"
    binding.titleDateText.text = DateFormatter.formatTitle(0)
  }

  /**
   * Nothing happens for a null banner or a null targetUrl. If in-app navigation to the URL throws,
   * the URL is opened with an external ACTION_VIEW intent. A missing handler for that intent is
   * ignored.
   */
  private fun openBanner(banner: Banner?) {
    if (banner != null) {
      try {
        banner.targetUrl?.let { targetUrl ->
          val uri = Uri.parse(targetUrl)
          findNavController().navigate(uri)
        }
      } catch (e: Exception) {
        try {
          startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(banner.targetUrl) })
        } catch (_: ActivityNotFoundException) {}
      }
    }
  }

  private fun setupPager() {
    // Each call builds a fresh adapter, so a refresh recreates the day pages. Each call also
    // registers the header listener on the day pager again.
    discoveryAdapter = DiscoveryPagerAdapter(fragment = this@LiveDiscoveryHomeFragment)
    binding.discoveryPager.adapter = discoveryAdapter
    binding.discoveryPager.registerOnPageChangeCallback(pageChangeListener)
  }

  fun onPreviousClick() {
    // After 100 ms the pager moves back one page from whatever page is current at that moment.
    // ViewPager2 clamps the target index into the adapter's range.
    binding.discoveryPager.postDelayed(
      {
        // Move to the previous day
        binding.discoveryPager.setCurrentItem(binding.discoveryPager.currentItem - 1, true)
      },
      100,
    )
  }

  fun onNextClick() {
    binding.discoveryPager.postDelayed(
      {
        // Move to the next day
        binding.discoveryPager.setCurrentItem(binding.discoveryPager.currentItem + 1, true)
      },
      100,
    )
  }

  /**
   * The refresh spinner is cleared right away, without waiting for the banner fetch to finish.
   */
  private fun refreshContent() {
    viewModel.fetchBanners()
    setupPager()
    lifecycleScope.launch() {
      binding.refreshLayout.isRefreshing = false
    }
  }

  private fun setRefreshEnabled(enabled: Boolean) {
    binding.refreshLayout.isEnabled = enabled
  }

  private fun registerObservers() {
    // Observing with the view's lifecycle stops delivery once the view is destroyed.
    viewModel.voteInfo.observe(viewLifecycleOwner, ::showVoting)
    viewModel.eventList.observe(viewLifecycleOwner, ::showEvents)

    viewLifecycleOwner.lifecycleScope.launch {
      // Each emitted list replaces the carousel contents. Collection lasts as long as the view
      // lifecycle scope.
      viewModel.banners.collect { items ->
        pagerAdapter.submitList(items)
      }
    }
  }

  /**
   * A null or empty list shows no dialog.
   */
  private fun showEvents(list: List<Event>?) {
    if (!list.isNullOrEmpty()) {
      EventsDialog.show(list = list) { openEvent(event = it) }.show(childFragmentManager, "events")
    }
  }

  /**
   * Tries the in-app deep link first. If navigation throws, the redirect URL is opened externally,
   * and any error from that is swallowed.
   */
  private fun openEvent(event: Event) {
    try {
      findNavController().navigate(Uri.parse(event.deepLink))
    } catch (e: Exception) {
      try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.redirectURL)))
      } catch (_: Throwable) {}
    }
  }

  fun openPrimaryLink() {
    findNavController().navigate(Uri.parse(LiveConfig.link()))
  }

  fun openSecondaryLink() {
    findNavController().navigate(Uri.parse(ConfigEndpoints.serviceUrl()))
  }

  /**
   * Submitting a vote goes through VoteCallback and cancelling calls cancelVote. The trailing
   * block asks the view model for events.
   */
  private fun showVoting(info: VoteInfo) {
    VoteDialog.newInstance(
        voteInfo = info,
        onSubmit = VoteCallback(info = info, fragment = this),
        onCancel = { viewModel.cancelVote() },
      ) {
        viewModel.getEvents()
      }
      .show(childFragmentManager, "voting")
  }

  /**
   * The current day index is passed to the detail link as text; for example, a fourth-page item
   * sends "3".
   */
  override fun onItemClick(item: LiveDiscoveryItem) {
    findNavController()
      .navigate(
        Uri.parse(
          LiveUrls.detailLink(item.contentId, item.id, binding.discoveryPager.currentItem.toString())
        )
      )
  }
}
