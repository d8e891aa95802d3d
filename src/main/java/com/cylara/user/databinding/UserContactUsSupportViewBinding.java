/*
 * Binds the user_contact_us_support_view layout to typed references for its ConstraintLayout root
 * and eighteen child views. These are seven TextInputLayout containers, six TextInputEditText
 * fields, an AutoCompleteTextView, a text view, a MaterialButton, a FrameLayout and one view kept
 * as a plain View. bind looks up all eighteen ids in a fixed order and throws at the first one
 * that is absent, naming it. The binding is built only when every lookup succeeds. Both inflate
 * overloads inflate without attaching, optionally add the view to a parent, and then pass it to
 * bind.
 */
package com.cylara.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.user.R;

public final class UserContactUsSupportViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, unlike toolbarSpace, so only View methods are available without a cast.
   */
  @NonNull
  public final View subToolbarSpace;

  @NonNull
  public final FrameLayout toolbarSpace;

  /**
   * The dropdown itself is an AutoCompleteTextView. Its TextInputLayout container has its own id
   * and is checked separately, so either one missing fails bind.
   */
  @NonNull
  public final AutoCompleteTextView userContactUsSupportCategory;

  @NonNull
  public final TextInputLayout userContactUsSupportCategoryLayout;

  @NonNull
  public final TextInputLayout userContactUsSupportDeviceInput;

  @NonNull
  public final TextInputEditText userContactUsSupportDeviceText;

  @NonNull
  public final TextInputLayout userContactUsSupportEmailInput;

  @NonNull
  public final TextInputEditText userContactUsSupportEmailText;

  @NonNull
  public final TextInputLayout userContactUsSupportMessageInput;

  /**
   * Distinct from userContactUsSupportMessageText: this is an AppCompatTextView, not an edit
   * field, found under its own id.
   */
  @NonNull
  public final AppCompatTextView userContactUsSupportMessageInputText;

  @NonNull
  public final TextInputEditText userContactUsSupportMessageText;

  @NonNull
  public final TextInputLayout userContactUsSupportNameInput;

  @NonNull
  public final TextInputEditText userContactUsSupportNameText;

  @NonNull
  public final TextInputLayout userContactUsSupportOsInput;

  @NonNull
  public final TextInputEditText userContactUsSupportOsText;

  @NonNull
  public final MaterialButton userContactUsSupportSubmit;

  @NonNull
  public final TextInputLayout userContactUsSupportTitleInput;

  @NonNull
  public final TextInputEditText userContactUsSupportTitleText;

  /**
   * Only bind calls this, after all eighteen lookups succeeded, so no field is ever null. Seven
   * arguments are TextInputLayout and six are TextInputEditText. Two of a kind swapped here, or at
   * the call in bind, would still compile but would tie each field to the other view. Adding a
   * view needs a field, a parameter, an assignment, a lookup and an argument, all kept in step.
   */
  private UserContactUsSupportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View subToolbarSpace, @NonNull FrameLayout toolbarSpace,
      @NonNull AutoCompleteTextView userContactUsSupportCategory,
      @NonNull TextInputLayout userContactUsSupportCategoryLayout,
      @NonNull TextInputLayout userContactUsSupportDeviceInput,
      @NonNull TextInputEditText userContactUsSupportDeviceText,
      @NonNull TextInputLayout userContactUsSupportEmailInput,
      @NonNull TextInputEditText userContactUsSupportEmailText,
      @NonNull TextInputLayout userContactUsSupportMessageInput,
      @NonNull AppCompatTextView userContactUsSupportMessageInputText,
      @NonNull TextInputEditText userContactUsSupportMessageText,
      @NonNull TextInputLayout userContactUsSupportNameInput,
      @NonNull TextInputEditText userContactUsSupportNameText,
      @NonNull TextInputLayout userContactUsSupportOsInput,
      @NonNull TextInputEditText userContactUsSupportOsText,
      @NonNull MaterialButton userContactUsSupportSubmit,
      @NonNull TextInputLayout userContactUsSupportTitleInput,
      @NonNull TextInputEditText userContactUsSupportTitleText) {
    // The fields are final, so these assignments are the only time the views are set.
    this.rootView = rootView;
    this.subToolbarSpace = subToolbarSpace;
    this.toolbarSpace = toolbarSpace;
    this.userContactUsSupportCategory = userContactUsSupportCategory;
    this.userContactUsSupportCategoryLayout = userContactUsSupportCategoryLayout;
    this.userContactUsSupportDeviceInput = userContactUsSupportDeviceInput;
    this.userContactUsSupportDeviceText = userContactUsSupportDeviceText;
    this.userContactUsSupportEmailInput = userContactUsSupportEmailInput;
    this.userContactUsSupportEmailText = userContactUsSupportEmailText;
    this.userContactUsSupportMessageInput = userContactUsSupportMessageInput;
    this.userContactUsSupportMessageInputText = userContactUsSupportMessageInputText;
    this.userContactUsSupportMessageText = userContactUsSupportMessageText;
    this.userContactUsSupportNameInput = userContactUsSupportNameInput;
    this.userContactUsSupportNameText = userContactUsSupportNameText;
    this.userContactUsSupportOsInput = userContactUsSupportOsInput;
    this.userContactUsSupportOsText = userContactUsSupportOsText;
    this.userContactUsSupportSubmit = userContactUsSupportSubmit;
    this.userContactUsSupportTitleInput = userContactUsSupportTitleInput;
    this.userContactUsSupportTitleText = userContactUsSupportTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first, then searches below rootView; a null result breaks out of the
   * labeled block with id still naming that view. Example: if only
   * user_contact_us_support_email_text is absent, the first seven lookups succeed and the eighth
   * returns null. id then holds R.id.user_contact_us_support_email_text, and the ten later lookups
   * never run.
   */
  @NonNull
  public static UserContactUsSupportViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break.
    missingId: {
      id = R.id.sub_toolbar_space;
      View subToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (subToolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_category;
      AutoCompleteTextView userContactUsSupportCategory = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportCategory == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_category_layout;
      TextInputLayout userContactUsSupportCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportCategoryLayout == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_device_input;
      TextInputLayout userContactUsSupportDeviceInput = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportDeviceInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_device_text;
      TextInputEditText userContactUsSupportDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportDeviceText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_email_input;
      TextInputLayout userContactUsSupportEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportEmailInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_email_text;
      TextInputEditText userContactUsSupportEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportEmailText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_message_input;
      TextInputLayout userContactUsSupportMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportMessageInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_message_input_text;
      AppCompatTextView userContactUsSupportMessageInputText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportMessageInputText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_message_text;
      TextInputEditText userContactUsSupportMessageText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportMessageText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_name_input;
      TextInputLayout userContactUsSupportNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportNameInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_name_text;
      TextInputEditText userContactUsSupportNameText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportNameText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_os_input;
      TextInputLayout userContactUsSupportOsInput = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportOsInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_os_text;
      TextInputEditText userContactUsSupportOsText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportOsText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing. With both submit and
      // title_text absent, only submit is named, because its break comes first.
      id = R.id.user_contact_us_support_submit;
      MaterialButton userContactUsSupportSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportSubmit == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_title_input;
      TextInputLayout userContactUsSupportTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportTitleInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_title_text;
      TextInputEditText userContactUsSupportTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userContactUsSupportTitleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, else ClassCastException even though all eighteen
      // children were found.
      return new UserContactUsSupportViewBinding((ConstraintLayout) rootView, subToolbarSpace,
          toolbarSpace, userContactUsSupportCategory, userContactUsSupportCategoryLayout,
          userContactUsSupportDeviceInput, userContactUsSupportDeviceText,
          userContactUsSupportEmailInput, userContactUsSupportEmailText,
          userContactUsSupportMessageInput, userContactUsSupportMessageInputText,
          userContactUsSupportMessageText, userContactUsSupportNameInput, userContactUsSupportNameText,
          userContactUsSupportOsInput, userContactUsSupportOsText, userContactUsSupportSubmit,
          userContactUsSupportTitleInput, userContactUsSupportTitleText);
    }
    // getResourceName gives the id in package:type/name form. It is appended to the message, and
    // the error is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserContactUsSupportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserContactUsSupportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root itself rather than the
    // parent, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.user_contact_us_support_view, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the same root whether or not it was attached, so attaching never changes
    // which views are found.
    return bind(root);
  }
}
