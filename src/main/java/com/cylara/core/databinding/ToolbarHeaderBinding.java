/*
 * Binds the toolbar header layout, whose only exposed view is its FrameLayout root. No child
 * lookups happen, so bind has no missing-ID path.
 */
package com.cylara.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.core.R;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout space;

  private ToolbarHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the casts and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // space is the root view itself, so space and getRoot() return the same FrameLayout.
    FrameLayout space = (FrameLayout) rootView;

    return new ToolbarHeaderBinding((FrameLayout) rootView, space);
  }
}
