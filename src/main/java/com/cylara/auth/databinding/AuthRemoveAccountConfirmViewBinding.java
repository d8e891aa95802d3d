/*
 * Gives typed access to the views of a ConstraintLayout-rooted layout containing an image, a
 * MaterialButton, a PinView, a ProgressBar and five text views. inflate produces the tree and
 * forwards its root to bind. bind resolves the nine children by their camelCase IDs in a fixed
 * order and builds the instance only when every one is present. The first missing ID stops bind
 * with a NullPointerException naming that resource, so a returned instance never holds a null
 * field.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.cylara.auth.R;

public final class AuthRemoveAccountConfirmViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final PinView otpPinView;

  /**
   * Typed as AppCompatTextView, not as a button; the view under this ID must be assignable to that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView resendButton;

  @NonNull
  public final ProgressBar timerProgress;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private AuthRemoveAccountConfirmViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatTextView errorText, @NonNull PinView otpPinView,
      @NonNull AppCompatTextView resendButton, @NonNull ProgressBar timerProgress,
      @NonNull AppCompatTextView timerText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.otpPinView = otpPinView;
    this.resendButton = resendButton;
    this.timerProgress = timerProgress;
    this.timerText = timerText;
    this.titleText = titleText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRemoveAccountConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRemoveAccountConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_remove_account_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRemoveAccountConfirmViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: back, confirmButton, errorText, otpPinView and so on. The first null
    // breaks out with id still set to that ID. For example, with errorText and toolbarTitle both
    // absent, bind reports errorText and never searches for the rest.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.otpPinView;
      PinView otpPinView = ViewBindings.findChildViewById(rootView, id);
      if (otpPinView == null) {
        break missingId;
      }

      id = R.id.resendButton;
      AppCompatTextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.timerProgress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.timerText;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout whose root is another type fails
      // here with ClassCastException.
      return new AuthRemoveAccountConfirmViewBinding((ConstraintLayout) rootView, back, confirmButton,
          errorText, otpPinView, resendButton, timerProgress, timerText, titleText, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
