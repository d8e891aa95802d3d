/*
 * Binds the product_packages_view layout: a LinearLayout root holding a submit button and an
 * included toolbar, whose views get their own binding from ToolbarViewBinding.bind. Both inflate
 * overloads end in bind, which looks up each required child in turn. It throws
 * NullPointerException naming the first id it cannot find, so a binding is either complete or not
 * created at all.
 */
package com.cylara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.payment.R;
import com.cylara.uikit.databinding.ToolbarViewBinding;

public final class ProductPackagesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ToolbarViewBinding include;

  private ProductPackagesViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ToolbarViewBinding include) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPackagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPackagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a given parent only provides layout params; it is
    // attached below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_packages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPackagesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root is bound separately, so its views are reached through include
      // rather than through fields on this binding.
      ToolbarViewBinding binding_include = ToolbarViewBinding.bind(include);

      return new ProductPackagesViewBinding((LinearLayout) rootView, btnSubmit, binding_include);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
