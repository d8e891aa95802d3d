/*
 * Binds a slider card layout holding one image view. bind looks up the image by id, then stores
 * the root twice, as rootView and as cardView, so both fields refer to the same MaterialCardView
 * object. A missing image throws NullPointerException with the resource name of its id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniSliderItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView miniSliderIv;

  @NonNull
  public final MaterialCardView cardView;

  public MiniSliderItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView miniSliderIv, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.miniSliderIv = miniSliderIv;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so that it, not the parent, is what gets bound. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(com.cylara.uikit.R.layout.item_mini_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniSliderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = com.cylara.uikit.R.id.mini_slider_iv;
      ImageView miniSliderIv = ViewBindings.findChildViewById(rootView, id);
      if (miniSliderIv == null) {
        break missingId;
      }

      // cardView is the root itself, not a child found by id, so it needs no lookup and cannot be
      // missing. If the root is not a MaterialCardView, this cast throws ClassCastException before
      // the binding is built.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new MiniSliderItemBinding((MaterialCardView) rootView, miniSliderIv, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
