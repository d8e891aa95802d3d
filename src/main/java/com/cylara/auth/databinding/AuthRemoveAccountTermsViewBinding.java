/*
 * Gives typed access to a ConstraintLayout-rooted layout with a back image, a ProgressBar, a
 * MaterialButton, a CheckBox, a nested ConstraintLayout and two text views. inflate builds the
 * tree and hands its root to bind. bind resolves the seven children by ID and builds the instance
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.cylara.auth.databinding;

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

public final class AuthRemoveAccountTermsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton nextStepButton;

  @NonNull
  public final CheckBox ruleCheckBox;

  /**
   * A ConstraintLayout inside the root ConstraintLayout, looked up like any other child under the
   * ID toolbar_space.
   */
  @NonNull
  public final ConstraintLayout toolbarSpace;

  /**
   * Its ID is R.id.toolbar_title, a different resource from the R.id.toolbarTitle used by the
   * other remove-account bindings, so the layout must declare this exact name.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvRule;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private AuthRemoveAccountTermsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ProgressBar loading,
      @NonNull MaterialButton nextStepButton, @NonNull CheckBox ruleCheckBox,
      @NonNull ConstraintLayout toolbarSpace, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView tvRule) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.nextStepButton = nextStepButton;
    this.ruleCheckBox = ruleCheckBox;
    this.toolbarSpace = toolbarSpace;
    this.toolbarTitle = toolbarTitle;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRemoveAccountTermsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRemoveAccountTermsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_remove_account_terms_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRemoveAccountTermsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order back, loading, nextStepButton, ruleCheckBox, toolbar_space,
    // toolbar_title, tvRule, and the first null leaves its ID in id. For example, if loading and
    // tvRule are both missing, loading is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new AuthRemoveAccountTermsViewBinding((ConstraintLayout) rootView, back, loading,
          nextStepButton, ruleCheckBox, toolbarSpace, toolbarTitle, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
