/*
 * Gives typed access to the activity_payment layout, a FrameLayout root that holds the error and
 * loading sub-layouts, a main container, an outside area, a pay button and a list of modes.
 * inflate creates the view tree and calls bind. bind finds each child by id in order, and stops at
 * the first missing one to throw with its resource name. The error and loading children are
 * wrapped in their own ErrorViewBinding and LoadingViewBinding, so those fields expose nested
 * holders rather than raw views.
 */
package com.cylara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.payment.R;

/**
 * A view binding class for the layout 'activity_payment.xml'
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * FrameLayout at the top of the layout, returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested holder; its getRoot() is the view found under R.id.errorView in this layout.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final View outSideDialog;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final RecyclerView rvModes;

  private ActivityPaymentBinding(@NonNull FrameLayout rootView, @NonNull ErrorViewBinding errorView,
      @NonNull LoadingViewBinding loadingView, @NonNull LinearLayout mainView,
      @NonNull View outSideDialog, @NonNull MaterialButton pay, @NonNull RecyclerView rvModes) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.outSideDialog = outSideDialog;
    this.pay = pay;
    this.rvModes = rvModes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found view is wrapped at once; ErrorViewBinding.bind casts it to TextView, so a view
      // of another type fails with ClassCastException, not the missing-view error.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // LoadingViewBinding.bind likewise casts the view to ProgressBar, so the type of the view
      // under this id must match.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.outSideDialog;
      // Kept as a plain View, so any widget type carrying this id is accepted.
      View outSideDialog = ViewBindings.findChildViewById(rootView, id);
      if (outSideDialog == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.rvModes;
      RecyclerView rvModes = ViewBindings.findChildViewById(rootView, id);
      if (rvModes == null) {
        break missingId;
      }

      return new ActivityPaymentBinding((FrameLayout) rootView, binding_errorView,
          binding_loadingView, mainView, outSideDialog, pay, rvModes);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
