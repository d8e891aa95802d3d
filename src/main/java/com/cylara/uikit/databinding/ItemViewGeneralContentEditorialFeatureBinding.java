/*
 * Wraps an editorial feature card: a CardView root with a title, an image and a RateNumberView.
 * bind resolves the three children by id in that order, then exposes the root a second time as
 * rootCard, so rootCard and getRoot() refer to the same CardView. Any missing child stops
 * construction with a NullPointerException that names it.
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
import com.cylara.uikit.RateNumberView;

public final class ItemViewGeneralContentEditorialFeatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final RateNumberView itemRateNumber;

  @NonNull
  public final CardView rootCard;

  private ItemViewGeneralContentEditorialFeatureBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemContentTitle, @NonNull AppCompatImageView itemImage,
      @NonNull RateNumberView itemRateNumber, @NonNull CardView rootCard) {
    this.rootView = rootView;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
    this.itemRateNumber = itemRateNumber;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentEditorialFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentEditorialFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_general_content_editorial_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentEditorialFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. For example, a
    // missing item_rate_number after the title and image are found reports item_rate_number.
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

      id = R.id.item_rate_number;
      RateNumberView itemRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemRateNumber == null) {
        break missingId;
      }

      // rootCard is the passed-in root cast again, not a child lookup. It therefore needs no null
      // check and shares the root's ClassCastException if the root is not a CardView.
      CardView rootCard = (CardView) rootView;

      return new ItemViewGeneralContentEditorialFeatureBinding((CardView) rootView, itemContentTitle,
          itemImage, itemRateNumber, rootCard);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
