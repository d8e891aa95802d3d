/*
 * Binds the ad player's controller layout, player_ad_exo_controller_view, which uses ExoPlayer's
 * exo_ ids for a bottom bar, a controls background and a DefaultTimeBar progress bar. As in the
 * video player binding, the layout is inflated into a required parent, which then becomes the
 * root. bind checks all three children in order before building the binding.
 */
package app.ui.binding2;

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
   * After inflate, this is the caller's parent, not a view defined in the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View controlsBackground;

  @NonNull
  public final DefaultTimeBar progress;

  public PlayerAdExoControllerViewBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomBar, @NonNull View controlsBackground,
      @NonNull DefaultTimeBar progress) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.controlsBackground = controlsBackground;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAdExoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent fails here with a
    // NullPointerException carrying the text parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the call returns parent, so bind is given parent
    // directly.
    inflater.inflate(R.layout.player_ad_exo_controller_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerAdExoControllerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.exo_bottom_bar;
      // Field names drop the exo_ prefix: exo_bottom_bar becomes bottomBar,
      // exo_controls_background becomes controlsBackground, and exo_progress becomes progress. The
      // first one missing in this order is the one reported.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View controlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (controlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new PlayerAdExoControllerViewBinding(rootView, bottomBar, controlsBackground,
          progress);
    }
    // Runs only after a break, with id holding the first missing exo_ id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
