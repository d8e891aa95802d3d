/*
 * Wraps the view tree of the vod_episode_list_view layout. It holds typed references to the
 * ConstraintLayout root, a toolbar sub-binding, a FrameLayout and a RecyclerView. Callers either
 * call inflate, which always finishes by calling bind, or pass an already inflated tree straight
 * to bind. bind looks up each required child by id in a fixed order. It either builds the instance
 * or throws, naming the first id not found, so each public field of a built binding refers to a
 * view that was found.
 */
package com.cylara.vod.databinding;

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

import com.cylara.uikit.databinding.ToolbarViewBinding;
import com.cylara.vod.R;

public final class VodEpisodeListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarViewBinding include3;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView vodEpisodeListRecyclerView;

  private VodEpisodeListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarViewBinding include3, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView vodEpisodeListRecyclerView) {
    this.rootView = rootView;
    this.include3 = include3;
    this.toolbarSpace = toolbarSpace;
    this.vodEpisodeListRecyclerView = vodEpisodeListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEpisodeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEpisodeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root rather than the parent. The parent
    // still supplies layout parameters, and the root is added by hand below only when asked. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_episode_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEpisodeListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ToolbarViewBinding binding_include3 = ToolbarViewBinding.bind(include3);

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.vod_episode_list_recycler_view;
      RecyclerView vodEpisodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vodEpisodeListRecyclerView == null) {
        break missingId;
      }

      return new VodEpisodeListViewBinding((ConstraintLayout) rootView, binding_include3,
          toolbarSpace, vodEpisodeListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
