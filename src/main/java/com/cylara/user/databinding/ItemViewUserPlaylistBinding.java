/*
 * Holds the views of one playlist entry card: artist, title and length texts plus delete and play
 * images. inflate loads the card layout and adds it to a parent only on request. bind then finds
 * all five children in a fixed order and returns a holder only when each was found; otherwise it
 * throws, naming the absent id. Callers read the public fields directly and use getRoot as the
 * card itself.
 */
package com.cylara.user.databinding;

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

import com.cylara.user.R;

public final class ItemViewUserPlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView artistName;

  @NonNull
  public final AppCompatImageView deleteRecord;

  @NonNull
  public final AppCompatTextView itemContentTitle;

  @NonNull
  public final AppCompatTextView length;

  @NonNull
  public final AppCompatImageView playRecord;

  private ItemViewUserPlaylistBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView artistName, @NonNull AppCompatImageView deleteRecord,
      @NonNull AppCompatTextView itemContentTitle, @NonNull AppCompatTextView length,
      @NonNull AppCompatImageView playRecord) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.deleteRecord = deleteRecord;
    this.itemContentTitle = itemContentTitle;
    this.length = length;
    this.playRecord = playRecord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give root the parent's layout parameters, while
    // attachToRoot false keeps it detached. The explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_view_user_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.artist_name;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // nothing matches. The result is cast to the declared type, so a view of another class here
      // throws ClassCastException.
      AppCompatTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.delete_record;
      AppCompatImageView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.item_content_title;
      AppCompatTextView itemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      id = R.id.length;
      AppCompatTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.play_record;
      AppCompatImageView playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      return new ItemViewUserPlaylistBinding((CardView) rootView, artistName, deleteRecord,
          itemContentTitle, length, playRecord);
    }
    // Reached only through a break. id is whichever lookup failed, e.g. R.id.length when the first
    // three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
