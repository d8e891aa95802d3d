/*
 * Binds the content list layout, which holds a tab strip and a recycler view. inflate builds the
 * tree from the R_2 layout resource, and bind collects the four required children by id into final
 * fields next to the root. bind either returns a binding with every reference set or throws,
 * naming the first child it did not find.
 */
package com.cylara.user.databinding;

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
import com.cylara.user.R_2;

public final class UserContentListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout space;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userContentListRecyclerView;

  @NonNull
  public final TabLayout userContentListTab;

  private UserContentListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout space, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView userContentListRecyclerView,
      @NonNull TabLayout userContentListTab) {
    this.rootView = rootView;
    this.space = space;
    this.toolbarSpace = toolbarSpace;
    this.userContentListRecyclerView = userContentListRecyclerView;
    this.userContentListTab = userContentListTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is measured against parent's layout params but added only when attachToParent is
    // true, which may be set only with a non-null parent.
    View root = inflater.inflate(R_2.layout.user_content_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContentListViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order space, toolbar_space, recycler view, tab. The labelled break skips
    // the constructor and goes to the throw, with id left at the lookup that failed.
    missingId: {
      id = R_2.id.space;
      FrameLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R_2.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R_2.id.user_content_list_recycler_view;
      RecyclerView userContentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userContentListRecyclerView == null) {
        break missingId;
      }

      id = R_2.id.user_content_list_tab;
      TabLayout userContentListTab = ViewBindings.findChildViewById(rootView, id);
      if (userContentListTab == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException, and only after all four children were found.
      return new UserContentListViewBinding((ConstraintLayout) rootView, space, toolbarSpace,
          userContentListRecyclerView, userContentListTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
