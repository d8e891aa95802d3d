/*
 * Binds the square content item layout: inflate builds the tree and passes its root to bind, which
 * finds the card, title and image views by id and stores them with the root. A missing view makes
 * bind throw a NullPointerException naming the first id that was not found.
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

public final class ItemViewGeneralContentSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHolderItemImage;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemViewGeneralContentSquareBinding(@NonNull LinearLayout rootView,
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
  public static ItemViewGeneralContentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the parent's layout
    // params on the root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_general_content_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run card, title, image; id is updated before each so the error below names the
      // view that failed.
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

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ItemViewGeneralContentSquareBinding((LinearLayout) rootView, cardHolderItemImage,
          itemContentTitle, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
