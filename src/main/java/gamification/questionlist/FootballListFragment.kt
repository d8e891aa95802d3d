/*
 * Shows one day's questions in a RecyclerView. newInstance stores the items in the arguments
 * bundle, and onViewCreated reads them back and submits them to a FootballAdapter. The empty-state
 * text is shown when there are no items. Tapping a card navigates through the parent fragment's
 * NavController to a deep link built from the item id and the football game type. onCreate injects
 * viewModelFactory from the shared gamification component before the view exists.
 */
package gamification.questionlist

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.config2.DeepLinkBuilder
import app.game.model.QuestionListItem
import app.gamification.GameType
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import javax.inject.Inject

class FootballListFragment : Fragment(R.layout.fragment_football_list) {

    private val adapter by lazy {
        FootballAdapter {
            // Navigation goes through the parent fragment, so if there is no parent the tap does
            // nothing.
            parentFragment?.let { fragment ->
                fragment.findNavController().navigate(
                    Uri.parse(
                        DeepLinkBuilder.buildUrl(
                            it.id,
                            GameType.FOOTBALL.value
                        )
                    )
                )
            }
        }
    }

    private val initialItems by lazy {
        // This is null when the list argument is missing; both submitList and the empty-state
        // check accept null.
        requireArguments().getParcelableArrayList<QuestionListItem>("list")
    }

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    companion object {
        fun newInstance(items: List<QuestionListItem>): FootballListFragment {
            val fragment = FootballListFragment()
            val bundle = Bundle()
            // The items are copied into an ArrayList because putParcelableArrayList only takes
            // that type.
            val list = ArrayList<QuestionListItem>()
            list.addAll(items)
            bundle.putParcelableArrayList("list", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val injector = GamificationComponentHolder.instance.gamificationComponent
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = view.findViewById<RecyclerView>(R.id.questionList)

        list.adapter = adapter
        adapter.submitList(initialItems)

        view.findViewById<View>(R.id.txtEmptyState).isVisible =
            initialItems.isNullOrEmpty()
    }

}
