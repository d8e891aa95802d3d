/*
 * Binds the reminder screen: inflate builds the tree from R.layout.user_reminder_view, and bind
 * fetches the sub-toolbar spacer, the toolbar container and the reminder recycler view from under
 * the ConstraintLayout root. Each reference is final and set once in the private constructor, so a
 * binding is either complete or never created.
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

public final class UserReminderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userReminderRecyclerView;

  private UserReminderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull RecyclerView userReminderRecyclerView) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userReminderRecyclerView = userReminderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReminderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the inflated root itself, which is what
    // bind expects. Adding it to parent is a separate step, taken only when asked.
    View root = inflater.inflate(R.layout.user_reminder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReminderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent. If both toolbar ids are
    // missing, the message names sub_toolbar_space.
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

      id = R.id.user_reminder_recycler_view;
      RecyclerView userReminderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userReminderRecyclerView == null) {
        break missingId;
      }

      return new UserReminderViewBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userReminderRecyclerView);
    }
    // Reached only by a break, never by falling through, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
