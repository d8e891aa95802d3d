/*
 * Binds the live home layout, rooted in a LinearLayout: a category tab strip, two recycler views,
 * a show-all button, a progress bar and a frame for tab content. bind resolves the six children by
 * id one after another and constructs the binding only when every one is present. The first absent
 * id stops the search and is reported through a NullPointerException with its resource name. Both
 * inflate overloads route through bind, so every path performs the same checks.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cylara.live.R;

public final class LiveHomeChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout liveHomeChannelCategoryTab;

  @NonNull
  public final RecyclerView liveHomeChannelRecyclerView;

  @NonNull
  public final RecyclerView liveHomeRecyclerView;

  @NonNull
  public final MaterialButton liveHomeShowAllChannelList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout kept as a slot for tab content. The binding holds the frame only, not whatever
   * is placed in it later.
   */
  @NonNull
  public final FrameLayout tabContent;

  private LiveHomeChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout liveHomeChannelCategoryTab,
      @NonNull RecyclerView liveHomeChannelRecyclerView,
      @NonNull RecyclerView liveHomeRecyclerView,
      @NonNull MaterialButton liveHomeShowAllChannelList, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.liveHomeChannelCategoryTab = liveHomeChannelCategoryTab;
    this.liveHomeChannelRecyclerView = liveHomeChannelRecyclerView;
    this.liveHomeRecyclerView = liveHomeRecyclerView;
    this.liveHomeShowAllChannelList = liveHomeShowAllChannelList;
    this.progressBar = progressBar;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it. bind
    // receives the LinearLayout root either way.
    View root = inflater.inflate(R.layout.live_home_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHomeChannelBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.live_home_channel_category_tab;
      TabLayout liveHomeChannelCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeChannelCategoryTab == null) {
        break missingId;
      }

      id = R.id.live_home_channel_recycler_view;
      RecyclerView liveHomeChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_home_recycler_view;
      RecyclerView liveHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_home_show_all_channel_list;
      MaterialButton liveHomeShowAllChannelList = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeShowAllChannelList == null) {
        break missingId;
      }

      // R.id.progressBar has the same id name as the content detail layout's progress bar, so both
      // bindings resolve it through one shared R.id field.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabContent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all child
      // lookups have passed.
      return new LiveHomeChannelBinding((LinearLayout) rootView, liveHomeChannelCategoryTab,
          liveHomeChannelRecyclerView, liveHomeRecyclerView, liveHomeShowAllChannelList,
          progressBar, tabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
