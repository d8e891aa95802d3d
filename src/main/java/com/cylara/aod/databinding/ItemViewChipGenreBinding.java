/*
 * Wraps the item_view_chip_genre layout, whose root is a single Chip with no child views to look
 * up. inflate creates the chip, optionally adds it to the parent, and passes it to bind.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.cylara.aod.R;

public final class ItemViewChipGenreBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemViewChipGenreBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChipGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChipGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_view_chip_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChipGenreBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks left are this explicit null test on the root and the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    return new ItemViewChipGenreBinding((Chip) rootView);
  }
}
