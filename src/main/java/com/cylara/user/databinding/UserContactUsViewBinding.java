/*
 * Binds the contact-us layout: inflate builds the view tree from R.layout.user_contact_us_view and
 * hands its root to bind, which looks up each required child by id and stores it in a final public
 * field next to the root. Callers use the buttons and the image through those fields and pass
 * getRoot() to whatever hosts the screen. The binding keeps only these references, set once in the
 * private constructor. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.user.R;

public final class UserContactUsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  @NonNull
  public final MaterialButton userContactUsCallCenter;

  @NonNull
  public final MaterialButton userContactUsChat;

  @NonNull
  public final MaterialButton userContactUsEmail;

  @NonNull
  public final AppCompatImageView userContactUsImage;

  @NonNull
  public final MaterialButton userContactUsSupport;

  private UserContactUsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull MaterialButton userContactUsCallCenter, @NonNull MaterialButton userContactUsChat,
      @NonNull MaterialButton userContactUsEmail, @NonNull AppCompatImageView userContactUsImage,
      @NonNull MaterialButton userContactUsSupport) {
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userContactUsCallCenter = userContactUsCallCenter;
    this.userContactUsChat = userContactUsChat;
    this.userContactUsEmail = userContactUsEmail;
    this.userContactUsImage = userContactUsImage;
    this.userContactUsSupport = userContactUsSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserContactUsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContactUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params without adding it yet. The add happens below only on request, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_contact_us_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserContactUsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the missing child, so the message below reports the first absent view
    // in this order.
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

      id = R.id.user_contact_us_call_center;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here instead of returning null.
      MaterialButton userContactUsCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsCallCenter == null) {
        break missingId;
      }

      id = R.id.user_contact_us_chat;
      MaterialButton userContactUsChat = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsChat == null) {
        break missingId;
      }

      id = R.id.user_contact_us_email;
      MaterialButton userContactUsEmail = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsEmail == null) {
        break missingId;
      }

      id = R.id.user_contact_us_image;
      AppCompatImageView userContactUsImage = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsImage == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support;
      MaterialButton userContactUsSupport = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupport == null) {
        break missingId;
      }

      return new UserContactUsViewBinding((ConstraintLayout) rootView, subToolbarSpace,
          toolbarSpace, userContactUsCallCenter, userContactUsChat, userContactUsEmail,
          userContactUsImage, userContactUsSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
