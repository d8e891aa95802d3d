/*
 * Binds a layout whose root is itself a Chip, with no children to resolve. inflate creates the
 * view and passes it to bind, which rejects null and casts the root, so a root of any other type
 * fails with ClassCastException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;

public final class ChipItemBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public ChipItemBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cylara.uikit.UikitResources.layout.item_view_chip, parent, false);
    // A true attachToParent needs a non-null parent. The view is added here, after inflation,
    // because inflating with attach set would return the parent instead of the chip.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipItemBinding((Chip) rootView);
  }
}
