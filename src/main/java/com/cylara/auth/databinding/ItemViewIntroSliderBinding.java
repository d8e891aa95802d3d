/*
 * Binds item_view_intro_slider, a layout consisting of a single AppCompatImageView that is both
 * the root and the only bound view. No ID lookup happens; bind simply casts the root and stores it
 * twice.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylara.auth.R;

public final class ItemViewIntroSliderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemViewIntroSliderBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewIntroSliderBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unchanged, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView itemImage = (AppCompatImageView) rootView;

    // itemImage and the root are the same object. A root of any other view type fails the cast
    // above with ClassCastException.
    return new ItemViewIntroSliderBinding((AppCompatImageView) rootView, itemImage);
  }
}
