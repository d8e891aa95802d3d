/*
 * Shows game entries above watch time entries in one RecyclerView, fed by two LiveData streams
 * from GameListViewModel. Injection runs in onCreate, the view is bound in onViewCreated, and the
 * game list is refetched on every resume. A tap on a game goes through ItemSelectReference to
 * onSelectItem, which picks a navigation target and logs an event.
 */
package app.gamelist

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.config2.DeepLinkBuilder
import app.config2.PaymentUrls
import app.gamification.GameType
import app.gamification.databinding.FragmentGameListBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import app.watchtime.GameItem
import app.watchtime.WatchTime
import com.cylara.gamification.R
import ir.dorravo.Metrix
import javax.inject.Inject
import network.result.Result

class GameListFragment : Fragment(R.layout.fragment_game_list) {

    @Inject
    internal lateinit var viewModelFactory: GamificationViewModelFactory

    private lateinit var binding: FragmentGameListBinding

    private val viewModel by viewModels<GameListViewModel> {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel delegate is first read, because that delegate calls the
        // injected factory.
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reloads the game list.
        viewModel.fetchGameList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGameListBinding.bind(view)
        binding.recyclerView.adapter = concatAdapter
        registerObservers()
    }

    override fun onDestroyView() {
        // The adapters are lazy fields that live as long as the fragment and are reused by each
        // new view, so they are detached here from the RecyclerView being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun registerObservers() {
        viewModel.gameList.observe(viewLifecycleOwner) { list ->
            gameListAdapter.submitList(list)
        }
        // Only Success updates the rows. An empty list becomes one placeholder row with isEmpty
        // set, which the view holder shows with its empty animation.
        viewModel.watchTimeList.observe(viewLifecycleOwner) { response ->
            if (response is Result.Success) {
                val watchTimes = response.value
                if (watchTimes.isEmpty()) {
                    watchTimeAdapter.submitList(listOf(WatchTime(title = getString(R.string.gamification_no_watch_time), isEmpty = true)))
                    return@observe
                }
                watchTimeAdapter.submitList(watchTimes)
            }
        }
    }

    private val gameListAdapter by lazy {
        GameListAdapter(ItemSelectReference(this))
    }

    private val watchTimeAdapter by lazy {
        WatchTimeAdapter()
    }

    /**
     * The order sets the layout: game rows come first, then watch time rows.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(gameListAdapter, watchTimeAdapter)
    }

    private fun onSelectItem(item: GameItem) {
        // A non-null deepLink takes priority over the id rules. runCatching swallows a failed
        // navigation, and the event is still logged.
        item.deepLink?.let {
            runCatching {
                findNavController().navigate(Uri.parse(DeepLinkBuilder.deepLinkOf(item.deepLink)))
            }
            logMetrixEvent("fjclk")
            return
        }

        // Example: id 3 opens the packages URL, the football type's id opens the default deep
        // link, and any other id, such as 7, builds a deep link from "7".
        when (item.id) {
            3 -> {
                findNavController().navigate(Uri.parse(PaymentUrls.INSTANCE.packagesUrl(true)))
                logMetrixEvent("lawbb")
            }
            GameType.FOOTBALL.value.toInt() -> {
                findNavController().navigate(Uri.parse(DeepLinkBuilder.defaultDeepLink()))
                logMetrixEvent("akvsk")
            }
            else -> {
                findNavController().navigate(Uri.parse(DeepLinkBuilder.deepLinkOf(item.id.toString())))
                logMetrixEvent("fjclk")
            }
        }
    }

    private fun logMetrixEvent(eventSlug: String) {
        Metrix.newEvent(eventSlug)
    }

    /**
     * Gives GameListAdapter a plain function that reaches the private onSelectItem.
     */
    class ItemSelectReference(private val receiver: GameListFragment) : (GameItem) -> Unit {
        override fun invoke(item: GameItem) {
            receiver.onSelectItem(item)
        }
    }

}
