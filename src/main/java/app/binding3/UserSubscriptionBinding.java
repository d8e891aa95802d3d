/*
 * Wraps the user_subscription_view layout in a holder of the root and three child views. Each
 * inflate overload hands the new root to bind. bind looks up sub_toolbar_space, toolbar_space and
 * user_subscription_recycler_view in turn and throws at the first that is missing. Only then is
 * the root cast to ConstraintLayout and the holder built.
 */
package app.binding3;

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

public final class UserSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userSubscriptionRecyclerView;

  public UserSubscriptionBinding(@NonNull ConstraintLayout rootView,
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
  public static UserSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout's root. A requested attach is done by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Order matters for the error only: when several children are absent, the first in this order
    // is reported.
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

      return new UserSubscriptionBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userSubscriptionRecyclerView);
    }
    // For example, with toolbar_space absent, the first lookup passes, id stays at toolbar_space,
    // and the message ends with id/toolbar_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
