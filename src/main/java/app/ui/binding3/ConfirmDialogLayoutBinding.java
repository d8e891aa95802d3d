/*
 * View binding for the confirm dialog layout. Its root is a ConstraintLayout and it binds no child
 * views. Both inflate overloads build the view tree and pass it to bind. bind only checks the root
 * for null and casts it, so a root of any other class fails with ClassCastException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylara.uikit.UikitResources;

public final class ConfirmDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConfirmDialogLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false, so the parent only supplies layout params.
    // When attachToParent is true, the view is added by hand below, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(UikitResources.layout.confirm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConfirmDialogLayoutBinding((ConstraintLayout) rootView);
  }
}
