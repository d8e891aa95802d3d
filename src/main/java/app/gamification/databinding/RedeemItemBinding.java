/*
 * Wraps the item_redeem layout, a card root with a buy button, an image, a body and a title. These
 * are the convert item's views without its chip group and current-point text. The inflate
 * overloads build the tree and hand it to bind, which fails on the first missing child.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RedeemItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * Filled from the ID imageView3.
   */
  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  public RedeemItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnBuy,
      @NonNull ImageView image, @NonNull MaterialCardView cardView, @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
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
  public static RedeemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach.
    // Attaching in both places would make addView throw, because the root would already have a
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break carries the ID just tried. For example,
    // with btnBuy present but imageView3 absent, the message names imageView3.
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-card root; the labeled block does not catch
      // it.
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

      return new RedeemItemBinding((MaterialCardView) rootView, btnBuy, image, cardView, body,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
