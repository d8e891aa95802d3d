/*
 * Wraps the user_terms_view layout, holding typed references to two toolbar placeholders and the
 * text view that shows the terms message. Inflating goes through the three-argument inflate, which
 * always inflates detached, adds the root to the parent only on request, and then calls bind. bind
 * looks up each child in turn and returns only when all three exist; otherwise it throws, naming
 * the missing resource. The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.user.R;

public final class UserTermsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final AppCompatTextView userTermsMessage;

  private UserTermsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View subToolbarSpace,
      @NonNull FrameLayout toolbarSpace, @NonNull AppCompatTextView userTermsMessage) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userTermsMessage = userTermsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTermsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTermsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root; attaching here
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.user_terms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTermsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a shared exit: any failed lookup breaks out with id set to the id
    // that failed, and the code after the block reports it.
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

      id = R.id.user_terms_message;
      AppCompatTextView userTermsMessage = ViewBindings.findChildViewById(rootView, id);
      if (userTermsMessage == null) {
        break missingId;
      }

      return new UserTermsViewBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userTermsMessage);
    }
    // The numeric id is converted to its resource name so the exception names the exact view that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
