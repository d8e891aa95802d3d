/*
 * Wraps the user_transaction_view layout and exposes its toolbar placeholders and transaction
 * RecyclerView as typed fields. inflate inflates the layout detached, adds it to the parent when
 * asked, and then passes the root to bind, which is the single place where children are resolved.
 * bind checks the three ids in order and stops at the first absent one, throwing with that id's
 * resource name, so a constructed object never holds a null field. The root must be a
 * ConstraintLayout because bind casts it.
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

public final class UserTransactionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userTransactionRecyclerView;

  private UserTransactionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView userTransactionRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userTransactionRecyclerView = userTransactionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for attaching getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches because attaching would make inflate return the parent rather than
    // this layout's root; the explicit addView below handles attachment instead.
    View root = inflater.inflate(R.layout.user_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTransactionViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: sub_toolbar_space, then toolbar_space, then user_transaction_recycler_view.
    // For example, if only the RecyclerView is missing, the first two lookups succeed and the
    // block exits with id set to R.id.user_transaction_recycler_view.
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

      id = R.id.user_transaction_recycler_view;
      RecyclerView userTransactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userTransactionRecyclerView == null) {
        break missingId;
      }

      return new UserTransactionViewBinding((ConstraintLayout) rootView, subToolbarSpace,
          toolbarSpace, userTransactionRecyclerView);
    }
    // Runs only after a break, turning the failing numeric id into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
