/*
 * Binds the genre result layout, a ConstraintLayout root holding one RecyclerView, so callers
 * reach that list without repeated lookups. inflate creates the view tree and hands it to bind,
 * which checks that the list is present and builds the binding.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

public final class GenreResultListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vodListRecyclerView;

  private GenreResultListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vodListRecyclerView) {
    this.rootView = rootView;
    this.vodListRecyclerView = vodListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreResultListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreResultListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.genre_result_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreResultListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vod_list_recycler_view;
      RecyclerView vodListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vodListRecyclerView == null) {
        break missingId;
      }

      return new GenreResultListViewBinding((ConstraintLayout) rootView, vodListRecyclerView);
    }
    // This is reached only through the break. getResourceName turns the numeric ID into its
    // package:type/name form for the message, and it throws Resources.NotFoundException itself if
    // the ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
