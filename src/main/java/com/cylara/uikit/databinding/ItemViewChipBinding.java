/*
 * Wraps the item_view_chip layout, whose root is itself a Material Chip: inflate builds it,
 * optionally adds it to a parent, and bind checks for null, then casts the view to Chip. There are
 * no child lookups, so getRoot is the only view exposed.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.cylara.uikit.R;

public final class ItemViewChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemViewChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChipBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding around null, so this check is what keeps
    // getRoot non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewChipBinding((Chip) rootView);
  }
}
