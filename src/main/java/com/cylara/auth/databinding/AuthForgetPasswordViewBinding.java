/*
 * Binds the auth_forget_password_view layout, a ScrollView root with text views, a PinView, a
 * password field, a submit button, a progress bar and a back image, as typed public final fields.
 * inflate creates the tree and delegates to bind. bind checks each required id in turn and throws
 * on the first one not found under the root. Only a fully resolved set of views reaches the
 * private constructor, so callers can use every field without null checks.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.auth.R;

public final class AuthForgetPasswordViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView authForgetPassword;

  @NonNull
  public final AppCompatTextView authForgetPasswordDescription;

  /**
   * Typed as the library's PinView so callers can use its PIN-specific methods without casting.
   */
  @NonNull
  public final PinView authForgetPasswordOtpPin;

  /**
   * Wrapper for hint and error display; the typed password lives in the paired TextInputEditText
   * field below.
   */
  @NonNull
  public final TextInputLayout authForgetPasswordPasswordInput;

  @NonNull
  public final TextInputEditText authForgetPasswordPasswordText;

  @NonNull
  public final AppCompatTextView authForgetPasswordPhoneNumber;

  @NonNull
  public final AppCompatTextView authForgetPasswordResendCode;

  @NonNull
  public final MaterialButton authForgetPasswordSubmit;

  @NonNull
  public final AppCompatTextView authForgetPasswordTimer;

  /**
   * A separate view from the timer text view above; each must be updated on its own, since neither
   * is derived from the other here.
   */
  @NonNull
  public final ProgressBar authForgetPasswordTimerProgress;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Private; reached only through bind, which supplies the root already cast to ScrollView.
   */
  private AuthForgetPasswordViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView authForgetPassword,
      @NonNull AppCompatTextView authForgetPasswordDescription,
      @NonNull PinView authForgetPasswordOtpPin,
      @NonNull TextInputLayout authForgetPasswordPasswordInput,
      @NonNull TextInputEditText authForgetPasswordPasswordText,
      @NonNull AppCompatTextView authForgetPasswordPhoneNumber,
      @NonNull AppCompatTextView authForgetPasswordResendCode,
      @NonNull MaterialButton authForgetPasswordSubmit,
      @NonNull AppCompatTextView authForgetPasswordTimer,
      @NonNull ProgressBar authForgetPasswordTimerProgress, @NonNull AppCompatImageView back) {
    this.rootView = rootView;
    this.authForgetPassword = authForgetPassword;
    this.authForgetPasswordDescription = authForgetPasswordDescription;
    this.authForgetPasswordOtpPin = authForgetPasswordOtpPin;
    this.authForgetPasswordPasswordInput = authForgetPasswordPasswordInput;
    this.authForgetPasswordPasswordText = authForgetPasswordPasswordText;
    this.authForgetPasswordPhoneNumber = authForgetPasswordPhoneNumber;
    this.authForgetPasswordResendCode = authForgetPasswordResendCode;
    this.authForgetPasswordSubmit = authForgetPasswordSubmit;
    this.authForgetPasswordTimer = authForgetPasswordTimer;
    this.authForgetPasswordTimerProgress = authForgetPasswordTimerProgress;
    this.back = back;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthForgetPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout parameters are set only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthForgetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually means the root is attached at most once. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.auth_forget_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthForgetPasswordViewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // The eleven ids are tried in declaration order, alphabetical by id name. A layout missing
    // both the description and back views reports only auth_forget_password_description.
    missingId: {
      id = R.id.auth_forget_password;
      AppCompatTextView authForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPassword == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_description;
      AppCompatTextView authForgetPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordDescription == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_otp_pin;
      PinView authForgetPasswordOtpPin = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordOtpPin == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_password_input;
      TextInputLayout authForgetPasswordPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_password_text;
      TextInputEditText authForgetPasswordPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordPasswordText == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_phone_number;
      AppCompatTextView authForgetPasswordPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordPhoneNumber == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_resend_code;
      AppCompatTextView authForgetPasswordResendCode = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordResendCode == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_submit;
      MaterialButton authForgetPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_timer;
      AppCompatTextView authForgetPasswordTimer = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordTimer == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_timer_progress;
      ProgressBar authForgetPasswordTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (authForgetPasswordTimerProgress == null) {
        break missingId;
      }

      // back is searched for only beneath this root, so another layout's view with the same id
      // name cannot be returned here.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error below.
      return new AuthForgetPasswordViewBinding((ScrollView) rootView, authForgetPassword,
          authForgetPasswordDescription, authForgetPasswordOtpPin, authForgetPasswordPasswordInput,
          authForgetPasswordPasswordText, authForgetPasswordPhoneNumber, authForgetPasswordResendCode,
          authForgetPasswordSubmit, authForgetPasswordTimer, authForgetPasswordTimerProgress, back);
    }
    // Reached only through a break; id is the one whose lookup returned null, and getResourceName
    // turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
