/*
 * Shows one page of questions. The list arrives through the fragment arguments and is handed to a
 * RecyclerView adapter once the view exists. An empty-state view is shown when the list is empty
 * or missing. Tapping a question navigates to a football-category question deep link. Build
 * instances with create so the arguments are present.
 */
package com.cylara.gamification.questionlist

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import category.FootballCategory
import com.cylara.gamification.R
import com.cylara.gamification.di.ViewModelFactory
import com.cylara.gamification.questionlist.model.QuestionListItem
import deeplink.DeepLinkBuilder
import injection.ComponentHolder
import javax.inject.Inject

class FootballListFragment : Fragment(R.layout.fragment_football_list) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Uses the parent fragment's nav controller; if there is no parent, the tap is ignored.
     */
    private val adapter by lazy {
        QuestionListAdapter {
            parentFragment?.findNavController()?.navigate(Uri.parse(DeepLinkBuilder.questionLink(it.id, FootballCategory.FOOTBALL.value)))
        }
    }

    private val items by lazy {
        // requireArguments throws if the fragment was not built with create.
        requireArguments().getParcelableArrayList<QuestionListItem>("list")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentHolder.GetConnectedComponent().Inject(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.questionList).adapter = adapter
        adapter.submitList(items)
        view.findViewById<View>(R.id.txtEmptyState).apply {
            isVisible = items.isNullOrEmpty()
        }
    }

    companion object {
        fun create(items: List<QuestionListItem>) : FootballListFragment {
            val fragment = FootballListFragment()
            fragment.arguments = Bundle().apply {
                // The items are copied into an ArrayList because putParcelableArrayList requires
                // that type.
                putParcelableArrayList("list", ArrayList<QuestionListItem>().apply { addAll(items) })
            }
            return fragment
        }
    }
}
