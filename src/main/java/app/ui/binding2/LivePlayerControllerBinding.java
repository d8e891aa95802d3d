/*
 * Binds the live player controller layout to typed fields so callers can use its sixteen required
 * child views without repeated id lookups. inflate adds the layout's views directly into a parent
 * the caller supplies, then passes that parent to bind, so the parent becomes the binding's root.
 * bind resolves each child by resource id in a fixed order. It either builds the binding from all
 * of them or throws, naming the first id it could not find. The instance holds only final
 * references and does no further lookups after it is built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.cylara.player.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import q.NonNull;

public final class LivePlayerControllerBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent container, not a view created
   * from the layout, because the layout is inflated straight into that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout backward10;

  @NonNull
  public final MaterialButton bitrateView;

  @NonNull
  public final LinearLayout bottomControlView;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final LinearLayout exoBottomBar;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final FrameLayout forward10;

  @NonNull
  public final MaterialButton record;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView volume;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Stores the references exactly as given, with no lookup or checking, so a caller that skips
   * bind must itself pass views that match the layout.
   */
  public LivePlayerControllerBinding(@NonNull View rootView, @NonNull AppCompatImageView back,
      @NonNull FrameLayout backward10, @NonNull MaterialButton bitrateView,
      @NonNull LinearLayout bottomControlView, @NonNull AppCompatImageView btnList,
      @NonNull LinearLayout exoBottomBar, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull AppCompatImageView exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull FrameLayout forward10, @NonNull MaterialButton record, @NonNull TextView titleView,
      @NonNull AppCompatImageView volume, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.back = back;
    this.backward10 = backward10;
    this.bitrateView = bitrateView;
    this.bottomControlView = bottomControlView;
    this.btnList = btnList;
    this.exoBottomBar = exoBottomBar;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.forward10 = forward10;
    this.record = record;
    this.titleView = titleView;
    this.volume = volume;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind, which for inflate is the parent container rather
    // than an inflated view.
    return rootView;
  }

  @NonNull
  public static LivePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the layout is attached into parent and
    // parent then serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the children now sit under parent.
    inflater.inflate(AppResources.layout.player_exo_live_controller_view, parent);
    // Binds against parent rather than an inflated view, so every lookup searches all of parent's
    // children.
    return bind(parent);
  }

  @NonNull
  public static LivePlayerControllerBinding bind(@NonNull View rootView) {
    // Each step overwrites this before its lookup, so when a lookup fails the variable still holds
    // the id of the view that was missing.
    int id;
    // The block is left early only through break on a failed lookup. Success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = AppResources.id.back;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none of them has the id.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Stops at the first missing view. For example, if both back and record were absent, only
        // back would be reported, because it is checked first.
        break missingId;
      }

      id = AppResources.id.backward10;
      FrameLayout backward10 = ViewBindings.findChildViewById(rootView, id);
      if (backward10 == null) {
        break missingId;
      }

      id = AppResources.id.bitrateView;
      MaterialButton bitrateView = ViewBindings.findChildViewById(rootView, id);
      if (bitrateView == null) {
        break missingId;
      }

      id = AppResources.id.bottomControlView;
      LinearLayout bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }

      id = AppResources.id.btnList;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = AppResources.id.exo_bottom_bar;
      LinearLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = AppResources.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = AppResources.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = AppResources.id.exo_play_pause;
      AppCompatImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = AppResources.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = AppResources.id.forward10;
      FrameLayout forward10 = ViewBindings.findChildViewById(rootView, id);
      if (forward10 == null) {
        break missingId;
      }

      id = AppResources.id.record;
      MaterialButton record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = AppResources.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = AppResources.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, so every field of the new
      // instance is non-null.
      return new LivePlayerControllerBinding(rootView, back, backward10, bitrateView,
          bottomControlView, btnList, exoBottomBar, exoControlsBackground, exoDuration, exoPlayPause,
          exoPosition, exoProgress, forward10, record, titleView, volume, volumeSeekBar);
    }
    // getResourceName turns the saved integer id into its full resource name so the message is
    // readable. It can itself throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, in keeping with the non-null contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
