/*
 * Binds the item_watch_time layout, whose root is a MaterialCardView, to typed fields for an
 * animation view, an image and four text views. inflate builds the card from the resource and
 * calls bind. bind resolves six children by id and reuses the root for both card fields. The first
 * absent child stops bind with a NullPointerException carrying its resource name.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

public final class ItemWatchTimeBinding implements ViewBinding {
  /**
   * Card at the root of the layout; getRoot returns it, and containerCard refers to the same
   * object.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final LottieAnimationView emptyView;

  /**
   * Bound from id imageView2, not imageView, so match on that id when checking the field against
   * the layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRules;

  @NonNull
  public final TextView txtTitle;

  public ItemWatchTimeBinding(@NonNull MaterialCardView rootCard,
      @NonNull LottieAnimationView emptyView, @NonNull ImageView imageView,
      @NonNull MaterialCardView containerCard, @NonNull TextView txtBody,
      @NonNull TextView txtPrice, @NonNull TextView txtRules, @NonNull TextView txtTitle) {
    this.rootCard = rootCard;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.containerCard = containerCard;
    this.txtBody = txtBody;
    this.txtPrice = txtPrice;
    this.txtRules = txtRules;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemWatchTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, shapes layout params only; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups start at emptyView and end at txtTitle, and that order decides which missing id the
    // message names.
    missingId: {
      id = R.id.emptyView;
      LottieAnimationView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a MaterialCardView throws
      // ClassCastException before any text view is checked.
      MaterialCardView containerCard = (MaterialCardView) rootView;

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRules;
      TextView txtRules = ViewBindings.findChildViewById(rootView, id);
      if (txtRules == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both card arguments are the same root view.
      return new ItemWatchTimeBinding((MaterialCardView) rootView, emptyView, imageView,
          containerCard, txtBody, txtPrice, txtRules, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
