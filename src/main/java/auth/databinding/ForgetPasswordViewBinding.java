/*
 * Holds typed references to the children of the forget-password layout, including the code-entry
 * PinView, the password pair, the timer views and the back button. Either inflate method inflates
 * the layout and passes its root to bind. bind finds each child by id and builds the instance in
 * one constructor call. A missing child or a non-ScrollView root makes bind throw, so bind never
 * returns a partly filled binding.
 */
package auth.databinding;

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

public final class ForgetPasswordViewBinding implements ViewBinding {
  /**
   * Layout root, returned both by getScrollView and by getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Code-entry view from the imported com.chaos.view library; bound like any other child.
   */
  @NonNull
  public final PinView otpPin;

  /**
   * The layout can show a hint or error; the typed password is read from passwordText.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final AppCompatTextView resendCode;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * timer and timerProgress are separate children; nothing here ties their values together.
   */
  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final ProgressBar timerProgress;

  /**
   * Bound from the shared id back, which the other auth layouts also use; each binding searches
   * only under its own root, so the ids do not clash.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Stores the references without checks; use bind to get an instance whose views are verified
   * present.
   */
  public ForgetPasswordViewBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView description,
      @NonNull PinView otpPin, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputEditText passwordText, @NonNull AppCompatTextView phoneNumber,
      @NonNull AppCompatTextView resendCode, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView timer, @NonNull ProgressBar timerProgress,
      @NonNull AppCompatImageView backButton) {
    this.rootScrollView = rootScrollView;
    this.title = title;
    this.description = description;
    this.otpPin = otpPin;
    this.passwordInput = passwordInput;
    this.passwordText = passwordText;
    this.phoneNumber = phoneNumber;
    this.resendCode = resendCode;
    this.submitButton = submitButton;
    this.timer = timer;
    this.timerProgress = timerProgress;
    this.backButton = backButton;
  }

  @NonNull
  public ScrollView getScrollView() {
    return rootScrollView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ForgetPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams until they are
    // supplied when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent only
    // shapes the root's LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.auth_forget_password_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in alphabetical order; with several absent, only the first in that order is
   * named.
   */
  @NonNull
  public static ForgetPasswordViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.auth_forget_password;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_otp_pin;
      PinView otpPin = ViewBindings.findChildViewById(rootView, id);
      if (otpPin == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_resend_code;
      AppCompatTextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.auth_forget_password_timer_progress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the cast then throws ClassCastException
      // if the root is not a ScrollView.
      return new ForgetPasswordViewBinding((ScrollView) rootView, title, description, otpPin,
          passwordInput, passwordText, phoneNumber, resendCode, submitButton, timer, timerProgress,
          backButton);
    }
    // Example: if every lookup through auth_forget_password_submit succeeds but
    // auth_forget_password_timer is absent, id still holds the timer id here, and the message
    // names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
