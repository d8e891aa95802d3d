/*
 * Binds the VOD episode item layout, a CardView root with a download button, length and title text
 * views and a play icon. inflate creates the tree and optionally attaches it, then bind resolves
 * each child and builds the binding. Any absent child stops the binding with an exception that
 * names it. The root card is kept both as rootView and as episodeContainer.
 */
package com.cylara.vod.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.cylara.vod.R;

public final class ItemViewVodEpisodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnDownload;

  /**
   * Refers to the root card itself, the same view that getRoot returns.
   */
  @NonNull
  public final CardView episodeContainer;

  @NonNull
  public final AppCompatTextView lengthEpisode;

  @NonNull
  public final AppCompatImageView playEpisode;

  @NonNull
  public final AppCompatTextView titleEpisode;

  private ItemViewVodEpisodeBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnDownload, @NonNull CardView episodeContainer,
      @NonNull AppCompatTextView lengthEpisode, @NonNull AppCompatImageView playEpisode,
      @NonNull AppCompatTextView titleEpisode) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.episodeContainer = episodeContainer;
    this.lengthEpisode = lengthEpisode;
    this.playEpisode = playEpisode;
    this.titleEpisode = titleEpisode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVodEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent sets only the layout params. If attachToParent is true and parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.item_view_vod_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVodEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnDownload is checked first, so a tree missing it fails before the root is even cast.
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the view it starts
      // from. A root that is not a CardView throws ClassCastException here.
      CardView episodeContainer = (CardView) rootView;

      id = R.id.length_episode;
      AppCompatTextView lengthEpisode = ViewBindings.findChildViewById(rootView, id);
      if (lengthEpisode == null) {
        break missingId;
      }

      id = R.id.play_episode;
      AppCompatImageView playEpisode = ViewBindings.findChildViewById(rootView, id);
      if (playEpisode == null) {
        break missingId;
      }

      id = R.id.title_episode;
      AppCompatTextView titleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (titleEpisode == null) {
        break missingId;
      }

      return new ItemViewVodEpisodeBinding((CardView) rootView, btnDownload, episodeContainer,
          lengthEpisode, playEpisode, titleEpisode);
    }
    // id is the last ID assigned before the break. For example, it is play_episode when the button
    // and length view are found but the play icon is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
