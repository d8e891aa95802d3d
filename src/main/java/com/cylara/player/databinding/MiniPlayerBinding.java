/*
 * Binds the views of the mini_player layout, whose root is a CardView, to typed final fields for
 * its buttons, seek bar, progress bar and text views, so callers can skip repeated lookups. A
 * caller either calls inflate, which inflates the layout and passes the new root to bind, or calls
 * bind on a root it already holds. bind looks up each required child in a fixed order. On the
 * first one that is absent it throws, naming that view's resource, so a binding that does get
 * built never holds a null view.
 */
package com.cylara.player.databinding;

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
  /**
   * The root that bind received; getRoot returns it, and the miniPlayer field refers to this same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final FrameLayout flPlayPause;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same CardView that
   * getRoot returns.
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

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private MiniPlayerBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout controls, @NonNull FrameLayout flPlayPause,
      @NonNull CardView miniPlayer, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView playPause, @NonNull AppCompatSeekBar playerSeekBar,
      @NonNull AppCompatImageView prev, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView repeat, @NonNull TextView txtDuration, @NonNull TextView txtTitle,
      @NonNull AppCompatImageView volume) {
    this.rootView = rootView;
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
    // Returns the CardView type rather than plain View, so callers get card methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so here the parent only
    // supplies layout params. The addView below does the attaching, which means that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so getRoot is the card itself whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be named in the error.
    int id;
    // Labeled block: every failed lookup breaks to the error code after it and skips the
    // constructor, so reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches views under rootView and returns null when none has the id,
      // which is what each check below tests.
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

      // A cast rather than a lookup: a root that is not a CardView throws ClassCastException here
      // instead of the missing-view error. It runs only after the three lookups above have passed.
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

      // The root is passed twice, once as rootView and once as miniPlayer, so both fields hold the
      // same card.
      return new MiniPlayerBinding((CardView) rootView, btnClose, controls, flPlayPause, miniPlayer,
          next, playPause, playerSeekBar, prev, progressBar, repeat, txtDuration, txtTitle, volume);
    }
    // id still holds the failed lookup's value. For example, if the volume lookup returned null,
    // getResourceName gives that id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
