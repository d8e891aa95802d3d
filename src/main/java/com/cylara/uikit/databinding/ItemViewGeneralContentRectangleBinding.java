/*
 * Binds the rectangle content item layout: inflate builds the view tree and hands its root to
 * bind, which finds the card, title and image views by id and keeps them, with the root, in final
 * fields. Any missing view ends the lookup with a NullPointerException that names its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;

public final class ItemViewGeneralContentRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHolderItemImage;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemViewGeneralContentRectangleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardHolderItemImage, @NonNull AppCompatTextView itemContentTitle,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.cardHolderItemImage = cardHolderItemImage;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and takes its layout params from the
    // layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params here,
    // and the root is added to it below, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_general_content_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentRectangleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and reaches the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.card_holder_item_image;
      CardView cardHolderItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderItemImage == null) {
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

      return new ItemViewGeneralContentRectangleBinding((LinearLayout) rootView,
          cardHolderItemImage, itemContentTitle, itemImage);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
