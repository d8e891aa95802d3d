/*
 * Binds the layout_video_player views (a player surface and a StyledPlayerView, top and bottom
 * control bars, seek and volume bars, duration labels and buttons) to final fields. Unlike the
 * item bindings, inflate adds the layout's views straight into a caller-supplied parent and binds
 * against that parent. As a result, the binding's root is the caller's container, not a view from
 * the layout. bind looks up all twenty-seven children in a fixed order and throws a
 * NullPointerException naming the first absent id.
 */
package com.cylara.player.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.cylara.player.R;

public final class LayoutVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as plain View because, after inflate, it is the caller's parent container; bind casts
   * nothing, so any view can be passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StyledPlayerView adVideoView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout backward10;

  @NonNull
  public final MaterialButton bitrateView;

  @NonNull
  public final LinearLayout bottomControlView;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnPlayPauseMini;

  @NonNull
  public final FrameLayout forward10;

  @NonNull
  public final MaterialButton multiAudioView;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final FrameLayout playerControls;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final MaterialButton record;

  /**
   * Found by id like the other children, and distinct from rootView, which is the container passed
   * to bind.
   */
  @NonNull
  public final FrameLayout rootVideoView;

  @NonNull
  public final LinearLayout shortcutPlayer;

  @NonNull
  public final TextView spentDuration;

  @NonNull
  public final MaterialButton subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topControlView;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final AppCompatImageView volume;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * The argument order must match the call at the end of bind. Many parameters share a type, so a
   * swapped pair would still compile.
   */
  private LayoutVideoPlayerBinding(@NonNull View rootView, @NonNull StyledPlayerView adVideoView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout backward10,
      @NonNull MaterialButton bitrateView, @NonNull LinearLayout bottomControlView,
      @NonNull ImageView btnFullScreen, @NonNull AppCompatImageView btnList,
      @NonNull ImageView btnLock, @NonNull ImageView btnPlayPauseMini,
      @NonNull FrameLayout forward10, @NonNull MaterialButton multiAudioView,
      @NonNull AppCompatImageView next, @NonNull AppCompatImageView playPause,
      @NonNull FrameLayout playerControls, @NonNull SeekBar playerSeekBar,
      @NonNull AppCompatImageView prev, @NonNull MaterialButton record,
      @NonNull FrameLayout rootVideoView, @NonNull LinearLayout shortcutPlayer,
      @NonNull TextView spentDuration, @NonNull MaterialButton subtitleView,
      @NonNull TextView titleView, @NonNull LinearLayout topControlView,
      @NonNull TextView totalDuration, @NonNull SurfaceView videoView,
      @NonNull AppCompatImageView volume, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.adVideoView = adVideoView;
    this.back = back;
    this.backward10 = backward10;
    this.bitrateView = bitrateView;
    this.bottomControlView = bottomControlView;
    this.btnFullScreen = btnFullScreen;
    this.btnList = btnList;
    this.btnLock = btnLock;
    this.btnPlayPauseMini = btnPlayPauseMini;
    this.forward10 = forward10;
    this.multiAudioView = multiAudioView;
    this.next = next;
    this.playPause = playPause;
    this.playerControls = playerControls;
    this.playerSeekBar = playerSeekBar;
    this.prev = prev;
    this.record = record;
    this.rootVideoView = rootVideoView;
    this.shortcutPlayer = shortcutPlayer;
    this.spentDuration = spentDuration;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topControlView = topControlView;
    this.totalDuration = totalDuration;
    this.videoView = videoView;
    this.volume = volume;
    this.volumeSeekBar = volumeSeekBar;
  }

  /**
   * When the binding came from inflate, this returns the parent passed there, so code acting on
   * the root acts on the caller's container, not only on the player views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because this method always inflates
   * into an existing container.
   */
  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time. This test fails fast, before inflation
    // starts, with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed because binding runs against parent itself.
    inflater.inflate(R.layout.layout_video_player, parent);
    // Binding the parent rather than a new root means lookups cover all of parent's descendants,
    // not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out with id still set to the
    // failing id, so the message after the block names the first missing view in this order.
    missingId: {
      id = R.id.adVideoView;
      // findChildViewById searches beneath rootView. If rootView is not a ViewGroup it finds
      // nothing, so this first lookup fails and adVideoView is the id reported.
      StyledPlayerView adVideoView = ViewBindings.findChildViewById(rootView, id);
      if (adVideoView == null) {
        break missingId;
      }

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

      id = R.id.btnFullScreen;
      ImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnList;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseMini;
      ImageView btnPlayPauseMini = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseMini == null) {
        break missingId;
      }

      id = R.id.forward10;
      FrameLayout forward10 = ViewBindings.findChildViewById(rootView, id);
      if (forward10 == null) {
        break missingId;
      }

      id = R.id.multiAudioView;
      MaterialButton multiAudioView = ViewBindings.findChildViewById(rootView, id);
      if (multiAudioView == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.playPause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playerControls;
      FrameLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.playerSeekBar;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.record;
      MaterialButton record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rootVideoView;
      FrameLayout rootVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rootVideoView == null) {
        break missingId;
      }

      // The id here is shortcut_player, spelled differently from the field shortcutPlayer it
      // fills; searches for the id in layouts must use the underscore form.
      id = R.id.shortcut_player;
      LinearLayout shortcutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (shortcutPlayer == null) {
        break missingId;
      }

      id = R.id.spentDuration;
      TextView spentDuration = ViewBindings.findChildViewById(rootView, id);
      if (spentDuration == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      MaterialButton subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topControlView;
      LinearLayout topControlView = ViewBindings.findChildViewById(rootView, id);
      if (topControlView == null) {
        break missingId;
      }

      id = R.id.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.videoView;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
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

      // Unlike the item bindings, rootView is passed on uncast, so no ClassCastException can occur
      // at this point.
      return new LayoutVideoPlayerBinding(rootView, adVideoView, back, backward10, bitrateView,
          bottomControlView, btnFullScreen, btnList, btnLock, btnPlayPauseMini, forward10,
          multiAudioView, next, playPause, playerControls, playerSeekBar, prev, record, rootVideoView,
          shortcutPlayer, spentDuration, subtitleView, titleView, topControlView, totalDuration,
          videoView, volume, volumeSeekBar);
    }
    // getResourceName gives a readable name, for example one ending in id/volumeSeekBar when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
