/*
 * Wraps the loading_view layout, whose root is a single ProgressBar. The root is also exposed as
 * loadingView, and bind checks for null and casts it without searching for children.
 */
package com.cylara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.payment.R;

/**
 * A view binding class for the layout 'loading_view.xml'
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same ProgressBar as the root; bind stores one object in both fields.
   */
  @NonNull
  public final ProgressBar loadingView;

  private LoadingViewBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException named rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException; ActivityPaymentBinding relies on
    // this when binding its loadingView child.
    ProgressBar loadingView = (ProgressBar) rootView;
    return new LoadingViewBinding((ProgressBar) rootView, loadingView);
  }
}
