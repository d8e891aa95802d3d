/*
 * Gives typed access to the video player screen's views: a SurfaceView, an ExoPlayer
 * StyledPlayerView for ads, seek and volume bars, duration and title texts, and buttons for
 * playback, skipping, tracks, subtitles, bitrate, recording, lock and full screen. Unlike the item
 * bindings, this layout is inflated straight into a parent the caller supplies, and that parent
 * becomes the binding's root. bind then resolves 27 required children in a fixed order and throws
 * on the first absent one, so a binding it returns holds a non-null reference in every field.
 */
package app.ui.binding2;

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
   * When built through inflate, this is the caller's parent container, not a view defined in
   * layout_video_player.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final StyledPlayerView adVideoView;

  @NonNull
  public final AppCompatImageView backBtn;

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
  public final AppCompatImageView nextBtn;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final FrameLayout playerControls;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final AppCompatImageView prevBtn;

  @NonNull
  public final MaterialButton recordView;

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
  public final AppCompatImageView volumeBtn;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Stores the views as given and does no checks of its own; bind passes them in after confirming
   * each is non-null.
   */
  public LayoutVideoPlayerBinding(@NonNull View rootView, @NonNull StyledPlayerView adVideoView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout backward10,
      @NonNull MaterialButton bitrateView, @NonNull LinearLayout bottomControlView,
      @NonNull ImageView btnFullScreen, @NonNull AppCompatImageView btnList,
      @NonNull ImageView btnLock, @NonNull ImageView btnPlayPauseMini,
      @NonNull FrameLayout forward10, @NonNull MaterialButton multiAudioView,
      @NonNull AppCompatImageView nextBtn, @NonNull AppCompatImageView playPause,
      @NonNull FrameLayout playerControls, @NonNull SeekBar playerSeekBar,
      @NonNull AppCompatImageView prevBtn, @NonNull MaterialButton recordView,
      @NonNull FrameLayout rootVideoView, @NonNull LinearLayout shortcutPlayer,
      @NonNull TextView spentDuration, @NonNull MaterialButton subtitleView,
      @NonNull TextView titleView, @NonNull LinearLayout topControlView,
      @NonNull TextView totalDuration, @NonNull SurfaceView videoView,
      @NonNull AppCompatImageView volumeBtn, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.adVideoView = adVideoView;
    this.backBtn = backBtn;
    this.backward10 = backward10;
    this.bitrateView = bitrateView;
    this.bottomControlView = bottomControlView;
    this.btnFullScreen = btnFullScreen;
    this.btnList = btnList;
    this.btnLock = btnLock;
    this.btnPlayPauseMini = btnPlayPauseMini;
    this.forward10 = forward10;
    this.multiAudioView = multiAudioView;
    this.nextBtn = nextBtn;
    this.playPause = playPause;
    this.playerControls = playerControls;
    this.playerSeekBar = playerSeekBar;
    this.prevBtn = prevBtn;
    this.recordView = recordView;
    this.rootVideoView = rootVideoView;
    this.shortcutPlayer = shortcutPlayer;
    this.spentDuration = spentDuration;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topControlView = topControlView;
    this.totalDuration = totalDuration;
    this.videoView = videoView;
    this.volumeBtn = volumeBtn;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given at creation, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException carrying the text parent, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so bind
    // can find the children under it.
    inflater.inflate(R.layout.layout_video_player, parent);
    // Passing parent here makes it the binding's rootView and the view that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.adVideoView;
      // Lookups follow this order and stop at the first miss; if adVideoView and videoView were
      // both absent, the error would name adVideoView only.
      StyledPlayerView adVideoView = ViewBindings.findChildViewById(rootView, id);
      if (adVideoView == null) {
        break missingId;
      }

      id = R.id.back;
      // Several fields differ from their ids: backBtn comes from back, nextBtn from next, prevBtn
      // from prev, recordView from record, volumeBtn from volume and shortcutPlayer from
      // shortcut_player; renaming one side requires keeping the other in step.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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
      AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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
      // A plain SeekBar, not the AppCompatSeekBar used by the mini player binding, so code shared
      // between the two screens must accept the common base type.
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.record;
      MaterialButton recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rootVideoView;
      FrameLayout rootVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rootVideoView == null) {
        break missingId;
      }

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
      AppCompatImageView volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; many neighbouring
      // parameters share a type, such as nextBtn and playPause, both AppCompatImageView, so a swap
      // would still compile and bind the wrong views.
      return new LayoutVideoPlayerBinding(rootView, adVideoView, backBtn, backward10, bitrateView,
          bottomControlView, btnFullScreen, btnList, btnLock, btnPlayPauseMini, forward10,
          multiAudioView, nextBtn, playPause, playerControls, playerSeekBar, prevBtn, recordView,
          rootVideoView, shortcutPlayer, spentDuration, subtitleView, titleView, topControlView,
          totalDuration, videoView, volumeBtn, volumeSeekBar);
    }
    // Reached only through a break, with id still holding the failing lookup; for example, if only
    // volumeSeekBar is absent, the message carries the full resource name of R.id.volumeSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
