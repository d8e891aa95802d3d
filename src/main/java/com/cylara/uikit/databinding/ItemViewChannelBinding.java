/*
 * Gives typed access to the item_view_channel layout: a LinearLayout root with a title text view,
 * a RoundedImageView, and an overlay image view. inflate builds the tree and delegates to bind,
 * which finds the three children by id before creating the instance, so all fields are set and
 * non-null. A missing child throws a NullPointerException carrying that child's resource name. A
 * root of any other type fails on the LinearLayout cast.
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

public final class ItemViewChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageOverlay;

  private ItemViewChannelBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while the parent still supplies
    // layout params. The explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChannelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The lookups run item_content_title, item_image, item_image_overlay. If only the overlay is
    // missing, id equals R.id.item_image_overlay at the break, and that name goes into the
    // message.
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

      return new ItemViewChannelBinding((LinearLayout) rootView, itemContentTitle, itemImage,
          itemImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
