/*
 * Binds the four views of auth_remove_account_result_view: a back arrow, a message text, a
 * checkbox and a toolbar title, all under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up each child by ID in the listed order and builds the binding only when all
 * four exist; otherwise it throws an exception naming the first missing ID.
 */
package auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.auth.R;

public final class AuthRemoveAccountResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final CheckBox ruleCheckBox;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * No argument checks; bind is the path that guarantees all four views were found under the same
   * root.
   */
  public AuthRemoveAccountResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView messageText,
      @NonNull CheckBox ruleCheckBox, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.messageText = messageText;
    this.ruleCheckBox = ruleCheckBox;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRemoveAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the XML layout parameters of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRemoveAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and added by hand only when attachToParent is true; a true flag
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.auth_remove_account_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRemoveAccountResultBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the block and reports the missing view's ID.
    int id;
    // Lookups run back, messageText, ruleCheckBox, toolbarTitle; if two views are absent, only the
    // earlier one in this order is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ruleCheckBox;
      CheckBox ruleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ruleCheckBox == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new AuthRemoveAccountResultBinding((ConstraintLayout) rootView, backButton,
          messageText, ruleCheckBox, toolbarTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
