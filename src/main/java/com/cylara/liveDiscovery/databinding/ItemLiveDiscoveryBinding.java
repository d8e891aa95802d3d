/*
 * Gives typed access to the item_live_discovery layout, whose root is a MaterialCardView. inflate
 * creates the view tree, optionally adds it to a parent, and passes the root to bind. bind finds
 * the six children by id in a fixed order and stops at the first one that is absent. It then
 * throws a NullPointerException that carries that view's resource name. The root field and
 * getRoot() refer to the same card view.
 */
package com.cylara.liveDiscovery.databinding;

import com.cylara.liveDiscovery.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout 'item_live_discovery.xml'
 */
public final class ItemLiveDiscoveryBinding implements ViewBinding {
  /**
   * Top-level card returned by getRoot(); the public root field holds this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView celebrateAnimation;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  private ItemLiveDiscoveryBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView celebrateAnimation, @NonNull ImageView imgBanner,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llTime, @NonNull MaterialCardView root,
      @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.celebrateAnimation = celebrateAnimation;
    this.imgBanner = imgBanner;
    this.llLive = llLive;
    this.llTime = llTime;
    this.root = root;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout params; adding the
    // view is left to the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, so only the first missing id is
    // reported, even if later ones are also missing.
    missingId: {
      id = R.id.celebrateAnimation;
      LottieAnimationView celebrateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (celebrateAnimation == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // The root is taken by cast rather than by search, so a root that is not a MaterialCardView
      // fails with ClassCastException instead of the missing-view error.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; rootView is passed twice, once as the
      // private root and once as the public root field.
      return new ItemLiveDiscoveryBinding((MaterialCardView) rootView, celebrateAnimation, imgBanner,
          llLive, llTime, root, txtName, txtTime);
    }
    // Turns the numeric id left by the failed step into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
