/*
 * Holds the views of the item_history layout, a card root with body, label, point and time text
 * views and no image. The inflate overloads give bind a freshly built tree, and bind does the
 * lookups before calling the constructor.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same view as rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView time;

  public HistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView body, @NonNull TextView label,
      @NonNull TextView point, @NonNull TextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.body = body;
    this.label = label;
    this.point = point;
    this.time = time;
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater itself never attaches, attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // id has no initial value; every break comes after an assignment, so the error path always has
    // a defined ID.
    int id;
    missingId: {
      // The root cast comes first, before any ID is set, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.txtBody;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HistoryItemBinding((MaterialCardView) rootView, cardView, body, label, point,
          time);
    }
    // Message example: a layout lacking txtTime yields the fixed prefix followed by that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
