/*
 * Exposes the views of auth_remove_account_terms_view: a back arrow, a loading spinner, a
 * next-step button, a checkbox, a rule text, and a toolbar container with its title. inflate
 * creates the layout and passes its root to bind; bind can also be called directly on a root that
 * already exists. bind resolves all seven children by ID before the constructor runs, so a binding
 * exists only when every view is present.
 */
package auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.auth.R;

public final class AuthRemoveAccountTermsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialButton nextStepButton;

  @NonNull
  public final CheckBox ruleCheckBox;

  /**
   * A nested ConstraintLayout found by ID inside the root; it is a different object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout toolbarSpace;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Filled from the tvRule ID, so the field name and the layout ID differ; renaming the ID means
   * editing that lookup in bind.
   */
  @NonNull
  public final AppCompatTextView ruleText;

  public AuthRemoveAccountTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ProgressBar loadingProgress,
      @NonNull MaterialButton nextStepButton, @NonNull CheckBox ruleCheckBox,
      @NonNull ConstraintLayout toolbarSpace, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView ruleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingProgress = loadingProgress;
    this.nextStepButton = nextStepButton;
    this.ruleCheckBox = ruleCheckBox;
    this.toolbarSpace = toolbarSpace;
    this.toolbarTitle = toolbarTitle;
    this.ruleText = ruleText;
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
  public static AuthRemoveAccountTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRemoveAccountTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent and attached by hand only on request; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.auth_remove_account_terms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRemoveAccountTermsBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out of the block and reports the missing view's ID.
    int id;
    // Because the block exits at the first failure, a layout missing both loading and tvRule
    // reports only loading, which comes earlier in the order.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      MaterialButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.ruleCheckBox;
      CheckBox ruleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ruleCheckBox == null) {
        break missingId;
      }

      // The IDs here use underscores (toolbar_space, toolbar_title) while others use camel case;
      // each lookup must match the exact R.id name.
      id = R.id.toolbar_space;
      ConstraintLayout toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AuthRemoveAccountTermsBinding((ConstraintLayout) rootView, backButton,
          loadingProgress, nextStepButton, ruleCheckBox, toolbarSpace, toolbarTitle, ruleText);
    }
    // Builds the exception text from the resource name of the last ID tried, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
