/*
 * Shows a header with the user's points above a list of rewards, driven by observers on
 * RewardListViewModel. Reward results switch one layout between a spinner, the list and a retry
 * button. Tapping a reward follows a deep link built from its id. Tapping the header converts
 * points; when the view model reports redeemed points, a phone dialog asks for a number and sends
 * it, normalized, with those points. Injection in onCreate must run before the view model is first
 * read in onViewCreated.
 */
package gamification.reward

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.cylara.gamification.redeem.AmountInputDialog
import app.gamification.databinding.NoDataLayoutBinding
import app.gamification.databinding.RewardListBinding
import app.config2.DeepLinkBuilder
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import app.gamification.redeem.RewardHeaderAdapter
import network.result.Result
import app.core.util.showToast
import javax.inject.Inject

class RewardListFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory
    /**
     * The factory is only read when the view model is first accessed, so the injected field must
     * already be set by then.
     */
    private val viewModel: RewardListViewModel by viewModels { viewModelFactory }

    private val listAdapter: RewardListAdapter by lazy { RewardListAdapter(::onSelectItem) }
    private val headerAdapter: RewardHeaderAdapter by lazy { RewardHeaderAdapter { viewModel.convertPoint(it.toLong()) } }
    /**
     * Built eagerly at construction, which also creates both lazy adapters; the header comes
     * first, so it sits at position 0 of the list.
     */
    private val concatAdapter = ConcatAdapter(headerAdapter, listAdapter)

    private var _binding: RewardListBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var noDataLayoutBinding: NoDataLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamificationComponentHolder.gamificationComponent.inject(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RewardListBinding.inflate(inflater, container, false)
        // The spinner and retry button live in the same inflated layout, bound again from its
        // root.
        noDataLayoutBinding = NoDataLayoutBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list stays hidden behind the spinner until the first successful reward result
        // arrives.
        setLoading(true)
        binding.rewardsList.adapter = concatAdapter
        registerObservers()
        // A number dialog restored after a rotation converts the same points again.
        viewModel.redeemedPoint.value?.let { point ->
            (parentFragmentManager.findFragmentByTag("MtnPhoneDialog") as? AmountInputDialog)?.onSelectEvent = { phone ->
                viewModel.convertPointByPhone(point, if (phone.startsWith("0")) phone.replaceFirst("0", "98") else phone)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun registerObservers() {
        viewModel.pointState.observe(viewLifecycleOwner) {
            when {
                // Only the first header submission scrolls to the top, so that the header is
                // visible; later point updates replace the single header entry without moving the
                // list.
                headerAdapter.itemCount == 0 -> {
                    headerAdapter.submitList(listOf(it.first.point.toString() to it.second));
                    binding.rewardsList.scrollToPosition(0)
                }
                else -> headerAdapter.submitList(listOf(it.first.point.toString() to it.second))
            }
        }

        viewModel.message.observe(viewLifecycleOwner) { showToast(it) }
        // The success value is treated as a URI string and opened through any app that handles
        // ACTION_VIEW.
        viewModel.successMessage.observe(viewLifecycleOwner) { deepLink ->
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(deepLink)
                startActivity(it)
            }
        }
        viewModel.redeemedPoint.observe(viewLifecycleOwner, ::showPhoneDialog)

        viewModel.rewardList.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Result.Success -> {
                    val list = response.value
                    setLoading(false)
                    listAdapter.submitList(list)
                }
                is Result.Failure -> showErrorState()
            }
        }
    }

    /**
     * Retry puts the screen back into loading and relies on the view model emitting a new reward
     * result to leave that state.
     */
    private fun showErrorState() {
        binding.rewardsList.isVisible = false
        noDataLayoutBinding.progressBar.isVisible = false
        noDataLayoutBinding.retryButton.isVisible = true
        noDataLayoutBinding.retryButton.setOnClickListener {
            setLoading(true)
            viewModel.retry()
        }
    }

    /**
     * Both directions hide the retry button, so it only shows after showErrorState.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.rewardsList.isVisible = !isLoading
        noDataLayoutBinding.progressBar.isVisible = isLoading
        noDataLayoutBinding.retryButton.isVisible = false
    }

    /**
     * The item id becomes a deep link that the navigation graph resolves.
     */
    private fun onSelectItem(itemId: Int) {
        val deepLink = DeepLinkBuilder.build(itemId.toString())
        findNavController().navigate(Uri.parse(deepLink))
    }

    private fun showPhoneDialog(point: Long) {
        AmountInputDialog.newInstance { phone ->
            // A local number's leading zero becomes the 98 country prefix
            val finalPhone = when {
                // For example, "0123" becomes "98123"; numbers without a leading zero pass through
                // unchanged.
                phone.startsWith("0") -> phone.replaceFirst("0", "98")
                else -> phone
            }

            viewModel.convertPointByPhone(point, finalPhone);
        }.also {
            // The tag must match the lookup in onViewCreated, which reattaches this callback to a
            // dialog that survived recreation without its lambda.
            it.show(parentFragmentManager, "MtnPhoneDialog")
        }
    }
}
