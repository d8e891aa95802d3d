/*
 * Binds the item_winner layout: a MaterialCardView root holding one text view, txtLabel. inflate
 * builds it from the resource, and bind casts the root for both card fields, then looks up
 * txtLabel and throws a NullPointerException with its name if it is absent.
 */
package app.gamification.databinding;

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
  public final MaterialCardView rootCard;

  /**
   * Same object as rootCard; it comes from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final TextView txtLabel;

  public ItemWinnerBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialCardView containerCard, @NonNull TextView txtLabel) {
    this.rootCard = rootCard;
    this.containerCard = containerCard;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before id is assigned, which compiles because the only break follows the
      // txtLabel assignment, so id is always set when the error line runs. A root that is not a
      // card throws ClassCastException here instead.
      MaterialCardView containerCard = (MaterialCardView) rootView;

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new ItemWinnerBinding((MaterialCardView) rootView, containerCard, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
