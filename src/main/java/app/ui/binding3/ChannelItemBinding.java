/*
 * Binds a card layout with a title text, a rounded image and an overlay image, and holds all four
 * views in final fields. Inflation creates the view and hands it to bind, which looks up each
 * child by id in a fixed order. The binding is built only when all three children are found;
 * otherwise bind fails and names the first absent id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.cylara.uikit.RoundedImageView;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final AppCompatImageView itemImageOverlay;

  public ChannelItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView itemContentTitle, @NonNull RoundedImageView itemImage,
      @NonNull AppCompatImageView itemImageOverlay) {
    this.rootView = rootView;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
    this.itemImageOverlay = itemImageOverlay;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.cylara.uikit.UikitResources.layout.item_view_channel, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path below, with id still
    // holding the id just searched. Normal flow cannot fall through, because the block ends in a
    // return.
    missingId: {
      id = com.cylara.uikit.UikitResources.id.item_content_title;
      AppCompatTextView itemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.item_image;
      RoundedImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.item_image_overlay;
      AppCompatImageView itemImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemImageOverlay == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // MaterialCardView throws ClassCastException instead of the missing-view error.
      return new ChannelItemBinding((MaterialCardView) rootView, itemContentTitle, itemImage,
          itemImageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
