/*
 * Binds the dialog_gamification_offer layout, collecting a play button, a card container, an
 * image, a nested result container and two text views. inflate produces the root under an optional
 * parent and hands it to bind. bind checks each required ID in turn and fails with the first
 * missing one's resource name. The root ConstraintLayout is exposed twice, through getRoot and
 * through dialogContainer.
 */
package com.cylara.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cylara.live.R;

public final class DialogGamificationOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialCardView container;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout found below the root by ID, separate from dialogContainer.
   */
  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtResult;

  private DialogGamificationOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlay, @NonNull MaterialCardView container,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout resultContainer, @NonNull TextView txtBody,
      @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.container = container;
    this.dialogContainer = dialogContainer;
    this.imageView = imageView;
    this.resultContainer = resultContainer;
    this.txtBody = txtBody;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamificationOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamificationOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; whether the root is added is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_gamification_offer, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamificationOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast sits among the lookups. If btnPlay or container is missing, that ID is reported;
      // otherwise a root that is not a ConstraintLayout throws ClassCastException here, before
      // imageView is checked.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      return new DialogGamificationOfferBinding((ConstraintLayout) rootView, btnPlay, container,
          dialogContainer, imageView, resultContainer, txtBody, txtResult);
    }
    // Only reached through break; id holds the last ID assigned, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
