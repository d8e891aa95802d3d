/*
 * Binds the small square content item layout: inflate creates the views and bind finds the card,
 * title and image by id, storing them with the root in final public fields. The first id not found
 * ends bind with a NullPointerException carrying its resource name, so a layout that lacks one of
 * these ids fails at bind time, not when the field is first used.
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

public final class ItemViewGeneralContentSquareSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHolderItemImage;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemViewGeneralContentSquareSmallBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewGeneralContentSquareSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentSquareSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent separately; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_view_general_content_square_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentSquareSmallBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block before the constructor runs; id then holds the failed
    // lookup's id.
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

      return new ItemViewGeneralContentSquareSmallBinding((LinearLayout) rootView,
          cardHolderItemImage, itemContentTitle, itemImage);
    }
    // getResourceName maps the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
