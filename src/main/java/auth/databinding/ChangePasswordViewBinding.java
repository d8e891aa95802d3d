/*
 * Holds typed references to the children of the change-password layout, so callers use fields
 * instead of repeated view lookups. Both inflate methods end in bind. bind finds each child by id
 * under the root, wraps the included toolbar in its own ToolbarViewBinding, and hands everything
 * to the constructor in one call. The root must be a ScrollView and every listed id must exist
 * below it, or bind throws before any instance is made. The fields are final and set once.
 */
package auth.databinding;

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

import app.ui.binding3.ToolbarViewBinding;

public final class ChangePasswordViewBinding implements ViewBinding {
  /**
   * Layout root; getScrollView and getRoot both return this same object.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Each password entry is a pair: the TextInputLayout can show a hint or error, while the typed
   * value is read from the matching TextInputEditText.
   */
  @NonNull
  public final TextInputLayout confirmNewPasswordInput;

  @NonNull
  public final TextInputEditText confirmNewPasswordText;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final TextInputLayout newPasswordInput;

  @NonNull
  public final TextInputEditText newPasswordText;

  @NonNull
  public final AppCompatTextView newPhoneNumber;

  @NonNull
  public final TextInputLayout oldPasswordInput;

  @NonNull
  public final TextInputEditText oldPasswordText;

  @NonNull
  public final AppCompatTextView avatarName;

  /**
   * Nested binding for the included toolbar, not the raw view; its children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  @NonNull
  public final FrameLayout toolbarSpace;

  /**
   * Only stores the references and checks none of them, so the non-null annotations are a promise
   * from the caller; bind is the path that verifies every view.
   */
  public ChangePasswordViewBinding(@NonNull ScrollView rootScrollView,
      @NonNull MaterialButton submitButton, @NonNull TextInputLayout confirmNewPasswordInput,
      @NonNull TextInputEditText confirmNewPasswordText,
      @NonNull MaterialButton forgotPasswordButton, @NonNull TextInputLayout newPasswordInput,
      @NonNull TextInputEditText newPasswordText, @NonNull AppCompatTextView newPhoneNumber,
      @NonNull TextInputLayout oldPasswordInput, @NonNull TextInputEditText oldPasswordText,
      @NonNull AppCompatTextView avatarName, @NonNull ToolbarViewBinding toolbar,
      @NonNull FrameLayout toolbarSpace) {
    this.rootScrollView = rootScrollView;
    this.submitButton = submitButton;
    this.confirmNewPasswordInput = confirmNewPasswordInput;
    this.confirmNewPasswordText = confirmNewPasswordText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordText = newPasswordText;
    this.newPhoneNumber = newPhoneNumber;
    this.oldPasswordInput = oldPasswordInput;
    this.oldPasswordText = oldPasswordText;
    this.avatarName = avatarName;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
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
  public static ChangePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so whoever adds it to a
    // container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is used only to build the root's
    // LayoutParams and the call returns the layout root rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.auth_change_password_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, so when several views are missing only the first in that
   * order is reported.
   */
  @NonNull
  public static ChangePasswordViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.auth_change_password_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.auth_confirm_new_password_password_input;
      TextInputLayout confirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_confirm_new_password_password_text;
      TextInputEditText confirmNewPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordText == null) {
        break missingId;
      }

      id = R.id.auth_forgot_password;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.auth_new_password_password_input;
      TextInputLayout newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_new_password_password_text;
      TextInputEditText newPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }

      id = R.id.auth_new_password_phone_number;
      AppCompatTextView newPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneNumber == null) {
        break missingId;
      }

      id = R.id.auth_old_password_password_input;
      TextInputLayout oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_old_password_password_text;
      TextInputEditText oldPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordText == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      AppCompatTextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, since the toolbar is an included layout that gets its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before toolbar_space is checked, so any failure inside the nested bind is raised
      // ahead of a missing toolbar_space report.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // Reached only after all twelve children were found; the cast then throws ClassCastException
      // if the root is not a ScrollView.
      return new ChangePasswordViewBinding((ScrollView) rootView, submitButton,
          confirmNewPasswordInput, confirmNewPasswordText, forgotPasswordButton, newPasswordInput,
          newPasswordText, newPhoneNumber, oldPasswordInput, oldPasswordText, avatarName,
          binding_toolbar, toolbarSpace);
    }
    // Example: if submit and both confirm views are found but auth_forgot_password is absent, id
    // still equals R.id.auth_forgot_password here, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at bind time, not later at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
