/*
 * Holds a Chip that makes up the whole inflated layout. Both inflate overloads end in bind, which
 * throws NullPointerException for a null root and otherwise casts it to Chip and wraps it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ClipChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ClipChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the chip itself rather than the parent, while a
    // given parent still sizes the chip's layout params.
    View root = inflater.inflate(com.cylara.uikit.R.layout.item_view_clip_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClipChipBinding((Chip) rootView);
  }
}
