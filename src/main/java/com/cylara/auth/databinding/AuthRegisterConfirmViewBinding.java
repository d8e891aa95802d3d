/*
 * Gives typed access to the views of a ScrollView-rooted layout holding a PinView, a
 * MaterialButton, a ProgressBar, an image and five text views. inflate turns the layout resource
 * into a view tree and passes its root to bind, or a caller can hand bind a root it inflated
 * itself. bind resolves all nine children by ID before the private constructor runs, so an
 * instance exists only when every view was found, and its fields never change after that. The
 * first ID that cannot be found ends bind with a NullPointerException that names the resource.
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
import com.cylara.auth.R;

public final class AuthRegisterConfirmViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object bind was given, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView authRegisterConfirm;

  @NonNull
  public final AppCompatTextView authRegisterConfirmDescription;

  @NonNull
  public final PinView authRegisterConfirmOtpPin;

  @NonNull
  public final AppCompatTextView authRegisterConfirmPhoneNumber;

  @NonNull
  public final AppCompatTextView authRegisterConfirmResendCode;

  @NonNull
  public final MaterialButton authRegisterConfirmSubmit;

  @NonNull
  public final AppCompatTextView authRegisterConfirmTimer;

  @NonNull
  public final ProgressBar authRegisterConfirmTimerProgress;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Reached only from bind after every lookup succeeded, so each of the ten arguments is non-null
   * when stored.
   */
  private AuthRegisterConfirmViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView authRegisterConfirm,
      @NonNull AppCompatTextView authRegisterConfirmDescription,
      @NonNull PinView authRegisterConfirmOtpPin,
      @NonNull AppCompatTextView authRegisterConfirmPhoneNumber,
      @NonNull AppCompatTextView authRegisterConfirmResendCode,
      @NonNull MaterialButton authRegisterConfirmSubmit,
      @NonNull AppCompatTextView authRegisterConfirmTimer,
      @NonNull ProgressBar authRegisterConfirmTimerProgress,
      @NonNull AppCompatImageView back) {
    this.rootView = rootView;
    this.authRegisterConfirm = authRegisterConfirm;
    this.authRegisterConfirmDescription = authRegisterConfirmDescription;
    this.authRegisterConfirmOtpPin = authRegisterConfirmOtpPin;
    this.authRegisterConfirmPhoneNumber = authRegisterConfirmPhoneNumber;
    this.authRegisterConfirmResendCode = authRegisterConfirmResendCode;
    this.authRegisterConfirmSubmit = authRegisterConfirmSubmit;
    this.authRegisterConfirmTimer = authRegisterConfirmTimer;
    this.authRegisterConfirmTimerProgress = authRegisterConfirmTimerProgress;
    this.back = back;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRegisterConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent, which is what bind needs; parent still supplies layout parameters for that
   * root. Attaching is done afterwards with addView, and a true attachToParent with a null parent
   * fails with a NullPointerException there.
   */
  @NonNull
  public static AuthRegisterConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_register_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRegisterConfirmViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break on the first null leaves the missing ID in id and
    // skips the constructor call. For example, if both the PIN view and back are absent, the third
    // lookup (auth_register_confirm_otp_pin) fails, and back is never searched for.
    missingId: {
      id = R.id.auth_register_confirm;
      AppCompatTextView authRegisterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirm == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_description;
      AppCompatTextView authRegisterConfirmDescription = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmDescription == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_otp_pin;
      PinView authRegisterConfirmOtpPin = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmOtpPin == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_phone_number;
      AppCompatTextView authRegisterConfirmPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_resend_code;
      AppCompatTextView authRegisterConfirmResendCode = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmResendCode == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_submit;
      MaterialButton authRegisterConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_timer;
      AppCompatTextView authRegisterConfirmTimer = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmTimer == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_timer_progress;
      ProgressBar authRegisterConfirmTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterConfirmTimerProgress == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, after all children were found.
      return new AuthRegisterConfirmViewBinding((ScrollView) rootView, authRegisterConfirm,
          authRegisterConfirmDescription, authRegisterConfirmOtpPin, authRegisterConfirmPhoneNumber,
          authRegisterConfirmResendCode, authRegisterConfirmSubmit, authRegisterConfirmTimer,
          authRegisterConfirmTimerProgress, back);
    }
    // getResourceName converts the int ID into its full package:type/entry name, so the exception
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
