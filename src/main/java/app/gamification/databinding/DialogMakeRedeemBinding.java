/*
 * Exposes the views of the dialog_make_redeem layout, which bind checks in a fixed order: two
 * buttons, a card, a guideline, a title and a description text. inflate creates the tree from that
 * resource and passes its root to bind. The root must be a ConstraintLayout because bind casts it
 * to fill both rootLayout and containerLayout. If any looked-up child is absent, bind throws a
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.gamification.R;

public final class DialogMakeRedeemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Filled from the view with id guideline4, so the field name and the layout id differ; to match
   * this field against the layout, search for guideline4, not guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView txtDescription;

  public DialogMakeRedeemBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull MaterialCardView container,
      @NonNull ConstraintLayout containerLayout, @NonNull Guideline guideline,
      @NonNull AppCompatTextView title, @NonNull TextView txtDescription) {
    this.rootLayout = rootLayout;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.container = container;
    this.containerLayout = containerLayout;
    this.guideline = guideline;
    this.title = title;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMakeRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only supplies layout params, and the addView
    // call below is what attaches the view.
    View root = inflater.inflate(R.layout.dialog_make_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeRedeemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order here decides which id is reported: with both btnNo and title missing, only btnNo
    // appears in the message.
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root cast, not a lookup: containerLayout ends up the same object as rootLayout, and a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.guideline4;
      // Guideline is a ConstraintLayout helper view, but it is still bound like any other child,
      // and a missing one fails the whole bind.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new DialogMakeRedeemBinding((ConstraintLayout) rootView, btnNo, btnYes, container,
          containerLayout, guideline, title, txtDescription);
    }
    // id holds the last value assigned before the break; for example, it is R.id.txtDescription
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
