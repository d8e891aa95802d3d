/*
 * Wraps the error_view layout, whose root is a single TextView. The root is also exposed as
 * errorView, and bind only checks for null and casts it, without any child search.
 */
package com.cylara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.payment.R;

/**
 * A view binding class for the layout 'error_view.xml'
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as the root; bind stores one object in both fields.
   */
  @NonNull
  public final TextView errorView;

  private ErrorViewBinding(@NonNull TextView rootView, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException named rootView before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; ActivityPaymentBinding depends
    // on this when it binds its errorView child.
    TextView errorView = (TextView) rootView;
    return new ErrorViewBinding((TextView) rootView, errorView);
  }
}
