/*
 * Holds typed references to the children of the registration confirm layout: the code-entry
 * PinView, the phone number, resend and timer views, and the submit and back buttons. Instances
 * come from bind, called directly or through either inflate method. bind finds each child by id
 * and passes all of them to the constructor together. Any missing child, or a root that is not a
 * ScrollView, makes bind throw.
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
import com.cylara.auth.R;

public final class RegisterConfirmViewBinding implements ViewBinding {
  /**
   * Returned by both getScrollView and getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Code-entry view from the imported com.chaos.view library, bound like the other children.
   */
  @NonNull
  public final PinView otpPin;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final AppCompatTextView resendCode;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * timer and timerProgress are independent children; the binding does not link their values.
   */
  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final ProgressBar timerProgress;

  /**
   * Shared id back, resolved only under this root, so other layouts that use the same id do not
   * interfere.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Keeps the references without checking them; bind is what ensures each one was found.
   */
  public RegisterConfirmViewBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView description,
      @NonNull PinView otpPin, @NonNull AppCompatTextView phoneNumber,
      @NonNull AppCompatTextView resendCode, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView timer, @NonNull ProgressBar timerProgress,
      @NonNull AppCompatImageView backButton) {
    this.rootScrollView = rootScrollView;
    this.title = title;
    this.description = description;
    this.otpPin = otpPin;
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
  public static RegisterConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; parent only informs its
    // LayoutParams, and attaching is done next by hand.
    View root = inflater.inflate(R.layout.auth_register_confirm_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, so when several views are missing only the first in that
   * order is named.
   */
  @NonNull
  public static RegisterConfirmViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.auth_register_confirm;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_otp_pin;
      PinView otpPin = ViewBindings.findChildViewById(rootView, id);
      if (otpPin == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_resend_code;
      AppCompatTextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.auth_register_confirm_timer_progress;
      ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // All nine children were found; the cast throws ClassCastException if the root is another
      // view type.
      return new RegisterConfirmViewBinding((ScrollView) rootView, title, description, otpPin,
          phoneNumber, resendCode, submitButton, timer, timerProgress, backButton);
    }
    // Example: if the PinView is missing, the block exits with id equal to
    // R.id.auth_register_confirm_otp_pin, and the message carries that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
