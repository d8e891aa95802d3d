/*
 * Wraps a banner layout with a CardView root, a title text and two images, one of them named as an
 * overlay. Both inflate overloads build the view and call bind. bind resolves the three children
 * by id in a fixed order and constructs the binding only after all three are found; otherwise it
 * throws and names the view that was missing.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;

public final class ItemViewGeneralContenBannerOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageOverlay;

  private ItemViewGeneralContenBannerOverlayBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemContentTitle, @NonNull AppCompatImageView itemImage,
      @NonNull AppCompatImageView itemImageOverlay) {
    this.rootView = rootView;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
    this.itemImageOverlay = itemImageOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContenBannerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContenBannerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. Attaching happens on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_general_conten_banner_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContenBannerOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, then image, then overlay, and id is updated before each one. A layout
    // that lacks both item_image and item_image_overlay therefore reports only item_image, the
    // first gap reached.
    missingId: {
      id = R.id.item_content_title;
      AppCompatTextView itemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_overlay;
      AppCompatImageView itemImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new ItemViewGeneralContenBannerOverlayBinding((CardView) rootView, itemContentTitle,
          itemImage, itemImageOverlay);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
