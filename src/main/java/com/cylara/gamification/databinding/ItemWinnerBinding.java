/*
 * Binds the item_winner layout, whose root card holds one required text view; inflate builds the
 * tree and bind checks it before the private constructor stores the references.
 */
package com.cylara.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

public final class ItemWinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView txtLabel;

  private ItemWinnerBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView root,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.root = root;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the ID lookup, so a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-ID exception.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new ItemWinnerBinding((MaterialCardView) rootView, root, txtLabel);
    }
    // Reached only by break, so id names the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
