/*
 * Gives typed access to the six child views of the lock_view layout, whose root must be a
 * FrameLayout. inflate builds the tree, optionally attaches it to a parent and passes the root to
 * bind. bind resolves each view by ID in order and fails on the first ID it cannot find, naming
 * that resource in the exception. The finished binding keeps only final references, so callers
 * read the image, close, password and unlock views through its fields.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.live.R;

public final class LockViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView lockChannelImage;

  @NonNull
  public final AppCompatImageView lockCloseDialog;

  @NonNull
  public final TextInputLayout lockPasswordInput;

  /**
   * Resolved by its own ID, independently of lockPasswordInput; the layout must give both the
   * input layout and its text field IDs.
   */
  @NonNull
  public final TextInputEditText lockPasswordText;

  @NonNull
  public final MaterialButton lockUnlock;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private LockViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView lockChannelImage, @NonNull AppCompatImageView lockCloseDialog,
      @NonNull TextInputLayout lockPasswordInput, @NonNull TextInputEditText lockPasswordText,
      @NonNull MaterialButton lockUnlock, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.lockChannelImage = lockChannelImage;
    this.lockCloseDialog = lockCloseDialog;
    this.lockPasswordInput = lockPasswordInput;
    this.lockPasswordText = lockPasswordText;
    this.lockUnlock = lockUnlock;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested; parent only supplies layout params,
    // and the addView below does the attaching, which throws on a null parent.
    View root = inflater.inflate(R.layout.lock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here to the throw, leaving id set to the failing ID;
    // reaching the return means all six were found.
    missingId: {
      id = R.id.lock_channel_image;
      AppCompatImageView lockChannelImage = ViewBindings.findChildViewById(rootView, id);
      if (lockChannelImage == null) {
        break missingId;
      }

      id = R.id.lock_close_dialog;
      AppCompatImageView lockCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (lockCloseDialog == null) {
        break missingId;
      }

      id = R.id.lock_password_input;
      TextInputLayout lockPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (lockPasswordInput == null) {
        break missingId;
      }

      id = R.id.lock_password_text;
      TextInputEditText lockPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (lockPasswordText == null) {
        break missingId;
      }

      id = R.id.lock_unlock;
      MaterialButton lockUnlock = ViewBindings.findChildViewById(rootView, id);
      if (lockUnlock == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would raise ClassCastException.
      return new LockViewBinding((FrameLayout) rootView, lockChannelImage, lockCloseDialog,
          lockPasswordInput, lockPasswordText, lockUnlock, mainView);
    }
    // Example: if the two images resolve but lock_password_input does not, the exception message
    // names lock_password_input's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
