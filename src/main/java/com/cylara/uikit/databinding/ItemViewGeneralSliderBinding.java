/*
 * Binds the slider section layout: inflate builds it and bind finds the TabLayout and the
 * ViewPager2 by id under the ConstraintLayout root, storing all three in final fields. The
 * indicator is looked up before the pager, so if both are missing the error names the indicator's
 * id.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylara.uikit.R;

public final class ItemViewGeneralSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  private ItemViewGeneralSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_view_general_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the throw after the block can report which one
      // failed.
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemViewGeneralSliderBinding((ConstraintLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
