/*
 * Holds the child views of one item_live_discovery layout, whose root must be a MaterialCardView,
 * as final fields. inflate builds the view tree and passes it to bind. bind finds each required
 * child by id and returns a populated binding, or throws a NullPointerException naming the first
 * id it could not find. rootCard is not a separate child: bind stores the root card in both
 * rootView and rootCard.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.cylara.liveDiscovery.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLiveDiscoveryBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView celebrateAnimation;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Takes views already resolved by bind and does no lookup or check, so a direct caller must
   * supply views that belong together.
   */
  public ItemLiveDiscoveryBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView celebrateAnimation, @NonNull ImageView imgBanner,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llTime,
      @NonNull MaterialCardView rootCard, @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.celebrateAnimation = celebrateAnimation;
    this.imgBanner = imgBanner;
    this.llLive = llLive;
    this.llTime = llTime;
    this.rootCard = rootCard;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout params while
    // the add below stays under the caller's control. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_live_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDiscoveryBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookup order is celebrateAnimation, imgBanner, llLive, llTime, txtName, txtTime. The first
    // null breaks out with id still set to that view, so only one missing id is reported even if
    // several are absent.
    missingId: {
      id = R.id.celebrateAnimation;
      LottieAnimationView celebrateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (celebrateAnimation == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.llLive;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // This is a cast rather than a lookup. A root that is not a MaterialCardView throws
      // ClassCastException, not the missing-view error.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemLiveDiscoveryBinding((MaterialCardView) rootView, celebrateAnimation, imgBanner,
          llLive, llTime, rootCard, txtName, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
