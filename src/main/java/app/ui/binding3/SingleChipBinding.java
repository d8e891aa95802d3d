/*
 * Wraps a layout whose root is a single Chip and has no child views to find. inflate builds the
 * view and passes it to bind, which throws NullPointerException for null and otherwise casts the
 * root to Chip.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;

public final class SingleChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public SingleChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the chip itself is returned. The parent, when given, still provides its
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(com.cylara.uikit.UikitResources.layout.item_view_chip_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleChipBinding((Chip) rootView);
  }
}
