/*
 * Gives typed access to the item_package layout, a CardView root holding a description, a price, a
 * text view and a radio-button title. inflate creates the view tree and calls bind. bind finds the
 * four children by id in order, and on the first missing one throws with its resource name.
 */
package com.cylara.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cylara.payment.R;

/**
 * A view binding class for the layout 'item_package.xml'
 */
public final class ItemPackageBinding implements ViewBinding {
  /**
   * CardView at the top of the layout, returned by getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialRadioButton title;

  private ItemPackageBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView price, @NonNull TextView textView, @NonNull MaterialRadioButton title) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; adding the view happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block lands on the throw after it, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialRadioButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; otherwise it throws ClassCastException rather
      // than the missing-view error.
      return new ItemPackageBinding((CardView) rootView, description, price, textView, title);
    }
    // Converts the last assigned id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
