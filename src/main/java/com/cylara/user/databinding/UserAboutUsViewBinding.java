/*
 * Binds user_about_us_view to its ConstraintLayout root, two FrameLayout placeholders and two text
 * views. bind checks the four child ids in order, stops at the first one not found and throws with
 * its resource name. Otherwise it builds the binding in a single constructor call. Both inflate
 * overloads inflate without attaching, attach only on request, and then go through bind.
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

/**
 * Binding for user_about_us_view, whose root is a ConstraintLayout. The field versioCode matches
 * the spelling of R.id.versioCode, so the two must change together.
 */
public final class UserAboutUsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final AppCompatTextView userAboutUsMessage;

  @NonNull
  public final AppCompatTextView versioCode;

  /**
   * Only bind calls this, after all four views were found, so every field is non-null. The two
   * FrameLayouts are adjacent arguments of the same type, so their order must stay
   * subToolbarSpace, then toolbarSpace.
   */
  private UserAboutUsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull AppCompatTextView userAboutUsMessage, @NonNull AppCompatTextView versioCode) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userAboutUsMessage = userAboutUsMessage;
    this.versioCode = versioCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAboutUsViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Example: with toolbar_space missing, sub_toolbar_space is found and id is set to
    // R.id.toolbar_space. That lookup returns null, and the break skips the message and versioCode
    // lookups.
    missingId: {
      id = R.id.sub_toolbar_space;
      FrameLayout subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_about_us_message;
      AppCompatTextView userAboutUsMessage = ViewBindings.findChildViewById(rootView, id);
      if (userAboutUsMessage == null) {
        break missingId;
      }

      id = R.id.versioCode;
      AppCompatTextView versioCode = ViewBindings.findChildViewById(rootView, id);
      if (versioCode == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new UserAboutUsViewBinding((ConstraintLayout) rootView, subToolbarSpace, toolbarSpace,
          userAboutUsMessage, versioCode);
    }
    // The numeric id becomes its package:type/name form, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserAboutUsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAboutUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.user_about_us_view, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
