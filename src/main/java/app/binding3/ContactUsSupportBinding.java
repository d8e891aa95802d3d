/*
 * Binds the support form layout user_contact_us_support_view. inflate builds the view tree and
 * passes its root to bind, which looks up eighteen child views by id and stores them, with the
 * root, in an immutable ContactUsSupportBinding. The device, email, message, name, OS and title
 * fields each come as a TextInputLayout and a TextInputEditText paired by name. There is also a
 * category AutoCompleteTextView with its layout and a submit button. Lookups run in a fixed order
 * and stop at the first missing view, which is named in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.user.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;
import annotation.NonNull;
import annotation.Nullable;

public final class ContactUsSupportBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under sub_toolbar_space; it is typed as plain View, so any view class is
   * accepted there.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout toolbarSpace;

  /**
   * Category entry field; its paired TextInputLayout is held in supportCategoryLayout.
   */
  @NonNull
  public final AutoCompleteTextView supportCategory;

  @NonNull
  public final TextInputLayout supportCategoryLayout;

  /**
   * supportDeviceInput and supportDeviceText are bound as a pair; the email, message, name, OS and
   * title fields follow the same Input/Text naming.
   */
  @NonNull
  public final TextInputLayout supportDeviceInput;

  @NonNull
  public final TextInputEditText supportDeviceText;

  @NonNull
  public final TextInputLayout supportEmailInput;

  @NonNull
  public final TextInputEditText supportEmailText;

  @NonNull
  public final TextInputLayout supportMessageInput;

  /**
   * A plain text view looked up alongside the message input and text fields; unlike the other
   * pairs, the message field has this third view.
   */
  @NonNull
  public final AppCompatTextView supportMessageInputText;

  @NonNull
  public final TextInputEditText supportMessageText;

  @NonNull
  public final TextInputLayout supportNameInput;

  @NonNull
  public final TextInputEditText supportNameText;

  @NonNull
  public final TextInputLayout supportOsInput;

  @NonNull
  public final TextInputEditText supportOsText;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputLayout supportTitleInput;

  @NonNull
  public final TextInputEditText supportTitleText;

  /**
   * Eighteen view arguments in bind's lookup order. Several share the TextInputLayout or
   * TextInputEditText type, so a swapped pair compiles and binds fields to the wrong views without
   * any error.
   */
  public ContactUsSupportBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout toolbarSpace, @NonNull AutoCompleteTextView supportCategory,
      @NonNull TextInputLayout supportCategoryLayout,
      @NonNull TextInputLayout supportDeviceInput,
      @NonNull TextInputEditText supportDeviceText,
      @NonNull TextInputLayout supportEmailInput,
      @NonNull TextInputEditText supportEmailText,
      @NonNull TextInputLayout supportMessageInput,
      @NonNull AppCompatTextView supportMessageInputText,
      @NonNull TextInputEditText supportMessageText,
      @NonNull TextInputLayout supportNameInput,
      @NonNull TextInputEditText supportNameText,
      @NonNull TextInputLayout supportOsInput,
      @NonNull TextInputEditText supportOsText, @NonNull MaterialButton submit,
      @NonNull TextInputLayout supportTitleInput,
      @NonNull TextInputEditText supportTitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.toolbarSpace = toolbarSpace;
    this.supportCategory = supportCategory;
    this.supportCategoryLayout = supportCategoryLayout;
    this.supportDeviceInput = supportDeviceInput;
    this.supportDeviceText = supportDeviceText;
    this.supportEmailInput = supportEmailInput;
    this.supportEmailText = supportEmailText;
    this.supportMessageInput = supportMessageInput;
    this.supportMessageInputText = supportMessageInputText;
    this.supportMessageText = supportMessageText;
    this.supportNameInput = supportNameInput;
    this.supportNameText = supportNameText;
    this.supportOsInput = supportOsInput;
    this.supportOsText = supportOsText;
    this.submit = submit;
    this.supportTitleInput = supportTitleInput;
    this.supportTitleText = supportTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, which bind fills with the
    // inflated or given root.
    return rootView;
  }

  @NonNull
  public static ContactUsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_contact_us_support_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsSupportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step assigns id before its lookup and breaks out on null, so the first view missing in
    // this order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.sub_toolbar_space;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      FrameLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      // The category field is fetched as AutoCompleteTextView, the other text entries as
      // TextInputEditText.
      id = R.id.user_contact_us_support_category;
      AutoCompleteTextView supportCategory = ViewBindings.findChildViewById(rootView, id);
      if (supportCategory == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_category_layout;
      TextInputLayout supportCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportCategoryLayout == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_device_input;
      TextInputLayout supportDeviceInput = ViewBindings.findChildViewById(rootView, id);
      if (supportDeviceInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_device_text;
      TextInputEditText supportDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (supportDeviceText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_email_input;
      TextInputLayout supportEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_email_text;
      TextInputEditText supportEmailText = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_message_input;
      TextInputLayout supportMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_message_input_text;
      AppCompatTextView supportMessageInputText = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageInputText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_message_text;
      TextInputEditText supportMessageText = ViewBindings.findChildViewById(rootView, id);
      if (supportMessageText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_name_input;
      TextInputLayout supportNameInput = ViewBindings.findChildViewById(rootView, id);
      if (supportNameInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_name_text;
      TextInputEditText supportNameText = ViewBindings.findChildViewById(rootView, id);
      if (supportNameText == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_os_input;
      TextInputLayout supportOsInput = ViewBindings.findChildViewById(rootView, id);
      if (supportOsInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_os_text;
      TextInputEditText supportOsText = ViewBindings.findChildViewById(rootView, id);
      if (supportOsText == null) {
        break missingId;
      }

      // submit sits between the OS and title lookups, so a layout missing both submit and a title
      // view reports submit.
      id = R.id.user_contact_us_support_submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_title_input;
      TextInputLayout supportTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleInput == null) {
        break missingId;
      }

      id = R.id.user_contact_us_support_title_text;
      TextInputEditText supportTitleText = ViewBindings.findChildViewById(rootView, id);
      if (supportTitleText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new ContactUsSupportBinding((ConstraintLayout) rootView, divider, toolbarSpace,
          supportCategory, supportCategoryLayout, supportDeviceInput, supportDeviceText,
          supportEmailInput, supportEmailText, supportMessageInput, supportMessageInputText,
          supportMessageText, supportNameInput, supportNameText, supportOsInput, supportOsText,
          submit, supportTitleInput, supportTitleText);
    }
    // Example: if the name text view is absent, every lookup up to name_input passes and id is
    // user_contact_us_support_name_text, so its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
