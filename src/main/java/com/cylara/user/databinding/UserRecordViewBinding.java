/*
 * Binds the record screen. bind finds the included info layout and wraps it in its own
 * ItemViewUserSpaceBinding, then finds the toolbar spacers and the recycler view, and keeps all of
 * them with the ConstraintLayout root. Callers reach the included layout's views through the
 * nested info binding, not through fields here.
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

public final class UserRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewUserSpaceBinding info;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final RecyclerView userRecordRecyclerView;

  private UserRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewUserSpaceBinding info, @NonNull View subToolbarSpace,
      @NonNull FrameLayout toolbarSpace, @NonNull RecyclerView userRecordRecyclerView) {
    this.rootView = rootView;
    this.info = info;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userRecordRecyclerView = userRecordRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRecordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info;
      // Found as a plain View and passed whole to the nested binding's bind.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The nested binding is built as soon as info is found, before the remaining ids are
      // checked. It is created even when a later lookup fails and this bind throws.
      ItemViewUserSpaceBinding binding_info = ItemViewUserSpaceBinding.bind(info);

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

      id = R.id.user_record_recycler_view;
      RecyclerView userRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecordRecyclerView == null) {
        break missingId;
      }

      // binding_info is stored, not the raw info view, so the argument matches the nested binding
      // field's type.
      return new UserRecordViewBinding((ConstraintLayout) rootView, binding_info, subToolbarSpace,
          toolbarSpace, userRecordRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
