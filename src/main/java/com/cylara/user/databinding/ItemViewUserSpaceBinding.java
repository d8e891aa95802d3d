/*
 * Holds the views of a storage usage card: a ProgressBar, a percent text, a title, and three value
 * texts for used space, possible space and space type, all inside an inner ConstraintLayout.
 * inflate loads the card layout and optionally attaches it. bind then looks up the seven children
 * in order and builds the holder only when every one is present; otherwise it throws with the
 * first missing id's resource name. The CardView root and the inner layout are distinct objects,
 * reached through getRoot and userSpaceRoot.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class ItemViewUserSpaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar userSpaceProgress;

  @NonNull
  public final AppCompatTextView userSpaceProgressPercent;

  /**
   * Inner layout found by id. Since findChildViewById skips rootView itself, user_space_root must
   * sit below the card, not on it.
   */
  @NonNull
  public final ConstraintLayout userSpaceRoot;

  @NonNull
  public final AppCompatTextView userSpaceTitleUsage;

  @NonNull
  public final AppCompatTextView userSpaceValuePossibleSpace;

  @NonNull
  public final AppCompatTextView userSpaceValueSpaceType;

  @NonNull
  public final AppCompatTextView userSpaceValueUsedSpace;

  private ItemViewUserSpaceBinding(@NonNull CardView rootView,
      @NonNull ProgressBar userSpaceProgress,
      @NonNull AppCompatTextView userSpaceProgressPercent,
      @NonNull ConstraintLayout userSpaceRoot, @NonNull AppCompatTextView userSpaceTitleUsage,
      @NonNull AppCompatTextView userSpaceValuePossibleSpace,
      @NonNull AppCompatTextView userSpaceValueSpaceType,
      @NonNull AppCompatTextView userSpaceValueUsedSpace) {
    this.rootView = rootView;
    this.userSpaceProgress = userSpaceProgress;
    this.userSpaceProgressPercent = userSpaceProgressPercent;
    this.userSpaceRoot = userSpaceRoot;
    this.userSpaceTitleUsage = userSpaceTitleUsage;
    this.userSpaceValuePossibleSpace = userSpaceValuePossibleSpace;
    this.userSpaceValueSpaceType = userSpaceValueSpaceType;
    this.userSpaceValueUsedSpace = userSpaceValueUsedSpace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout parameters to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested; addView below then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_view_user_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserSpaceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in this order and the first null ends the search, so later ids are never
      // queried.
      id = R.id.user_space_progress;
      ProgressBar userSpaceProgress = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceProgress == null) {
        break missingId;
      }

      id = R.id.user_space_progress_percent;
      AppCompatTextView userSpaceProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceProgressPercent == null) {
        break missingId;
      }

      // If this id is missing, the exception names user_space_root even when later value texts are
      // also absent.
      id = R.id.user_space_root;
      ConstraintLayout userSpaceRoot = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceRoot == null) {
        break missingId;
      }

      id = R.id.user_space_title_usage;
      AppCompatTextView userSpaceTitleUsage = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceTitleUsage == null) {
        break missingId;
      }

      id = R.id.user_space_value_possible_space;
      AppCompatTextView userSpaceValuePossibleSpace = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceValuePossibleSpace == null) {
        break missingId;
      }

      id = R.id.user_space_value_space_type;
      AppCompatTextView userSpaceValueSpaceType = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceValueSpaceType == null) {
        break missingId;
      }

      id = R.id.user_space_value_used_space;
      AppCompatTextView userSpaceValueUsedSpace = ViewBindings.findChildViewById(rootView, id);
      if (userSpaceValueUsedSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the layout's top element to
      // be a CardView.
      return new ItemViewUserSpaceBinding((CardView) rootView, userSpaceProgress,
          userSpaceProgressPercent, userSpaceRoot, userSpaceTitleUsage, userSpaceValuePossibleSpace,
          userSpaceValueSpaceType, userSpaceValueUsedSpace);
    }
    // id still holds the failed lookup, turned into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
