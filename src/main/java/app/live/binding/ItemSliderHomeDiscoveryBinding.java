/*
 * Binds the item_slider_home_discovery layout: a RelativeLayout root holding a poster image and a
 * title MaterialButton. inflate creates the tree, and bind resolves the two children by id. bind
 * returns the binding or throws with the missing view's resource name. container is the root
 * itself, cast rather than looked up.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSliderHomeDiscoveryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialButton title;

  public ItemSliderHomeDiscoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView poster, @NonNull RelativeLayout container,
      @NonNull MaterialButton title) {
    this.rootView = rootView;
    this.poster = poster;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the inflater can still use the parent's layout
    // params. attachToParent true then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_slider_home_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderHomeDiscoveryBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // poster is checked before title, and the cast to RelativeLayout between them runs only once
    // poster has been found.
    missingId: {
      id = R.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.title;
      MaterialButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSliderHomeDiscoveryBinding((RelativeLayout) rootView, poster, container,
          title);
    }
    // This is reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
