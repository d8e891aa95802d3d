/*
 * Gives typed access to the dialog_rating layout: a ConstraintLayout root with a confirm button,
 * an AppCompatRatingBar, and the text views title, desc, fromTen and vodContentDetailRate.
 * Inflating goes through bind, which resolves the six children by id in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id. The returned object holds only these final view references and no
 * other state.
 */
package com.cylara.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cylara.uikit.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView fromTen;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView vodContentDetailRate;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton confirm,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView fromTen,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView vodContentDetailRate) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
    this.fromTen = fromTen;
    this.rating = rating;
    this.title = title;
    this.vodContentDetailRate = vodContentDetailRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; when attaching, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Suppose rating is absent but confirm, desc and from_ten were found. Then id was last set to
    // R.id.rating, the break skips the title and vod_content_detail_rate lookups, and the error
    // names rating.
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.from_ten;
      AppCompatTextView fromTen = ViewBindings.findChildViewById(rootView, id);
      if (fromTen == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vod_content_detail_rate;
      AppCompatTextView vodContentDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailRate == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast assumes the layout root
      // is a ConstraintLayout.
      return new DialogRatingBinding((ConstraintLayout) rootView, confirm, desc, fromTen, rating,
          title, vodContentDetailRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
