/*
 * Binds the lock_view layout, rooted at a FrameLayout, to six typed children: two images, a
 * TextInputLayout with its TextInputEditText, a MaterialButton and a LinearLayout. inflate builds
 * the tree and hands it to bind. bind looks up each child in order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package app.databinding;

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
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView lockChannelImage;

  @NonNull
  public final AppCompatImageView lockCloseDialog;

  /**
   * lockPasswordInput and lockPasswordText are separate fields. bind looks each one up by its own
   * ID and does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout lockPasswordInput;

  @NonNull
  public final TextInputEditText lockPasswordText;

  @NonNull
  public final MaterialButton lockUnlock;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Stores the views as given. No lookup or check happens here.
   */
  public LockViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView lockChannelImage,
      @NonNull AppCompatImageView lockCloseDialog,
      @NonNull TextInputLayout lockPasswordInput,
      @NonNull TextInputEditText lockPasswordText, @NonNull MaterialButton lockUnlock,
      @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.lockChannelImage = lockChannelImage;
    this.lockCloseDialog = lockCloseDialog;
    this.lockPasswordInput = lockPasswordInput;
    this.lockPasswordText = lockPasswordText;
    this.lockUnlock = lockUnlock;
    this.mainView = mainView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards, so the binding wraps
    // the FrameLayout root in both cases.
    View root = inflater.inflate(R.layout.lock_view, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the exception below can name the missing view.
    int id;
    // Leaving this block by break is the only way to reach the throw. A complete set of six
    // lookups returns from inside it.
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

      // The root must be a FrameLayout. Any other root class throws ClassCastException here, once
      // all six children were found.
      return new LockViewBinding((FrameLayout) rootView, lockChannelImage, lockCloseDialog,
          lockPasswordInput, lockPasswordText, lockUnlock, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
