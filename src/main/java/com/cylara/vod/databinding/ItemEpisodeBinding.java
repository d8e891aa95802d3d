/*
 * Binds the episode item layout, a CardView root with name, duration and date text views. inflate
 * creates the tree and optionally attaches it, then bind looks up each child in turn. bind either
 * builds the binding or throws, naming the first child it did not find.
 */
package com.cylara.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.vod.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind fills both from the root, so changes made
   * through either one reach the same card.
   */
  @NonNull
  public final CardView episodeContainer;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView ttxDuration;

  @NonNull
  public final TextView txtDate;

  private ItemEpisodeBinding(@NonNull CardView rootView, @NonNull CardView episodeContainer,
      @NonNull TextView nameTextview, @NonNull TextView ttxDuration, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.episodeContainer = episodeContainer;
    this.nameTextview = nameTextview;
    this.ttxDuration = ttxDuration;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself rather than a child, so it is taken by cast.
      // ViewBindings.findChildViewById searches only below the view it is given and would not find
      // it. A root that is not a CardView throws ClassCastException here, before any lookup runs.
      CardView episodeContainer = (CardView) rootView;
      id = R.id.nameTextview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.ttxDuration;
      TextView ttxDuration = ViewBindings.findChildViewById(rootView, id);
      if (ttxDuration == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((CardView) rootView, episodeContainer, nameTextview, ttxDuration,
          txtDate);
    }
    // The message ends with the resource name of the ID set last, such as the ttxDuration entry
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
