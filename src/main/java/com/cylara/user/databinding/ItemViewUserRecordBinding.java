/*
 * Binds one recording row card, keeping its delete and play images and its title and length texts
 * as final public fields. Callers either inflate the row layout, optionally attaching it to a
 * parent, or pass an already inflated view to bind. In both cases bind checks that all four
 * children exist before building the object, so no field is null afterwards.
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

public final class ItemViewUserRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView deleteRecord;

  @NonNull
  public final AppCompatTextView lengthRecord;

  @NonNull
  public final AppCompatImageView playRecord;

  @NonNull
  public final AppCompatTextView titleRecord;

  private ItemViewUserRecordBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView deleteRecord, @NonNull AppCompatTextView lengthRecord,
      @NonNull AppCompatImageView playRecord, @NonNull AppCompatTextView titleRecord) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.lengthRecord = lengthRecord;
    this.playRecord = playRecord;
    this.titleRecord = titleRecord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_user_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest is reported, e.g. delete_record before title_record.
      id = R.id.delete_record;
      AppCompatImageView deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.length_record;
      AppCompatTextView lengthRecord = ViewBindings.findChildViewById(rootView, id);
      if (lengthRecord == null) {
        break missingId;
      }

      id = R.id.play_record;
      AppCompatImageView playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.title_record;
      AppCompatTextView titleRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      return new ItemViewUserRecordBinding((CardView) rootView, deleteRecord, lengthRecord,
          playRecord, titleRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; an id unknown to these resources would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
