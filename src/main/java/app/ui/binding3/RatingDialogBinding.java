/*
 * Binds a rating dialog layout under a ConstraintLayout root: a confirm button, a rating bar and
 * four text views. inflate creates the view and hands it to bind, which finds each child by id in
 * the order confirm, desc, fromTen, rating, title, vodContentDetailRate. The binding is built only
 * when all six exist. The first missing child ends the search and raises NullPointerException with
 * its resource name, so later children are never checked.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton confirm,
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
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog's root layout rather than the parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(com.cylara.uikit.UikitResources.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if desc and fromTen are both absent, the
    // search stops at desc, and only desc's name reaches the message.
    missingId: {
      id = com.cylara.uikit.UikitResources.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.from_ten;
      AppCompatTextView fromTen = ViewBindings.findChildViewById(rootView, id);
      if (fromTen == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.cylara.uikit.UikitResources.id.vod_content_detail_rate;
      AppCompatTextView vodContentDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (vodContentDetailRate == null) {
        break missingId;
      }

      // All six children are found by this point. The root cast comes last, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new RatingDialogBinding((ConstraintLayout) rootView, confirm, desc, fromTen, rating,
          title, vodContentDetailRate);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
