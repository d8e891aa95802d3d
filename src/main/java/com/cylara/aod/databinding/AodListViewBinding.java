/*
 * Wraps the aod_list_view layout, whose root is a ConstraintLayout, with a filter icon, a
 * RecyclerView, a Space and an included toolbar. bind looks up the children in order and stops at
 * the first missing one with a NullPointerException naming its id. The included toolbar is exposed
 * as its own nested binding instead of as a plain view.
 */
package com.cylara.aod.databinding;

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

import com.cylara.aod.R;
import com.cylara.uikit.databinding.ToolbarViewBinding;

public final class AodListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aodListFilter;

  @NonNull
  public final RecyclerView aodListRecyclerView;

  /**
   * Holds a ToolbarViewBinding rather than a View, so callers reach the toolbar's inner views
   * through this object.
   */
  @NonNull
  public final ToolbarViewBinding include2;

  @NonNull
  public final Space toolbarSpace;

  private AodListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aodListFilter, @NonNull RecyclerView aodListRecyclerView,
      @NonNull ToolbarViewBinding include2, @NonNull Space toolbarSpace) {
    this.rootView = rootView;
    this.aodListFilter = aodListFilter;
    this.aodListRecyclerView = aodListRecyclerView;
    this.include2 = include2;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AodListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AodListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null. The parent's layout params apply
    // either way, because it is passed to the inflater.
    View root = inflater.inflate(R.layout.aod_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AodListViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.aod_list_filter;
      AppCompatImageView aodListFilter = ViewBindings.findChildViewById(rootView, id);
      if (aodListFilter == null) {
        break missingId;
      }

      id = R.id.aod_list_recycler_view;
      RecyclerView aodListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aodListRecyclerView == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include tag's id is looked up as a plain View first, since a nested binding can only
      // be built from a view that exists.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Wraps the found view with ToolbarViewBinding.bind. This happens before toolbar_space is
      // checked, so any failure inside that call surfaces before the Space lookup.
      ToolbarViewBinding binding_include2 = ToolbarViewBinding.bind(include2);

      id = R.id.toolbar_space;
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every child check has passed.
      return new AodListViewBinding((ConstraintLayout) rootView, aodListFilter, aodListRecyclerView,
          binding_include2, toolbarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
