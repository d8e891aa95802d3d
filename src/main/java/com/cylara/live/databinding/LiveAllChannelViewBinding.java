/*
 * Binds the all-channels screen layout: a category tab strip, a channel list, an included toolbar
 * and a frame placeholder. bind resolves these children by id in a fixed order. For the toolbar it
 * wraps the found view in its own ToolbarViewBinding, so callers reach the toolbar's inner views
 * through that nested binding rather than through the raw view. Any absent child ends the lookup
 * and raises NullPointerException naming that id.
 */
package com.cylara.live.databinding;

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

import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;
import com.cylara.uikit.databinding.ToolbarViewBinding;

public final class LiveAllChannelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout liveChannelListCategoryTab;

  @NonNull
  public final RecyclerView liveChannelListRecyclerView;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  @NonNull
  public final FrameLayout toolbarSpace;

  private LiveAllChannelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout liveChannelListCategoryTab,
      @NonNull RecyclerView liveChannelListRecyclerView, @NonNull ToolbarViewBinding toolbar,
      @NonNull FrameLayout toolbarSpace) {
    this.rootView = rootView;
    this.liveChannelListCategoryTab = liveChannelListCategoryTab;
    this.liveChannelListRecyclerView = liveChannelListRecyclerView;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAllChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAllChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.live_all_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAllChannelViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.live_channel_list_category_tab;
      TabLayout liveChannelListCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelListCategoryTab == null) {
        break missingId;
      }

      id = R.id.live_channel_list_recycler_view;
      RecyclerView liveChannelListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveChannelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View, and only its presence is checked here before it
      // is passed on to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved here, before toolbarSpace is looked up, so this
      // step runs even when toolbarSpace turns out to be absent.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      return new LiveAllChannelViewBinding((ConstraintLayout) rootView,
          liveChannelListCategoryTab, liveChannelListRecyclerView, binding_toolbar, toolbarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
