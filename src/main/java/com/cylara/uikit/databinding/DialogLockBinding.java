/*
 * Gives typed access to the dialog_lock layout: a ConstraintLayout root with a confirm button,
 * title and desc text views, a RoundedImageView logo, and a TextInputLayout paired with a
 * TextInputEditText for the password. Either inflate overload passes the new root to bind. bind
 * resolves all six children before building the instance, so no field is null afterwards. Binding
 * fails with a NullPointerException naming the first absent id, and a root that is not a
 * ConstraintLayout fails on the cast.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.uikit.R;
import com.cylara.uikit.RoundedImageView;

public final class DialogLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final TextInputLayout lockPasswordInput;

  @NonNull
  public final TextInputEditText lockPasswordText;

  @NonNull
  public final RoundedImageView logoImg;

  @NonNull
  public final AppCompatTextView title;

  private DialogLockBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton confirm,
      @NonNull AppCompatTextView desc, @NonNull TextInputLayout lockPasswordInput,
      @NonNull TextInputEditText lockPasswordText, @NonNull RoundedImageView logoImg,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
    this.lockPasswordInput = lockPasswordInput;
    this.lockPasswordText = lockPasswordText;
    this.logoImg = logoImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // There are six lookups, in the order confirm, desc, lock_password_input, lock_password_text,
    // logoImg, title. Each one stores its id first, so a break carries the failing id out of the
    // labelled block.
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.logoImg;
      RoundedImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLockBinding((ConstraintLayout) rootView, confirm, desc, lockPasswordInput,
          lockPasswordText, logoImg, title);
    }
    // getResourceName turns the numeric id into its resource name for the message. If logoImg is
    // the first missing child, id is R.id.logoImg here, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
