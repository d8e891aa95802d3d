/*
 * Wraps a key–value text card with a CardView root and two text children. Both inflate overloads
 * end in bind. bind looks up the key view and then the value view by id, and constructs the
 * binding only when both are present; otherwise it throws naming the first missing one.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.uikit.R;

public final class ItemViewGeneralContentLandscapeTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemContentKey;

  @NonNull
  public final AppCompatTextView itemContentValue;

  private ItemViewGeneralContentLandscapeTextBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemContentKey, @NonNull AppCompatTextView itemContentValue) {
    this.rootView = rootView;
    this.itemContentKey = itemContentKey;
    this.itemContentValue = itemContentValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when attachToParent is true.
    // A null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.item_view_general_content_landscape_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGeneralContentLandscapeTextBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookups, key then value. If the key is found but the value is missing, the
    // exception names item_content_value.
    missingId: {
      id = R.id.item_content_key;
      AppCompatTextView itemContentKey = ViewBindings.findChildViewById(rootView, id);
      if (itemContentKey == null) {
        break missingId;
      }

      id = R.id.item_content_value;
      AppCompatTextView itemContentValue = ViewBindings.findChildViewById(rootView, id);
      if (itemContentValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new ItemViewGeneralContentLandscapeTextBinding((CardView) rootView, itemContentKey,
          itemContentValue);
    }
    // This line is reached only after a failed lookup, so the resource name in the message belongs
    // to the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
