/*
 * Holds typed references to two views of R.layout.aod_episode_list_view. inflate creates the tree
 * without attaching it, optionally adds it to parent, and then calls bind, which looks up both ids
 * in order and throws an exception naming the first absent one.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

/**
 * Every instance comes from bind, so both public fields are always non-null.
 */
public final class AodEpisodeListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aodEpisodeListRecyclerView;

  @NonNull
  public final FrameLayout toolbarSpace;

  private AodEpisodeListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aodEpisodeListRecyclerView, @NonNull FrameLayout toolbarSpace) {
    this.rootView = rootView;
    this.aodEpisodeListRecyclerView = aodEpisodeListRecyclerView;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AodEpisodeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AodEpisodeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; it is also passed to the inflater so
    // that the root gets LayoutParams from its XML attributes.
    View root = inflater.inflate(R.layout.aod_episode_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AodEpisodeListViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // If the recycler view is missing, id still holds its id at the break, and toolbar_space is
    // never looked up.
    missingId: {
      id = R.id.aod_episode_list_recycler_view;
      RecyclerView aodEpisodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodEpisodeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here, after
      // both lookups pass.
      return new AodEpisodeListViewBinding((ConstraintLayout) rootView, aodEpisodeListRecyclerView,
          toolbarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
