/*
 * Wraps the channel category item layout, whose only required child is a title text view. inflate
 * builds the view tree, and bind checks for that child and casts the root to ConstraintLayout
 * before constructing the binding. A root of another type fails with ClassCastException at that
 * cast.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.live.R;

public final class ItemViewGeneralContentChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  private ItemViewGeneralContentChannelCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemContentTitle) {
    this.rootView = rootView;
    this.itemContentTitle = itemContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentChannelCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is detached and has no container
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentChannelCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so bind always
    // receives the inflated root itself instead of the parent.
    View root = inflater.inflate(R.layout.item_view_general_content_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentChannelCategoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.item_content_title;
      AppCompatTextView itemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      return new ItemViewGeneralContentChannelCategoryBinding((ConstraintLayout) rootView,
          itemContentTitle);
    }
    // getResourceName gives the id as package:type/entry text, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
