/*
 * Wraps the item_convert layout, a card root holding a buy button, a chip group, an image and
 * three text views. inflate builds the tree without attaching it during inflation, then calls
 * bind. bind resolves the children in a fixed order and fails on the first absent one, so a
 * constructed instance never has a null field.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConvertItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * Looked up under the ID edtContainer, so the field name and the layout ID differ; renaming
   * either means keeping bind in step.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same MaterialCardView as rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView currentPoint;

  @NonNull
  public final TextView title;

  public ConvertItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnBuy,
      @NonNull ChipGroup chipGroup, @NonNull ImageView image, @NonNull MaterialCardView cardView,
      @NonNull TextView body, @NonNull TextView currentPoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.chipGroup = chipGroup;
    this.image = image;
    this.cardView = cardView;
    this.body = body;
    this.currentPoint = currentPoint;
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
  public static ConvertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without adding it.
    // The addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break the message names the first view not
    // found. For example, if txtBody is absent, id stays at R.id.txtBody and the remaining lookups
    // never run.
    int id;
    missingId: {
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.edtContainer;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView; that
      // failure does not go through the missing-ID message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.txtBody;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtCurrentPoint;
      TextView currentPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentPoint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConvertItemBinding((MaterialCardView) rootView, btnBuy, chipGroup, image, cardView,
          body, currentPoint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
