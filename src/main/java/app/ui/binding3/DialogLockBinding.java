/*
 * View binding for the lock dialog. It binds the ConstraintLayout root, a confirm button,
 * description and title text views, a logo image, and a password TextInputLayout with its
 * TextInputEditText. inflate builds the view and delegates to bind, which resolves all six
 * children by ID in a fixed order. If any child is missing, bind throws and no binding is created.
 */
package app.ui.binding3;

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
import com.cylara.uikit.UikitResources;
import com.cylara.uikit.RoundedImageView;

public final class DialogLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public DialogLockBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton confirm,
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
    // The view is inflated without attaching and added manually when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(UikitResources.layout.dialog_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it set to the
    // first ID that could not be found. The code after the block uses it to build the error.
    missingId: {
      id = UikitResources.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = UikitResources.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = UikitResources.id.lock_password_input;
      // The generic lookup casts to the declared type, so a view with this ID but a different
      // class throws ClassCastException rather than the missing-view error.
      TextInputLayout lockPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (lockPasswordInput == null) {
        break missingId;
      }

      id = UikitResources.id.lock_password_text;
      TextInputEditText lockPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (lockPasswordText == null) {
        break missingId;
      }

      id = UikitResources.id.logoImg;
      RoundedImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = UikitResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top view must be a ConstraintLayout.
      return new DialogLockBinding((ConstraintLayout) rootView, confirm, desc, lockPasswordInput,
          lockPasswordText, logoImg, title);
    }
    // getResourceName gives the ID's readable name, for example package:id/logoImg when the logo
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
