/*
 * Binds the player controller layout to typed fields and exposes twenty required child views plus
 * the root. It follows the same inflate-then-bind flow as the live controller binding in this
 * package but also requires exoSubtitle, multiAudioView, next and prev. inflate adds the layout
 * into a caller-supplied parent and binds that parent, so the parent is the root. bind looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws with
 * the resource name of the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class PlayerControllerBinding implements ViewBinding {
  /**
   * Through inflate this is the parent container the caller passed, because the layout's views are
   * added directly into it.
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
   * Declared as a plain View, so any view type with this id satisfies bind.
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

  /**
   * The only ImageButton in this binding. If the layout declares a view of another class under
   * this id, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton exoSubtitle;

  @NonNull
  public final FrameLayout forward10;

  @NonNull
  public final MaterialButton multiAudioView;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final MaterialButton record;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView volume;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Copies each reference as given without verifying it. bind is the path that guarantees each one
   * is non-null.
   */
  public PlayerControllerBinding(@NonNull View rootView, @NonNull AppCompatImageView back,
      @NonNull FrameLayout backward10, @NonNull MaterialButton bitrateView,
      @NonNull LinearLayout bottomControlView, @NonNull AppCompatImageView btnList,
      @NonNull LinearLayout exoBottomBar, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull AppCompatImageView exoPlayPause,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoSubtitle, @NonNull FrameLayout forward10,
      @NonNull MaterialButton multiAudioView, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView prev, @NonNull MaterialButton record,
      @NonNull TextView titleView, @NonNull AppCompatImageView volume,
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
    this.exoSubtitle = exoSubtitle;
    this.forward10 = forward10;
    this.multiAudioView = multiAudioView;
    this.next = next;
    this.prev = prev;
    this.record = record;
    this.titleView = titleView;
    this.volume = volume;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind. After inflate, that is the caller's parent, not an inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front. The layout is attached into parent and parent becomes the
    // root, so neither step can work without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, this inflate overload attaches the new views to parent, and
    // the returned view is not needed afterward.
    inflater.inflate(AppResources.layout.player_exo_controller_view, parent);
    // Looks up children under parent itself, since that is where the inflated views now live.
    return bind(parent);
  }

  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    // Updated right before every lookup so that, after a failed lookup, it names exactly the id
    // that was not found.
    int id;
    // The only way out of this block other than the return is a break from a failed lookup, so
    // falling past it means a view is missing.
    missingId: {
      id = AppResources.id.back;
      // findChildViewById looks only among rootView's descendants and gives null when no
      // descendant carries the id.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Fails fast on the first missing view. If both prev and next were absent, next is
        // reported, because its lookup comes earlier.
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

      id = AppResources.id.exo_subtitle;
      // One of the four views this controller requires beyond the live controller's set. A layout
      // without it fails here even if everything else is present.
      ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.forward10;
      FrameLayout forward10 = ViewBindings.findChildViewById(rootView, id);
      if (forward10 == null) {
        break missingId;
      }

      id = AppResources.id.multiAudioView;
      // Another view required here but not in the live controller binding.
      MaterialButton multiAudioView = ViewBindings.findChildViewById(rootView, id);
      if (multiAudioView == null) {
        break missingId;
      }

      id = AppResources.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = AppResources.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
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

      // Reached only when all twenty lookups succeeded, so every field passed in is non-null.
      return new PlayerControllerBinding(rootView, back, backward10, bitrateView, bottomControlView,
          btnList, exoBottomBar, exoControlsBackground, exoDuration, exoPlayPause, exoPosition,
          exoProgress, exoSubtitle, forward10, multiAudioView, next, prev, record, titleView, volume,
          volumeSeekBar);
    }
    // Converts the numeric id saved before the failed lookup into its resource name for the
    // message. This call can throw if the id is not found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, matching the non-null annotations on the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
