/*
 * Gives typed access to the item_slider_home_discovery layout: a RelativeLayout root containing a
 * poster image and a title button. inflate creates the view tree and hands it to bind. bind casts
 * the root, looks up the two children by id, and throws naming the first one it cannot find.
 * rlMain and getRoot() return the same RelativeLayout.
 */
package com.cylara.liveDiscovery.databinding;

import com.cylara.liveDiscovery.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout 'item_slider_home_discovery.xml'
 */
public final class ItemSliderHomeDiscoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final MaterialButton title;

  private ItemSliderHomeDiscoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView poster, @NonNull RelativeLayout rlMain,
      @NonNull MaterialButton title) {
    this.rootView = rootView;
    this.poster = poster;
    this.rlMain = rlMain;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater apply the parent's layout params;
    // attachToParent true then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_slider_home_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderHomeDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // rlMain is the root itself, cast rather than searched for; a root of another type throws
      // ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.title;
      MaterialButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSliderHomeDiscoveryBinding((RelativeLayout) rootView, poster, rlMain, title);
    }
    // Resolving the id to its resource name makes the exception message show which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
