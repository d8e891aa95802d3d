/*
 * Binds the auth_change_password_view layout, whose root is a ScrollView, and exposes its child
 * views as typed public final fields. The included toolbar is held as its own ToolbarViewBinding.
 * Either inflate overload inflates the layout and hands the root to bind. bind resolves every
 * required child in a fixed order and stops at the first one absent. The binding is built only
 * after all are found, so no field is null and none is reassigned afterwards.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.auth.R;
import com.cylara.uikit.databinding.ToolbarViewBinding;

public final class AuthChangePasswordViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton authChangePasswordSubmit;

  /**
   * Each of the three password entries is stored as two fields: the TextInputLayout wrapper, which
   * handles hint and error display, and the TextInputEditText inside it, which holds the typed
   * text.
   */
  @NonNull
  public final TextInputLayout authConfirmNewPasswordPasswordInput;

  @NonNull
  public final TextInputEditText authConfirmNewPasswordPasswordText;

  @NonNull
  public final MaterialButton authForgotPassword;

  @NonNull
  public final TextInputLayout authNewPasswordPasswordInput;

  @NonNull
  public final TextInputEditText authNewPasswordPasswordText;

  @NonNull
  public final AppCompatTextView authNewPasswordPhoneNumber;

  @NonNull
  public final TextInputLayout authOldPasswordPasswordInput;

  @NonNull
  public final TextInputEditText authOldPasswordPasswordText;

  @NonNull
  public final AppCompatTextView avatarName;

  /**
   * A nested binding rather than a plain View, so the toolbar's own children are reached through
   * this field's members.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  @NonNull
  public final FrameLayout toolbarSpace;

  /**
   * Private; the only caller is bind, which passes the toolbar already wrapped and the root
   * already cast to ScrollView.
   */
  private AuthChangePasswordViewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton authChangePasswordSubmit,
      @NonNull TextInputLayout authConfirmNewPasswordPasswordInput,
      @NonNull TextInputEditText authConfirmNewPasswordPasswordText,
      @NonNull MaterialButton authForgotPassword,
      @NonNull TextInputLayout authNewPasswordPasswordInput,
      @NonNull TextInputEditText authNewPasswordPasswordText,
      @NonNull AppCompatTextView authNewPasswordPhoneNumber,
      @NonNull TextInputLayout authOldPasswordPasswordInput,
      @NonNull TextInputEditText authOldPasswordPasswordText, @NonNull AppCompatTextView avatarName,
      @NonNull ToolbarViewBinding toolbar, @NonNull FrameLayout toolbarSpace) {
    this.rootView = rootView;
    this.authChangePasswordSubmit = authChangePasswordSubmit;
    this.authConfirmNewPasswordPasswordInput = authConfirmNewPasswordPasswordInput;
    this.authConfirmNewPasswordPasswordText = authConfirmNewPasswordPasswordText;
    this.authForgotPassword = authForgotPassword;
    this.authNewPasswordPasswordInput = authNewPasswordPasswordInput;
    this.authNewPasswordPasswordText = authNewPasswordPasswordText;
    this.authNewPasswordPhoneNumber = authNewPasswordPhoneNumber;
    this.authOldPasswordPasswordInput = authOldPasswordPasswordInput;
    this.authOldPasswordPasswordText = authOldPasswordPasswordText;
    this.avatarName = avatarName;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthChangePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added
    // somewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthChangePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout parameters; the optional
    // addView below does the attaching. A null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.auth_change_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthChangePasswordViewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Lookups run in the order of the field declarations, which is alphabetical by id name. If
    // several views are missing, the exception reports only the earliest in this order.
    missingId: {
      id = R.id.auth_change_password_submit;
      MaterialButton authChangePasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (authChangePasswordSubmit == null) {
        break missingId;
      }

      id = R.id.auth_confirm_new_password_password_input;
      TextInputLayout authConfirmNewPasswordPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authConfirmNewPasswordPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_confirm_new_password_password_text;
      TextInputEditText authConfirmNewPasswordPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (authConfirmNewPasswordPasswordText == null) {
        break missingId;
      }

      id = R.id.auth_forgot_password;
      MaterialButton authForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (authForgotPassword == null) {
        break missingId;
      }

      id = R.id.auth_new_password_password_input;
      TextInputLayout authNewPasswordPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authNewPasswordPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_new_password_password_text;
      TextInputEditText authNewPasswordPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (authNewPasswordPasswordText == null) {
        break missingId;
      }

      id = R.id.auth_new_password_phone_number;
      AppCompatTextView authNewPasswordPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (authNewPasswordPhoneNumber == null) {
        break missingId;
      }

      id = R.id.auth_old_password_password_input;
      TextInputLayout authOldPasswordPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authOldPasswordPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_old_password_password_text;
      TextInputEditText authOldPasswordPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (authOldPasswordPasswordText == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      AppCompatTextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its concrete type comes from the included layout. It must be
      // null-checked here, since the nested bind below requires a non-null root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar's children propagates from this line,
      // before toolbar_space is checked.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // All twelve children are known non-null at this point. The cast to ScrollView is the last
      // check, and it throws ClassCastException if the root has another type.
      return new AuthChangePasswordViewBinding((ScrollView) rootView, authChangePasswordSubmit,
          authConfirmNewPasswordPasswordInput, authConfirmNewPasswordPasswordText,
          authForgotPassword, authNewPasswordPasswordInput, authNewPasswordPasswordText,
          authNewPasswordPhoneNumber, authOldPasswordPasswordInput, authOldPasswordPasswordText,
          avatarName, binding_toolbar, toolbarSpace);
    }
    // Because id is assigned before each lookup, it names the missing view here, for example a
    // name ending in id/toolbar_space if only that frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
