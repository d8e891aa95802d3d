/*
 * Binds the genre item layout, a CardView root holding two image views and a name text view.
 * inflate creates the tree and passes it to bind, which resolves the children in a fixed order.
 * bind either returns a binding whose fields all point into that tree or throws for the first
 * child that is absent.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root card, the same object that getRoot returns.
   */
  @NonNull
  public final CardView genreContainer;

  @NonNull
  public final ImageView genreImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextview;

  private ItemGenreBinding(@NonNull CardView rootView, @NonNull CardView genreContainer,
      @NonNull ImageView genreImageView, @NonNull ImageView iconImageView,
      @NonNull TextView nameTextview) {
    this.rootView = rootView;
    this.genreContainer = genreContainer;
    this.genreImageView = genreImageView;
    this.iconImageView = iconImageView;
    this.nameTextview = nameTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater only uses parent for layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is taken by cast because it is the root, and the child lookups below never match
      // the view they start from.
      CardView genreContainer = (CardView) rootView;
      // The order matters only for the error message: if both image views are missing, the message
      // names genreImageView, because it is checked first.
      id = R.id.genreImageView;
      ImageView genreImageView = ViewBindings.findChildViewById(rootView, id);
      if (genreImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      return new ItemGenreBinding((CardView) rootView, genreContainer, genreImageView, iconImageView,
          nameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
