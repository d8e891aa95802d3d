/*
 * Wraps the item_view_search_content_landscape_circular layout: inflate builds it, and bind finds
 * two AppCompatTextView and two AppCompatImageView children by id and stores them with the
 * ConstraintLayout root in final fields. An instance exists only after all four lookups succeed.
 * Otherwise bind throws a NullPointerException naming the first id not found.
 */
package com.cylara.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.search.R;

public final class ItemViewSearchContentLandscapeCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemContentDate;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView more;

  private ItemViewSearchContentLandscapeCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemContentDate, @NonNull AppCompatTextView itemContentTitle,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatImageView more) {
    this.rootView = rootView;
    this.itemContentDate = itemContentDate;
    this.itemContentTitle = itemContentTitle;
    this.itemImage = itemImage;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSearchContentLandscapeCircularBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand only when attachToParent is true, so that case needs a
   * non-null parent; otherwise parent only supplies layout params.
   */
  @NonNull
  public static ItemViewSearchContentLandscapeCircularBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_search_content_landscape_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSearchContentLandscapeCircularBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order date, title, image, more. If only more is absent, every earlier
    // check passes and id is R.id.more at the break.
    missingId: {
      id = R.id.item_content_date;
      AppCompatTextView itemContentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemContentDate == null) {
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

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a missing child
      // is reported ahead of a wrong root type.
      return new ItemViewSearchContentLandscapeCircularBinding((ConstraintLayout) rootView, itemContentDate,
          itemContentTitle, itemImage, more);
    }
    // id is the view whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
