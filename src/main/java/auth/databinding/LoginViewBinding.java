/*
 * Holds typed references to the children of the login layout: the phone number and password pairs,
 * the submit and forget-password buttons, the image, the texts and the back button. Both inflate
 * methods end in bind, which finds each child by id under the root and builds the instance in one
 * constructor call. bind throws rather than return a binding with a missing view, and the root
 * must be a ScrollView.
 */
package auth.databinding;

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

public final class LoginViewBinding implements ViewBinding {
  /**
   * The same object is returned by getScrollView and getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final MaterialButton forgetPasswordButton;

  /**
   * Bound from auth_login_forget_password_title, not from an id named title; check bind before
   * renaming fields or ids.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Each entry is a TextInputLayout for hint and error display plus a TextInputEditText that holds
   * the typed value.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextInputLayout phoneNumberInput;

  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * loginTitle and loginDescription come from ids without the auth_login prefix, so bind is the
   * place to check which view each field maps to.
   */
  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final AppCompatTextView loginDescription;

  /**
   * Stores references only; the non-null annotations are not checked here, and only bind verifies
   * that the views exist.
   */
  public LoginViewBinding(@NonNull ScrollView rootScrollView,
      @NonNull MaterialButton forgetPasswordButton, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView image, @NonNull TextInputLayout passwordInput,
      @NonNull TextInputEditText passwordText, @NonNull TextInputLayout phoneNumberInput,
      @NonNull TextInputEditText phoneNumberText, @NonNull MaterialButton submitButton,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView loginTitle,
      @NonNull AppCompatTextView loginDescription) {
    this.rootScrollView = rootScrollView;
    this.forgetPasswordButton = forgetPasswordButton;
    this.title = title;
    this.image = image;
    this.passwordInput = passwordInput;
    this.passwordText = passwordText;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberText = phoneNumberText;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.loginTitle = loginTitle;
    this.loginDescription = loginDescription;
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
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // while still returning the root itself; the optional attach follows.
    View root = inflater.inflate(R.layout.auth_login_view, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order follows the ids' alphabetical order, which decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.auth_login_forget_password;
      MaterialButton forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.auth_login_forget_password_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.auth_login_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.auth_login_password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.auth_login_password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.auth_login_phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.auth_login_phone_number_text;
      TextInputEditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.auth_login_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.login_to_lenz;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_to_lenz_description;
      AppCompatTextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      // Reached only with all eleven children found; the ScrollView cast throws ClassCastException
      // for any other root type.
      return new LoginViewBinding((ScrollView) rootView, forgetPasswordButton, title, image,
          passwordInput, passwordText, phoneNumberInput, phoneNumberText, submitButton, backButton,
          loginTitle, loginDescription);
    }
    // Example: if both phone number views are present but auth_login_submit is missing, id holds
    // that id at this point, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
