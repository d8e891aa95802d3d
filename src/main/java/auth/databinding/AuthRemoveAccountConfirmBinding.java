/*
 * Holds typed references to the views of the auth_remove_account_confirm_view layout: a back
 * arrow, a PinView, confirm and resend controls, error, title and timer texts, and a timer
 * progress bar. Callers either inflate the layout through an inflate overload or pass an existing
 * root to bind. Both paths end in bind, which finds every required child by ID and only then calls
 * the constructor. A binding therefore exists only with all ten fields set; a missing view raises
 * an exception that names its ID.
 */
package auth.databinding;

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

public final class AuthRemoveAccountConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final PinView otpPinView;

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
   * The constructor stores the views as given and checks nothing, so the non-null promise on the
   * fields holds only for instances built by bind.
   */
  public AuthRemoveAccountConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatTextView errorText, @NonNull PinView otpPinView,
      @NonNull AppCompatTextView resendButton, @NonNull ProgressBar timerProgress,
      @NonNull AppCompatTextView timerText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.otpPinView = otpPinView;
    this.resendButton = resendButton;
    this.timerProgress = timerProgress;
    this.timerText = timerText;
    this.titleText = titleText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same object as getRoot below, but typed as ConstraintLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRemoveAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which a null
    // parent is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRemoveAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while leaving the view detached; addView then attaches it only on request. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auth_remove_account_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRemoveAccountConfirmBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the block and reports the missing view's ID.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the first absent
    // view, and the lookups after it never run.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new AuthRemoveAccountConfirmBinding((ConstraintLayout) rootView, backButton,
          confirmButton, errorText, otpPinView, resendButton, timerProgress, timerText, titleText,
          toolbarTitle);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception text shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
