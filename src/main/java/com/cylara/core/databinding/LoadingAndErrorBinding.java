/*
 * Binds the loading-and-error layout and exposes a progress bar and a retry text view under a
 * ConstraintLayout root. Callers inflate through either overload or call bind on an existing view.
 * Both paths end in bind, which returns an instance with every field set or throws.
 */
package com.cylara.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.cylara.core.R;

public final class LoadingAndErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar PreloadProgressbar;

  @NonNull
  public final MaterialTextView txtRetry;

  private LoadingAndErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar PreloadProgressbar, @NonNull MaterialTextView txtRetry) {
    this.rootView = rootView;
    this.PreloadProgressbar = PreloadProgressbar;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAndErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAndErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_and_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAndErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the shared error
    // path. Lookups run PreloadProgressbar first, then txt_retry, so if both are missing the
    // message names PreloadProgressbar.
    missingId: {
      id = R.id.PreloadProgressbar;
      ProgressBar PreloadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (PreloadProgressbar == null) {
        break missingId;
      }

      id = R.id.txt_retry;
      MaterialTextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      return new LoadingAndErrorBinding((ConstraintLayout) rootView, PreloadProgressbar, txtRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
