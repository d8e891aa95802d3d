/*
 * Holds typed references to the mini player card: a CardView root with close, play/pause,
 * previous, next, repeat and volume buttons, a seek bar, a progress bar, and title and duration
 * texts. The inflate overloads build the card unattached, optionally add it to a parent, and
 * delegate to bind. bind checks twelve child ids in a fixed order and throws on the first absent
 * one. The root card is stored twice, once as rootCard and once as miniPlayer.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.player.R;

public final class MiniPlayerBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final FrameLayout flPlayPause;

  /**
   * The same CardView object as rootCard; bind takes both from the root view instead of looking
   * miniPlayer up by id.
   */
  @NonNull
  public final CardView miniPlayer;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatSeekBar playerSeekBar;

  @NonNull
  public final AppCompatImageView prev;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView repeat;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final AppCompatImageView volume;

  public MiniPlayerBinding(@NonNull CardView rootCard, @NonNull ImageView btnClose,
      @NonNull LinearLayout controls, @NonNull FrameLayout flPlayPause,
      @NonNull CardView miniPlayer, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatSeekBar playerSeekBar,
      @NonNull AppCompatImageView prev, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView repeat, @NonNull TextView txtDuration, @NonNull TextView txtTitle,
      @NonNull AppCompatImageView volume) {
    this.rootCard = rootCard;
    this.btnClose = btnClose;
    this.controls = controls;
    this.flPlayPause = flPlayPause;
    this.miniPlayer = miniPlayer;
    this.next = next;
    this.playPause = playPause;
    this.playerSeekBar = playerSeekBar;
    this.prev = prev;
    this.progressBar = progressBar;
    this.repeat = repeat;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
    this.volume = volume;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card gets no layout params from a container and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.mini_player, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Checks run in this order; with both btnClose and volume absent, the error names btnClose.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.flPlayPause;
      FrameLayout flPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (flPlayPause == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so a root that is not a CardView throws
      // ClassCastException only when those children exist; otherwise the missing-id error is
      // raised first.
      CardView miniPlayer = (CardView) rootView;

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

      id = R.id.playerSeekBar;
      AppCompatSeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.repeat;
      AppCompatImageView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // rootCard and miniPlayer receive the same object; next, playPause, prev, repeat and volume
      // share one type, so the arguments must follow the constructor order exactly.
      return new MiniPlayerBinding((CardView) rootView, btnClose, controls, flPlayPause, miniPlayer,
          next, playPause, playerSeekBar, prev, progressBar, repeat, txtDuration, txtTitle, volume);
    }
    // Reached only through a break, with id naming the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
