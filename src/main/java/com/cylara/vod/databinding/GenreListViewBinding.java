/*
 * Wraps the genre list layout, whose root is a LinearLayout, and holds typed references to its app
 * icon, genre RecyclerView, profile and search icons and toolbar title. Callers either call
 * inflate, which builds the view tree and passes its root to bind, or call bind on a tree they
 * already have. Both paths end in the private constructor, so each field is set once and never
 * reassigned.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

public final class GenreListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final RecyclerView genreListRecyclerView;

  @NonNull
  public final AppCompatImageView icProfileCategory;

  @NonNull
  public final AppCompatImageView icSearchCategory;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private GenreListViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appIcon,
      @NonNull RecyclerView genreListRecyclerView, @NonNull AppCompatImageView icProfileCategory,
      @NonNull AppCompatImageView icSearchCategory, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.genreListRecyclerView = genreListRecyclerView;
    this.icProfileCategory = icProfileCategory;
    this.icSearchCategory = icSearchCategory;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a given parent is still used
    // to build the root's layout params. When attachToParent is true, parent must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.genre_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a view is missing the break leaves id naming
    // that view. Lookups stop at the first miss: if genre_list_recycler_view is absent, the
    // message names it and the later views are never searched.
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.genre_list_recycler_view;
      RecyclerView genreListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genreListRecyclerView == null) {
        break missingId;
      }

      id = R.id.icProfileCategory;
      AppCompatImageView icProfileCategory = ViewBindings.findChildViewById(rootView, id);
      if (icProfileCategory == null) {
        break missingId;
      }

      id = R.id.icSearchCategory;
      AppCompatImageView icSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (icSearchCategory == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new GenreListViewBinding((LinearLayout) rootView, appIcon, genreListRecyclerView,
          icProfileCategory, icSearchCategory, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
