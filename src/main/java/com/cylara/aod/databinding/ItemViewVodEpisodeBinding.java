/*
 * Binds the item_view_vod_episode layout, a CardView holding two text views and one image view.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds each
 * required child by id and either returns a binding with every field set or throws, naming the
 * first id it could not find.
 */
package com.cylara.aod.databinding;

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

import com.cylara.aod.R;

public final class ItemViewVodEpisodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lengthEpisode;

  @NonNull
  public final AppCompatImageView playEpisode;

  @NonNull
  public final AppCompatTextView titleEpisode;

  /**
   * Private, so an instance exists only after bind has found all three children non-null.
   */
  private ItemViewVodEpisodeBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lengthEpisode, @NonNull AppCompatImageView playEpisode,
      @NonNull AppCompatTextView titleEpisode) {
    this.rootView = rootView;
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
    // Inflating with attachToParent false still lets parent supply layout parameters, and adding
    // by hand below avoids attaching twice. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_vod_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVodEpisodeBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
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

      // The cast runs only after every child lookup succeeded, so a root that is not a CardView
      // fails here with ClassCastException and not earlier.
      return new ItemViewVodEpisodeBinding((CardView) rootView, lengthEpisode, playEpisode,
          titleEpisode);
    }
    // id still holds the last id tried, so this yields the full package:type/entry name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
