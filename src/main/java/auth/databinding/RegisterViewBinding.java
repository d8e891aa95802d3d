/*
 * Holds typed references to the children of the registration layout: the phone number pair, the
 * image, the texts, and the submit and back buttons. Either inflate method feeds the inflated root
 * to bind, which finds each child by id and builds the instance in one constructor call. bind
 * throws if a child is missing or the root is not a ScrollView.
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

public final class RegisterViewBinding implements ViewBinding {
  /**
   * Returned by both getScrollView and getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the typed phone number; its TextInputLayout wrapper is the separate phoneNumberInput
   * field.
   */
  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Bound from register_login_phone_number_input, an id outside the auth_register prefix, so it is
   * looked up last.
   */
  @NonNull
  public final TextInputLayout phoneNumberInput;

  /**
   * Only stores the references; bind is the path that confirms each view exists.
   */
  public RegisterViewBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull TextInputEditText phoneNumberText, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView backButton,
      @NonNull TextInputLayout phoneNumberInput) {
    this.rootScrollView = rootScrollView;
    this.description = description;
    this.image = image;
    this.phoneNumberText = phoneNumberText;
    this.submitButton = submitButton;
    this.title = title;
    this.backButton = backButton;
    this.phoneNumberInput = phoneNumberInput;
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
  public static RegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root; parent, when given, only shapes
    // its LayoutParams before the attach below.
    View root = inflater.inflate(R.layout.auth_register_view, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.auth_register_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.auth_register_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.auth_register_phone_number_text;
      TextInputEditText phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.auth_register_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.auth_register_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.register_login_phone_number_input;
      TextInputLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // Reached only when all seven children were found; a root other than a ScrollView makes the
      // cast throw ClassCastException.
      return new RegisterViewBinding((ScrollView) rootView, description, image, phoneNumberText,
          submitButton, title, backButton, phoneNumberInput);
    }
    // Example: if every view but register_login_phone_number_input is present, the lookup reaches
    // it last, so id holds it here and the message gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
