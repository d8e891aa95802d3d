/*
 * Binds a layout whose root is a single TextView and exposes that view both as the root and as
 * text1.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.vod.R;

public final class SelectedDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind passes the one root view to both.
   */
  @NonNull
  public final TextView text1;

  private SelectedDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDropdownItemBinding bind(@NonNull View rootView) {
    // The check runs before the casts, so a null root fails with a NullPointerException named
    // rootView instead of a later error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done here, because text1 is the root itself. A root that is not a TextView
    // throws ClassCastException at this cast.
    TextView text1 = (TextView) rootView;
    return new SelectedDropdownItemBinding((TextView) rootView, text1);
  }
}
