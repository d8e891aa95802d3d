/*
 * Holds typed references into the vod_home_view layout, whose root is a SwipeRefreshLayout that
 * also serves as the pullToRefreshLayout field. inflate builds the tree and passes its root to
 * bind. bind looks up three image views, a title and a RecyclerView by id, and casts the root for
 * the pull-to-refresh field. It throws with the first missing id's name if any lookup fails.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

public final class VodHomeViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView icProfile;

  @NonNull
  public final AppCompatImageView icSearch;

  /**
   * Refers to the same object as rootView; the two differ only in that this field is public.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final RecyclerView vodHomeRecyclerView;

  private VodHomeViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatImageView icProfile,
      @NonNull AppCompatImageView icSearch, @NonNull SwipeRefreshLayout pullToRefreshLayout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull RecyclerView vodHomeRecyclerView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.icProfile = icProfile;
    this.icSearch = icSearch;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.toolbarTitle = toolbarTitle;
    this.vodHomeRecyclerView = vodHomeRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root; adding it to parent happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.vod_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodHomeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.appIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.icProfile;
      AppCompatImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.icSearch;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // No lookup here, because the root itself is this view. The cast runs after the icSearch
      // check. A tree missing appIcon therefore reports that id, while a complete tree whose root
      // is not a SwipeRefreshLayout fails here with ClassCastException before toolbar_title is
      // checked.
      SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vod_home_recycler_view;
      RecyclerView vodHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vodHomeRecyclerView == null) {
        break missingId;
      }

      return new VodHomeViewBinding((SwipeRefreshLayout) rootView, appIcon, icProfile, icSearch,
          pullToRefreshLayout, toolbarTitle, vodHomeRecyclerView);
    }
    // Example: a tree with every id except vod_home_recycler_view reaches this point with id
    // holding that value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
