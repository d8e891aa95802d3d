/*
 * Wraps a landscape circular item with a ConstraintLayout root, a title text and a
 * RoundedImageView. Both inflate overloads create the view and pass it to bind. bind finds the two
 * children by id and returns a binding only when both exist; otherwise it throws with the missing
 * view's resource name.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;
import com.cylara.uikit.RoundedImageView;

public final class ItemViewGeneralContentLandscapeCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final RoundedImageView itemImage;

  private ItemViewGeneralContentLandscapeCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemContentTitle, @NonNull RoundedImageView itemImage) {
    this.rootView = rootView;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeCircularBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeCircularBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The manual addView on request requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_general_content_landscape_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeCircularBinding bind(@NonNull View rootView) {
    int id;
    // Title is checked before image. If both are missing, the message names item_content_title,
    // because the first break leaves id there.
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemViewGeneralContentLandscapeCircularBinding((ConstraintLayout) rootView,
          itemContentTitle, itemImage);
    }
    // getResourceName converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
