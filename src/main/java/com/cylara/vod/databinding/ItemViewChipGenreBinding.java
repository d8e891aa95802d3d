/*
 * Binds a layout whose entire content is one Chip, so the binding holds only the root and has no
 * child lookups that could fail.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.cylara.vod.R;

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
    // The parent only informs the layout params, and attaching happens below when it is requested.
    View root = inflater.inflate(R.layout.item_view_chip_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChipGenreBinding bind(@NonNull View rootView) {
    // The check runs before the cast, so a null root fails with a NullPointerException named
    // rootView. A root that is not a Chip fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewChipGenreBinding((Chip) rootView);
  }
}
