/*
 * Binds three views of the player_ad_exo_controller_view layout to typed fields: a bottom bar, a
 * controls background and a DefaultTimeBar. inflate adds the layout's content straight into a
 * required parent and then binds the parent. As a result getRoot returns the caller's parent
 * rather than a newly created view.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.cylara.player.R;

public final class PlayerAdExoControllerViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBottomBar;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private PlayerAdExoControllerViewBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBottomBar, @NonNull View exoControlsBackground,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoControlsBackground = exoControlsBackground;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAdExoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at run time; a null throws
    // NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to parent, so no
    // addView step follows and the returned view is not kept.
    inflater.inflate(R.layout.player_ad_exo_controller_view, parent);
    // Binds the parent, so the lookups search everything under it, including any views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static PlayerAdExoControllerViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be named in the error.
    int id;
    // Lookups run in field order; the first missing id ends the block and is the one reported, and
    // the lookups after it never run.
    missingId: {
      id = R.id.exo_bottom_bar;
      LinearLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      return new PlayerAdExoControllerViewBinding(rootView, exoBottomBar, exoControlsBackground,
          exoProgress);
    }
    // The id of the failed lookup is turned into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
