/*
 * Holds direct references to the views of one playlist row whose root is a CardView: two image
 * views and three text views. inflate and inflateAttach inflate the item_view_user_playlist layout
 * and pass the result to bind, which is also the entry point for a root inflated elsewhere. bind
 * resolves the five children in field order and only then calls the constructor, so each field is
 * set once and never reassigned.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cylara.user.R_2;

import O1.a_2;
import O1.b_2;
import q.O_2;
import q.Q_2;

public final class PlaylistItemBinding implements a_2 {
  @O_2
  public final CardView rootView;

  @O_2
  public final AppCompatTextView artistName;

  @O_2
  public final AppCompatImageView deleteRecord;

  @O_2
  public final AppCompatTextView itemContentTitle;

  @O_2
  public final AppCompatTextView length;

  @O_2
  public final AppCompatImageView playRecord;

  public PlaylistItemBinding(@O_2 CardView rootView,
      @O_2 AppCompatTextView artistName, @O_2 AppCompatImageView deleteRecord,
      @O_2 AppCompatTextView itemContentTitle, @O_2 AppCompatTextView length,
      @O_2 AppCompatImageView playRecord) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.deleteRecord = deleteRecord;
    this.itemContentTitle = itemContentTitle;
    this.length = length;
    this.playRecord = playRecord;
  }

  @O_2
  public CardView getRootCard() {
    return rootView;
  }

  @Override
  @O_2
  public View getRoot() {
    return rootView;
  }

  @O_2
  public static PlaylistItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static PlaylistItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.item_view_user_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static PlaylistItemBinding bind(@O_2 View rootView) {
    // Declared outside the labeled block so its value survives a break; every break comes after an
    // assignment, which satisfies Java's definite-assignment rule for the read after the block.
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.artist_name;
      AppCompatTextView artistName = b_2.a(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // Lookups run in this order, so the first absent view is the one reported: if delete_record
      // is missing, the block breaks here, the artistName already found is discarded, and the
      // message names delete_record.
      id = R_2.id_2.delete_record;
      AppCompatImageView deleteRecord = b_2.a(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R_2.id_2.item_content_title;
      AppCompatTextView itemContentTitle = b_2.a(rootView, id);
      if (itemContentTitle == null) {
        break missingId;
      }

      id = R_2.id_2.length;
      AppCompatTextView length = b_2.a(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R_2.id_2.play_record;
      AppCompatImageView playRecord = b_2.a(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      return new PlaylistItemBinding((CardView) rootView, artistName, deleteRecord,
          itemContentTitle, length, playRecord);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
