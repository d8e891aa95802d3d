/*
 * Holds typed references to the views of the dialog_mtn_phone layout, so callers can reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order and builds the instance only when every one is found. Otherwise it throws,
 * naming the first missing id. The root must be a ConstraintLayout, because bind casts it.
 */
package app.gamification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylara.gamification.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMtnPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView container;

  /**
   * bind sets this to the root view itself, so it and rootView refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputLayout edtContainer;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView txtDescription;

  /**
   * Stores the given views as they are, with no checks; bind is the path that confirms each one
   * exists before calling this.
   */
  public DialogMtnPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnYes,
      @NonNull MaterialCardView container, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputLayout edtContainer,
      @NonNull Guideline guideline4, @NonNull AppCompatTextView title,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.container = container;
    this.contentLayout = contentLayout;
    this.edtAmount = edtAmount;
    this.edtContainer = edtContainer;
    this.guideline4 = guideline4;
    this.title = title;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogMtnPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMtnPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_mtn_phone, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMtnPhoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      // No lookup here: the root itself is reused, so this step cannot fail on a missing id, but
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.edtAmount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtContainer;
      TextInputLayout edtContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtContainer == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      // Reached only after every lookup above returned a view.
      return new DialogMtnPhoneBinding((ConstraintLayout) rootView, btnYes, container,
          contentLayout, edtAmount, edtContainer, guideline4, title, txtDescription);
    }
    // Only the first missing id in check order is reported: if btnYes and title were both absent,
    // the message names btnYes, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
