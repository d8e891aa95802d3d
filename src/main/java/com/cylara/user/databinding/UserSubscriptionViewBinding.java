/*
 * Wraps the user_subscription_view layout, holding typed references to its two toolbar
 * placeholders and its RecyclerView. The inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, and then hand the root to bind. bind finds the three children
 * by id in a fixed order and throws on the first one that is absent, so a returned object always
 * has every field set. The root view must be a ConstraintLayout, because bind casts it.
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

public final class UserSubscriptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userSubscriptionRecyclerView;

  private UserSubscriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView userSubscriptionRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userSubscriptionRecyclerView = userSubscriptionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value as the inflated root
    // rather than the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.user_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: sub_toolbar_space, toolbar_space, then
    // user_subscription_recycler_view. Whichever is missing first leaves its id in id and exits
    // the block.
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_subscription_recycler_view;
      RecyclerView userSubscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionRecyclerView == null) {
        break missingId;
      }

      return new UserSubscriptionViewBinding((ConstraintLayout) rootView, subToolbarSpace,
          toolbarSpace, userSubscriptionRecyclerView);
    }
    // Reached only after a break, so id is always the id of a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
