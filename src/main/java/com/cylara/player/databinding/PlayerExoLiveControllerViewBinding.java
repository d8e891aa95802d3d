/*
 * Binds sixteen views of the player_exo_live_controller_view layout to typed final fields. The set
 * matches the non-live controller binding without exoSubtitle, multiAudioView, next and prev.
 * inflate adds the layout into a required parent and binds that parent, which then serves as the
 * root. bind checks each view in order and throws on the first one missing, naming its id, so a
 * returned binding holds only non-null views.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.cylara.player.R;

public final class PlayerExoLiveControllerViewBinding implements ViewBinding {
  /**
   * The view bind received; after inflate this is the caller's parent rather than a newly created
   * view.
   */
  @NonNull
  private final View rootView;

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

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * The same exo_progress id as the other two controller bindings, so code that handles the time
   * bar can take it from any of them.
   */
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

  /**
   * A plain framework SeekBar, looked up last in bind, so a layout without it only fails after the
   * fifteen lookups before it succeed.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Private, so instances come only from bind, once every lookup has returned a view.
   */
  private PlayerExoLiveControllerViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout backward10,
      @NonNull MaterialButton bitrateView, @NonNull LinearLayout bottomControlView,
      @NonNull AppCompatImageView btnList, @NonNull LinearLayout exoBottomBar,
      @NonNull View exoControlsBackground, @NonNull TextView exoDuration,
      @NonNull AppCompatImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull FrameLayout forward10,
      @NonNull MaterialButton record, @NonNull TextView titleView, @NonNull AppCompatImageView volume,
      @NonNull SeekBar volumeSeekBar) {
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
    return rootView;
  }

  @NonNull
  public static PlayerExoLiveControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the content directly, so no addView
    // follows and the returned view is not used.
    inflater.inflate(R.layout.player_exo_live_controller_view, parent);
    // Binds the parent itself, which is why getRoot returns the parent after inflate.
    return bind(parent);
  }

  @NonNull
  public static PlayerExoLiveControllerViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be named in the error.
    int id;
    // Leaving this block by break means a lookup failed; falling off its end cannot happen,
    // because the block ends in a return.
    missingId: {
      // id is updated before each lookup, so it always names the view most recently searched for.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backward10;
      FrameLayout backward10 = ViewBindings.findChildViewById(rootView, id);
      if (backward10 == null) {
        break missingId;
      }

      id = R.id.bitrateView;
      MaterialButton bitrateView = ViewBindings.findChildViewById(rootView, id);
      if (bitrateView == null) {
        break missingId;
      }

      id = R.id.bottomControlView;
      LinearLayout bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }

      id = R.id.btnList;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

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

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      AppCompatImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.forward10;
      FrameLayout forward10 = ViewBindings.findChildViewById(rootView, id);
      if (forward10 == null) {
        break missingId;
      }

      id = R.id.record;
      MaterialButton record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // Passes the sixteen views in constructor parameter order, which is also the lookup order
      // above.
      return new PlayerExoLiveControllerViewBinding(rootView, back, backward10, bitrateView,
          bottomControlView, btnList, exoBottomBar, exoControlsBackground, exoDuration,
          exoPlayPause, exoPosition, exoProgress, forward10, record, titleView, volume,
          volumeSeekBar);
    }
    // Uses the id of the failed lookup; for example, a missing record view yields its name in
    // package:type/entry form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
