/*
 * Binds the three child views of the live_item_episode layout, whose root must be a CardView, into
 * final fields. inflate creates the view tree, optionally attaches it and then delegates to bind.
 * bind looks up each child by ID in order and throws with the resource name of the first one
 * missing.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.live.R;

public final class LiveItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lengthDuration;

  @NonNull
  public final AppCompatImageView livePlay;

  @NonNull
  public final AppCompatTextView titleTrack;

  private LiveItemEpisodeBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lengthDuration, @NonNull AppCompatImageView livePlay,
      @NonNull AppCompatTextView titleTrack) {
    this.rootView = rootView;
    this.lengthDuration = lengthDuration;
    this.livePlay = livePlay;
    this.titleTrack = titleTrack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated card unattached and without parent layout params, which
    // the caller must supply when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; addView below attaches when
    // asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.live_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id still set. For example, if length_duration and
    // live_play resolve but title_track does not, the message names title_track.
    missingId: {
      id = R.id.length_duration;
      AppCompatTextView lengthDuration = ViewBindings.findChildViewById(rootView, id);
      if (lengthDuration == null) {
        break missingId;
      }

      id = R.id.live_play;
      AppCompatImageView livePlay = ViewBindings.findChildViewById(rootView, id);
      if (livePlay == null) {
        break missingId;
      }

      id = R.id.title_track;
      AppCompatTextView titleTrack = ViewBindings.findChildViewById(rootView, id);
      if (titleTrack == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a CardView
      // throws ClassCastException here rather than the missing-ID error.
      return new LiveItemEpisodeBinding((CardView) rootView, lengthDuration, livePlay, titleTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
