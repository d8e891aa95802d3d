/*
 * Binds the record row layout, a CardView holding delete and play image views plus length and
 * title text views. Both inflating factories route through bind, which checks the four children
 * one after another and builds the object only when every lookup returned non-null. getRootCard
 * and getRoot return the same CardView, the first typed for direct card access and the second as a
 * plain View.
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

public final class RecordItemBinding implements a_2 {
  @O_2
  public final CardView rootView;

  @O_2
  public final AppCompatImageView deleteRecord;

  @O_2
  public final AppCompatTextView lengthRecord;

  @O_2
  public final AppCompatImageView playRecord;

  @O_2
  public final AppCompatTextView titleRecord;

  public RecordItemBinding(@O_2 CardView rootView,
      @O_2 AppCompatImageView deleteRecord, @O_2 AppCompatTextView lengthRecord,
      @O_2 AppCompatImageView playRecord, @O_2 AppCompatTextView titleRecord) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.lengthRecord = lengthRecord;
    this.playRecord = playRecord;
    this.titleRecord = titleRecord;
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
  public static RecordItemBinding inflate(@O_2 LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @O_2
  public static RecordItemBinding inflateAttach(@O_2 LayoutInflater inflater,
      @Q_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from it
    // without adding the row; the addView below attaches only on request and dereferences parent,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R_2.layout.item_view_user_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O_2
  public static RecordItemBinding bind(@O_2 View rootView) {
    int id;
    // Each lookup keeps its id, so a missing view is reported by its resource name.
    missingId: {
      id = R_2.id_2.delete_record;
      AppCompatImageView deleteRecord = b_2.a(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R_2.id_2.length_record;
      AppCompatTextView lengthRecord = b_2.a(rootView, id);
      if (lengthRecord == null) {
        break missingId;
      }

      id = R_2.id_2.play_record;
      AppCompatImageView playRecord = b_2.a(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means all four lookups succeeded, while a
      // failure here leaves id at title_record for the error message.
      id = R_2.id_2.title_record;
      AppCompatTextView titleRecord = b_2.a(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      return new RecordItemBinding((CardView) rootView, deleteRecord, lengthRecord,
          playRecord, titleRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
