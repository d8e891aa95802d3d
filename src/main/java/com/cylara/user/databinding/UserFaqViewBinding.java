/*
 * Binds the FAQ layout: inflate builds it from R.layout.user_faq_view, and bind finds the
 * sub-toolbar spacer, the toolbar container and the recycler view under the root and keeps them in
 * final fields. The result is all or nothing: a missing id ends in an exception naming that id.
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

import com.cylara.user.R;

public final class UserFaqViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userFaqRecyclerView;

  private UserFaqViewBinding(@NonNull ConstraintLayout rootView, @NonNull View subToolbarSpace,
      @NonNull FrameLayout toolbarSpace, @NonNull RecyclerView userFaqRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userFaqRecyclerView = userFaqRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFaqViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves attachment and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFaqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_faq_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFaqViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sub_toolbar_space;
      // subToolbarSpace is typed as plain View, so any class with this id is accepted. Only the
      // FrameLayout and RecyclerView lookups below can fail on type.
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_faq_recycler_view;
      RecyclerView userFaqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userFaqRecyclerView == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast. bind must therefore get the layout's
      // top ConstraintLayout, not a child of it.
      return new UserFaqViewBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userFaqRecyclerView);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
