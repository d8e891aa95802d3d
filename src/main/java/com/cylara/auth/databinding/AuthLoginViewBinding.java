/*
 * Binds the auth_login_view layout, a ScrollView root with two text-input fields, two buttons, two
 * image views and three text views, exposing each as a typed public final field. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves the required children in
 * a fixed order, throws on the first absent one, and constructs the binding only when all are
 * present. Fields never change after construction.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.auth.R;

public final class AuthLoginViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton authLoginForgetPassword;

  @NonNull
  public final AppCompatTextView authLoginForgetPasswordTitle;

  @NonNull
  public final AppCompatImageView authLoginImage;

  /**
   * Two fields exist per input: this TextInputLayout for hint and error display, and the
   * TextInputEditText below holding the entered text; the phone number input follows the same
   * pattern.
   */
  @NonNull
  public final TextInputLayout authLoginPasswordInput;

  @NonNull
  public final TextInputEditText authLoginPasswordText;

  @NonNull
  public final TextInputLayout authLoginPhoneNumberInput;

  @NonNull
  public final TextInputEditText authLoginPhoneNumberText;

  @NonNull
  public final MaterialButton authLoginSubmit;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView loginToLenz;

  @NonNull
  public final AppCompatTextView loginToLenzDescription;

  /**
   * Private; bind is the single path to an instance, so every argument here has already been
   * checked non-null.
   */
  private AuthLoginViewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton authLoginForgetPassword,
      @NonNull AppCompatTextView authLoginForgetPasswordTitle,
      @NonNull AppCompatImageView authLoginImage,
      @NonNull TextInputLayout authLoginPasswordInput,
      @NonNull TextInputEditText authLoginPasswordText,
      @NonNull TextInputLayout authLoginPhoneNumberInput,
      @NonNull TextInputEditText authLoginPhoneNumberText,
      @NonNull MaterialButton authLoginSubmit, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView loginToLenz,
      @NonNull AppCompatTextView loginToLenzDescription) {
    this.rootView = rootView;
    this.authLoginForgetPassword = authLoginForgetPassword;
    this.authLoginForgetPasswordTitle = authLoginForgetPasswordTitle;
    this.authLoginImage = authLoginImage;
    this.authLoginPasswordInput = authLoginPasswordInput;
    this.authLoginPasswordText = authLoginPasswordText;
    this.authLoginPhoneNumberInput = authLoginPhoneNumberInput;
    this.authLoginPhoneNumberText = authLoginPhoneNumberText;
    this.authLoginSubmit = authLoginSubmit;
    this.back = back;
    this.loginToLenz = loginToLenz;
    this.loginToLenzDescription = loginToLenzDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to inflate, which keeps
    // parent-derived layout parameters while attaching at most once; parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.auth_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLoginViewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Eleven lookups in alphabetical id order. Each first stores the id, so a break leaves id set
    // to the view that was not found.
    missingId: {
      id = R.id.auth_login_forget_password;
      MaterialButton authLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (authLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.auth_login_forget_password_title;
      AppCompatTextView authLoginForgetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (authLoginForgetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.auth_login_image;
      AppCompatImageView authLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (authLoginImage == null) {
        break missingId;
      }

      id = R.id.auth_login_password_input;
      TextInputLayout authLoginPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authLoginPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_login_password_text;
      TextInputEditText authLoginPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (authLoginPasswordText == null) {
        break missingId;
      }

      id = R.id.auth_login_phone_number_input;
      TextInputLayout authLoginPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (authLoginPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.auth_login_phone_number_text;
      TextInputEditText authLoginPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (authLoginPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.auth_login_submit;
      MaterialButton authLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (authLoginSubmit == null) {
        break missingId;
      }

      // The search is limited to this root's children, so a back id present in other layouts
      // cannot be matched from outside this tree.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.login_to_lenz;
      AppCompatTextView loginToLenz = ViewBindings.findChildViewById(rootView, id);
      if (loginToLenz == null) {
        break missingId;
      }

      id = R.id.login_to_lenz_description;
      AppCompatTextView loginToLenzDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginToLenzDescription == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. A root that is not a ScrollView makes the cast
      // throw ClassCastException here.
      return new AuthLoginViewBinding((ScrollView) rootView, authLoginForgetPassword,
          authLoginForgetPasswordTitle, authLoginImage, authLoginPasswordInput,
          authLoginPasswordText, authLoginPhoneNumberInput, authLoginPhoneNumberText,
          authLoginSubmit, back, loginToLenz, loginToLenzDescription);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the message
    // names the missing view, for example one ending in id/auth_login_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
