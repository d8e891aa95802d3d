/*
 * Wraps the custom loading layout and exposes its progress bar and message text as typed fields,
 * so callers need no view lookups of their own. Both inflate overloads end in bind, which checks
 * each required child by ID and builds the instance, and bind can also be called on a view that is
 * already inflated. The root is reused as the loading field, so loading and getRoot() return the
 * same ConstraintLayout.
 */
package com.cylara.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.core.R;

public final class CustomLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AppCompatTextView tvMessage;

  private CustomLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loading, @NonNull ProgressBar loadingView,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent passed but attach set to false lets the parent supply layout
    // parameters. The view is then added by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so on a break id names the first missing
    // child. With loadingView present and tvMessage absent, id stays R.id.tvMessage and the
    // message names it.
    missingId: {
      ConstraintLayout loading = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustomLoadingViewBinding((ConstraintLayout) rootView, loading, loadingView,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
