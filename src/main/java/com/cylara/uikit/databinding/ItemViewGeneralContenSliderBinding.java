/*
 * Wraps a slider item layout whose root view is an AppCompatImageView. No child is looked up, so
 * bind only checks for null and casts.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cylara.uikit.R;

public final class ItemViewGeneralContenSliderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemViewGeneralContenSliderBinding(@NonNull AppCompatImageView rootView,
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
  public static ItemViewGeneralContenSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContenSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_general_conten_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContenSliderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this guard makes a null root fail here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemImage is the root itself, not a child, so itemImage and getRoot() return the same view
    // object.
    AppCompatImageView itemImage = (AppCompatImageView) rootView;

    // If the view is of any other type, the cast throws ClassCastException.
    return new ItemViewGeneralContenSliderBinding((AppCompatImageView) rootView, itemImage);
  }
}
