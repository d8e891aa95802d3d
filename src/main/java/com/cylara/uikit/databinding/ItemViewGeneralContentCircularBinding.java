/*
 * Wraps a circular content item with a LinearLayout root that holds a title, a RoundedImageView
 * and an overlay image. Both inflate overloads route through bind. bind looks up the three
 * children by id in order and returns a binding only when none of them is null; on the first miss
 * it throws with that view's resource name.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;
import com.cylara.uikit.RoundedImageView;

public final class ItemViewGeneralContentCircularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageOverlay;

  private ItemViewGeneralContentCircularBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemContentTitle, @NonNull RoundedImageView itemImage,
      @NonNull AppCompatImageView itemImageOverlay) {
    this.rootView = rootView;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
    this.itemImageOverlay = itemImageOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. Attaching on request requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_view_general_content_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentCircularBinding bind(@NonNull View rootView) {
    int id;
    // Checks run title, then image, then overlay, and id tracks the current lookup for the message
    // below. A view found under item_image that is not a RoundedImageView fails the assignment
    // with ClassCastException, not with the missing-view message.
    missingId: {
      id = R.id.item_content_title;
      AppCompatTextView itemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      id = R.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_overlay;
      AppCompatImageView itemImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemViewGeneralContentCircularBinding((LinearLayout) rootView, itemContentTitle,
          itemImage, itemImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
