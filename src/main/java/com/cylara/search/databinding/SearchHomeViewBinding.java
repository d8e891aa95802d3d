/*
 * Wraps the search_home_view layout: inflate builds it, and bind finds twelve views by id. It
 * stores eleven of them directly and wraps the twelfth, the view with id toolbar, in a
 * ToolbarViewBinding of its own. All references sit with the ConstraintLayout root in final
 * fields, so callers reach the toolbar's views through the toolbar field rather than a raw View.
 * bind stops at the first id it cannot find and throws a NullPointerException naming it. The
 * toolbar is bound only after its view has been found.
 */
package com.cylara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.cylara.search.R;
import com.cylara.uikit.databinding.ToolbarViewBinding;

public final class SearchHomeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout notfoundContainer;

  @NonNull
  public final ScrollView recentSearchesContainer;

  @NonNull
  public final ChipGroup recentsChipsGroup;

  @NonNull
  public final NestedScrollView resultContainer;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView searchAction;

  @NonNull
  public final RecyclerView searchHomeRecyclerView;

  @NonNull
  public final RecyclerView searchHomeSuggestionsRecyclerView;

  @NonNull
  public final CardView searchInputTextBox;

  @NonNull
  public final AppCompatAutoCompleteTextView searchTextInput;

  @NonNull
  public final FrameLayout space;

  /**
   * Holds the binding built over the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  private SearchHomeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout notfoundContainer, @NonNull ScrollView recentSearchesContainer,
      @NonNull ChipGroup recentsChipsGroup, @NonNull NestedScrollView resultContainer,
      @NonNull AppCompatImageView search, @NonNull AppCompatImageView searchAction,
      @NonNull RecyclerView searchHomeRecyclerView,
      @NonNull RecyclerView searchHomeSuggestionsRecyclerView, @NonNull CardView searchInputTextBox,
      @NonNull AppCompatAutoCompleteTextView searchTextInput, @NonNull FrameLayout space,
      @NonNull ToolbarViewBinding toolbar) {
    this.rootView = rootView;
    this.notfoundContainer = notfoundContainer;
    this.recentSearchesContainer = recentSearchesContainer;
    this.recentsChipsGroup = recentsChipsGroup;
    this.resultContainer = resultContainer;
    this.search = search;
    this.searchAction = searchAction;
    this.searchHomeRecyclerView = searchHomeRecyclerView;
    this.searchHomeSuggestionsRecyclerView = searchHomeSuggestionsRecyclerView;
    this.searchInputTextBox = searchInputTextBox;
    this.searchTextInput = searchTextInput;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params; the root is added by hand when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SearchHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHomeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if every view up to search_input_text_box is found but search_text_input is not,
    // the break leaves id as R.id.search_text_input, and space and toolbar are never looked up.
    missingId: {
      id = R.id.notfound_container;
      LinearLayout notfoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (notfoundContainer == null) {
        break missingId;
      }

      id = R.id.recent_searches_container;
      ScrollView recentSearchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesContainer == null) {
        break missingId;
      }

      id = R.id.recents_chips_group;
      ChipGroup recentsChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentsChipsGroup == null) {
        break missingId;
      }

      id = R.id.result_container;
      NestedScrollView resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_action;
      AppCompatImageView searchAction = ViewBindings.findChildViewById(rootView, id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.search_home_recycler_view;
      RecyclerView searchHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_home_suggestions_recycler_view;
      RecyclerView searchHomeSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeSuggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_input_text_box;
      CardView searchInputTextBox = ViewBindings.findChildViewById(rootView, id);
      if (searchInputTextBox == null) {
        break missingId;
      }

      id = R.id.search_text_input;
      AppCompatAutoCompleteTextView searchTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInput == null) {
        break missingId;
      }

      id = R.id.space;
      FrameLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarViewBinding.bind uses it; the null check
      // comes first, so that bind is never handed null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarViewBinding.bind passes straight out of this method, unlike
      // a missing id in this layout, which is reported below.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      // The root is cast only after all twelve lookups and the nested bind succeed, so a wrong
      // root type surfaces last.
      return new SearchHomeViewBinding((ConstraintLayout) rootView, notfoundContainer,
          recentSearchesContainer, recentsChipsGroup, resultContainer, search, searchAction,
          searchHomeRecyclerView, searchHomeSuggestionsRecyclerView, searchInputTextBox,
          searchTextInput, space, binding_toolbar);
    }
    // Reached only through a break, so id is the first of the twelve ids not found, shown by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
