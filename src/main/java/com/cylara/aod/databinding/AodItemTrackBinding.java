/*
 * Wraps the aod_item_track layout, whose root is a CardView, and exposes its play and playlist
 * images, progress bar and two text views. inflate always inflates without attaching and then
 * calls bind. bind checks each child id in order and throws a NullPointerException naming the
 * first one that is missing. The episode container field is the root itself rather than a
 * looked-up child.
 */
package com.cylara.aod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.aod.R;

public final class AodItemTrackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView addPlaylist;

  @NonNull
  public final CardView aodEpisodeContainer;

  @NonNull
  public final AppCompatImageView aodPlay;

  @NonNull
  public final ProgressBar aodTrackProgress;

  @NonNull
  public final AppCompatTextView lengthDuration;

  @NonNull
  public final AppCompatTextView titleTrack;

  /**
   * Private, so instances come only from bind after every child reference has been checked for
   * null.
   */
  private AodItemTrackBinding(@NonNull CardView rootView, @NonNull AppCompatImageView addPlaylist,
      @NonNull CardView aodEpisodeContainer, @NonNull AppCompatImageView aodPlay,
      @NonNull ProgressBar aodTrackProgress, @NonNull AppCompatTextView lengthDuration,
      @NonNull AppCompatTextView titleTrack) {
    this.rootView = rootView;
    this.addPlaylist = addPlaylist;
    this.aodEpisodeContainer = aodEpisodeContainer;
    this.aodPlay = aodPlay;
    this.aodTrackProgress = aodTrackProgress;
    this.lengthDuration = lengthDuration;
    this.titleTrack = titleTrack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AodItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AodItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is done separately through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aod_item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AodItemTrackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      // Checked first, so a layout that lacks both add_playlist and aod_play reports only
      // add_playlist.
      id = R.id.add_playlist;
      AppCompatImageView addPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylist == null) {
        break missingId;
      }

      // The root cast to CardView stands in for the container, with no id lookup and no null
      // check. A root that is not a CardView throws ClassCastException here, before the remaining
      // children are checked.
      CardView aodEpisodeContainer = (CardView) rootView;

      id = R.id.aod_play;
      AppCompatImageView aodPlay = ViewBindings.findChildViewById(rootView, id);
      if (aodPlay == null) {
        break missingId;
      }

      id = R.id.aod_track_progress;
      ProgressBar aodTrackProgress = ViewBindings.findChildViewById(rootView, id);
      if (aodTrackProgress == null) {
        break missingId;
      }

      id = R.id.length_duration;
      AppCompatTextView lengthDuration = ViewBindings.findChildViewById(rootView, id);
      if (lengthDuration == null) {
        break missingId;
      }

      id = R.id.title_track;
      AppCompatTextView titleTrack = ViewBindings.findChildViewById(rootView, id);
      if (titleTrack == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as aodEpisodeContainer, so getRoot and that field
      // refer to the same CardView.
      return new AodItemTrackBinding((CardView) rootView, addPlaylist, aodEpisodeContainer, aodPlay,
          aodTrackProgress, lengthDuration, titleTrack);
    }
    // id holds whichever lookup failed last, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
