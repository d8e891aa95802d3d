/*
 * Binds the item_device_list layout: a LinearLayout root holding two AppCompatTextView children
 * looked up by ID. inflate creates the tree and calls bind. bind fails on whichever of the two IDs
 * it finds missing first and otherwise stores both references with the root.
 */
package com.cylara.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.auth.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemDeviceName;

  @NonNull
  public final AppCompatTextView itemDeviceOffline;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemDeviceName, @NonNull AppCompatTextView itemDeviceOffline) {
    this.rootView = rootView;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceOffline = itemDeviceOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout parameters from
    // parent without adding the view to it.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_device_name;
      // If item_device_name is missing, item_device_offline is never looked up and the error names
      // item_device_name.
      AppCompatTextView itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.item_device_offline;
      AppCompatTextView itemDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceOffline == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemDeviceListBinding((LinearLayout) rootView, itemDeviceName, itemDeviceOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
