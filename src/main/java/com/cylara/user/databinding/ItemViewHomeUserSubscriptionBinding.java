/*
 * Connects the item_view_home_user_subscription layout to three typed views: a ProgressBar and two
 * AppCompatTextViews held under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which can also be called directly on an existing view. bind finds the children by id in
 * order and throws on the first absent one, so a binding is only ever built with all three
 * present.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class ItemViewHomeUserSubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot for attaching the item to a container or handing it to a list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar userSubscriptionProgress;

  @NonNull
  public final AppCompatTextView userSubscriptionRemaining;

  @NonNull
  public final AppCompatTextView userSubscriptionTitle;

  private ItemViewHomeUserSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar userSubscriptionProgress,
      @NonNull AppCompatTextView userSubscriptionRemaining,
      @NonNull AppCompatTextView userSubscriptionTitle) {
    this.rootView = rootView;
    this.userSubscriptionProgress = userSubscriptionProgress;
    this.userSubscriptionRemaining = userSubscriptionRemaining;
    this.userSubscriptionTitle = userSubscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHomeUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, producing a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHomeUserSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that root is the inflated layout and not the
    // parent; the manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_view_home_user_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHomeUserSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left and id names that view.
    int id;
    missingId: {
      id = R.id.user_subscription_progress;
      ProgressBar userSubscriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionProgress == null) {
        break missingId;
      }

      id = R.id.user_subscription_remaining;
      AppCompatTextView userSubscriptionRemaining = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionRemaining == null) {
        break missingId;
      }

      id = R.id.user_subscription_title;
      AppCompatTextView userSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionTitle == null) {
        break missingId;
      }

      // If the top element of the layout is not a ConstraintLayout, this cast throws
      // ClassCastException after all three lookups succeeded.
      return new ItemViewHomeUserSubscriptionBinding((ConstraintLayout) rootView,
          userSubscriptionProgress, userSubscriptionRemaining, userSubscriptionTitle);
    }
    // Reached only by a break, with id still holding the failed view's value; the exception text
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
