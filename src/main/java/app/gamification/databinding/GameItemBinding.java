/*
 * Binds the item_game layout, a card root with an image, a body text and a title, into one object
 * of final fields. The static inflate overloads produce the view tree and defer to bind, which
 * checks that each child exists before any instance is made.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GameItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Alias of rootView, filled from the same cast.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  public GameItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull MaterialCardView cardView, @NonNull TextView body, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.cardView = cardView;
    this.body = body;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root correct layout params. The
    // manual addView that follows requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting here, between lookups, does not change which ID is reported: the cast cannot break
      // to missingId and throws ClassCastException instead.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.txtBody;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GameItemBinding((MaterialCardView) rootView, image, cardView, body, title);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
