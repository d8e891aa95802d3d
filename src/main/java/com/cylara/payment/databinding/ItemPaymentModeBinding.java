/*
 * Wraps the item_payment_mode layout, whose root is a single MaterialRadioButton. That root is
 * exposed again as radioButton, and bind only checks it for null and casts it.
 */
package com.cylara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cylara.payment.R;

/**
 * A view binding class for the layout 'item_payment_mode.xml'
 */
public final class ItemPaymentModeBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  /**
   * Same object as the root; bind assigns one view to both fields.
   */
  @NonNull
  public final MaterialRadioButton radioButton;

  private ItemPaymentModeBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException named rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a MaterialRadioButton throws ClassCastException at this cast.
    MaterialRadioButton radioButton = (MaterialRadioButton) rootView;
    return new ItemPaymentModeBinding((MaterialRadioButton) rootView, radioButton);
  }
}
