/*
 * Binds the vod_list_view layout, which has a ConstraintLayout root, to a toolbar sub-binding, a
 * Space, a filter image and a RecyclerView. inflate produces the tree and delegates to bind. bind
 * resolves each id in declaration order and wraps the include2 view with ToolbarViewBinding.bind.
 * It then either constructs the binding or throws, naming the first id it could not find.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.databinding.ToolbarViewBinding;
import com.cylara.vod.R;

public final class VodListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarViewBinding include2;

  @NonNull
  public final Space toolbarSpace;

  @NonNull
  public final AppCompatImageView vodListFilter;

  @NonNull
  public final RecyclerView vodListRecyclerView;

  private VodListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarViewBinding include2, @NonNull Space toolbarSpace,
      @NonNull AppCompatImageView vodListFilter, @NonNull RecyclerView vodListRecyclerView) {
    this.rootView = rootView;
    this.include2 = include2;
    this.toolbarSpace = toolbarSpace;
    this.vodListFilter = vodListFilter;
    this.vodListRecyclerView = vodListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vod_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ToolbarViewBinding binding_include2 = ToolbarViewBinding.bind(include2);

      id = R.id.toolbar_space;
      // The id name toolbar_space is bound as a FrameLayout in the episode list binding but as a
      // Space here, so its type depends on the layout being bound.
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.vod_list_filter;
      AppCompatImageView vodListFilter = ViewBindings.findChildViewById(rootView, id);
      if (vodListFilter == null) {
        break missingId;
      }

      id = R.id.vod_list_recycler_view;
      RecyclerView vodListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vodListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a missing id
      // is reported before any mismatch in the root's type.
      return new VodListViewBinding((ConstraintLayout) rootView, binding_include2, toolbarSpace,
          vodListFilter, vodListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
