/*
 * Wraps a landscape content card with a CardView root, a subtitle and a title text, and an image.
 * Both inflate overloads end in bind, which resolves the three children by id and throws naming
 * the first one that is absent. Only a binding whose three fields are all non-null is ever
 * constructed.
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

public final class ItemViewGeneralContentLandscapeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemContentSubTitle;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemViewGeneralContentLandscapeBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemContentSubTitle, @NonNull AppCompatTextView itemContentTitle,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.itemContentSubTitle = itemContentSubTitle;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and then added manually. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_view_general_content_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is subtitle, title, image. If the subtitle and title are found but the
    // image is not, id ends on R.id.item_image and the message names it. If two views are missing,
    // only the earlier one in this order is reported.
    missingId: {
      id = R.id.item_content_sub_title;
      AppCompatTextView itemContentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentSubTitle == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the root is not a CardView.
      return new ItemViewGeneralContentLandscapeBinding((CardView) rootView, itemContentSubTitle,
          itemContentTitle, itemImage);
    }
    // This is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
