/*
 * Gives typed access to the views of a ScrollView-rooted layout with two text views, two images, a
 * MaterialButton, and a TextInputLayout together with a TextInputEditText. inflate builds the view
 * tree from the layout and passes its root to bind. bind finds all seven children by ID and
 * constructs the instance only when none is missing, so every public field is non-null and final.
 * A missing ID makes bind throw a NullPointerException naming the first absent one in lookup
 * order.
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

public final class AuthRegisterViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView authRegisterDescription;

  @NonNull
  public final AppCompatImageView authRegisterImage;

  @NonNull
  public final TextInputEditText authRegisterPhoneNumberText;

  @NonNull
  public final MaterialButton authRegisterSubmit;

  @NonNull
  public final AppCompatTextView authRegisterTitle;

  @NonNull
  public final AppCompatImageView back;

  /**
   * The input layout and authRegisterPhoneNumberText are looked up separately by their own IDs;
   * this one's ID uses the register_login prefix rather than auth_register.
   */
  @NonNull
  public final TextInputLayout registerLoginPhoneNumberInput;

  /**
   * Called only by bind, once all seven lookups have returned non-null views.
   */
  private AuthRegisterViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView authRegisterDescription,
      @NonNull AppCompatImageView authRegisterImage,
      @NonNull TextInputEditText authRegisterPhoneNumberText,
      @NonNull MaterialButton authRegisterSubmit, @NonNull AppCompatTextView authRegisterTitle,
      @NonNull AppCompatImageView back, @NonNull TextInputLayout registerLoginPhoneNumberInput) {
    this.rootView = rootView;
    this.authRegisterDescription = authRegisterDescription;
    this.authRegisterImage = authRegisterImage;
    this.authRegisterPhoneNumberText = authRegisterPhoneNumberText;
    this.authRegisterSubmit = authRegisterSubmit;
    this.authRegisterTitle = authRegisterTitle;
    this.back = back;
    this.registerLoginPhoneNumberInput = registerLoginPhoneNumberInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_register_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRegisterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out on the first null leaves exactly that
    // ID for the error below, and later views are not searched. For example, if the title and back
    // are both missing, auth_register_title is reported.
    missingId: {
      id = R.id.auth_register_description;
      AppCompatTextView authRegisterDescription = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterDescription == null) {
        break missingId;
      }

      id = R.id.auth_register_image;
      AppCompatImageView authRegisterImage = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterImage == null) {
        break missingId;
      }

      id = R.id.auth_register_phone_number_text;
      TextInputEditText authRegisterPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.auth_register_submit;
      MaterialButton authRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.auth_register_title;
      AppCompatTextView authRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterTitle == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.register_login_phone_number_input;
      TextInputLayout registerLoginPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginPhoneNumberInput == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the layout's root is another view type.
      return new AuthRegisterViewBinding((ScrollView) rootView, authRegisterDescription,
          authRegisterImage, authRegisterPhoneNumberText, authRegisterSubmit, authRegisterTitle,
          back, registerLoginPhoneNumberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
