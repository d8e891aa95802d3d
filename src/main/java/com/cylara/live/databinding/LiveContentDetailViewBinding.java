/*
 * Maps the content detail layout into typed fields: a chip group of channels, a day tab strip,
 * three recycler views, a ConstraintLayout Group and a progress bar. inflate creates the views and
 * calls bind, which finds the seven children by id in declaration order. bind throws
 * NullPointerException naming the first one absent, and otherwise builds the binding around the
 * ConstraintLayout root. The fields are final, so a binding exposes the same view instances for
 * its whole life, and re-inflating needs a new binding.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;

public final class LiveContentDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup liveContentDetailChannelChipsGroup;

  @NonNull
  public final TabLayout liveContentDetailChannelDayTab;

  /**
   * The three RecyclerView fields are told apart only by their ids. Swapping ids in the layout
   * would bind lists to the wrong field, because bind checks presence and type, not role.
   */
  @NonNull
  public final RecyclerView liveContentDetailChannelProgramRecyclerView;

  @NonNull
  public final RecyclerView liveContentDetailMoreRecyclerView;

  @NonNull
  public final RecyclerView liveContentDetailRecyclerView;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references. Toggling it shows or hides those views together, without a wrapping container.
   */
  @NonNull
  public final Group liveProgramContentContainer;

  @NonNull
  public final ProgressBar progressBar;

  private LiveContentDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup liveContentDetailChannelChipsGroup,
      @NonNull TabLayout liveContentDetailChannelDayTab,
      @NonNull RecyclerView liveContentDetailChannelProgramRecyclerView,
      @NonNull RecyclerView liveContentDetailMoreRecyclerView,
      @NonNull RecyclerView liveContentDetailRecyclerView, @NonNull Group liveProgramContentContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.liveContentDetailChannelChipsGroup = liveContentDetailChannelChipsGroup;
    this.liveContentDetailChannelDayTab = liveContentDetailChannelDayTab;
    this.liveContentDetailChannelProgramRecyclerView = liveContentDetailChannelProgramRecyclerView;
    this.liveContentDetailMoreRecyclerView = liveContentDetailMoreRecyclerView;
    this.liveContentDetailRecyclerView = liveContentDetailRecyclerView;
    this.liveProgramContentContainer = liveProgramContentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContentDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContentDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false so the returned view is the layout root passed to bind.
    // The parent only supplies layout params, and attaching is done with addView only when asked.
    View root = inflater.inflate(R.layout.live_content_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContentDetailViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.live_content_detail_channel_chips_group;
      ChipGroup liveContentDetailChannelChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveContentDetailChannelChipsGroup == null) {
        break missingId;
      }

      id = R.id.live_content_detail_channel_day_tab;
      TabLayout liveContentDetailChannelDayTab = ViewBindings.findChildViewById(rootView, id);
      if (liveContentDetailChannelDayTab == null) {
        break missingId;
      }

      id = R.id.live_content_detail_channel_program_recycler_view;
      RecyclerView liveContentDetailChannelProgramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveContentDetailChannelProgramRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_content_detail_more_recycler_view;
      RecyclerView liveContentDetailMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveContentDetailMoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_content_detail_recycler_view;
      RecyclerView liveContentDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveContentDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_program_content_container;
      Group liveProgramContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveProgramContentContainer == null) {
        break missingId;
      }

      // This id is progressBar in camelCase, unlike the snake_case ids above, and must match the
      // layout exactly for the lookup to succeed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LiveContentDetailViewBinding((ConstraintLayout) rootView,
          liveContentDetailChannelChipsGroup, liveContentDetailChannelDayTab,
          liveContentDetailChannelProgramRecyclerView, liveContentDetailMoreRecyclerView,
          liveContentDetailRecyclerView, liveProgramContentContainer, progressBar);
    }
    // id still holds the value assigned just before the failing lookup, so the message names that
    // view; for example, it names the day tab if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
