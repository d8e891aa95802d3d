/*
 * Binds the views of the portrait content item layout: inflate builds the view tree and passes its
 * root to bind, which finds the card, title, image and rating views by id and stores them with the
 * root in final fields. bind can also wrap a root inflated elsewhere. A missing view stops the
 * lookup and raises a NullPointerException naming its resource id.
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
import com.cylara.uikit.RateNumberView;

public final class ItemViewGeneralContentPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHolderItemImage;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final RateNumberView itemRateNumber;

  private ItemViewGeneralContentPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardHolderItemImage, @NonNull AppCompatTextView itemContentTitle,
      @NonNull AppCompatImageView itemImage, @NonNull RateNumberView itemRateNumber) {
    this.rootView = rootView;
    this.cardHolderItemImage = cardHolderItemImage;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
    this.itemRateNumber = itemRateNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_general_content_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentPortraitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the id that was not found;
    // with several missing, the first in this order is reported.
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

      id = R.id.item_rate_number;
      RateNumberView itemRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemRateNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemViewGeneralContentPortraitBinding((LinearLayout) rootView, cardHolderItemImage,
          itemContentTitle, itemImage, itemRateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
